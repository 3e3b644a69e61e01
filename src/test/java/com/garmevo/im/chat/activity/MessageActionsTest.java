/*
 * Exercises the chat message menu in a SingleChatActivity with bob, opened as alice against a
 * fresh in-process server for each test. setUp starts the server, logs alice in, runs MainActivity
 * until the message connection is up and then opens the chat. tearDown clears the
 * MessageRepository singleton and stops the server. Actions go through chat.messageActions, their
 * confirm popups are found in the chat's window, and bob's side arrives through receive(). Results
 * are checked in three places: the chat's rows, the messages-tab summary from summary(), and the
 * server's store or API. send() and stored() link a message on screen to its server copy through
 * its sMsgId.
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
import android.view.View;
import android.view.ViewGroup;

import bold.chat.app.R;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.im.chat.ContactsSelectActivity;
import com.garmevo.im.chat.adapter.MessageRows;
import com.garmevo.im.chat.pop.MessageDeleteConfirmPopup;
import com.garmevo.im.chat.pop.MessageWithdrawConfirmPopup;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.im.chat.viewholder.MessageTextHolder;
import com.garmevo.imsdk.http.api.FindSingleMessageApi;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.util.HistoryMessageUtil;
import com.garmevo.imsdk.proto.message.BackDelMessage;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.stream.Collectors;

import server.Api;
import server.Server;
import server.Store;
import unnamed.ConversationManager;
import unnamed.ConversationSyncTask;
import unnamed.MessageDispatcher;
import unnamed.MessageFacade;
import unnamed.MessageRepository;

/**
 * The message menu's actions in a chat with another user: withdraw and delete for both (on this
 * side, and as the other side's withdraw or delete arrives), favourite, translate and forward.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageActionsTest {

    private Server server;
    private String[] alice;
    private String[] bob;
    private SingleChatActivity chat;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
        alice = register(server, "alice32", "alice32");
        bob = register(server, "bobby32", "bobby32");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The chat is opened only after the repository reports a connection.
        settle(() -> MessageRepository.getInstance().isConnected());
        // chatId carries bob's uid. That uid picks the one-to-one chat and is the conversation
        // that summary() later looks up.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class)
                .putExtra("chatId", bob[0]).putExtra("chatName", "bobby32").putExtra("chatAvatar", "");
        chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
    }

    @After
    public void tearDown() {
        // MessageRepository is a singleton that outlives the test. Clearing it keeps one test's
        // messages out of the next.
        MessageRepository.getInstance().clear();
        server.stop();
    }

    @Test
    public void withdrawAndDeleteForBothShowOnBothSides() {
        // bob's message b1 arrives first, so it is row 0 and alice's two sends below become rows 1
        // and 2.
        receive(IMChatMessage.newBuilder().setSMsgId("b1").setMType(IMChatMessage.MessageType.TextMessage)
                .setTextMessage(TextMessage.newBuilder().setContent("from bob").build()));
        settle(() -> chat.messages.size() == 1);
        MsgBean mine = send("oops");
        MsgBean other = send("and this");
        // Withdraw is offered for alice's own message but not for bob's row 0.
        assertTrue(names(chat.messageActions.actionsFor(mine)).contains("Withdraw"));
        assertFalse(names(chat.messageActions.actionsFor(chat.messages.get(0))).contains("Withdraw"));

        chat.messageActions.onAction(MessageActions.ACTION_WITHDRAW, mine);
        // Confirming the withdraw popup turns row 1 into a withdrawn row here and makes the
        // server's stored copy a BackMessage.
        find(MessageWithdrawConfirmPopup.class).sureTextView.performClick();
        settle(() -> chat.messages.get(1).getMessageType() == MessageType.TYPE_BACK);
        assertEquals("You withdrew a message", row(1).contentText.getText().toString());
        settle(() -> stored(mine.getsMsgId()).mType == IMChatMessage.MessageType.BackMessage_VALUE);
        assertEquals(IMChatMessage.MessageType.BackMessage_VALUE, stored(mine.getsMsgId()).mType);

        // the other side withdraws its message: the row shows it withdrawn
        receive(IMChatMessage.newBuilder().setSMsgId("b2").setMType(IMChatMessage.MessageType.BackMessage)
                .setBackDelMessage(BackDelMessage.newBuilder().setSMsgId("b1").build()));
        // A BackMessage that names b1 turns bob's row 0 into a withdrawn row, with his nick in the
        // label.
        settle(() -> chat.messages.get(0).getMessageType() == MessageType.TYPE_BACK);
        assertEquals("bobby32 withdrew a message", row(0).contentText.getText().toString());

        // delete for both: gone here, and the server's history; then the other side deletes one of its own
        chat.messageActions.onAction(MessageActions.ACTION_DELETE, other);
        MessageDeleteConfirmPopup confirm = find(MessageDeleteConfirmPopup.class);
        // The delete-for-both checkbox is shown for this message. Checking it makes the delete
        // reach the server as well.
        assertEquals(View.VISIBLE, confirm.syncCheckBox.getVisibility());
        confirm.syncCheckBox.setChecked(true);
        confirm.sureView.performClick();
        // The row goes at once, before any server answer: three rows become two.
        assertEquals(2, chat.messages.size());
        // On the server the message is flagged deleted rather than removed, since stored() still
        // finds it.
        settle(() -> stored(other.getsMsgId()).deleted);
        assertTrue(stored(other.getsMsgId()).deleted);
        receive(IMChatMessage.newBuilder().setSMsgId("b3").setMType(IMChatMessage.MessageType.TextMessage)
                .setTextMessage(TextMessage.newBuilder().setContent("delete me").build()));
        settle(() -> chat.messages.size() == 3);
        // A DelMessage that names b3 removes that row, bringing the count back to two. The local
        // store no longer has b3 either.
        receive(IMChatMessage.newBuilder().setSMsgId("b4").setMType(IMChatMessage.MessageType.DelMessage)
                .setBackDelMessage(BackDelMessage.newBuilder().setSMsgId("b3").build()));
        settle(() -> chat.messages.size() == 2);
        assertEquals(2, chat.messages.size());
        assertNull(MessageFacade.getInstance().findMessageById(bob[0], "b3"));
        // the messages tab shows a message before the deleted one (both before it are withdrawn)
        settle(() -> summary().endsWith("withdrew a message"));
        assertTrue(summary().endsWith("withdrew a message"));

        // a withdrawn last message is what the messages tab shows for the chat
        receive(IMChatMessage.newBuilder().setSMsgId("b5").setMType(IMChatMessage.MessageType.TextMessage)
                .setTextMessage(TextMessage.newBuilder().setContent("last one").build()));
        settle(() -> chat.messages.size() == 3);
        // bob withdraws b5, the newest message, so the summary becomes exactly his withdrawn
        // label.
        receive(IMChatMessage.newBuilder().setSMsgId("b6").setMType(IMChatMessage.MessageType.BackMessage)
                .setBackDelMessage(BackDelMessage.newBuilder().setSMsgId("b5").build()));
        settle(() -> "bobby32 withdrew a message".equals(summary()));
        assertEquals("bobby32 withdrew a message", summary());
    }

    @Test
    public void aWithdrawnLastMessageIsWhatTheMessagesTabShows() {
        // The chat's only message, so withdrawing it withdraws the last one. withdraw() is called
        // directly, without the confirm popup.
        MsgBean last = send("oops");
        chat.messageActions.withdraw(last);
        settle(() -> chat.messages.get(0).getMessageType() == MessageType.TYPE_BACK);
        settle(() -> "You withdrew a message".equals(summary()));
        assertEquals("You withdrew a message", summary());
    }

    @Test
    public void aWithdrawnLastMessageStaysWithdrawnWhenSyncedAgain() throws Exception {
        send("lunch at noon");
        MsgBean last = send("the code is 4471");
        chat.messageActions.withdraw(last);
        // Waits until the server's copy is a BackMessage, so the sync below reads the withdrawn
        // state.
        settle(() -> stored(last.getsMsgId()).mType == IMChatMessage.MessageType.BackMessage_VALUE);
        // a restart or a fresh login: the conversations and the chat's history come from the server
        new ConversationSyncTask(true).run();
        // The synced conversation still shows as withdrawn rather than the original text.
        assertEquals("You withdrew a message", summary());
        // Reads the chat's server history as alice. The first row is parsed as the app's history
        // row, turned into a MsgBean by HistoryMessageUtil and labelled by MessageRows.
        Api.Call history = call("/biz/message/findServerMessage");
        history.body.addProperty("fromUid", bob[0]);
        FindSingleMessageApi.Response.RowsBean row = new com.google.gson.Gson().fromJson(
                data(history).getAsJsonArray("rows").get(0), FindSingleMessageApi.Response.RowsBean.class);
        assertEquals("You withdrew a message", MessageRows.label(HistoryMessageUtil.toMsgBean(row, "", false)));
    }

    @Test
    public void aMessageDeletedForBothLeavesTheFriendsRowOnTheOneBefore() {
        MsgBean first = send("hi bob");
        MsgBean last = send("secret 4471");
        // The deleted message's send time becomes bob's lastSyncTime, so his next page must carry
        // the dialog change made after it.
        long synced = stored(last.getsMsgId()).sendTime;
        chat.messageActions.onAction(MessageActions.ACTION_DELETE, last);
        MessageDeleteConfirmPopup confirm = find(MessageDeleteConfirmPopup.class);
        confirm.syncCheckBox.setChecked(true);
        confirm.sureView.performClick();
        settle(() -> stored(last.getsMsgId()).deleted);
        // his next sync hands his row again: the message before as the last, one unread
        Api.Call his = call("/biz/dialogs/getDialogsPaged");
        // The request is built for alice and then switched to bob's token.
        his.token = bob[1];
        his.body.addProperty("lastSyncTime", synced);
        JsonObject row = data(his).getAsJsonArray("items").get(0).getAsJsonObject();
        // Of the two messages sent, "hi bob" is left. It is now bob's last message and the only
        // unread one.
        assertEquals(first.getsMsgId(), row.getAsJsonObject("messageDialogHistory").get("smsgId").getAsString());
        assertEquals(1, row.get("unReadCount").getAsInt());
    }

    @Test
    public void aMessageDeletedForOneselfStaysInTheFriendsHistory() {
        MsgBean first = send("first");
        MsgBean last = send("gone for me");
        chat.messageActions.onAction(MessageActions.ACTION_DELETE, last);
        // Confirming without checking the box deletes on alice's side only.
        find(MessageDeleteConfirmPopup.class).sureView.performClick();
        Api.Call mine = call("/biz/message/findSingleMessage");
        mine.body.addProperty("fromUid", bob[0]);
        // alice's history drops to one row, while bob's, read with his token, still has both
        // messages.
        settle(() -> data(mine).getAsJsonArray("rows").size() == 1);
        assertEquals(1, data(mine).getAsJsonArray("rows").size());
        Api.Call his = call("/biz/message/findSingleMessage");
        his.token = bob[1];
        his.body.addProperty("fromUid", alice[0]);
        assertEquals(2, data(his).getAsJsonArray("rows").size());
        // the dialog list hands the message before it as the last one
        JsonObject row = data(call("/biz/dialogs/getDialogsPaged")).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals(first.getsMsgId(), row.getAsJsonObject("messageDialogHistory").get("smsgId").getAsString());
    }

    @Test
    public void favouriteTranslateAndForward() {
        // carol is only used as the forward target.
        String[] carol = register(server, "carol32", "carol32");
        MsgBean hello = send("hello friend");

        // Favouriting stores the message on the server, and the collection list's JSON then
        // contains its sMsgId.
        chat.messageActions.onAction(MessageActions.ACTION_COLLECT, hello);
        Api.Call list = call("/biz/collect/pageList");
        settle(() -> data(list).toString().contains(hello.getsMsgId()));
        assertTrue(data(list).toString().contains(hello.getsMsgId()));

        // Translation takes two popups. A channel is chosen first, and confirming it brings a
        // language popup whose isChannelMode is false.
        chat.messageActions.onAction(MessageActions.ACTION_TRANSLATE, hello);
        TranslatSelectPopup channels = find(TranslatSelectPopup.class);
        settle(() -> !channels.channelList.isEmpty());
        channels.channelAdapter.setSelectedItem(channels.channelList.get(0));
        channels.confirmButton.performClick();
        // find() returns the newest popup because it searches children last to first. The wait
        // holds until that popup is in the language step.
        settle(() -> find(TranslatSelectPopup.class) != null && !find(TranslatSelectPopup.class).isChannelMode);
        TranslatSelectPopup languages = find(TranslatSelectPopup.class);
        settle(() -> !languages.languageList.isEmpty());
        languages.languageAdapter.setSelectedItem(languages.languageList.stream().filter(i -> i.getId().equals("es")).findFirst().get());
        languages.confirmButton.performClick();
        // The translation shows in its own view under the message, and the original text stays as
        // it was.
        settle(() -> row(0).translationText.getVisibility() == View.VISIBLE);
        assertEquals("hola amigo", row(0).translationText.getText().toString());
        assertEquals("hello friend", row(0).contentText.getText().toString());

        chat.messageActions.onAction(MessageActions.ACTION_FORWARD, hello);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        // Forward opens ContactsSelectActivity with action ACTION_FORWARD.
        assertEquals(ContactsSelectActivity.ACTION_FORWARD, pick.getIntExtra("action", 0));
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class, pick).setup().get();
        // The loaded nodes are cleared and a hand-made SecondNode for carol is the only selection,
        // so forward() sends to her alone.
        select.nodes.clear();
        com.garmevo.imsdk.contact.bean.SecondNode node = new com.garmevo.imsdk.contact.bean.SecondNode(null);
        node.setPeerUid(carol[0]);
        node.setFriendUserUID(carol[0]);
        select.selected.add(node);
        select.forward();
        String key = Store.historyKey(0, alice[0], carol[0]);
        // The forward arrives in the alice–carol history as one message from alice.
        settle(() -> server.store().history(key).size() == 1);
        assertEquals(1, server.store().history(key).size());
        assertEquals(alice[0], server.store().history(key).get(0).fromUid);

        // several selected, then deleted from the bar under the list
        send("second");
        // Select mode starts with hello (row 0) selected and hides the chat's bottom bar. Clicking
        // row 1 adds "second", two in all.
        chat.messageActions.onAction(MessageActions.ACTION_SELECT, hello);
        assertEquals(View.GONE, chat.mBinding.chatBottomBar.getVisibility());
        chat.messageActionListener.onMessageClick(row(1).itemView, 1);
        assertEquals(2, chat.selectedMessages().size());
        chat.findViewById(R.id.chat_select_delete_tv).performClick();
        find(MessageDeleteConfirmPopup.class).sureView.performClick();
        // Deleting both selected messages leaves the chat empty and brings the bottom bar back.
        assertTrue(chat.messages.isEmpty());
        assertEquals(View.VISIBLE, chat.mBinding.chatBottomBar.getVisibility());
        // the server's history of the chat (FindServerMessageApi) no longer has them
        Api.Call history = call("/biz/message/findServerMessage");
        history.body.addProperty("fromUid", bob[0]);
        // The server's history for the chat ends up with no rows.
        settle(() -> data(history).getAsJsonArray("rows").size() == 0);
        assertEquals(0, data(history).getAsJsonArray("rows").size());
    }

    /**
     * Text of the conversation with bob as ConversationAdapter.getSummary renders it from
     * ConversationManager's copy.
     */
    private String summary() {
        return ConversationAdapter.getSummary(ConversationManager.getInstance().findConversation(bob[0]));
    }

    /**
     * Sends through the chat and waits until a new row exists at the old size's index and has a
     * non-empty sMsgId. For example, with two rows already there, the message returned is
     * messages.get(2).
     */
    private MsgBean send(String text) {
        int before = chat.messages.size();
        chat.onSendMessage(text, new ArrayList<>());
        settle(() -> chat.messages.size() == before + 1 && !chat.messages.get(before).getsMsgId().isEmpty());
        return chat.messages.get(before);
    }

    /**
     * Finds the server's copy in the alice–bob history by its sMsgId. The AssertionError means no
     * message with that id is stored there.
     */
    private Store.Message stored(String sMsgId) {
        for (Store.Message m : server.store().history(Store.historyKey(0, alice[0], bob[0]))) {
            if (m.sMsgId.equals(sMsgId)) {
                return m;
            }
        }
        throw new AssertionError("not on the server: " + sMsgId);
    }

    /**
     * Reduces the menu's action items to their names, so tests can check whether "Withdraw" is
     * offered.
     */
    private static java.util.List<String> names(java.util.List<com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter.ActionItem> items) {
        return items.stream().map(com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter.ActionItem::getName).collect(Collectors.toList());
    }

    /**
     * Measures and lays out the RecyclerView at 1080 by 4000 before the lookup, since
     * findViewHolderForAdapterPosition finds only rows that have been laid out. The cast expects
     * the row to be a text message.
     */
    private MessageTextHolder row(int position) {
        chat.mBinding.chatRv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        chat.mBinding.chatRv.layout(0, 0, 1080, 4000);
        return (MessageTextHolder) chat.mBinding.chatRv.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds a request as alice with an empty body but does not send it. Tests add body fields or
     * switch the token, then send it through data(), which settle can call again and again.
     */
    private Api.Call call(String path) {
        Api.Call c = new Api.Call();
        c.token = alice[1];
        c.path = path;
        c.body = new JsonObject();
        return c;
    }

    /**
     * Dispatches the request and returns only the answer's data object.
     */
    private JsonObject data(Api.Call c) {
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Searches the chat window's decor view, so views attached to the window beside the content,
     * such as the confirm and translate popups, are found.
     */
    private <T> T find(Class<T> type) {
        return find(chat.getWindow().getDecorView(), type);
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            // Children are searched last to first, so a later-added sibling, such as the newest
            // popup, is found before earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** a chat message from bob to alice, as the server hands it on */
    private void receive(IMChatMessage.Builder body) {
        // A fresh msgId from nanoTime on each call keeps every received message distinct. The
        // sMsgId set by the caller is the id that later withdraw and delete messages name.
        IMChatMessage m = body.setMsgId("m-" + System.nanoTime()).setFrom(bob[0]).setNick("bobby32").setTo(alice[0])
                .setCType(ChatType.SingleChat).setSendTime(unnamed.Clock.now()).build();
        MessageDispatcher.getInstance().dispatch(IMMessage.newBuilder().setDataType(IMMessage.DataType.IMChatMessage)
                .setChatMessage(m).build());
    }
}
