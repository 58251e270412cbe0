// Stand-in for SuperTextView (com.coorchice.library, not served here): a TextView whose background is a
// shape filled with the solid colour set by setSolid.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private final GradientDrawable solid = new GradientDrawable();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the background with the given colour (ARGB). */
    public SuperTextView setSolid(int color) {
        solid.setColor(color);
        setBackground(solid);
        return this;
    }
}
