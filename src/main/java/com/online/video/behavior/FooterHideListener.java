/*
 * Handles one slide-out animation of one footer view for FooterBehavior. When the animation ends,
 * the view is hidden. When it is cancelled, the same view goes back to the behavior's showFooter.
 * Start and repeat do nothing. The behavior and view are fixed at construction, so each animation
 * needs its own instance.
 */
package com.online.video.behavior;

import android.animation.Animator;
import android.view.View;

/**
 * Listener set by hideFooter for one slide-out animation of one view.
 */
class FooterHideListener implements Animator.AnimatorListener {
    final FooterBehavior behavior;
    final View view;

    FooterHideListener(FooterBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Marked hidden once the slide-out finishes, so the next hide waits for a show.
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        behavior.showFooter(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
