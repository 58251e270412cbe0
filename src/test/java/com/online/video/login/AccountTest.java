/*
 * Runs the account flows through real activities under Robolectric: password login, code login,
 * registration, password reset, restoring the user on a new start, and logout. Robolectric only
 * records the activities a screen starts, so next and nextIntent take the recorded intent and
 * build the target activity from it. MainActivity stays in the `main` controller, so it can be
 * paused while another screen is in front and later receive the intent that brings the user back.
 * Server answers arrive asynchronously, so TestServer.waitFor polls UI or server state. Each test
 * uses its own phone number.
 */
package com.online.video.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.activity.WoSettingActivity;
import com.online.video.main.ArActivity;
import com.online.video.main.MainActivity;
import com.online.video.server.VideoServer;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import me.xdj.view.SimpleMultiStateView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Gives access to the verification codes the server sent, by phone number.
     */
    private final VideoServer server = TestServer.get();
    /**
     * Kept between helpers so assertLandsOnWode can hand the returning intent to the same
     * MainActivity.
     */
    private ActivityController<MainActivity> main;

    /**
     * The VideoApp singleton, whose login state and user info the tests check.
     */
    private static VideoApp app() {
        return VideoApp.Companion.getInstance();
    }

    /** The next started Activity of that class (others started before it are skipped), built and shown. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /**
     * Takes recorded intents one by one and throws away those of other classes; if none is left,
     * it fails with the class name. Skipped intents are consumed, so a later lookup cannot find
     * them again.
     */
    private static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) throw new AssertionError("not started: " + type.getSimpleName());
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The app started, the 我的 tab clicked. */
    private MainActivity openWode() {
        // setup runs the activity up to resumed; idling the looper then runs the work the tab
        // click posted.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.wode).performClick();
        ShadowLooper.idleMainLooper();
        return main.get();
    }

    /** A logged-out user on the 我的 tab is sent to LoginActi. */
    private LoginActi openLogin() {
        LoginActi login = next(openWode(), LoginActi.class);
        // MainActivity goes to the background while the login screen is in front, as it would on a
        // device.
        main.pause().stop();
        return login;
    }

    /** MainActivity gets the intent that `from` started, and shows the user on the 我的 tab. */
    private void assertLandsOnWode(Activity from, String phone) {
        // Delivering the intent and then restarting and resuming brings MainActivity back the way
        // a device would.
        main.newIntent(nextIntent(from, MainActivity.class)).restart().resume();
        assertEquals(R.id.wode, ((RadioGroup) main.get().findViewById(R.id.bottom_bar)).getCheckedRadioButtonId());
        // The expected nick is "用户" followed by the phone number from index 7 on, for example
        // "13620000001" gives "用户0001".
        String nick = "用户" + phone.substring(7);
        // The user's name is filled in asynchronously, so the test polls until it appears.
        TestServer.waitFor(() -> nick.equals(text(main.get(), R.id.userName)));
        assertEquals(phone, app().getUserInfo().data.phone);
        assertFalse(main.get().getLoginDialog().isShowing());
    }

    private String sentCode(String phone) {
        // Polls until the server has recorded a code for the phone, then returns that code.
        TestServer.waitFor(() -> server.sentCode(phone) != null);
        return server.sentCode(phone);
    }

    @Test
    public void logInWithPassword() {
        TestServer.register("13620000001", "secret1");
        LoginActi login = openLogin();
        View button = login.findViewById(R.id.mLogin);
        type(login, R.id.mPhoneEt, "13620000001");
        // The login button stays disabled until both the phone and the password are filled in.
        assertFalse(button.isEnabled());
        type(login, R.id.mPwdEt, "secret1");
        assertTrue(button.performClick());
        TestServer.waitFor(login::isFinishing);
        assertEquals("登录成功:13620000001", ShadowToast.getTextOfLatestToast());
        assertLandsOnWode(login, "13620000001");
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEndsLoading() {
        TestServer.register("13620000002", "secret1");
        LoginActi login = openLogin();
        type(login, R.id.mPhoneEt, "13620000002");
        type(login, R.id.mPwdEt, "wrong1");
        login.findViewById(R.id.mLogin).performClick();
        SimpleMultiStateView state = login.findViewById(R.id.mMultiStateView);
        // The state view reads 4 right after the click and returns to 0 once the server's reply is
        // handled.
        assertEquals(4, state.getViewState());
        TestServer.waitFor(() -> state.getViewState() == 0);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(app().isLogin());
    }

    @Test
    public void logInWithCode() {
        String phone = "13620000003";
        TestServer.register(phone, "secret1");
        LoginActi login = openLogin();
        // mLoginCode switches the screen to code login: the button text changes and the password
        // row is hidden; back then leaves code mode instead of closing the screen.
        login.findViewById(R.id.mLoginCode).performClick();
        assertEquals("发送验证码", text(login, R.id.mLogin));
        assertEquals(View.GONE, login.findViewById(R.id.mPwdLl).getVisibility());
        login.onBackPressed();
        assertEquals("登录", text(login, R.id.mLogin));
        assertFalse(login.isFinishing());
        login.findViewById(R.id.mLoginCode).performClick();
        type(login, R.id.mPhoneEt, phone);
        assertTrue(login.findViewById(R.id.mLogin).performClick());

        MobileCodeActi codeActi = next(login, MobileCodeActi.class);
        // The code screen asks for a code right away, so the resend button starts disabled and
        // shows a countdown.
        assertTrue(text(codeActi, R.id.mGetCode).endsWith("秒后重发"));
        assertFalse(codeActi.findViewById(R.id.mGetCode).isEnabled());
        type(codeActi, R.id.mCodeEt, sentCode(phone));
        assertTrue(codeActi.findViewById(R.id.mLogin).performClick());
        // Code login is done when the app reports a logged-in user, so the test polls that.
        TestServer.waitFor(app()::isLogin);
        assertLandsOnWode(codeActi, phone);
    }

    @Test
    public void getCodeCountsDownThenAllowsAgainAndAFailedRequestUnlocksAtOnce() {
        LoginActi login = openLogin();
        login.findViewById(R.id.mLoginCode).performClick();
        type(login, R.id.mPhoneEt, "13620000004");
        login.findViewById(R.id.mLogin).performClick();
        MobileCodeActi codeActi = next(login, MobileCodeActi.class);
        sentCode("13620000004");
        // Moving the main looper 61 seconds ahead runs the countdown to its end and enables
        // resending.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals("重发验证码", text(codeActi, R.id.mGetCode));
        // The first code is kept, so the test can tell when the resend has produced a new one.
        String first = server.sentCode("13620000004");
        assertTrue(codeActi.findViewById(R.id.mGetCode).performClick());
        ShadowLooper.idleMainLooper();
        assertFalse(codeActi.findViewById(R.id.mGetCode).isEnabled());
        TestServer.waitFor(() -> !first.equals(server.sentCode("13620000004")));

        // The login screen is still open, and a 7-digit number makes the code request fail; the
        // new code screen's button is enabled again at once, without a countdown, and the server's
        // message is shown.
        type(login, R.id.mPhoneEt, "1362000");
        login.findViewById(R.id.mLogin).performClick();
        MobileCodeActi bad = next(login, MobileCodeActi.class);
        TestServer.waitFor(() -> bad.findViewById(R.id.mGetCode).isEnabled());
        assertEquals("重发验证码", text(bad, R.id.mGetCode));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void register() {
        String phone = "13620000005";
        LoginActi login = openLogin();
        login.findViewById(R.id.mRegister).performClick();
        // Registration starts on FindPwdActi, which closes itself after starting RegisterActi.
        FindPwdActi find = next(login, FindPwdActi.class);
        type(find, R.id.mPhoneEt, phone);
        find.findViewById(R.id.mLogin).performClick();
        assertTrue(find.isFinishing());

        RegisterActi register = next(find, RegisterActi.class);
        View button = register.findViewById(R.id.mLogin);
        type(register, R.id.mPwdEt, "secret1");
        type(register, R.id.mOkPwdEt, "secret1");
        type(register, R.id.mPhoneCodeEt, "1234");
        // The button stays disabled while the code is not the one the server sent, and again while
        // the two passwords differ.
        assertFalse(button.isEnabled());
        type(register, R.id.mPhoneCodeEt, sentCode(phone));
        type(register, R.id.mOkPwdEt, "secret2");
        assertFalse(button.isEnabled());
        type(register, R.id.mOkPwdEt, "secret1");
        assertTrue(button.performClick());
        TestServer.waitFor(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertLandsOnWode(register, phone);
    }

    @Test
    public void invalidPhoneInFindPwdDoesNothing() {
        LoginActi login = openLogin();
        login.findViewById(R.id.mResetPwd).performClick();
        FindPwdActi find = next(login, FindPwdActi.class);
        type(find, R.id.mPhoneEt, "1362000");
        while (shadowOf(find).getNextStartedActivity() != null) ;
        find.findViewById(R.id.mLogin).performClick();
        assertFalse(find.isFinishing());
        assertNull(shadowOf(find).getNextStartedActivity());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String phone = "13620000006";
        TestServer.register(phone, "secret1");
        LoginActi login = openLogin();
        login.findViewById(R.id.mResetPwd).performClick();
        FindPwdActi find = next(login, FindPwdActi.class);
        type(find, R.id.mPhoneEt, phone);
        find.findViewById(R.id.mLogin).performClick();

        ResetPwdActi reset = next(find, ResetPwdActi.class);
        type(reset, R.id.mPhoneCodeEt, sentCode(phone));
        type(reset, R.id.mPwdEt, "newpass");
        type(reset, R.id.mOkPwdEt, "newpass");
        assertTrue(reset.findViewById(R.id.mLogin).performClick());
        TestServer.waitFor(reset::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // A password reset does not log the user in; the login screen still open below is then
        // used with the new password.
        assertFalse(app().isLogin());

        type(login, R.id.mPhoneEt, phone);
        type(login, R.id.mPwdEt, "newpass");
        login.findViewById(R.id.mLogin).performClick();
        TestServer.waitFor(login::isFinishing);
        assertEquals(phone, app().getUserInfo().data.phone);
    }

    @Test
    public void aNewStartRestoresTheUser() throws Exception {
        String phone = "13620000007";
        // The registered user is stored in the running app before a second VideoApp is created.
        app().setUserInfo(TestServer.register(phone, "secret1"));
        Context base = app().getBaseContext();

        // A new start is simulated: a fresh VideoApp gets the same base context through the
        // protected attachBaseContext and then runs onCreate. It must become the instance and come
        // up with the stored user.
        VideoApp started = new VideoApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(started, base);
        started.onCreate();
        assertSame(started, app());
        assertEquals(phone, started.getUserInfo().data.phone);
        MainActivity activity = openWode();
        TestServer.waitFor(() -> "用户0007".equals(text(activity, R.id.userName)));
        // After starting logged in, MainActivity's first started screen is ArActivity.
        assertEquals(ArActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutInSettings() {
        String phone = "13620000008";
        app().setUserInfo(TestServer.register(phone, "secret1"));
        MainActivity activity = openWode();
        TestServer.waitFor(() -> "用户0008".equals(text(activity, R.id.userName)));
        activity.findViewById(R.id.setting).performClick();
        WoSettingActivity setting = next(activity, WoSettingActivity.class);
        // MainActivity is stopped while the settings screen is in front; editLogin then logs out
        // and closes settings.
        main.pause().stop();
        setting.findViewById(R.id.editLogin).performClick();
        assertTrue(setting.isFinishing());
        assertFalse(app().isLogin());

        // Coming back logged out shows the login dialog, and its positive button must start
        // LoginActi, or nextIntent fails.
        main.restart().resume();
        assertTrue(activity.getLoginDialog().isShowing());
        activity.getLoginDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        nextIntent(activity, LoginActi.class);
    }
}
