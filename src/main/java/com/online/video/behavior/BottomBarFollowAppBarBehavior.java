/*
 * CoordinatorLayout behavior that moves its child down by as much as the AppBarLayout has scrolled
 * up. The bar therefore slides out of view while the app bar collapses.
 */
package com.online.video.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class BottomBarFollowAppBarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in a layout attribute and
     * created from XML.
     */
    public BottomBarFollowAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only an AppBarLayout is followed as a dependency.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The child moves down as far as the app bar's top has gone above 0. A top of -40 gives
        // translationY 40.
        child.setTranslationY(Math.abs(dependency.getTop()));
        // Returning true reports that the child's position was changed.
        return true;
    }
}
