/*
 * Feeds BottomBarBehavior.onNestedPreScroll straight onto a 100 px high View and reads the bar's
 * translationY. The cases check that each step moves the bar from where it already is and that the
 * translation stops at the bar's height.
 */
package com.online.video.behavior;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarBehaviorTest {
    private final View bar = new View(RuntimeEnvironment.getApplication());
    private final BottomBarBehavior behavior = new BottomBarBehavior(RuntimeEnvironment.getApplication(), null);

    /** One scroll step of dy over a bar 100 px high; the bar's translation after it. */
    private float scroll(int dy) {
        // The bar is laid out again before every step, so its height is always 100 px.
        bar.layout(0, 0, 300, 100);
        behavior.onNestedPreScroll(null, bar, null, 0, dy, new int[2]);
        return bar.getTranslationY();
    }

    @Test
    public void aSmallScrollUpRevealsAHalfHiddenBarFromWhereItIs() {
        assertEquals(50, scroll(50), 0);
        // 50 down and then 5 up leaves 45: the bar moves from its current offset.
        assertEquals(45, scroll(-5), 0);
    }

    @Test
    public void aStepPastTheRemainingDistanceHidesTheBarFully() {
        assertEquals(90, scroll(90), 0);
        // 90 plus a step of 20 would be 110, so the translation stops at the full height of 100.
        assertEquals(100, scroll(20), 0);
    }
}
