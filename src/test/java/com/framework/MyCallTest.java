/*
 * Drives the app's Retrofit call adapter against a local HTTP server on a free port. Each test
 * builds an Api whose calls go through ErrorHandlingCallAdapterFactory. A shared callback writes
 * the delivering thread's name plus the outcome into a queue that next() reads. The server answers
 * by path, so each endpoint picks a status or a body shape. A lifecycle registry held at RESUMED
 * lets a test tie a call to an owner and then destroy it.
 */
package com.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import com.framework.converter.ConverterFactories;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Path;

public class MyCallTest {
    interface Api {
        @GET("ok")
        MyLifecycleCall<Bean> ok();

        @GET("s/{code}")
        MyCall<Bean> status(@Path("code") int code);

        @GET("array")
        MyCall<Bean> array();

        @GET("slow")
        MyLifecycleCall<Bean> slow();
    }

    static class Bean {
        String name;
    }

    private final CountDownLatch release = new CountDownLatch(1);
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final HttpServer server;
    /**
     * The lambda reads lifecycle only when it is called, after construction, so it sees the
     * registry even though that field is declared below.
     */
    private final LifecycleOwner owner = () -> this.lifecycle;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(owner);

    private final MySimpleCallback<Bean> callback = new MySimpleCallback<Bean>() {
        @Override
        public void success(Bean response) {
            results.add(Thread.currentThread().getName() + " ok " + response.name);
        }

        @Override
        public void error(int errorCode, String errorInfo) {
            results.add(Thread.currentThread().getName() + " " + errorCode + " " + errorInfo);
        }
    };

    public MyCallTest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            try {
                // Holds /slow until release opens or 5 s pass, so a test can act while the request
                // is still unanswered.
                if (path.equals("/slow")) release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // Only /ok gives a Bean-shaped object; /array gives a JSON array, and every other path
            // gives an empty body.
            byte[] body = (path.equals("/ok") ? "{\"name\":\"n\"}" : path.equals("/array") ? "[1]" : "").getBytes();
            // For example, /s/404 yields 404 from substring(3); any path outside /s/ answers 200.
            int code = path.startsWith("/s/") ? Integer.parseInt(path.substring(3)) : 200;
            // -1 tells HttpServer there is no body, while 0 would mean a chunked body of unknown
            // length.
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    private Api api(int port) {
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:" + port + "/")
                .addCallAdapterFactory(new ErrorHandlingCallAdapterFactory())
                .addConverterFactory(ConverterFactories.INSTANCE.create())
                .callbackExecutor(Executors.newSingleThreadExecutor(r -> {
                    // Named cb so every result shows the callback ran on this executor, and made a
                    // daemon so it never keeps the JVM running.
                    Thread t = new Thread(r, "cb");
                    t.setDaemon(true);
                    return t;
                }))
                .build().create(Api.class);
    }

    private String next() throws InterruptedException {
        // Returns null after 5 s without a result, which then fails the assertEquals.
        return results.poll(5, TimeUnit.SECONDS);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void successOn2xxWithBody() throws Exception {
        api(server.getAddress().getPort()).ok().enqueueUntilDestroy(lifecycle).enqueue(callback);
        assertEquals("cb ok n", next());
    }

    @Test
    public void errorsReachCallbackByKind() throws Exception {
        Api api = api(server.getAddress().getPort());
        int[] codes = {401, 404, 503, 204, 302};
        // Any other 4xx is reported as 400 and any 5xx as 500. A bodiless 204 also lands on
        // serverError, and a 302 without a Location header lands on unexpectedError.
        String[] wanted = {"cb 401 unauthenticated", "cb 400 clientError", "cb 500 serverError",
                "cb 500 serverError", "cb -2 unexpectedError"};
        for (int i = 0; i < codes.length; i++) {
            api.status(codes[i]).enqueue(callback);
            assertEquals(wanted[i], next());
        }
        api.array().enqueue(callback);
        // A JSON array where a Bean object is expected fails conversion, which is reported as -2.
        assertEquals("cb -2 unexpectedError", next());

        int port = server.getAddress().getPort();
        // With the server stopped the connection fails outright, which is reported as -1 and still
        // reaches the callback on cb.
        server.stop(0);
        api(port).status(200).enqueue(callback);
        assertEquals("cb -1 networkError", next());
    }

    @Test
    public void lifecycleCallIsCancelledAndSilentOnceDestroyed() throws Exception {
        MyLifecycleCall<Bean> call = api(server.getAddress().getPort()).slow();
        call.enqueueUntilDestroy(lifecycle).enqueue(callback);
        // Destroyed while the server is still holding /slow, so the cancel comes before any answer
        // exists.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        assertTrue(call.isCancel());
        release.countDown();
        // Releasing the server lets it reply, yet no result may arrive within 500 ms.
        assertNull(results.poll(500, TimeUnit.MILLISECONDS));
    }
}
