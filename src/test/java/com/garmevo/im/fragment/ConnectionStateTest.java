package com.garmevo.im.fragment;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garmevo.im.WithServer;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.core.IMConnectStatus;
import com.garmevo.imsdk.netty.core.client.NettyTcpClient;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bold.chat.app.R;
import server.Api;
import unnamed.CallbackRegistry;
import unnamed.MessageRepository;

/**
 * The messages tab while the IM connection is lost: it shows the connecting state, and once the
 * SDK is back a message another user sent meanwhile is in the list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConnectionStateTest extends WithServer {

    @Test
    public void theTabShowsConnectingAndAMessageSentMeanwhileArrivesAfterTheReconnect() throws Exception {
        String[] alice = register(server, "alice05", "alice05");
        String[] bob = register(server, "bobby05", "bobby05");
        call(bob, "/biz/friend/addFriend", "friendUserUid", alice[0]);
        call(alice, "/biz/friend/friendReqVerify", "friendUserUid", bob[0]);

        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> MessageRepository.getInstance().getConnectStatus() == IMConnectStatus.CONNECT_STATE_SUCCESSFUL
                && !(Boolean) messages.connectStatusView.getTag() && !messages.loading);
        assertFalse((Boolean) messages.connectStatusView.getTag());

        // what the tab shows at each change of the connection
        List<String> shown = new CopyOnWriteArrayList<>();
        CallbackRegistry.getInstance().addConnectStatusCallback(new ImClientConnectStatusCallback() {
            @Override
            public void onConnecting() {
                record();
            }

            @Override
            public void onConnected(boolean hasAuth) {
                record();
            }

            @Override
            public void onConnectFailed() {
                record();
            }

            @Override
            public void onTokenExpired() {
            }

            private void record() {
                shown.add((Boolean) messages.connectStatusView.getTag() ? messages.connectStatusText.getText().toString() : "");
            }
        });
        // the server went silent: the heartbeat's reader-idle resets the connection
        NettyTcpClient.getInstance().resetConnect(false);
        JsonObject label = new JsonObject();
        JsonArray to = new JsonArray();
        to.add(alice[0]);
        label.add("userUidList", to);
        String labelId = call(bob, "/biz/groupHair/createHairGroup", label).get("data").getAsString();
        JsonObject send = new JsonObject();
        send.addProperty("labelId", labelId);
        send.addProperty("mtype", 0);
        send.addProperty("body", "{\"content\":\"sent meanwhile\"}");
        call(bob, "/biz/groupHair/sendHairMessage", send);

        settle(() -> conversationWith(messages, bob[0]) != null && !(Boolean) messages.connectStatusView.getTag()
                && MessageRepository.getInstance().isConnected());
        assertTrue(shown.toString(), shown.contains(RuntimeEnvironment.getApplication().getString(R.string.connect_connecting)));
        assertFalse((Boolean) messages.connectStatusView.getTag());
        assertEquals("sent meanwhile", ConversationAdapter.getSummary(conversationWith(messages, bob[0])));
    }

    private JsonObject call(String[] user, String path, String key, String value) {
        JsonObject body = new JsonObject();
        body.addProperty(key, value);
        return call(user, path, body);
    }

    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        assertEquals(answer.toString(), 10000, answer.get("code").getAsInt());
        return answer;
    }

    private static ConversationEntity conversationWith(ConversationFragment messages, String peer) {
        for (ConversationEntity entity : messages.conversations) {
            if (peer.equals(entity.getPeerUid())) {
                return entity;
            }
        }
        return null;
    }
}
