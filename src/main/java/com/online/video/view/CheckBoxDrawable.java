/*
 * Adds no behaviour to CheckBox: each constructor only forwards to the matching CheckBox
 * constructor, so XML attributes and styles work as for a CheckBox.
 */
package com.online.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The like toggle of a topic; a plain CheckBox that layouts name by this class.
 */
public class CheckBoxDrawable extends CheckBox {

    public CheckBoxDrawable(Context context) {
        super(context);
    }

    public CheckBoxDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
