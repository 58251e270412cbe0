/*
 * Rewrites both measure specs before DrawerLayout sees them. The width keeps its size but becomes
 * EXACTLY. A height that is AT_MOST or UNSPECIFIED is replaced by the first child's natural
 * height, also as EXACTLY.
 */
package com.online.video.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * DrawerLayout usable as a list row: DrawerLayout needs exact sizes, so a wrap_content height is
 * taken from the content child first.
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // A height the parent already fixed is kept, and with no children there is nothing to size
        // from, so the spec passes through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && getChildCount() > 0) {
            View content = getChildAt(0);
            // With an UNSPECIFIED height the first child reports its full height, for example 120
            // px, which then becomes an exact 120 px for the drawer.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
