/*
 * Closes the preview screen by finishing the Activity that hosts the PreviewFragment when the user
 * confirms a single tap.
 */
package com.online.video.preview;

import android.app.Activity;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

class PreviewTapListener implements ImageViewTouch.OnImageViewTouchSingleTapListener {
    final PreviewFragment fragment;

    PreviewTapListener(PreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleTapConfirmed() {
        // Assumes the fragment is attached to an Activity; a detached fragment's null Context
        // makes finish throw NullPointerException.
        Activity activity = (Activity) fragment.getContext();
        activity.finish();
    }
}
