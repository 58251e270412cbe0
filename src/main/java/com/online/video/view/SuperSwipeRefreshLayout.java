/*
 * Lets horizontal drags pass through a pull-to-refresh layout. Once a move exceeds the touch slop
 * horizontally and is more horizontal than vertical, the gesture is flagged and interception is
 * refused for the rest of it. The flag is cleared on down, up and cancel, so each gesture is
 * judged on its own.
 */
package com.online.video.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Material Design下拉刷新;
 * 横向滑动时不拦截触摸事件.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private float downY, downX;
    private boolean swiping;
    private final int touchSlop;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop=  conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                swiping = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                if (swiping) {
                    return false;
                }
                final float eventY = ev.getY();
                final float eventX = ev.getX();
                float xDiff = Math.abs(eventX - downX);
                float yDiff = Math.abs(eventY - downY);
                // Example: with a touch slop of 8, a move 12 px across and 5 px down is treated as
                // a horizontal swipe. A move 12 across and 15 down goes on to the refresh layout.
                if (xDiff > touchSlop && xDiff > yDiff) {
                    swiping = true;
                    return false;
                }
                break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
