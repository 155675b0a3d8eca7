/*
 * Tests TestAPI end to end against a JDK HttpServer on the loopback address. One context records
 * the login request and answers 200, and another always answers 500. TestAPI delivers results to
 * the Recorder listener on the main thread, so await keeps running the main looper until the
 * recorder's latch is released. Each test gets a fresh server, base URL and HostActivity, and
 * tearDown destroys the activity before stopping the server.
 */
package com.prinenor.commonlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prinenor.commonlibrary.base.BaseApplication;
import com.prinenor.commonlibrary.frame.network.exception.ApiException;
import com.prinenor.commonlibrary.frame.network.listener.HttpOnNextListener;
import com.prinenor.commonlibrary.test.api.TestAPI;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import retrofit2.adapter.rxjava.HttpException;

//TestAPI经BaseHttpManagerApi请求本机服务器, 结果回到HttpOnNextListener
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TestAPITest {
    private HttpServer server;
    private String baseUrl;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String query;
    private ActivityController<HostActivity> controller;
    private final Recorder recorder = new Recorder();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, and a backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/login/GetUserLogin", exchange -> {
            // Method, URI and body are joined into one line, so a single assertion shows where the
            // credentials travel.
            query = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, "login ok");
        });
        server.createContext("/AppFiftyToneGraph", exchange -> reply(exchange, 500, "server error"));
        server.start();
        // Built from the port the server actually bound; each test points TestAPI here with
        // setBaseUrl before making its request.
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The activity passed to TestAPI; setup creates, starts and resumes it, and tearDown
        // destroys it after each test.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.stop(0);
    }

    @Test
    public void answeredRequestReachesOnNextWithBody() throws Exception {
        TestAPI api = new TestAPI(recorder, controller.get());
        api.setBaseUrl(baseUrl);
        api.postApi("officer", "secret");
        await();
        assertEquals("login ok", recorder.result);
        // 密码在POST的表单里, 不在URL上
        assertEquals("POST /api/login/GetUserLogin? username=officer&userpwd=secret", query);
        assertNull(recorder.error);
    }

    @Test
    public void failedRequestReachesOnErrorWithMethod() throws Exception {
        TestAPI api = new TestAPI(recorder, controller.get());
        api.setBaseUrl(baseUrl);
        api.postApiOther(true);
        await();
        assertNull(recorder.result);
        // The method string names the endpoint and call that failed, which lets onError tell
        // requests apart.
        assertEquals("AppFiftyToneGraph/videoLink", recorder.method);
        // The 500 reply arrives wrapped: the ApiException's cause is Retrofit's HttpException,
        // which carries the status code.
        assertTrue(recorder.error.getCause() instanceof HttpException);
        assertEquals(500, ((HttpException) recorder.error.getCause()).code());
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The exact body length is sent as the content length, so the response is not chunked.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    //在主线程回调, 所以一边等io线程一边让主Looper跑
    private void await() throws InterruptedException {
        // The wait gives up after ten seconds, and the loop ends early as soon as either callback
        // counts the latch down.
        long deadline = System.currentTimeMillis() + 10_000;
        while (recorder.latch.getCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with this message if neither callback arrived in time.
        assertEquals("no callback within 10 s", 0, recorder.latch.getCount());
    }

    private static class Recorder implements HttpOnNextListener {
        /**
         * Counted down by whichever of onNext or onError runs; await watches it.
         */
        final CountDownLatch latch = new CountDownLatch(1);
        String result;
        String method;
        ApiException error;

        @Override
        public void onNext(String result, String method) {
            this.result = result;
            this.method = method;
            latch.countDown();
        }

        @Override
        public void onError(ApiException exception, String method) {
            this.error = exception;
            this.method = method;
            latch.countDown();
        }
    }
}
