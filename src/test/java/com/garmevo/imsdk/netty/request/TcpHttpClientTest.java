package com.garmevo.imsdk.netty.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.proto.message.ResponseMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import server.Api;
import server.Server;
import unnamed.CallbackRegistry;
import unnamed.LoganLogger;
import unnamed.MessageRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcpHttpClientTest {

    /** the device has no network here: an answer that already came is still handed over */
    @Test
    public void anAnswerThatArrivedIsReturnedWithoutNetwork() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        TcpHttpClient.ResponseFuture future = new TcpHttpClient.ResponseFuture();
        ResponseMessage response = ResponseMessage.newBuilder().setRequestId("r1").setStatus(200).build();
        future.setResponse(response);

        assertSame(response, future.get(1, TimeUnit.SECONDS));
    }

    /** a request made while the connection is down, sent once it is back, is refused: its caller gets the refusal */
    @Test
    public void aQueuedRequestRefusedAfterTheConnectionGetsItsAnswer() throws Exception {
        Server server = new Server();
        server.start(0, 0);
        try {
            Utils.init(RuntimeEnvironment.getApplication());
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
            LoganLogger.initConfig(RuntimeEnvironment.getApplication());
            MMKV.initialize(RuntimeEnvironment.getApplication());
            MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
            Api.Call c = new Api.Call();
            c.path = "/auth/account/v2/register";
            c.body = new JsonObject();
            c.body.addProperty("loginInfo", "alice03");
            c.body.addProperty("loginType", 1);
            c.body.addProperty("userPw", "pwalice03");
            JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");

            List<Boolean> connected = new CopyOnWriteArrayList<>();
            ImClientConnectStatusCallback recorder = new ImClientConnectStatusCallback() {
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
            };
            CallbackRegistry.getInstance().addConnectStatusCallback(recorder);
            MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
            MessageRepository.getInstance().login(data.get("userUID").getAsString(), data.get("token").getAsString());
            for (int i = 0; i < 200 && !connected.contains(true); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            CallbackRegistry.getInstance().removeConnectStatusCallback(recorder);

            // the connection is down as the app sees it: the request waits, and goes when it is back
            MessageRepository.getInstance().setConnected(false);
            String requestId = TcpHttpClient.sendHttpRequestAsync("POST", "/biz/no/such/path", "{}", null, new HashMap<>());
            MessageRepository.getInstance().setConnected(true);

            assertEquals(404, TcpHttpClient.getResponse(requestId, 10000).getStatus());
        } finally {
            MessageRepository.getInstance().clear();
            server.stop();
        }
    }
}
