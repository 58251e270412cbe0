/*
 * Drives MainActivity's bottom tabs for a logged-out user. Each click must show one fragment and
 * hide the others. The 学习 and 我的 tabs raise a login dialog whose positive button starts LoginActi,
 * and back raises an exit dialog whose positive button finishes the activity. Robolectric keeps
 * one queue of started activities and tracks the latest dialog, so every started intent must be
 * consumed in order before the next check.
 */
package com.online.video.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.login.LoginActi;
import com.online.video.shenghuo.SheQuFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * The four fragment tabs; click checks that every one except the clicked tab is hidden.
     */
    private static final int[] TABS = {R.id.faxian, R.id.biji, R.id.xuexi, R.id.wode};

    private MainActivity start() {
        TestServer.get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ArActivity, opened at start; RadioGroup.check fires the listener twice, so it is started twice.
        while (nextStarted(main) != null) ;
        return main;
    }

    /** Clicks the tab labelled text; the fragment it shows, the others being hidden. */
    private static Fragment click(MainActivity main, int id, String text) {
        RadioButton button = main.findViewById(id);
        // The label check catches an id that points at the wrong tab.
        assertEquals(text, button.getText().toString());
        button.performClick();
        // Fragment transactions commit asynchronously; idling runs the commit so the lookup below
        // finds the fragment.
        ShadowLooper.idleMainLooper();
        Fragment shown = StartTest.tab(main, id);
        assertTrue(shown.isVisible());
        for (int other : TABS) {
            Fragment f = StartTest.tab(main, other);
            // Tabs not opened yet have no fragment and are skipped.
            if (other != id && f != null) assertTrue(f.isHidden());
        }
        return shown;
    }

    private static AlertDialog latestDialog(String message) {
        // getLatestDialog still returns a dialog after it is dismissed, hence the isShowing check;
        // the cast fails if the latest dialog is not an AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    /** The dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    private static String nextStarted(MainActivity main) {
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // Each call removes one intent from the queue; null means nothing more was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchAndAskToLogInThenExit() {
        MainActivity main = start();
        assertTrue(click(main, R.id.faxian, "发现") instanceof FaxianFragment);
        assertTrue(click(main, R.id.biji, "生活") instanceof SheQuFragment);
        assertNull(nextStarted(main));
        // Polled, because the toast appears only after the server has answered.
        TestServer.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())); // the feed needs a user

        assertTrue(click(main, R.id.xuexi, "学习") instanceof CourseFragment);
        AlertDialog login = latestDialog("还未登录, 请先登录!");
        press(login, DialogInterface.BUTTON_POSITIVE);
        // The positive button starts LoginActi from MainActivity.
        assertEquals(LoginActi.class.getName(), nextStarted(main));

        assertTrue(click(main, R.id.wode, "我的") instanceof WodeFragment);
        // The tab itself starts LoginActi before the dialog is pressed, so two starts are consumed
        // here.
        assertEquals(LoginActi.class.getName(), nextStarted(main)); // opened by the tab itself
        // The same dialog object is shown again rather than a new one being built.
        assertSame(login, latestDialog("还未登录, 请先登录!"));
        press(login, DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActi.class.getName(), nextStarted(main));

        // Back does not finish at once; it only raises the confirmation.
        main.onBackPressed();
        AlertDialog exit = latestDialog("确认退出吗?");
        assertFalse(main.isFinishing());
        press(exit, DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void shownTabKeepsItsFragmentAndCancelKeepsTheApp() {
        MainActivity main = start();
        Fragment faxian = click(main, R.id.faxian, "发现");
        click(main, R.id.xuexi, "学习");
        press(latestDialog("还未登录, 请先登录!"), DialogInterface.BUTTON_NEGATIVE);
        // The negative button dismisses the dialog without starting LoginActi.
        assertNull(nextStarted(main));
        assertSame(faxian, click(main, R.id.faxian, "发现"));
        // Only the faxian and xuexi fragments exist; returning to faxian reused its fragment
        // instead of adding a third.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());

        main.onBackPressed();
        press(latestDialog("确认退出吗?"), DialogInterface.BUTTON_NEGATIVE);
        // Cancelling the exit dialog leaves the activity running.
        assertFalse(main.isFinishing());
    }
}
