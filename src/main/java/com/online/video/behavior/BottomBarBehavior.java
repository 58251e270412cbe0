/*
 * Slides a bottom bar down out of view as vertical nested scrolling moves with positive dy, and
 * back as dy turns negative, translating the bar in step with each delta. Only onNestedPreScroll
 * does any work, with scrollOffset carrying the travel since the last change of direction; the
 * other overrides delegate to the base behavior.
 */
package com.online.video.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Signed travel since the last change of direction: positive while hiding, negative while
     * showing.
     */
    private int scrollOffset;

    public BottomBarBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // A change of scroll direction (or the first scroll) restarts the count from where the bar
        // is: downward travel counts from its translation, upward travel from fully hidden. With
        // height 100 and the bar at 50, an upward start sets scrollOffset to -50.
        if ((dy > 0 && scrollOffset <= 0) || (dy < 0 && scrollOffset >= 0)) {
            scrollOffset = (int) child.getTranslationY() - (dy > 0 ? 0 : child.getHeight());
        }
        // Continuing the example above, a further dy of -20 makes scrollOffset -70, and the bar's
        // translation becomes 100 - 70 = 30.
        scrollOffset += dy;
        // Travel beyond the bar height counts as the bar height, so the bar ends fully hidden or
        // fully shown.
        float absOffset = Math.min(Math.abs(scrollOffset), child.getHeight());
        if (scrollOffset > 0) {
            // Hiding: the translation equals the travel, for example 40 after a dy of 40 from
            // fully shown.
            child.setTranslationY(absOffset);
        } else {
            child.setTranslationY(child.getHeight() - absOffset);
        }
        // consumed is left untouched, so the scrolling view still receives the whole dy.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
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
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        super.onStopNestedScroll(coordinatorLayout, child, target);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Only vertical scrolls are accepted, so horizontal ones never reach onNestedPreScroll.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        return super.onLayoutChild(coordinatorLayout, child, layoutDirection);
    }
}
