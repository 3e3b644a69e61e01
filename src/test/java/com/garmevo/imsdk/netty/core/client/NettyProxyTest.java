/*
 * Checks that with an HTTP proxy selected in `ProxyManager`, the SDK's IM connection opens through
 * a CONNECT request and still authenticates. `setUp` starts the server, marks the device online,
 * initialises the repository and runs a small proxy on a loopback socket in a daemon thread. The
 * proxy records each CONNECT line in `connects`, answers 200 and relays bytes both ways. The test
 * registers a user, points the SDK at the server's TCP port and logs in. It then polls until an
 * authenticated connect is reported, and checks the first recorded line names that port.
 */
package com.garmevo.imsdk.netty.core.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.dradario.network.proxy.ProxyManager;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import server.Api;
import server.Server;
import unnamed.CallbackRegistry;
import unnamed.LoganLogger;
import unnamed.MessageRepository;

/**
 * With an HTTP proxy chosen in the proxy setting, the IM connection goes through it (CONNECT to
 * the IM server) and still authenticates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NettyProxyTest {

    private Server server;
    private ServerSocket proxy;
    /**
     * Filled by the proxy thread and read by the test thread, so it is a copy-on-write list.
     */
    private final List<String> connects = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        Utils.init(RuntimeEnvironment.getApplication());
        // Gives the active network the internet capability so the SDK treats the device as online.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        LoganLogger.initConfig(RuntimeEnvironment.getApplication());
        MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system choose a free port, read back with `getLocalPort()`. Binding to
        // loopback keeps the proxy local.
        proxy = new ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress());
        // A daemon thread, so a proxy blocked in `accept` does not keep the JVM alive.
        Thread t = new Thread(this::serveProxy);
        t.setDaemon(true);
        t.start();
    }

    @After
    public void tearDown() throws Exception {
        // Turns the proxy off again so later tests connect directly.
        ProxyManager.getInstance().switchTo(ProxyManager.ProxyType.NONE);
        MessageRepository.getInstance().clear();
        server.stop();
        // Closing the socket makes `accept` throw, which ends the `serveProxy` loop.
        proxy.close();
    }

    @Test
    public void theImConnectionGoesThroughTheChosenProxy() throws Exception {
        // The config is set first, then the type is switched on. Username and password are null.
        ProxyManager.getInstance().updateConfig(ProxyManager.ProxyType.HTTP, "127.0.0.1", proxy.getLocalPort(), null, null);
        ProxyManager.getInstance().switchTo(ProxyManager.ProxyType.HTTP);
        List<Boolean> connected = new CopyOnWriteArrayList<>();
        // Records `hasAuth` of each connect. The test waits for a `true`.
        CallbackRegistry.getInstance().addConnectStatusCallback(new ImClientConnectStatusCallback() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected(boolean hasAuth) {
                connected.add(hasAuth);
            }

            @Override
            public void onConnectFailed() {
            }

            @Override
            public void onTokenExpired() {
            }
        });
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v2/register";
        c.body = new JsonObject();
        c.body.addProperty("loginInfo", "alice34");
        c.body.addProperty("loginType", 1);
        c.body.addProperty("userPw", "pwalice34");
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");

        // The SDK gets the server's real address; only the proxy setting routes it through
        // `proxy`.
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        MessageRepository.getInstance().login(data.get("userUID").getAsString(), data.get("token").getAsString());
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds, idling the main looper each pass so callbacks posted there
        // run.
        while (!connected.contains(true) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(connected.contains(true));
        // The first CONNECT line names the IM server's address, showing the connection went
        // through the proxy.
        assertEquals("CONNECT 127.0.0.1:" + server.tcpPort() + " HTTP/1.1", connects.get(0));
    }

    /** a plain HTTP CONNECT proxy: answers 200, then relays both ways */
    private void serveProxy() {
        // One client at a time: the header is read, then two relay threads take over, and the loop
        // returns to `accept`.
        try {
            while (true) {
                Socket client = proxy.accept();
                InputStream in = client.getInputStream();
                StringBuilder head = new StringBuilder();
                // Reads one byte at a time up to the blank line. Nothing past the header is
                // consumed, so bytes the client sends after it stay in the stream for the relay.
                while (!head.toString().endsWith("\r\n\r\n")) {
                    head.append((char) in.read());
                }
                String line = head.substring(0, head.indexOf("\r\n"));
                connects.add(line);
                String[] target = line.split(" ")[1].split(":");
                Socket upstream = new Socket(target[0], Integer.parseInt(target[1]));
                // The 200 goes out before relaying starts, since the client sends its own data
                // only after it.
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // One thread per direction, so each side can send while the other waits.
                relay(in, upstream.getOutputStream());
                relay(upstream.getInputStream(), client.getOutputStream());
            }
        } catch (Exception e) {
            // closed at the end of the test
        }
    }

    /**
     * Copies until `read` returns no bytes or throws when a side closes. Each chunk is flushed so
     * frames pass through at once.
     */
    private static void relay(InputStream from, OutputStream to) {
        Thread t = new Thread(() -> {
            byte[] b = new byte[4096];
            try {
                for (int n; (n = from.read(b)) > 0; ) {
                    to.write(b, 0, n);
                    to.flush();
                }
            } catch (Exception e) {
                // one side closed
            }
        });
        t.setDaemon(true);
        t.start();
    }
}
