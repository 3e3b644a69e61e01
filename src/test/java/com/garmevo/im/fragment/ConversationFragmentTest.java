package com.garmevo.im.fragment;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.core.encryption.AesEncryptionManager;
import com.garmevo.imsdk.netty.core.encryption.CompleteMessageEncryptionService;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.garmevo.im.WithServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import server.Api;
import server.Store;
import unnamed.ConversationChangeListener;
import unnamed.ConversationManager;
import unnamed.ErrorReporter;
import unnamed.MessageRepository;
import unnamed.OfflineMessagePullTask;
import unnamed.TaskExecutor;

/**
 * The messages tab: a message another user sent shows as a conversation with its unread count,
 * the row can be marked read, pinned and deleted, and a message arriving while it is open shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ConversationFragmentTest extends WithServer {

    @Test
    public void aMessageFromAnotherUserShowsUnreadAndCanBeReadPinnedAndDeleted() throws Exception {
        String[] alice = register(server, "alice04", "alice04");
        String[] bob = register(server, "bobby04", "bobby04");
        sendAs(bob, alice[0], "hello alice");

        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        // the first sync with the server over (!loading), so that its answer cannot come after the read below
        settle(() -> conversationWith(messages, bob[0]) != null && conversationWith(messages, bob[0]).getUnReadCount() == 1
                && main.mBinding.mainTabMessageBadge.getVisibility() == View.VISIBLE && !messages.loading);
        ConversationEntity chat = conversationWith(messages, bob[0]);
        assertNotNull(chat);
        assertEquals(1, chat.getUnReadCount());
        assertEquals(View.VISIBLE, main.mBinding.mainTabMessageBadge.getVisibility());
        assertEquals("1", main.mBinding.mainTabMessageBadge.getText().toString());
        assertEquals("hello alice", ConversationAdapter.getSummary(chat));

        messages.setReadState(chat);
        settle(() -> conversationWith(messages, bob[0]).getUnReadCount() == 0
                && main.mBinding.mainTabMessageBadge.getVisibility() == View.GONE);
        assertEquals(0, conversationWith(messages, bob[0]).getUnReadCount());
        assertEquals(View.GONE, main.mBinding.mainTabMessageBadge.getVisibility());

        messages.setTopFromState(conversationWith(messages, bob[0]), true);
        settle(() -> messages.topConversations.contains(conversationWith(messages, bob[0])));
        assertTrue(conversationWith(messages, bob[0]).getPinnedTime() > 0);

        messages.deleteConversation(conversationWith(messages, bob[0]));
        settle(() -> conversationWith(messages, bob[0]) == null);
        assertFalse(messages.conversations.stream().anyMatch(c -> bob[0].equals(c.getPeerUid())));

        // a message that arrives while the main screen is open shows in the tab at once
        sendAs(bob, alice[0], "live again");
        settle(() -> conversationWith(messages, bob[0]) != null && main.mBinding.mainTabMessageBadge.getVisibility() == View.VISIBLE);
        assertEquals("live again", ConversationAdapter.getSummary(conversationWith(messages, bob[0])));
        assertEquals("1", main.mBinding.mainTabMessageBadge.getText().toString());
    }

    @Test
    public void aNewMessageBringsItsConversationToTheTop() throws Exception {
        String[] alice = register(server, "alice06", "alice06");
        String[] bob = register(server, "bobby06", "bobby06");
        String[] carol = register(server, "carol06", "carol06");
        sendAs(bob, alice[0], "first");
        Thread.sleep(20);
        sendAs(carol, alice[0], "second");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> messages.conversations.size() == 2 && !messages.loading);
        assertEquals(carol[0], messages.conversations.get(0).getPeerUid());

        sendAs(bob, alice[0], "third");
        settle(() -> "third".equals(ConversationAdapter.getSummary(conversationWith(messages, bob[0]))));
        assertEquals(bob[0], messages.conversations.get(0).getPeerUid());
    }

    @Test
    public void aRowUnchangedSinceTheLastSyncStaysWhenTheAppIsOpenedAgain() throws Exception {
        String[] alice = register(server, "alice08", "alice08");
        String[] bob = register(server, "bobby08", "bobby08");
        String[] carol = register(server, "carol08", "carol08");
        sendAs(bob, alice[0], "before");
        storeLogin(server, alice);
        ConversationFragment first = Robolectric.buildActivity(MainActivity.class).setup().get().conversationFragment;
        settle(() -> conversationWith(first, bob[0]) != null && !first.loading);
        sendAs(carol, alice[0], "after");
        settle(() -> conversationWith(first, carol[0]) != null);

        // opened again, the server's list since the last sync holds only Carol's row
        ConversationFragment again = Robolectric.buildActivity(MainActivity.class).setup().get().conversationFragment;
        settle(() -> !again.loading);
        assertNotNull(conversationWith(again, carol[0]));
        assertNotNull(conversationWith(again, bob[0]));
    }

    @Test
    public void aGroupThatAnotherUserMakesShowsAndIsNotAskedForAsAFriend() {
        String[] alice = register(server, "alice05", "alice05");
        String[] bob = register(server, "bobby05", "bobby05");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> MessageRepository.getInstance().isConnected() && !messages.loading);

        Api.Call c = new Api.Call();
        c.path = "/biz/group/createGroup";
        c.token = bob[1];
        c.body = JsonParser.parseString("{\"groupMemberParams\":[{\"userUid\":\"" + alice[0] + "\"}]}").getAsJsonObject();
        String groupId = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data").get("groupId").getAsString();
        settle(() -> conversationWith(messages, groupId) != null);
        assertEquals(ConversationManager.DIALOG_GROUP, conversationWith(messages, groupId).getDialogType());
        // a friend lookup of the group's id fails on the server and the app reports it
        long end = System.currentTimeMillis() + 2000;
        settle(() -> System.currentTimeMillis() > end || ErrorReporter.getInstance().getLogs().stream().anyMatch(l -> l.contains(groupId)));
        assertFalse(ErrorReporter.getInstance().getLogs().stream().anyMatch(l -> l.contains(groupId)));
    }

    @Test
    public void aGroupRowStaysWhenTheGroupsEventsAreHandledAfterTheListAtLogin() {
        String[] alice = register(server, "alice07", "Alice");
        String[] bob = register(server, "bobby07", "Bob");
        String[] carol = register(server, "carol07", "Carol");
        String groupId = groupCall(alice, "/biz/group/createGroup", "\"groupMemberParams\":[{\"userUid\":\"" + bob[0] + "\"},{\"userUid\":\"" + carol[0] + "\"}]")
                .getAsJsonObject("data").get("groupId").getAsString();
        groupCall(alice, "/biz/group/groupName", "\"groupId\":\"" + groupId + "\",\"groupName\":\"Team Rocket\"");
        groupCall(alice, "/biz/group/createGroupNotice", "\"groupId\":\"" + groupId + "\",\"noticeContent\":\"Meeting at 5pm\",\"isSendMsg\":1");
        groupCall(alice, "/biz/group/kickGroupMember", "\"groupId\":\"" + groupId + "\",\"groupMemberUidList\":[\"" + carol[0] + "\"]");
        groupCall(alice, "/biz/group/groupMemberInviteJoin", "\"groupId\":\"" + groupId + "\",\"groupMemberParams\":[{\"userUid\":\"" + carol[0] + "\"}]");
        // the group events Bob missed come after his first sync of the list (at login either may come first)
        List<Store.Event> missed;
        synchronized (server.store()) {
            missed = server.store().offlineEvents.remove(bob[0]);
        }
        storeLogin(server, bob);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> MessageRepository.getInstance().isConnected() && !messages.loading && conversationWith(messages, groupId) != null);
        boolean[] cleared = {false};
        MessageRepository.getInstance().addConversationListener(new ConversationChangeListener() {
            @Override
            public void onConversationReceived(ConversationEntity convEntity) {
            }

            @Override
            public void onConversationChanged(boolean deleted, boolean pinCancel, boolean muteCancel, ConversationEntity convEntity) {
                cleared[0] |= deleted && groupId.equals(convEntity.getPeerUid());
            }
        });
        synchronized (server.store()) {
            server.store().offlineEvents.put(bob[0], missed);
        }
        String synced = SPUtils.getInstance().getString("conversation_lastSyncTime_" + bob[0]);
        TaskExecutor.getInstance().execute(new OfflineMessagePullTask(bob[0]));
        // the invitation's confirmation keeps the group's row; the server's list is read again after the events
        settle(() -> !synced.equals(SPUtils.getInstance().getString("conversation_lastSyncTime_" + bob[0])) && conversationWith(messages, groupId) != null);
        assertFalse(cleared[0]);
        assertNotNull(conversationWith(messages, groupId));
        assertEquals("Team Rocket", conversationWith(messages, groupId).getUserName());
        assertEquals("Meeting at 5pm", ConversationAdapter.getSummary(conversationWith(messages, groupId)));
    }

    @Test
    public void aListOfMoreThanOnePageStaysWholeWhenReadAgainAfterMissedEvents() {
        String[] alice = register(server, "alice09", "Alice");
        String[] bob = register(server, "bobby09", "Bob");
        String groupId = null;
        for (int i = 0; i < 101; i++) {
            groupId = groupCall(alice, "/biz/group/createGroup", "\"groupMemberParams\":[{\"userUid\":\"" + bob[0] + "\"}]")
                    .getAsJsonObject("data").get("groupId").getAsString();
            groupCall(alice, "/biz/group/createGroupNotice", "\"groupId\":\"" + groupId + "\",\"noticeContent\":\"Notice " + i + "\",\"isSendMsg\":1");
        }
        groupCall(alice, "/biz/group/groupName", "\"groupId\":\"" + groupId + "\",\"groupName\":\"Team Rocket\"");
        List<Store.Event> missed;
        synchronized (server.store()) {
            missed = server.store().offlineEvents.remove(bob[0]);
        }
        storeLogin(server, bob);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> MessageRepository.getInstance().isConnected() && !messages.loading && messages.conversations.size() >= 101);
        int listed = messages.conversations.size();
        synchronized (server.store()) {
            server.store().offlineEvents.put(bob[0], new ArrayList<>(missed.subList(missed.size() - 1, missed.size())));
        }
        String synced = SPUtils.getInstance().getString("conversation_lastSyncTime_" + bob[0]);
        TaskExecutor.getInstance().execute(new OfflineMessagePullTask(bob[0]));
        // the missed rename makes the next read of the server's list a full one, on every page
        settle(() -> !synced.equals(SPUtils.getInstance().getString("conversation_lastSyncTime_" + bob[0])));
        settle(() -> messages.conversations.size() == listed);
        assertEquals(listed, messages.conversations.size());
    }

    @Test
    public void imagesPausedWhileTheListScrollsLoadOnceItSettles() {
        storeLogin(server, register(server, "alice10", "Alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.conversationFragment.binding.fragmentConversationRv;
        list.smoothScrollBy(0, 500);
        assertTrue(Glide.with(main).isPaused());
        list.stopScroll();
        assertFalse(Glide.with(main).isPaused());
    }

    private JsonObject groupCall(String[] user, String path, String fields) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = JsonParser.parseString("{" + fields + "}").getAsJsonObject();
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }

    private static ConversationEntity conversationWith(ConversationFragment messages, String peer) {
        for (ConversationEntity entity : messages.conversations) {
            if (peer.equals(entity.getPeerUid())) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The other user, on a client of their own speaking the SDK's wire (key exchange, encrypted
     * frames, auth), sends one text message; the server keeps it until the receiver connects.
     */
    private void sendAs(String[] from, String to, String text) throws Exception {
        try (Socket socket = new Socket("127.0.0.1", server.tcpPort())) {
            socket.setSoTimeout(5000);
            InputStream in = socket.getInputStream();
            ChannelHandlerContext ctx = new EmbeddedChannel(new ChannelInboundHandlerAdapter()).pipeline().firstContext();
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec("secp256r1"));
            KeyPair mine = gen.generateKeyPair();
            write(socket, DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(mine.getPublic().getEncoded()));
            ByteBuf buf = Unpooled.buffer();
            DirectTcpKeyExchangeProtocol.DecodeResult r;
            do {
                byte[] b = new byte[4096];
                int n = in.read(b);
                buf.writeBytes(b, 0, Math.max(n, 0));
                r = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(buf);
            } while (!r.isValid);
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(mine.getPrivate());
            ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(r.publicKey)), true);
            byte[] key = AesEncryptionManager.deriveAESKey(ka.generateSecret());
            send(socket, ctx, key, IMMessage.newBuilder().setDataType(IMMessage.DataType.IMAuthMessage)
                    .setAuthMessage(IMAuthMessage.newBuilder().setMsgId("auth").setUserId(from[0]).setToken(from[1]).build()).build());
            send(socket, ctx, key, IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                    .setChatMessage(IMChatMessage.newBuilder().setMsgId("m-" + System.nanoTime()).setTo(to).setCType(ChatType.SingleChat)
                            .setTextMessage(TextMessage.newBuilder().setContent(text).build()).build()).build());
            Thread.sleep(300);
        }
    }

    /** one message: length-delimited protobuf, encrypted into a frame */
    private static void send(Socket socket, ChannelHandlerContext ctx, byte[] key, IMMessage m) throws Exception {
        ByteArrayOutputStream delimited = new ByteArrayOutputStream();
        m.writeDelimitedTo(delimited);
        write(socket, CompleteMessageEncryptionService.encryptByteBuf(ctx, Unpooled.wrappedBuffer(delimited.toByteArray()), key));
    }

    private static void write(Socket socket, ByteBuf b) throws Exception {
        byte[] out = new byte[b.readableBytes()];
        b.readBytes(out);
        socket.getOutputStream().write(out);
        socket.getOutputStream().flush();
    }

}
