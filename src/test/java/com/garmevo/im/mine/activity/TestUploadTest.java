/*
 * Tests the debug screen's bulk send over a real socket. Two users become friends through the API.
 * The IM repository is then initialised, pointed at the server's TCP port on loopback and logged
 * in as the sender. The screen, opened with the type extra set to 2, is asked to send three
 * messages to the friend. The server's stored history for the pair must then hold three messages
 * from the sender whose decoded texts start with 1., 2. and 3. in that order. A second test checks
 * that an empty count builds no messages. tearDown resets the shared repository's heartbeat
 * interval to the foreground default and clears the repository.
 */
package com.garmevo.im.mine.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garmevo.imsdk.netty.core.NettyConfig;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Base64;
import java.util.List;

import server.Api;
import server.Server;
import server.Store;
import unnamed.MessageRepository;

/**
 * The debug screen's bulk send: the messages go out one after another through the IM SDK to the
 * replacement server, each after the previous one is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TestUploadTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        MessageRepository.getInstance().getConfig().setHeartbeatInterval(NettyConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND);
        MessageRepository.getInstance().clear();
        server.stop();
    }

    /**
     * Dispatches a one-field JSON body with the given token and ignores the reply.
     */
    private void call(String token, String path, String key, String value) {
        Api.Call c = new Api.Call();
        c.token = token;
        c.path = path;
        c.body = new JsonObject();
        c.body.addProperty(key, value);
        server.api().dispatch(c);
    }

    @Test
    public void bulkSendSendsTheNumberedMessagesInOrder() throws Exception {
        String[] alice = register(server, "alice21", "Alice");
        String[] bob = register(server, "bobby21", "Bob");
        // Bob accepts Alice's request, making the two friends on the server before anything is
        // sent.
        call(alice[1], "/biz/friend/addFriend", "friendUserUid", bob[0]);
        call(bob[1], "/biz/friend/friendReqVerify", "friendUserUid", alice[0]);
        storeLogin(server, alice);
        MessageRepository.getInstance().init(RuntimeEnvironment.getApplication());
        // Loopback plus server.tcpPort() points the SDK at this test's own server.
        MessageRepository.getInstance().setTcpServers("127.0.0.1:" + server.tcpPort(), null);
        MessageRepository.getInstance().login(alice[0], alice[1]);
        // Sending starts only once the socket login has completed.
        settle(() -> MessageRepository.getInstance().isConnected());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestUpload.class).putExtra("type", 2);
        TestUpload screen = Robolectric.buildActivity(TestUpload.class, intent).setup().get();
        screen.mBinding.idEdt.setText(bob[0]);
        screen.mBinding.numEdt.setText("3");
        screen.mBinding.sendBtn.performClick();
        // successCount counts acknowledged sends, so reaching 3 means every message was
        // acknowledged.
        settle(() -> screen.successCount.get() == 3);

        assertEquals(3, screen.successCount.get());
        // historyKey with 0 and the two ids names the pair's stored history. Each body holds
        // Base64-encoded IMChatMessage bytes.
        List<Store.Message> history = server.store().history(Store.historyKey(0, alice[0], bob[0]));
        assertEquals(3, history.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(alice[0], history.get(i).fromUid);
            String text = IMChatMessage.parseFrom(Base64.getDecoder().decode(history.get(i).body)).getTextMessage().getContent();
            // Each text must start with its one-based position and a dot, so the second message
            // begins with "2. ". On failure, the text itself is the assertion message.
            assertTrue(text, text.startsWith((i + 1) + ". "));
        }
    }

    @Test
    public void anEmptyCountSendsNothing() {
        // No server or login is set up here, because with an empty count the screen must queue no
        // message at all.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestUpload.class).putExtra("type", 2);
        TestUpload screen = Robolectric.buildActivity(TestUpload.class, intent).setup().get();
        screen.mBinding.idEdt.setText("10001");
        screen.mBinding.numEdt.setText("");

        screen.mBinding.sendBtn.performClick();

        assertTrue(screen.sendMsgBeans.isEmpty());
    }
}
