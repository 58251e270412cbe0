/*
 * Tracks vertical nested-scroll travel in one direction and, when a scroll stops, slides the
 * footer out by its own height or back to translation 0. onNestedPreScroll feeds scrollOffset and
 * onStopNestedScroll reads it. hideFooter and showFooter start the animations, each with a
 * listener bound to this behavior and the view.
 */
package com.online.video.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * Hides or shows the footer with a 200 ms animation in onStopNestedScroll(), using the travel gathered by
 * onNestedPreScroll. The footer does not track the finger.
 */
public class FooterBehavior extends CoordinatorLayout.Behavior<View> {

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Summed dy since the last change of direction. It is not cleared when a scroll stops, so the
     * next gesture in the same direction adds to it.
     */
    private int scrollOffset;

    public FooterBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                                  View child,
                                  View target,
                                  int dxConsumed,
                                  int dyConsumed,
                                  int dxUnconsumed,
                                  int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            // Reversing direction stops any running animation; if a show was running, its listener
            // turns the cancel into a hide.
            child.animate().cancel();
            scrollOffset = 0;
        }
        scrollOffset += dy;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
        int visibility = child.getVisibility();
        // Hiding needs more travel than the footer's height, for example over 56 for a footer 56
        // tall, and a visible footer. Any negative travel, even 1 pixel, triggers a show.
        if (scrollOffset > child.getHeight() && visibility == View.VISIBLE) {
            hideFooter(child);
        } else if (scrollOffset < 0) {
            showFooter(child);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        // The base method forwards touch-type stops to the three-argument version, so the logic
        // above still runs.
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * Package-private so that FooterAnimatorListener can call it when a show is cancelled.
     */
    void hideFooter(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(view.getHeight()).setInterpolator(INTERPOLATOR)
                .setDuration(200);
        animator.setListener(new FooterHideListener(this, view));
        animator.start();
    }

    final void showFooter(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(0).setInterpolator(INTERPOLATOR)
                .setDuration(200);
        animator.setListener(new FooterAnimatorListener(this, view));
        animator.start();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }
}
