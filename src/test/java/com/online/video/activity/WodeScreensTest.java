/*
 * Robolectric tests of the screens behind the "我的" tab: profile editing, avatar capture, settings,
 * and recharge. Each test registers a new user and opens the tab with openWode. It then taps an
 * entry and takes the started activity with next. Results are checked on screen and also on the
 * server through stored. The server field is also used in the payment test to find the order and
 * mark it paid.
 */
package com.online.video.activity;

import static com.online.video.TestServer.await;
import static com.online.video.TestServer.register;
import static com.online.video.TestServer.waitFor;
import static com.online.video.main.WodeTabTest.next;
import static com.online.video.main.WodeTabTest.openWode;
import static com.online.video.main.WodeTabTest.row;
import static com.online.video.main.WodeTabTest.text;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.online.video.R;
import com.online.video.TestServer;
import com.online.video.VideoApp;
import com.online.video.api.LoginService;
import com.online.video.api.Services;
import com.online.video.bean.UserInfo;
import com.online.video.main.MainActivity;
import com.online.video.server.VideoServer;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WodeScreensTest {
    private final VideoServer server = TestServer.get(); // before the app's first request
    private final LoginService login = Services.INSTANCE.getLoginService();

    /**
     * entry is the view id of the row tapped on the tab, and cls is the activity that row must
     * start.
     */
    private static <T extends Activity> T open(UserInfo user, int entry, Class<T> cls) {
        MainActivity main = openWode(user);
        main.findViewById(entry).performClick();
        return next(main, cls);
    }

    /**
     * Reads the profile as the server now holds it, regardless of what any screen shows.
     */
    private UserInfo.UserInfoBean stored(UserInfo u) { return await(login.checkLogin(u.data.phone, u.data.userId)).data; }

    @Test
    public void editSavesChoicesAndTextKeepingEmptyFields() {
        UserInfo user = register("13670000051", "pw");
        // Gender "0" is what the screen shows as 女.
        await(login.updateUserInfo(user.data.userId, "老王", "0", "爱钓鱼", "", "1980-05-06"));
        // Refreshing user.data lets openWode log in with the seeded profile.
        user.data = stored(user);
        EditUserInfo edit = open(user, R.id.userinfo, EditUserInfo.class);
        // The introduction appears only as a hint, so saving with the field empty keeps the stored
        // value, as checked below.
        assertEquals("爱钓鱼", ((EditText) edit.findViewById(R.id.introduction)).getHint().toString());
        assertEquals("女", text(edit, R.id.gender));
        edit.findViewById(R.id.gender).performClick();
        ((ListView) ShadowDialog.getLatestDialog().<ViewGroup>findViewById(R.id.custom).getChildAt(0))
                .performItemClick(null, 1, 1);
        edit.findViewById(R.id.birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (1990, 2, 7) is saved as "1990-03-07".
        picker.updateDate(1990, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's handling reaches the screen through the main looper, so it is drained
        // before saving.
        ShadowLooper.idleMainLooper();
        ((EditText) edit.findViewById(R.id.nick_name)).setText("小林");
        edit.findViewById(R.id.ok).performClick(); // the introduction is left empty
        waitFor(edit::isFinishing);

        UserInfo.UserInfoBean data = stored(user);
        assertEquals("小林", data.nick_name);
        assertEquals("男", data.transformGender());
        assertEquals("爱钓鱼", data.introduction);
        assertEquals("1990-03-07", data.birthday);
    }

    @Test
    public void editAvatarCaptureIsUploadedAndSaved() throws IOException {
        UserInfo user = register("13670000053", "pw");
        EditUserInfo edit = open(user, R.id.userinfo, EditUserInfo.class);
        ShadowActivity shadow = Shadows.shadowOf(edit);
        edit.findViewById(R.id.header).performClick();
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        // 10004 is the request code of the camera capture.
        assertEquals(10004, capture.requestCode);
        // The bytes begin with the JPEG start-of-image marker and are written to the path the
        // activity gave the camera.
        Files.write(Paths.get(edit.filepath), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}); // the camera's picture
        // The result carries no data, so the activity has to read the file at filepath.
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The upload is done once headerFile ends with header.jpg; the server's avatar must then
        // equal it.
        waitFor(() -> edit.headerFile.endsWith("header.jpg"));
        assertEquals(edit.headerFile, stored(user).avatar);

        edit.findViewById(R.id.header).performClick();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture only produces a toast.
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsShowCacheSizeAndClearIt() throws IOException {
        UserInfo user = register("13670000061", "pw");
        // Emptying the image cache leaves the video file as the only thing counted.
        ImageLoader.getInstance().getDiskCache().clear();
        File video = new File(VideoApp.Companion.getVideoProxy().getCacheRoot(), "v.mp4");
        video.getParentFile().mkdirs();
        // 3 << 20 is 3 × 1,048,576 = 3,145,728 bytes, shown as "3.00MB".
        Files.write(video.toPath(), new byte[3 << 20]);
        WoSettingActivity settings = open(user, R.id.setting, WoSettingActivity.class);
        waitFor(() -> text(settings, R.id.cacheFileSize).equals("3.00MB"));
        assertEquals("1.0", text(settings, R.id.version));
        settings.findViewById(R.id.clearCache).performClick();
        // An empty cache is shown in a different format, "0M", and the file is deleted.
        waitFor(() -> text(settings, R.id.cacheFileSize).equals("0M"));
        assertFalse(video.exists());
    }

    @Test
    public void settingsSwitchesKeepTheirChoice() {
        UserInfo user = register("13670000062", "pw");
        WoSettingActivity settings = open(user, R.id.setting, WoSettingActivity.class);
        assertEquals(R.id.open, settings.<RadioGroup>findViewById(R.id.msgSwitch).getCheckedRadioButtonId());
        settings.findViewById(R.id.close).performClick();
        settings.findViewById(R.id.close1).performClick();
        // Finishing and reopening creates a new activity, so the radio choices must come from
        // stored state.
        settings.finish();
        WoSettingActivity again = open(user, R.id.setting, WoSettingActivity.class);
        assertEquals(R.id.close, again.<RadioGroup>findViewById(R.id.msgSwitch).getCheckedRadioButtonId());
        assertEquals(R.id.close1, again.<RadioGroup>findViewById(R.id.netSwitch).getCheckedRadioButtonId());
    }

    @Test
    public void rechargeSelectsOneItemAndUnpaidAnswerCancels() {
        MyPiceActivity pice = open(register("13670000071", "pw"), R.id.myprice_ll, MyPiceActivity.class);
        RecyclerView items = pice.findViewById(R.id.myprice_rv);
        View ok = pice.findViewById(R.id.ok);
        assertEquals("¥30", text(row(items, 1), R.id.price));
        // The buy button stays disabled until an item is selected.
        assertFalse(ok.isEnabled());
        row(items, 0).performClick();
        row(items, 1).performClick();
        // Selection is single: choosing row 1 deselects row 0.
        assertTrue(!row(items, 0).isSelected() && row(items, 1).isSelected() && ok.isEnabled());
        row(items, 1).performClick(); // tapped again: nothing is selected
        assertFalse(ok.isEnabled());
        row(items, 1).performClick();
        ok.performClick();
        // Without the test flag, the payment answer is unpaid, so a toast appears and the loading
        // dialog closes.
        waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pice.loadingDialog.isShowing());
    }

    @Test
    public void rechargePaidAnswerShowsTheNewBalance() throws InterruptedException {
        UserInfo user = register("13670000072", "pw");
        MyPiceActivity pice = open(user, R.id.myprice_ll, MyPiceActivity.class);
        // The static flag is restored in finally so later tests get the unpaid answer again.
        PayTask.setPaidForTest(true);
        try {
            row(pice.findViewById(R.id.myprice_rv), 1).performClick();
            pice.findViewById(R.id.ok).performClick();
            // Polls for about 9 seconds at most, at 999 tries of 9 ms, until the server has
            // created the order.
            for (int i = 0; i < 999 && server.lastPayOrder(user.data.userId) == null; i++) Thread.sleep(9);
            server.setPaid(server.lastPayOrder(user.data.userId));
            waitFor(() -> !pice.loadingDialog.isShowing());
        } finally {
            PayTask.setPaidForTest(false);
        }
        // After the ¥30 item is paid, both the screen and the app's stored user show a balance of
        // 30.
        assertEquals("30", text(pice, R.id.myprice));
        assertEquals("30", VideoApp.Companion.getInstance().getUserInfo().data.balance);
    }
}
