/*
 * Listener that FooterBehavior attaches when it shows the footer: the footer becomes visible when
 * the show animation ends, and a cancelled show turns into a hide.
 */
package com.online.video.behavior;

import android.animation.Animator;
import android.view.View;

class FooterAnimatorListener implements Animator.AnimatorListener {
    final FooterBehavior behavior;
    final View view;

    FooterAnimatorListener(FooterBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // onNestedPreScroll cancels the running animation when the scroll direction flips, which
        // leads here.
        behavior.hideFooter(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
