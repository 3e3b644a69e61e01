/*
 * Drives the single and group chat screens by feeding chat messages straight into
 * MessageDispatcher, or by calling the in-process server API, and then checks the rendered rows
 * and conversation labels. Every test starts a fresh Server, registers its accounts, stores a
 * login, and starts MainActivity until the repository reports a connection. Only then does it open
 * the chat screen. Rows are checked after layout forces a tall measure, so every row has a bound
 * view holder. The bob field is shared with receive, which stamps it as the sender of every
 * injected message, so each test assigns it before calling receive.
 */
package com.garmevo.im.chat.adapter;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.garmevo.base.view.web.WebViewActivity;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.activity.SingleChatActivity;
import com.garmevo.im.chat.viewholder.MessageGeoHolder;
import com.garmevo.im.chat.viewholder.MessageTextHolder;
import com.garmevo.imsdk.proto.message.CardMessage;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.FileMessage;
import com.garmevo.imsdk.proto.message.GEOMessage;
import com.garmevo.imsdk.proto.message.GameStickersMessage;
import com.garmevo.imsdk.proto.message.GroupShock;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage.MessageType;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.ImageMessage;
import com.garmevo.imsdk.proto.message.StickersMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.doo.lat.LatM;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import server.Api;
import server.Server;
import unnamed.ConversationManager;
import unnamed.CryptoUtils;
import unnamed.GroupDao;
import unnamed.MessageFacade;
import unnamed.MessageDispatcher;
import unnamed.MessageRepository;

/**
 * Messages of each type that another user sends show as their own rows in the open chat, a
 * reply shows what it quotes, and the conversation list names the last one by its label.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageRowsTest {

    /**
     * A new server per test, so accounts and stores never carry over between tests.
     */
    private Server server;
    /**
     * Read by receive as the sender id; it must be set before the first receive call.
     */
    private String[] bob;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        // The repository is a singleton that outlives the test, so it is cleared before the server
        // under it stops.
        MessageRepository.getInstance().clear();
        server.stop();
    }

    @Test
    public void eachTypeShowsAsItsRowAndLabel() {
        String[] alice = register(server, "alice31", "alice31");
        bob = register(server, "bobby31", "bobby31");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the connection first means getCurrentUser, used by receive, is set before
        // any message is built.
        settle(() -> MessageRepository.getInstance().isConnected());
        // The chat is opened with bob's uid as chatId, so messages from bob land in this screen's
        // list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby31").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();

        // Each call passes a distinct server message id, which receive also turns into the client
        // id "m-" plus that id.
        receive("s1", IMChatMessage.newBuilder().setMType(MessageType.TextMessage).setTextMessage(TextMessage.newBuilder().setContent("hello").build()));
        receive("s2", IMChatMessage.newBuilder().setMType(MessageType.ImageMessage)
                .setImageMessage(ImageMessage.newBuilder().setName("http://127.0.0.1/a.png").setWidth(40).setHeight(20).build()));
        receive("s3", IMChatMessage.newBuilder().setMType(MessageType.GEOMessage)
                .setGeoMessage(GEOMessage.newBuilder().setName("Harbour").setDetails("Pier 3").setLat("1").setLng("2").build()));
        receive("s4", IMChatMessage.newBuilder().setMType(MessageType.FileMessage)
                .setFileMessage(FileMessage.newBuilder().setName("report.pdf").setSize(2048).build()));
        receive("s5", IMChatMessage.newBuilder().setMType(MessageType.CardMessage)
                .setCardMessage(CardMessage.newBuilder().setNickName("carol").setUserId("u9").build()));
        receive("s7", IMChatMessage.newBuilder().setMType(MessageType.GroupShock)
                .setGroupShock(GroupShock.newBuilder().setBubbleMessage("wake up").build()));
        receive("s8", IMChatMessage.newBuilder().setMType(MessageType.GameStickersMessage)
                .setGameStickersMessage(GameStickersMessage.newBuilder().setType(1).setResult("5").build()));
        // A reply: setReferenceMsgId points at s1, so row 7 must show the quoted text of the first
        // message.
        receive("s9", IMChatMessage.newBuilder().setMType(MessageType.TextMessage).setReferenceMsgId("s1")
                .setTextMessage(TextMessage.newBuilder().setContent("answer").build()));
        receive("s10", IMChatMessage.newBuilder().setMType(MessageType.StickersMessage)
                .setStickersMessage(StickersMessage.newBuilder().setThumbImg("http://127.0.0.1/t.png").setWidth(10).setHeight(10).build()));
        // Nine receive calls were made, so nine rows are expected, in the order they were sent.
        settle(() -> chat.messages.size() == 9);
        assertEquals(9, chat.messages.size());
        // Forces every row to bind; without this the holder lookups below would return null.
        layout(chat);

        // Row 1 is the image message, shown through the text holder's image view.
        assertEquals(View.VISIBLE, text(chat, 1).imageView.getVisibility());
        // Row 2 is the only row with its own holder type; casting it through text() would throw.
        MessageGeoHolder geo = (MessageGeoHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(2);
        assertEquals("Harbour", geo.geoNameText.getText().toString());
        assertEquals("Pier 3", geo.geoDetailsText.getText().toString());
        assertEquals("File", text(chat, 3).titleText.getText().toString());
        // Only the file name and the first character of the size line are pinned, so the size
        // format itself is left free.
        assertTrue(text(chat, 3).contentText.getText().toString().startsWith("report.pdf\n2"));
        assertEquals("carol", text(chat, 4).contentText.getText().toString());
        assertEquals("wake up", text(chat, 5).contentText.getText().toString());
        assertEquals("5", text(chat, 6).contentText.getText().toString());
        // The quote joins the sender's nick and the quoted text with ": ".
        assertEquals("bobby31: hello", text(chat, 7).quoteText.getText().toString());
        assertEquals(View.VISIBLE, text(chat, 8).imageView.getVisibility());
        // The sticker row shows only its image; its text view is hidden.
        assertEquals(View.GONE, text(chat, 8).contentText.getVisibility());

        // The summary is read from the conversation under bob's uid and must name the newest
        // message, the sticker, by its label.
        settle(() -> "[Sticker]".equals(ConversationAdapter.getSummary(ConversationManager.getInstance().findConversation(bob[0]))));
        assertEquals("[Sticker]", ConversationAdapter.getSummary(ConversationManager.getInstance().findConversation(bob[0])));
    }

    @Test
    public void aWebAddressInATextOpensOnATapOfIt() {
        String[] alice = register(server, "alice34", "alice34");
        bob = register(server, "bobby34", "bobby34");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby34").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        receive("s1", IMChatMessage.newBuilder().setMType(MessageType.TextMessage)
                .setTextMessage(TextMessage.newBuilder().setContent("see https://example.com/page").build()));
        settle(() -> chat.messages.size() == 1);
        layout(chat);

        TextView content = text(chat, 0).contentText;
        // "see " fills offsets 0 to 3, so offset 8 lies inside the address; 2 px right of that
        // glyph's left edge keeps the touch on it.
        float x = content.getTotalPaddingLeft() + content.getLayout().getPrimaryHorizontal(8) + 2;
        // 2 px above the first line's baseline places the touch within that line's glyphs.
        float y = content.getTotalPaddingTop() + content.getLayout().getLineBaseline(0) - 2;
        long now = SystemClock.uptimeMillis();
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point 50 ms apart make a tap on the link span.
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the address as its "content" extra, without the leading "see ".
        assertEquals("https://example.com/page", web.getStringExtra("content"));
    }

    @Test
    public void aRowBelowADeletedOneActsOnItsOwnMessage() {
        String[] alice = register(server, "alice33", "alice33");
        bob = register(server, "bobby33", "bobby33");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby33").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        for (String id : new String[]{"s1", "s2", "s3"}) {
            receive(id, IMChatMessage.newBuilder().setMType(MessageType.TextMessage).setTextMessage(TextMessage.newBuilder().setContent(id).build()));
        }
        settle(() -> chat.messages.size() == 3);
        layout(chat);
        // After this, s2 and s3 remain, at positions 0 and 1, while the rows were bound for three
        // messages.
        chat.removeMessage(chat.messages.get(0));
        // The second layout rebinds the list after the removal.
        layout(chat);

        // the last row, bound as the third, now stands for the second message
        chat.selecting = true;
        text(chat, 1).longClickArea.performClick();
        // Only the message now at position 1 (s3) is toggled, and s2 stays unselected, so the
        // click acted on the row's current position.
        assertTrue(chat.messages.get(1).isSelector());
        assertFalse(chat.messages.get(0).isSelector());
    }

    @Test
    public void aRedPacketTakenShowsItsSystemLineAndLabel() {
        String[] alice = register(server, "alice32", "Alice");
        bob = register(server, "bobby32", "Bob");
        JsonObject pay = new JsonObject();
        // Each encrypted field needs a key fetched just before use; the password is sent encoded
        // with that key in front of it.
        String key = call(alice, "/auth/account/v2/generateEncryptKey", new JsonObject()).getAsString();
        pay.addProperty("encryptKey", key);
        // Sets alice's pay password, which the send call below needs.
        pay.addProperty("payPw", LatM.getInstance().ep(null, key + "135790"));
        call(alice, "/biz/user/setPayPassword", pay);
        JsonObject send = new JsonObject();
        // A new key is fetched for the send call rather than reusing the first.
        key = call(alice, "/auth/account/v2/generateEncryptKey", new JsonObject()).getAsString();
        send.addProperty("encryptKey", key);
        send.addProperty("payPassword", CryptoUtils.encode(key + "135790"));
        send.addProperty("totalAmount", "1.50");
        send.addProperty("targetType", 1);
        send.addProperty("packetType", 2);
        send.addProperty("targetId", bob[0]);
        // The send call returns the packet id, which is needed later to claim the packet.
        String packet = call(alice, "/biz/redPacket/send", send).getAsString();

        // The app logs in as bob, the receiver, so the chat with alice shows the packet message.
        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", alice[0]).putExtra("chatName", "Alice").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        // The first row is the red packet message itself.
        settle(() -> chat.messages.size() == 1);
        JsonObject take = new JsonObject();
        take.addProperty("redPacketId", packet);
        // The packet is claimed through the API rather than the UI; the system line then arrives
        // as a second message.
        call(bob, "/biz/redPacket/receive", take);
        settle(() -> chat.messages.size() == 2);
        layout(chat);
        assertEquals("You opened Alice's red packet", text(chat, 1).contentText.getText().toString());
        String label = ConversationAdapter.getSummary(ConversationManager.getInstance().findConversation(alice[0]));
        // The conversation label repeats the system line word for word.
        assertEquals("You opened Alice's red packet", label);
    }

    @Test
    public void anOwnerTransferAndAnInvitationShowWhoTheyName() {
        String[] alice = register(server, "alice34", "Alice");
        bob = register(server, "bobby34", "Bob");
        String[] carol = register(server, "carol34", "Carol");
        JsonObject create = new JsonObject();
        JsonArray members = new JsonArray();
        // The group is created by alice with bob and carol as members; each member is an object
        // holding only userUid.
        for (String[] member : new String[][]{bob, carol}) {
            JsonObject m = new JsonObject();
            m.addProperty("userUid", member[0]);
            members.add(m);
        }
        create.add("groupMemberParams", members);
        // The response data carries the new group's id, used for the chat screen and the later
        // calls.
        String group = call(alice, "/biz/group/createGroup", create).getAsJsonObject().get("groupId").getAsString();

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        // A group chat is opened with its group id and a name, without the avatar extra the single
        // chat passes.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatId", group).putExtra("chatName", "Team");
        ActivityController<GroupChatActivity> screen = Robolectric.buildActivity(GroupChatActivity.class, open).setup();
        GroupChatActivity chat = screen.get();
        // The group and carol's member record must be stored before the transfer, so the line can
        // name carol from that record.
        settle(() -> GroupDao.getInstance().getGroup(group) != null && MessageFacade.getInstance().getGroupMember(group, carol[0]) != null);
        // the chat under its settings screen
        screen.pause().stop();
        JsonObject transfer = new JsonObject();
        transfer.addProperty("groupId", group);
        transfer.addProperty("ownerUid", carol[0]);
        call(alice, "/biz/group/groupTransferOwner", transfer);
        // The transfer's system line is the first message in this chat.
        settle(() -> chat.messages.size() == 1);
        layout(chat);
        assertEquals("Alice made Carol the group owner", text(chat, 0).contentText.getText().toString());

        // one the app holds no member row for is named as the server names him
        String[] dave = register(server, "davey34", "Dave");
        JsonObject invite = new JsonObject();
        invite.addProperty("groupId", group);
        // The invitation carries dave's uid in the same member form as createGroup, written here
        // as raw JSON.
        invite.add("groupMemberParams", JsonParser.parseString("[{\"userUid\":\"" + dave[0] + "\"}]"));
        call(alice, "/biz/group/groupMemberInviteJoin", invite);
        // The check reads the newest message through MessageRows.label rather than a bound row,
        // because the screen stays stopped.
        settle(() -> "Alice invited Dave to join the group".equals(MessageRows.label(chat.messages.get(chat.messages.size() - 1))));
        assertEquals("Alice invited Dave to join the group", MessageRows.label(chat.messages.get(chat.messages.size() - 1)));
    }

    /**
     * Sends one request to the in-process API as the given user, whose token is entry 1 of the
     * array from register. It returns the "data" member of the JSON reply, or null when the reply
     * has no such member.
     */
    private JsonElement call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.token = user[1];
        c.path = path;
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().get("data");
    }

    /** lays the list out tall enough for every row */
    private static void layout(SingleChatActivity chat) {
        // 1080 by 40000 px, both EXACTLY, so every row of these short lists is laid out and
        // findViewHolderForAdapterPosition does not return null.
        chat.mBinding.chatRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        chat.mBinding.chatRv.layout(0, 0, 1080, 40000);
    }

    /**
     * Casts the holder at the position; a row of another holder type, like the geo row, would
     * throw ClassCastException.
     */
    private static MessageTextHolder text(SingleChatActivity chat, int position) {
        return (MessageTextHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(position);
    }

    /** a chat message from bob to the app's user, as the server hands it on */
    private void receive(String sMsgId, IMChatMessage.Builder body) {
        // The nick is always "bobby31", whichever account bob holds in the test; the recipient is
        // the logged-in user, so a login must come first.
        IMChatMessage chat = body.setMsgId("m-" + sMsgId).setSMsgId(sMsgId).setFrom(bob[0]).setNick("bobby31")
                .setTo(MessageRepository.getInstance().getCurrentUser().getUid()).setCType(ChatType.SingleChat)
                .setSendTime(System.currentTimeMillis()).build();
        // The chat message is wrapped as an IMMessage of chat type and given to the dispatcher
        // directly, as if it had come over the connection.
        MessageDispatcher.getInstance().dispatch(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(chat).build());
    }
}
