/*
 * Gives tests one shared VideoServer and helpers that drive the app's real request calls against
 * it. get starts the server lazily and publishes its base URL. await enqueues a call with a
 * callback that stores the bean or a Failure, then waitFor turns the main looper until something
 * is stored. register chains these into an SMS-code sign-up.
 */
package com.online.video;

import com.framework.MyCall;
import com.framework.MySimpleCallback;
import com.online.video.api.Services;
import com.online.video.bean.UserInfo;
import com.online.video.server.VideoServer;
import java.io.IOException;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * The backend stand-in for tests: started once on a free port, with "video.server" pointed at it.
 * Call get() before the app's OkHttpFactory is first used.
 */
public final class TestServer {
    private static VideoServer server;

    private TestServer() {
    }

    /**
     * synchronized, so parallel first calls start only one server; later calls return the same
     * instance.
     */
    public static synchronized VideoServer get() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, read back through baseUrl; the property
                // is set once, right after this first start.
                server = VideoServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("video.server", server.baseUrl());
        }
        return server;
    }

    /** An error delivered to a callback. */
    public static final class Failure {
        public final int code;
        public final String msg;

        public Failure(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Failure && ((Failure) o).code == code && Objects.equals(((Failure) o).msg, msg);
        }

        @Override
        public int hashCode() {
            // Hashing by code alone keeps equal Failures in the same bucket, as equals requires.
            return code;
        }

        @Override
        public String toString() {
            return code + " " + msg;
        }
    }

    /** Runs the main looper (callbacks arrive there) until cond holds, at most 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            // Callbacks posted to the main looper only run when it is idled here.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Enqueues the call and waits: the delivered bean, or a Failure. */
    @SuppressWarnings("unchecked")
    public static <T> T await(MyCall<T> call) {
        Object[] result = new Object[1];
        call.enqueue(new MySimpleCallback<T>() {
            @Override
            public void success(T response) {
                result[0] = response;
            }

            @Override
            public void error(int errorCode, String errorInfo) {
                result[0] = new Failure(errorCode, errorInfo);
            }
        });
        // A success carrying null leaves the slot empty, so the wait then ends only with its 10 s
        // error.
        waitFor(() -> result[0] != null);
        if (result[0] instanceof Failure) throw new AssertionError("request failed: " + result[0]);
        return (T) result[0];
    }

    /** Registers an account with an SMS code, through the app's own LoginService. */
    public static UserInfo register(String phone, String passwd) {
        get();
        // getCode must come first: it makes the server hold a code for the phone, which sentCode
        // then reads for the register call.
        await(Services.INSTANCE.getLoginService().getCode(phone));
        return await(Services.INSTANCE.getLoginService().register(phone, passwd, server.sentCode(phone)));
    }
}
