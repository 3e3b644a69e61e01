/*
 * Runs real EasyHttp requests against a local HTTP server to check how RequestHandler turns the
 * server's JSON envelope into a result. A success code returns the parsed data, a failure code
 * throws ResultException carrying the envelope and the server's message, and a pass-through code
 * comes back as data. Each test sets answer before posting, and the single server context replies
 * with it on every path.
 */
package com.garmevo.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.base.http.exception.ResultException;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.ResponseClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import unnamed.StartupInitializer;

@RunWith(RobolectricTestRunner.class)
public class RequestHandlerTest {

    private HttpServer server;
    /**
     * Read on the server's thread when a request arrives, so each test sets it before post; left
     * null, the handler fails with a NullPointerException.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        // StartupInitializer.init runs once Utils already holds the application.
        StartupInitializer.init();
        // Port 0 on the loopback address takes a free port, which the base URL below reads back
        // after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The declared length matches the body bytes, so the client reads exactly the JSON and
            // the exchange completes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This global config is set anew before each test: every request built afterwards goes to
        // the local server and through RequestHandler.
        EasyConfig.with(new OkHttpClient())
                .setServer(new RequestServer("http://127.0.0.1:" + server.getAddress().getPort()))
                .setHandler(new RequestHandler(app))
                .into();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private HttpData<UserInfoApi.UserInfo> post() throws Exception {
        // execute is the blocking form, so the result or the exception comes back on the test
        // thread; the empty anonymous ResponseClass subclass keeps the full generic type for
        // parsing.
        return EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new UserInfoApi())
                .execute(new ResponseClass<HttpData<UserInfoApi.UserInfo>>() {
                });
    }

    @Test
    public void successEnvelopeComesBackWithItsData() throws Exception {
        answer = "{\"code\":10000,\"message\":\"ok\",\"data\":{\"userName\":\"Alice\"}}";

        HttpData<UserInfoApi.UserInfo> result = post();

        assertTrue(result.isSucceed());
        assertEquals("Alice", result.getData().getUserName());
    }

    @Test
    public void failureCodeBecomesAResultExceptionWithTheServersMessage() throws Exception {
        answer = "{\"code\":40001,\"message\":\"user not found\",\"traceId\":\"t-1\"}";
        try {
            post();
            // Reached only if post returns normally; exceptions other than ResultException
            // propagate and fail the test as well.
            fail("a failure code must not come back as data");
        } catch (ResultException e) {
            assertEquals(40001, e.getHttpData().getCode());
            assertEquals("user not found", e.getMessage());
        }
    }

    @Test
    public void passThroughCodeComesBackAsData() throws Exception {
        answer = "{\"code\":40015,\"message\":\"weak password\"}";

        // Unlike 40001, this code is not turned into an exception, so the envelope comes back with
        // its code.
        assertEquals(40015, post().getCode());
    }
}
