/*
 * Uploads a file through UploadManager to a local HTTP server that serves /file/upload, after
 * saving a boot config whose URL points at that server. The handler records the raw request body
 * and answers with a success envelope whose data is a file address. The test registers a listener
 * and polls until onSuccess delivers a result. It then checks the address and that the file's
 * bytes reached the server.
 */
package com.garmevo.base.oss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.oss.core.UploadResult;
import com.garmevo.base.racing.models.BootInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppSettings;
import unnamed.StartupInitializer;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    private HttpServer server;
    /**
     * Set on the server's handler thread and read on the test thread, hence the atomic reference.
     */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        StartupInitializer.init();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file/upload", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[4096];
                int n;
                // Reads until end of stream so the whole request body is kept, not just the first
                // buffer.
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8 text so the test can search it for the file's bytes, which are
            // plain ASCII here.
            received.set(body.toString("UTF-8"));
            byte[] answer = "{\"code\":10000,\"data\":\"http://127.0.0.1/files/avatar.jpg\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // The boot info is saved before each test, so UploadManager finds this server's base URL
        // in it.
        RaceHttpResultEntity config = new RaceHttpResultEntity();
        config.setUrl("http://127.0.0.1:" + server.getAddress().getPort());
        config.setOss_config_type("0");
        BootInfo bootInfo = new BootInfo();
        bootInfo.setConfigInfo(config);
        bootInfo.setTcpAddress("127.0.0.1:1");
        AppSettings.getInstance().saveBootInfo(bootInfo);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void fileGoesToTheFileServerAndTheListenerGetsItsAddress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("picture-bytes".getBytes(StandardCharsets.UTF_8));
        }
        AtomicReference<UploadResult> done = new AtomicReference<>();
        // The listener is registered before upload is called, so the callback cannot arrive before
        // anyone listens.
        UploadManager.getInstance().registerListener(new SimpleUploadListener() {
            @Override
            public void onSuccess(String tag, UploadResult result) {
                done.set(result);
            }
        });

        UploadManager.getInstance().upload(file.getAbsolutePath(), OssUploadType.TYPE_AVATAR, "t1");
        // Polls for at most ten seconds; each turn idles the main looper so that callbacks posted
        // to it run.
        long until = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If the deadline passes with no result, done.get() is null and this line fails with a
        // NullPointerException.
        assertEquals("http://127.0.0.1/files/avatar.jpg", done.get().getUrl());
        // The file's text must appear inside the request body, whatever framing the upload adds
        // around it.
        assertTrue(received.get().contains("picture-bytes"));
    }
}
