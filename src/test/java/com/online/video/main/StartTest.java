/*
 * Boots the app under Robolectric against the test server and checks its start-up wiring. The
 * application singleton must install image loading, logging, leak watching and the crash handler.
 * MainActivity opens ArActivity with the ar tab checked, and that screen's back button returns to
 * MainActivity on the faxian tab. The second test saves a user through one VideoApp and builds a
 * fresh VideoApp on the same base context, proving the login is read back from storage.
 */
package com.online.video.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import com.h.log.LogManager;
import com.h.log.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.online.video.CrashHandler;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.bean.UserInfo;
import com.squareup.leakcanary.LeakCanary;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Tab fragments are added under the decimal string of their radio button id, so this returns
     * null for a tab that was never shown.
     */
    static Fragment tab(MainActivity main, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    @Test
    public void appStartsAndArReturnsToTabs() {
        // Started before VideoApp is touched, so requests made during start-up reach it.
        TestServer.get();
        VideoApp app = VideoApp.Companion.getInstance();
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(LogManager.getInstance().getPrinter() instanceof Logger);
        assertSame(app.getRefWatcher(), LeakCanary.installedRefWatcher());
        assertSame(CrashHandler.INSTANCE, Thread.getDefaultUncaughtExceptionHandler());
        // The match is exact, including the leading space in the message VideoApp logs at start.
        assertTrue(ShadowLog.getLogsForTag("VideoApp").stream().anyMatch(l -> l.msg.equals(" onViewInitFinished false")));
        assertFalse(app.isLogin());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // AR initialisation fails under the test runner, but setup still completes and only the
        // logged line is checked.
        assertTrue(ShadowLog.getLogsForTag("HelloAR").stream().anyMatch(l -> l.msg.equals("Initialization Failed.")));
        RadioGroup bar = main.findViewById(R.id.bottom_bar);
        assertEquals(R.id.ar, bar.getCheckedRadioButtonId());
        Intent ar = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ArActivity.class.getName(), ar.getComponent().getClassName());

        ArActivity arActivity = Robolectric.buildActivity(ArActivity.class, ar).setup().get();
        arActivity.findViewById(R.id.back).performClick();
        assertTrue(arActivity.isFinishing());
        Intent back = Shadows.shadowOf(arActivity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        // Delivers the back intent to the existing activity through onNewIntent; idling the main
        // looper runs whatever the tab switch posted before the checks.
        controller.newIntent(back);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.faxian, bar.getCheckedRadioButtonId());
        assertTrue(tab(main, R.id.faxian) instanceof FaxianFragment);
        assertTrue(tab(main, R.id.faxian).isVisible());
    }

    @Test
    public void savedLoginIsReadBackOnNextStart() {
        UserInfo user = TestServer.register("13610000001", "pw1");
        VideoApp first = VideoApp.Companion.getInstance();
        first.setUserInfo(user);

        VideoApp next = new VideoApp();
        // attach is not public, so it is called by reflection; this gives the new instance the
        // same base context, and so the same stored data, before onCreate.
        ReflectionHelpers.callInstanceMethod(next, "attach", ClassParameter.from(Context.class, first.getBaseContext()));
        next.onCreate();
        assertSame(next, VideoApp.Companion.getInstance());
        // A different object carrying the same userId shows the user was read back from storage
        // rather than shared in memory.
        assertNotSame(user, next.getUserInfo());
        assertTrue(next.isLogin());
        assertEquals(user.data.userId, next.getUserInfo().data.userId);
        assertTrue(next.isCurrUser(user.data.userId));
    }
}
