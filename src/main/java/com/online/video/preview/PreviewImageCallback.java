/*
 * Receives the bitmap from ImageLoader and sets it on the zoomable view with a maximum scale
 * derived from how the bitmap compares with the screen size measured by PreviewFragment. Only
 * completion is overridden; other loading events keep SimpleImageLoadingListener's empty handling.
 */
package com.online.video.preview;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

class PreviewImageCallback extends SimpleImageLoadingListener {
    /**
     * The fragment is stored but never read here.
     */
    final PreviewFragment fragment;
    final float deviceWidth;
    final float deviceHeight;
    final ImageViewTouch imageView;

    PreviewImageCallback(PreviewFragment fragment, float deviceWidth, float deviceHeight, ImageViewTouch imageView) {
        this.fragment = fragment;
        this.deviceWidth = deviceWidth;
        this.deviceHeight = deviceHeight;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bmp) {
        super.onLoadingComplete(imageUri, view, bmp);
        // Each ratio says how many screen widths or heights the bitmap spans.
        final float widthRatio = bmp.getWidth() / deviceWidth;
        final float heightRatio = bmp.getHeight() / deviceHeight;
        float maxRatio = Math.max(widthRatio, heightRatio);
        // Example: a 2160 by 1920 bitmap on a 1080 by 1920 screen gives ratios 2 and 1, so the
        // larger is 2 and maxScale is 8; a 540 by 960 bitmap gives 0.5 and maxScale 2.
        float maxScale = 4 * maxRatio;

        // A null matrix keeps the view's base fit, and 1.0f stops zooming out below that fit.
        imageView.setImageBitmap(bmp, null, 1.0f, maxScale);
    }
}
