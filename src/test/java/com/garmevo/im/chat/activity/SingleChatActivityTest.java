/*
 * Robolectric tests drive the app's chat screens end to end against an in-process server. Each
 * test registers users through the server, stores one user's login, starts the main activity so
 * the app connects, then opens a single or group chat and checks the screen's message list, views
 * and popups. The other user is played by the inner Peer over a real socket: it does an ECDH key
 * exchange, derives an AES key, authenticates, and then sends and reads length-prefixed, encrypted
 * protobuf frames. With the looper paused, asynchronous results are awaited with settle before
 * each assertion.
 */
package com.garmevo.im.chat.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import bold.chat.app.R;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.im.chat.pop.MessageAtPickerPopup;
import com.garmevo.im.chat.pop.MessageDeleteConfirmPopup;
import com.garmevo.im.chat.pop.MessageStickersSearchPopup;
import com.garmevo.im.chat.pop.StickersConfirmPopup;
import com.garmevo.im.chat.pop.MsgLongActionPop;
import com.garmevo.im.chat.viewholder.MessageTextHolder;
import com.garmevo.im.fragment.ConversationFragment;
import com.garmevo.imsdk.netty.core.encryption.AesEncryptionManager;
import com.garmevo.imsdk.netty.core.encryption.CompleteMessageEncryptionService;
import com.garmevo.imsdk.netty.core.encryption.protocol.CompleteMessageProtocolHeader;
import com.garmevo.imsdk.netty.core.encryption.protocol.DirectTcpKeyExchangeProtocol;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMAuthMessage;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;

import javax.crypto.KeyAgreement;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import server.Api;
import server.Server;
import server.Store;
import unnamed.AppSettings;
import unnamed.ConversationManager;
import unnamed.MessageFacade;
import unnamed.MessageRepository;

/**
 * Two users chat: the app's user opens the conversation from the messages tab, sees what the
 * other sent, sends a text from the input bar that reaches the other over the server, and the
 * other's answer shows in the open chat.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SingleChatActivityTest {

    /**
     * Replaced for each test in setUp and stopped in tearDown, so no users, messages or history
     * carry from one test to the next.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        // Both port arguments are 0; Peer asks the server for its TCP port after the start, so the
        // test never depends on a fixed port.
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        // MessageRepository is a process-wide singleton, so its messages would otherwise remain
        // visible to the next test's activities.
        MessageRepository.getInstance().clear();
        server.stop();
    }

    @Test
    public void twoUsersChat() throws Exception {
        // register returns the user's uid at index 0 and token at index 1, as Peer and the
        // Api.Call tokens below use them.
        String[] alice = register(server, "alice05", "alice05");
        String[] bob = register(server, "bobby05", "bobby05");
        Peer b = new Peer(bob);
        // Sent before alice logs in, so the app must receive it after connecting; it is what makes
        // the one conversation the messages tab waits for.
        b.sendText(alice[0], "hello alice");

        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        // Under the paused looper nothing asynchronous runs by itself; settle keeps running work
        // until the predicate holds.
        settle(() -> !messages.conversations.isEmpty());
        // The adapter's child-click listener is called directly with a view that carries the row
        // content id and position 0, the only conversation, which the listener answers by starting
        // the chat activity.
        View row = new View(main);
        row.setId(R.id.area_content);
        messages.adapter.getOnItemChildClickListener().onItemChildClick(messages.adapter, row, 0);
        // Robolectric records a started activity rather than launching it, so the intent is taken
        // here and built into an activity by hand below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SingleChatActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<SingleChatActivity> chatScreen = Robolectric.buildActivity(SingleChatActivity.class, open).setup();
        SingleChatActivity chat = chatScreen.get();
        // One message: bob's "hello alice" sent before login.
        settle(() -> chat.messages.size() == 1);
        assertEquals("hello alice", text(chat.messages.get(0)));
        // read once shown: the conversation's unread count is cleared
        settle(() -> ConversationManager.getInstance().findConversation(bob[0]).getUnReadCount() == 0);
        assertEquals(0, ConversationManager.getInstance().findConversation(bob[0]).getUnReadCount());

        chat.mBinding.chatBottomBar.inputEdt.setText("hi bob");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        // Blocks on the socket until bob receives a chat message from someone else, or fails after
        // the socket's 10 s timeout.
        IMChatMessage got = b.readChat();
        assertEquals("hi bob", got.getTextMessage().getContent());
        assertEquals(alice[0], got.getFrom());
        // The sent row is waited for until its server message id is filled in, so the assertions
        // below see the message after the server has answered it.
        settle(() -> chat.messages.size() == 2 && !chat.messages.get(1).getsMsgId().isEmpty());
        assertEquals("hi bob", text(chat.messages.get(1)));
        assertFalse(chat.messages.get(1).getsMsgId().isEmpty());
        // A successful send empties the input box.
        assertEquals("", chat.mBinding.chatBottomBar.inputEdt.getText().toString());

        b.sendText(alice[0], "how are you");
        settle(() -> chat.messages.size() == 3);
        assertEquals("how are you", text(chat.messages.get(2)));
        // The RecyclerView only binds view holders during layout; without this measure and layout,
        // findViewHolderForAdapterPosition would return null.
        chat.mBinding.chatRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.mBinding.chatRv.layout(0, 0, 1080, 1920);
        // Position 2 is bob's second message, the third row after his first and alice's reply.
        MessageTextHolder last = (MessageTextHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(2);
        assertNotNull(last);
        assertEquals("how are you", last.contentText.getText().toString());
        b.close();

        // on a device without them, the chat fetches them from the server's history
        chatScreen.pause().stop().destroy();
        // Clearing the local history after the screen is gone leaves the reopened chat only the
        // server's history to fill its list from.
        MessageFacade.getInstance().clearChatHistory(bob[0]);
        // The same intent reopens the same conversation with the same extras.
        ActivityController<SingleChatActivity> againScreen = Robolectric.buildActivity(SingleChatActivity.class, open).setup();
        SingleChatActivity again = againScreen.get();
        settle(() -> again.messages.size() == 3);
        assertEquals(Arrays.asList("hello alice", "hi bob", "how are you"),
                again.messages.stream().map(SingleChatActivityTest::text).collect(Collectors.toList()));

        // what is typed and not sent stays as the conversation's draft, and is there again on return
        again.mBinding.chatBottomBar.inputEdt.setText("see you");
        // Leaving the screen with unsent text is what stores it as the draft; the settle below
        // waits for that store.
        againScreen.pause().stop().destroy();
        settle(() -> "see you".equals(ConversationManager.getInstance().findConversation(bob[0]).getDraft()));
        assertEquals("see you", ConversationManager.getInstance().findConversation(bob[0]).getDraft());
        // The conversation list shows the draft as the row's summary; get(0) is the only
        // conversation alice has.
        settle(() -> "see you".equals(ConversationAdapter.getSummary(messages.conversations.get(0))));
        assertEquals("see you", ConversationAdapter.getSummary(messages.conversations.get(0)));
        SingleChatActivity back = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        // A fresh screen for the conversation starts with the stored draft already in the input
        // box.
        assertEquals("see you", back.mBinding.chatBottomBar.inputEdt.getText().toString());
    }

    @Test
    public void aMessageToAUserWhoBlockedTheSenderIsRefusedAndShowsFailed() {
        String[] alice = register(server, "alice85", "alice85");
        String[] bob = register(server, "bobby85", "bobby85");
        // Bob blocks alice through the friend API with his own token; status "1" is the value sent
        // for blocking.
        Api.Call block = new Api.Call();
        block.token = bob[1];
        block.path = "/biz/friend/friendBlack";
        block.body = JsonParser.parseString("{\"friendUserUid\":\"" + alice[0] + "\",\"status\":\"1\"}").getAsJsonObject();
        server.api().dispatch(block);

        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Sending needs a live connection, so the test waits for the repository to report it
        // before opening the chat.
        settle(() -> MessageRepository.getInstance().isConnected());
        // The chat screen is opened straight from an intent carrying the peer's uid, name and an
        // empty avatar, without going through the conversation list.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby85").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        chat.mBinding.chatBottomBar.inputEdt.setText("hi bob");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        // refused at each resend, it fails once they run out, and its row shows it failed
        settle(() -> chat.messages.size() == 1 && chat.messages.get(0).getSendStatus() == -1);
        assertEquals(-1, chat.messages.get(0).getSendStatus());
        // The refused message never reaches the server's stored history between the two users.
        assertTrue(server.api().store().history(Store.historyKey(0, alice[0], bob[0])).isEmpty());
    }

    @Test
    public void aGroupChatSendsToTheGroupWithMentionsAndNamesTheOtherSenders() throws Exception {
        String[] alice = register(server, "alice06", "alice06");
        String[] bob = register(server, "bobby06", "bobby06");
        Api.Call create = new Api.Call();
        create.token = alice[1];
        create.path = "/biz/group/createGroup";
        // Alice creates the group with bob as its one listed member.
        create.body = JsonParser.parseString("{\"groupMemberParams\":[{\"userUid\":\"" + bob[0] + "\"}]}").getAsJsonObject();
        // The new group's id is read from the data object of the create response.
        String groupId = JsonParser.parseString(server.api().dispatch(create)).getAsJsonObject()
                .getAsJsonObject("data").get("groupId").getAsString();
        Peer b = new Peer(bob);

        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatId", groupId).putExtra("chatName", "the group").putExtra("chatAvatar", "");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        chat.mBinding.chatBottomBar.inputEdt.setText("hi all");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        // The Peer skips everything but chat messages from other users, so this is alice's group
        // text as bob's client gets it.
        IMChatMessage got = b.readChat();
        assertEquals(ChatType.GroupChat, got.getCType());
        assertEquals(groupId, got.getTo());
        assertEquals("hi all", got.getTextMessage().getContent());

        // "@" typed: the other members to pick from; the one picked goes with the text as a mention
        chat.mBinding.chatBottomBar.inputEdt.getText().append("@");
        settle(() -> find(chat.getWindow().getDecorView(), MessageAtPickerPopup.class) != null);
        MessageAtPickerPopup picker = find(chat.getWindow().getDecorView(), MessageAtPickerPopup.class);
        // One choice: the picker lists only bob, not alice herself.
        assertEquals(1, picker.allItems.size());
        assertEquals(bob[0], picker.allItems.get(0).userUid);
        // Picking bob and then appending "look" gives "@bobby06 look", sent as an at-message whose
        // at info names bob's uid and nickname.
        picker.pickListener.onPick(picker.allItems.get(0));
        chat.mBinding.chatBottomBar.inputEdt.getText().append("look");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        IMChatMessage mention = b.readChat();
        assertEquals("@bobby06 look", mention.getAtMessage().getContent());
        assertEquals(bob[0], mention.getAtMessage().getAtInfo(0).getUId());
        assertEquals("bobby06", mention.getAtMessage().getAtInfo(0).getUNick());
        // Two rows: the plain text and the mention.
        settle(() -> chat.messages.size() == 2);

        // a long press offers the actions; delete removes the message from this device
        MsgBean first = chat.messages.get(0);
        // Called directly with the list view and the first message, in place of a real long press.
        chat.showMessageActions(chat.mBinding.chatRv, first);
        MsgLongActionPop actions = find(chat.getWindow().getDecorView(), MsgLongActionPop.class);
        // Delete is taken as the last of the offered actions.
        int delete = actions.actions.size() - 1;
        assertEquals("Delete", actions.actions.get(delete).getName());
        actions.listener.onActionClick(delete, actions.actions.get(delete));
        MessageDeleteConfirmPopup confirm = find(chat.getWindow().getDecorView(), MessageDeleteConfirmPopup.class);
        assertEquals("Delete this message?", find(confirm, TextView.class).getText().toString());
        assertEquals("Cancel", confirm.cancelView.getText().toString());
        assertEquals("Delete", confirm.sureView.getText().toString());
        // Confirming removes the row from the list and the message from local storage, checked by
        // its server id.
        confirm.sureView.performClick();
        assertEquals(1, chat.messages.size());
        assertNull(MessageFacade.getInstance().findMessageById(groupId, first.getsMsgId()));

        // Only the group, type and text are set on bob's message; the row below is expected to
        // carry bob's nickname.
        b.send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(IMChatMessage.newBuilder().setMsgId("g-" + System.nanoTime()).setTo(groupId).setCType(ChatType.GroupChat)
                        .setMType(IMChatMessage.MessageType.TextMessage)
                        .setTextMessage(TextMessage.newBuilder().setContent("hello alice").build()).build()).build());
        // Two rows again: the mention left after the delete, then bob's message.
        settle(() -> chat.messages.size() == 2 && "hello alice".equals(text(chat.messages.get(1))));
        assertEquals("hello alice", text(chat.messages.get(1)));
        chat.mBinding.chatRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        chat.mBinding.chatRv.layout(0, 0, 1080, 1920);
        MessageTextHolder mine = (MessageTextHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(0);
        MessageTextHolder theirs = (MessageTextHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(1);
        // In a group, the user's own rows hide the nickname while other senders' rows show it.
        assertEquals(View.GONE, mine.nicknameText.getVisibility());
        assertEquals(View.VISIBLE, theirs.nicknameText.getVisibility());
        assertEquals("bobby06", theirs.nicknameText.getText().toString());
        b.close();
    }

    @Test
    public void aRecordedVoiceIsSentOnceUploadedAndPlaysOnATap() throws Exception {
        String[] alice = register(server, "alice07", "alice07");
        String[] bob = register(server, "bobby07", "bobby07");
        Peer b = new Peer(bob);
        SingleChatActivity chat = openChatUploadingToTheServer(alice, bob, "bobby07");

        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.aac");
        // Any bytes do for the voice file; its duration comes from the metadata added to
        // Robolectric's MediaMetadataRetriever shadow.
        Files.write(voice.toPath(), "recorded-voice".getBytes(StandardCharsets.UTF_8));
        DataSource source = DataSource.toDataSource(voice.getAbsolutePath());
        // The duration is given in milliseconds: 3000 ms here is sent as a voice length of 3.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        chat.onAudioSend(voice.getAbsolutePath());
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        // Message type 4 is the one this voice message is stored with.
        assertEquals(4, chat.messages.get(0).getMessageType());
        IMChatMessage got = b.readChat();
        assertEquals(3, got.getVoiceMessage().getLength());
        String url = got.getVoiceMessage().getName();
        // With upload type "0" the voice file is uploaded to the test server, so the name sent is
        // a URL on the loopback address.
        assertTrue(url, url.startsWith("http://127.0.0.1"));

        // Robolectric's MediaPlayer shadow can only prepare a source it has media info for: 3000
        // ms long, with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The first tap on row 0 starts playback and marks the message as playing; a second tap
        // stops it again.
        chat.messageActionListener.onMessageClick(null, 0);
        assertTrue(chat.messages.get(0).isPlay());
        chat.messageActionListener.onMessageClick(null, 0);
        assertFalse(chat.messages.get(0).isPlay());
        b.close();
    }

    @Test
    public void aPictureFromTheImageMenuIsSentOnceUploaded() throws Exception {
        String[] alice = register(server, "alice10", "alice10");
        String[] bob = register(server, "bobby10", "bobby10");
        Peer b = new Peer(bob);
        SingleChatActivity chat = openChatUploadingToTheServer(alice, bob, "bobby10");

        // the picker takes a tap within 600 ms of the device's start for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The image menu opens the picker, which sets the result callback that is then called
        // directly below.
        chat.mBinding.chatBottomBar.imageMenuIv.performClick();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        Files.write(picture.toPath(), "picked-picture".getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        media.setFileName("picture.png");
        // One picked PNG file is handed back as the picker's result, as if the user had chosen it.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(Arrays.asList(media)));
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        // Message type 1 is the one the sent picture is stored with.
        assertEquals(1, chat.messages.get(0).getMessageType());
        String url = b.readChat().getImageMessage().getName();
        assertTrue(url, url.startsWith("http://127.0.0.1"));
        b.close();
    }

    @Test
    public void aStickerFoundBySearchIsSavedAmongTheUsersStickers() {
        String[] alice = register(server, "alice09", "alice09");
        String[] bob = register(server, "bobby09", "bobby09");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby09").putExtra("chatAvatar", "");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        // The emoji button shows the emoji panel, from which the sticker search is opened.
        chat.mBinding.chatBottomBar.emojiIv.performClick();
        assertEquals(View.VISIBLE, chat.mBinding.chatBottomBar.emojiPanel.getVisibility());
        chat.mBinding.chatBottomBar.emojiSearchIv.performClick();
        settle(() -> find(chat.getWindow().getDecorView(), MessageStickersSearchPopup.class) != null);
        MessageStickersSearchPopup search = find(chat.getWindow().getDecorView(), MessageStickersSearchPopup.class);
        search.searchEdit.setText("owl");
        // The search runs on the IME search action, not on the text change alone.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The test expects exactly one sticker to match "owl".
        settle(() -> search.adapter.getData().size() == 1);
        // A long click on the first result offers to save it; the search box is passed as the
        // clicked view.
        search.adapter.getOnItemLongClickListener().onItemLongClick(search.adapter, search.searchEdit, 0);
        settle(() -> find(chat.getWindow().getDecorView(), StickersConfirmPopup.class) != null);
        find(chat.getWindow().getDecorView(), StickersConfirmPopup.class).confirmListener.onConfirmClick();

        Api.Call list = new Api.Call();
        list.token = alice[1];
        list.path = "/biz/stickersCollect/findList";
        list.body = new JsonObject();
        // The saved list is fetched from the server with alice's token until the one sticker
        // appears.
        settle(() -> collected(list).size() == 1);
        JsonObject kept = collected(list).get(0).getAsJsonObject();
        // The saved entry keeps the found sticker's id as stickersKey and its content URL.
        assertEquals(search.adapter.getData().get(0).getId(), kept.get("stickersKey").getAsString());
        assertEquals(search.adapter.getData().get(0).getContentUrl(), kept.get("contentUrl").getAsString());
    }

    /**
     * Each call dispatches the list request again and returns the rows array of its data object,
     * so settle sees fresh server state on every check.
     */
    private JsonArray collected(Api.Call list) {
        return JsonParser.parseString(server.api().dispatch(list)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("rows");
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children and returns
     * the first match, or null when no view of the type is in the tree.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads the message content as text content, so it is used only on text messages.
     */
    private static String text(MsgBean m) {
        return TextMsgContent.from(m.getContent()).getContent();
    }

    /** the other user: a blocking client of the IM wire (see the TCP protocol notes) */
    private final class Peer {
        /**
         * One blocking connection to the server's TCP port, opened in the constructor and closed
         * by close().
         */
        final Socket socket;
        final InputStream in;
        /**
         * A context from an EmbeddedChannel with a do-nothing handler, passed to encryptByteBuf
         * whenever a frame is encrypted.
         */
        final ChannelHandlerContext ctx = new EmbeddedChannel(new ChannelInboundHandlerAdapter()).pipeline().firstContext();
        /**
         * Collects bytes read from the socket across fill calls; the decoders below read whole
         * frames from it and leave a partial frame until more bytes arrive.
         */
        final ByteBuf buf = Unpooled.buffer();
        /**
         * AES key derived from the ECDH secret; it encrypts every sent frame and decrypts every
         * received one.
         */
        final byte[] key;
        final String uid;

        Peer(String[] user) throws Exception {
            uid = user[0];
            socket = new Socket("127.0.0.1", server.tcpPort());
            // A 10 s read timeout makes a message that never arrives fail the test with an
            // exception instead of hanging it.
            socket.setSoTimeout(10000);
            in = socket.getInputStream();
            KeyPairGenerator gen = KeyPairGenerator.getInstance("EC");
            gen.initialize(new ECGenParameterSpec("secp256r1"));
            // A fresh P-256 key pair for each Peer, so each connection gets its own shared secret.
            KeyPair mine = gen.generateKeyPair();
            // The request carries the public key in its X.509 encoding.
            write(DirectTcpKeyExchangeProtocol.encodeKeyExchangeRequest(mine.getPublic().getEncoded()));
            DirectTcpKeyExchangeProtocol.DecodeResult r;
            // A response split across reads decodes as invalid, so reading goes on until a whole
            // response is in the buffer.
            do {
                fill();
                r = DirectTcpKeyExchangeProtocol.tryDecodeKeyExchangeResponse(buf);
            } while (!r.isValid);
            KeyAgreement ka = KeyAgreement.getInstance("ECDH");
            ka.init(mine.getPrivate());
            // The server's public key comes back X.509-encoded and is rebuilt as an EC key for the
            // agreement.
            ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(r.publicKey)), true);
            key = AesEncryptionManager.deriveAESKey(ka.generateSecret());
            // Authenticates as the user by uid and token; the reply is not awaited, because
            // readChat skips anything that is not a chat message.
            send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMAuthMessage)
                    .setAuthMessage(IMAuthMessage.newBuilder().setMsgId("auth").setUserId(user[0]).setToken(user[1]).build()).build());
        }

        void sendText(String to, String text) throws Exception {
            send(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                    .setChatMessage(IMChatMessage.newBuilder().setMsgId("m-" + System.nanoTime()).setTo(to).setCType(ChatType.SingleChat)
                            .setMType(IMChatMessage.MessageType.TextMessage)
                            .setTextMessage(TextMessage.newBuilder().setContent(text).build()).build()).build());
        }

        void send(IMMessage m) throws Exception {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            // Frames the protobuf body with a varint length prefix before the whole frame is
            // encrypted.
            coded.writeUInt32NoTag(m.getSerializedSize());
            m.writeTo(coded);
            coded.flush();
            write(CompleteMessageEncryptionService.encryptByteBuf(ctx, Unpooled.wrappedBuffer(out.toByteArray()), key));
        }

        /** the next text, voice or picture another user sent to this user or a group of theirs (acks and pushes before it are skipped) */
        IMChatMessage readChat() throws Exception {
            while (true) {
                // The header is read with the first 8 bytes of the key; null means the frame is
                // not yet complete, so more bytes are read before trying again.
                CompleteMessageProtocolHeader h = CompleteMessageProtocolHeader.readFrom(buf, Arrays.copyOf(key, 8));
                if (h == null) {
                    fill();
                    continue;
                }
                // Only the header's body is decrypted; the result is a varint length followed by
                // the protobuf bytes.
                ByteBuf plain = CompleteMessageEncryptionService.decryptToByteBuf(Unpooled.wrappedBuffer(h.getMessageBody()), key);
                byte[] b = new byte[plain.readableBytes()];
                plain.readBytes(b);
                CodedInputStream coded = CodedInputStream.newInstance(b);
                // Reads the length prefix and parses exactly that many bytes as one IMMessage.
                IMMessage m = IMMessage.parseFrom(coded.readRawBytes(coded.readRawVarint32()));
                // A chat message is returned only if it was sent by another user and holds text, a
                // mention, a voice or a picture; every other frame is dropped and the loop reads
                // the next one.
                if (m.getDataType() == IMMessage.DataType.IMChatMessage && !uid.equals(m.getChatMessage().getFrom())
                        && (m.getChatMessage().hasTextMessage() || m.getChatMessage().hasAtMessage() || m.getChatMessage().hasVoiceMessage() || m.getChatMessage().hasImageMessage())) {
                    return m.getChatMessage();
                }
            }
        }

        /**
         * One blocking read of at most 4096 bytes; a read timeout throws, and end of stream
         * becomes an IllegalStateException.
         */
        private void fill() throws Exception {
            byte[] b = new byte[4096];
            int n = in.read(b);
            if (n < 0) {
                throw new IllegalStateException("closed");
            }
            buf.writeBytes(b, 0, n);
        }

        /**
         * Sends and consumes every readable byte of the buffer, then flushes so the server gets
         * the frame at once.
         */
        private void write(ByteBuf b) throws Exception {
            byte[] out = new byte[b.readableBytes()];
            b.readBytes(out);
            socket.getOutputStream().write(out);
            socket.getOutputStream().flush();
        }

        void close() throws Exception {
            socket.close();
        }
    }

    /** alice's chat with bob open, with uploads going to the replacement server (upload type "0") */
    private SingleChatActivity openChatUploadingToTheServer(String[] alice, String[] bob, String bobName) throws Exception {
        storeLogin(server, alice);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        // The upload type is stored before the main activity starts, so the app already reads "0"
        // when it connects and sends.
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        // The main activity is started only to log in and connect; the test does not keep it.
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", bobName).putExtra("chatAvatar", "");
        return Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
    }
}
