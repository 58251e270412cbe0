// Stand-in for SimpleMultiStateView (me.xdj.view, not served here): a frame around the content that shows a
// loading state over it. viewState 0 shows the content; 4 shows the loading state, which covers the content
// and takes its touches.
package me.xdj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SimpleMultiStateView extends FrameLayout {

    private static final int STATE_CONTENT = 0;
    private static final int STATE_LOADING = 4;

    private int viewState = STATE_CONTENT;
    private FrameLayout loadingView;

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        if (state == STATE_LOADING) {
            if (loadingView == null) {
                loadingView = new FrameLayout(getContext());
                loadingView.setBackgroundColor(Color.argb(0x80, 0xFF, 0xFF, 0xFF));
                loadingView.setClickable(true);
                loadingView.addView(new ProgressBar(getContext()),
                        new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            loadingView.setVisibility(View.VISIBLE);
            loadingView.bringToFront();
        } else if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
