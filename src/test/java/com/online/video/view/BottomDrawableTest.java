/*
 * Under Robolectric, checks that measuring a RadioButtonDrawable or a TextViewDrawable gives a 20
 * x 10 bottom compound drawable bounds of exactly its own size. Each test passes a new view to
 * measuredBottom, which attaches the drawable, measures the view and reads back the drawable's
 * bounds.
 */
package com.online.video.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomDrawableTest {
    /** The bounds that measuring gives a 20 x 10 bottom drawable, with no size set. */
    private static Rect measuredBottom(TextView view) {
        GradientDrawable bottom = new GradientDrawable();
        bottom.setSize(20, 10);
        // setCompoundDrawables keeps the drawable's current bounds, which are still empty, so the
        // expected 0,0,20,10 has to be set by the view while it measures.
        view.setCompoundDrawables(null, null, null, bottom);
        view.measure(0, 0);
        return bottom.getBounds();
    }

    @Test
    public void radioButtonDrawableKeepsTheBottomDrawablesSize() {
        assertEquals(new Rect(0, 0, 20, 10), measuredBottom(new RadioButtonDrawable(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void textViewDrawableKeepsTheBottomDrawablesSize() {
        assertEquals(new Rect(0, 0, 20, 10), measuredBottom(new TextViewDrawable(RuntimeEnvironment.getApplication())));
    }
}
