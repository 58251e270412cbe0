/*
 * Tests LoginService calls straight against TestServer, each blocking through await.
 * server.sentCode exposes the last verification code issued for a phone. A code of 0 in a response
 * means success; errors come back as a code plus a message.
 */
package com.online.video.api;

import static com.online.video.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import com.online.video.TestServer;
import com.online.video.bean.UserInfo;
import com.online.video.server.VideoServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain platform Application replaces the manifest's, so only the API layer runs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountApiTest {
    private final VideoServer server = TestServer.get();
    private final LoginService login = Services.INSTANCE.getLoginService();

    @Test
    public void registerThenLoginByPasswordAndCode() {
        String phone = "13900000001";
        assertEquals(0, await(login.getCode(phone)).code);
        String code = server.sentCode(phone);
        assertNotNull(code);
        UserInfo.UserInfoBean user = await(login.register(phone, "secret1", code)).data;
        assertEquals(phone, user.phone);
        // A successful registration uses up the code, so none is pending afterwards.
        assertNull(server.sentCode(phone));

        assertEquals(user.userId, await(login.login(phone, "secret1")).data.userId);
        // A fresh code is needed for code login because the first one was consumed.
        await(login.getCode(phone));
        assertEquals(user.userId, await(login.loginByCode(phone, server.sentCode(phone))).data.userId);

        UserInfo checked = await(login.checkLogin(phone, user.userId));
        assertEquals(0, checked.code);
        assertEquals(user.nick_name, checked.data.nick_name);
    }

    @Test
    public void resetPasswordAndUpdateProfile() {
        UserInfo.UserInfoBean user = TestServer.register("13900000002", "old").data;
        await(login.getCode(user.phone));
        assertEquals(0, await(login.resetPassword(user.phone, "new", server.sentCode(user.phone))).code);
        // After the reset, the old password is refused with 密码错误.
        assertEquals("密码错误", await(login.login(user.phone, "old")).msg);
        assertEquals(0, await(login.login(user.phone, "new")).code);

        await(login.updateUserInfo(user.userId, "小明", "1", "爱摄影", "", "2000-01-02"));
        UserInfo.UserInfoBean data = await(login.checkLogin(user.phone, user.userId)).data;
        assertEquals("小明", data.nick_name);
        // Gender "1" maps to 男 through transformGender.
        assertEquals("男", data.transformGender());
        assertEquals("2000-01-02", data.birthday);
    }

    @Test
    public void errorsComeBackAsCodeAndMessage() {
        UserInfo.UserInfoBean user = TestServer.register("13900000003", "right").data;
        // A one-element array lets the anonymous callback store its result, because captured
        // locals must be effectively final.
        TestServer.Failure[] failure = new TestServer.Failure[1];
        // The call is enqueued directly rather than awaited, so the error(code, info) path is
        // observed; onSuccess fails the test.
        login.login(user.phone, "wrong").enqueue(new InlineVideoCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                throw new AssertionError("logged in with a wrong password");
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                failure[0] = new TestServer.Failure(errorCode, errorInfo);
            }
        });
        TestServer.waitFor(() -> failure[0] != null);
        // Failure is compared with equals on both the error code 1 and the message.
        assertEquals(new TestServer.Failure(1, "密码错误"), failure[0]);

        await(login.getCode(user.phone));
        // Picks whichever of two codes differs from the one issued, so the attempt is always
        // wrong.
        String wrong = "000000".equals(server.sentCode(user.phone)) ? "111111" : "000000";
        assertEquals("验证码错误", await(login.loginByCode(user.phone, wrong)).msg);
        // This number was never registered.
        assertEquals("用户不存在", await(login.login("13900000999", "x")).msg);
        assertEquals("该手机号已注册", await(login.register(user.phone, "x", "1")).msg);
    }
}
