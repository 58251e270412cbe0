/*
 * Runs EasySDK with the Alipay and WeChat-share handlers under Robolectric and records what
 * reaches one callback: the success result, the exception, or the word cancel. The pay helper
 * starts a payment and turns the main looper until something is recorded. PayTask's paid flag
 * decides which answer the payment gets, and it is reset after every test.
 */
package com.h.easysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.h.a.alipay.result.AliPay;
import com.h.a.alipay.result.AliPayResult;
import com.h.a.alipay.result.AlipayParam;
import com.h.callback.SdkCallback;
import com.h.easysdk.exception.WXNotInstalledException;
import com.h.sdk.wx.WXShareParam;
import com.h.sdk.wx.WXShareSdk;

import kotlin.UninitializedPropertyAccessException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EasySDKTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> outcomes = new ArrayList<>();

    /**
     * Every outcome lands in one list, so a test can check both which path ran and that only one
     * did.
     */
    private <T> SdkCallback<T> callback() {
        return new SdkCallback<T>() {
            @Override
            public void success(T result) {
                outcomes.add(result);
            }

            @Override
            public void failed(Exception ex) {
                outcomes.add(ex);
            }

            @Override
            public void cancel() {
                outcomes.add("cancel");
            }
        };
    }

    private Object pay() throws InterruptedException {
        AlipayParam param = new AlipayParam();
        param.setAlipayString("order=1");
        EasySDK.INSTANCE.execute(activity, new AliPay(), param, this.<AliPayResult>callback());
        long end = System.currentTimeMillis() + 5000;
        while (outcomes.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Each pass idles the main looper so anything posted to it runs, and the 5 s end keeps
            // a missing answer from hanging the test.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one outcome when the loop ends; a second delivery would make the size 2.
        assertEquals(1, outcomes.size());
        return outcomes.get(0);
    }

    @After
    public void unpaid() {
        // Puts the paid flag back to false so the next test starts unpaid.
        PayTask.setPaidForTest(false);
    }

    @Test
    public void unpaidAnswerCancels() throws Exception {
        assertEquals("cancel", pay());
    }

    @Test
    public void paidAnswerSucceeds() throws Exception {
        PayTask.setPaidForTest(true);
        assertEquals("9000", ((AliPayResult) pay()).getResultStatus());
    }

    @Test
    public void shareFailsWithoutWeChat() {
        WXShareParam param = new WXShareParam("app", "http://127.0.0.1/", "t", "d", null, WXShareParam.ShareType.WXFRIEND);
        WXShareSdk share = new WXShareSdk();
        EasySDK.INSTANCE.execute(activity, share, param, callback());
        // Checked right after execute with no looper run, so this failure is reported
        // synchronously.
        assertEquals(1, outcomes.size());
        assertTrue(outcomes.get(0) instanceof WXNotInstalledException);
        // The share stops there: nothing waits for a reply that would call back a second time.
        assertThrows(UninitializedPropertyAccessException.class, share::getSdkCallback);
    }
}
