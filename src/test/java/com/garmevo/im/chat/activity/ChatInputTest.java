/*
 * Robolectric tests that drive the chat screens' input bar against the server that WithServer
 * provides. Most tests follow the same path: they register users on that server, store one login,
 * set up MainActivity, open a chat screen, and act through its views and listeners. They then hand
 * settle a condition that becomes true once the asynchronous work has landed. Many tests then
 * store the friend's login, open the reverse chat, and check what arrived. The main looper is
 * paused, so posted work runs only when a test idles it. Singletons reached through getInstance
 * carry state from one step to the next.
 */
package com.garmevo.im.chat.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.widget.EditText;

import com.doo.lat.LatM;
import com.garmevo.base.db.SensitiveWordManager;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.WithServer;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.fragment.ConversationFragment;
import com.garmevo.base.view.web.ChatLinkActivity;
import com.garmevo.im.chat.pop.ChatLinkModifyPopup;
import com.garmevo.im.chat.pop.ChatLinksSettingPopup;
import com.garmevo.im.chat.pop.FileDetailActionPop;
import com.garmevo.im.chat.pop.RecommendFriendConfirmPopup;
import com.garmevo.im.chat.pop.StickersConfirmPopup;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.im.chat.bean.BigEmojiPackage;
import com.garmevo.im.chat.bean.StickersBean;
import com.garmevo.im.chat.pop.red.RedEnvelopePop;
import com.garmevo.imsdk.contact.activity.ContactDetailActivity;
import com.garmevo.im.chat.view.ChatBottomBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.netty.model.GeoMsgContent;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.StickersMsgContent;
import com.garmevo.imsdk.netty.model.VoiceMsgContent;
import com.garmevo.base.audio.VoiceManager;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.redpack.activity.EnvelopeGroupActivity;
import com.garmevo.redpack.fragment.EnvelopeGroupPrivateFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import bold.chat.app.R;
import server.Api;
import unnamed.AppSettings;
import unnamed.ConversationManager;
import unnamed.ConversationSyncTask;
import unnamed.EmojiManager;
import unnamed.MessageRepository;

/** What the chat's input bar sends and what the other side does with it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatInputTest extends WithServer {

    /**
     * Runs after each test. For two seconds it keeps idling the paused main looper and yielding,
     * so replies still arriving from other threads are delivered while this test's databases are
     * open. It then clears the message repository, which every test reaches through the same
     * getInstance.
     */
    @After
    public void clear() {
        // answers still on their way (the contacts tab's lists) land while this test's databases are open
        long end = System.currentTimeMillis() + 2000;
        // The loop is bounded by time rather than by an empty queue, because background requests
        // can keep posting new work for a while after the test body ends.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding gives background threads a chance to run, so their posts reach the looper
            // before the next idle.
            Thread.yield();
        }
        MessageRepository.getInstance().clear();
    }

    @Test
    public void aDraftStaysWhenTheConversationsAreSyncedFromTheServer() {
        // register returns an array: [0] is the user id, used as the chat id, and [1] is the token
        // that call sends.
        String[] alice = register(server, "alice71", "Alice");
        String[] bob = register(server, "bobby71", "Bob");
        // The login is stored before MainActivity is built, so the app starts as this user; every
        // test keeps this order.
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SingleChatActivity> screen = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup();
        SingleChatActivity chat = screen.get();
        chat.mBinding.chatBottomBar.inputEdt.setText("hello");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        // A message counts as sent only once it has a non-empty server message id. Until then it
        // sits in the list only locally.
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        // This text is typed but never sent, so it can only survive as the conversation's draft.
        chat.mBinding.chatBottomBar.inputEdt.setText("later");
        // The draft is saved during the screen's teardown; the assertion right after reads it from
        // ConversationManager without reopening anything.
        screen.pause().stop().destroy();
        assertEquals("later", ConversationManager.getInstance().findConversation(bob[0]).getDraft());

        // a restart syncs the conversations from the server, which keeps no drafts
        ConversationSyncTask sync = new ConversationSyncTask(true);
        // The sync runs on the test thread. The draft must survive it even though the server's
        // copy of the conversation has none.
        sync.run();
        assertEquals("later", ConversationManager.getInstance().findConversation(bob[0]).getDraft());
        // A fresh screen for the same peer must put the stored draft back into the input field.
        SingleChatActivity again = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        assertEquals("later", again.mBinding.chatBottomBar.inputEdt.getText().toString());
    }

    @Test
    public void theFileHelperIsAFriendWhoseChatKeepsItsNotes() {
        String[] alice = register(server, "alice72", "Alice");
        storeLogin(server, alice);
        // Clicking the contacts tab makes the app load the friend list; the file helper arrives as
        // one of those friends.
        Robolectric.buildActivity(MainActivity.class).setup().get().mBinding.mainTabContact.performClick();
        ContactEntity[] helper = new ContactEntity[1];
        // A one-element array lets the lambda store the contact it finds, since a lambda cannot
        // assign a local variable.
        settle(() -> (helper[0] = ContactDaoManager.getInstance().getFriend(alice[0], ContactEntity.USER_FILE_HELPER)) != null);
        assertNotNull(helper[0]);
        assertTrue(helper[0].isUserFileHelper());

        // The first visit uses the helper's friend uid as the chat id.
        ActivityController<FileHelperChatActivity> screen = Robolectric.buildActivity(FileHelperChatActivity.class,
                open(FileHelperChatActivity.class, helper[0].getFriendUserUID())).setup();
        FileHelperChatActivity chat = screen.get();
        chat.mBinding.chatBottomBar.inputEdt.setText("buy milk");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        screen.pause().stop().destroy();
        // The second visit opens by the USER_FILE_HELPER constant. It still finds the note sent on
        // the first visit, so both ids lead to the same chat.
        FileHelperChatActivity again = Robolectric.buildActivity(FileHelperChatActivity.class,
                open(FileHelperChatActivity.class, ContactEntity.USER_FILE_HELPER)).setup().get();
        settle(() -> again.messages.size() == 1);
        assertEquals("buy milk", TextMsgContent.from(again.messages.get(0).getContent()).getContent());
    }

    @Test
    public void aRedPacketSentInASingleChatIsOpenedByTheFriend() {
        String[] alice = register(server, "alice73", "Alice");
        String[] bob = register(server, "bobby73", "Bob");
        // The pay password is set through the API before logging in; the payment popup later
        // checks the same six digits.
        setPayPassword(alice, "135790");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])
                .putExtra("chatName", "Bob")).setup().get();
        // The red-packet button starts EnvelopeGroupActivity rather than showing a popup.
        // getNextStartedActivity pops the intent Robolectric recorded for it.
        chat.mBinding.chatBottomBar.envelopeMenuIv.performClick();
        Intent toSend = shadowOf(chat).getNextStartedActivity();
        assertEquals(EnvelopeGroupActivity.class.getName(), toSend.getComponent().getClassName());
        EnvelopeGroupActivity send = Robolectric.buildActivity(EnvelopeGroupActivity.class, toSend).setup().get();
        EnvelopeGroupPrivateFragment page = null;
        // The loop keeps the last attached fragment of the private-send type.
        for (Fragment f : send.getSupportFragmentManager().getFragments()) {
            page = f instanceof EnvelopeGroupPrivateFragment ? (EnvelopeGroupPrivateFragment) f : page;
        }
        assertEquals("Bob", page.receiverTv.getText().toString());
        page.amountEdt.setText("1.50");
        page.sendBtn.performClick();
        // The pay-password field is searched by id among shown views only, and it appears only
        // after the send button's request.
        settle(() -> byId(send, R.id.pop_validate_pay_pass_edt) != null);
        ((EditText) byId(send, R.id.pop_validate_pay_pass_edt)).setText("135790");
        settle(send::isFinishing);
        // Worked number: the sender starts at 100.00 and sends 1.50, leaving 98.50. The receiver
        // later ends at 100.00 + 1.50 = 101.50.
        assertEquals("98.50", balance(alice));

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.messages.size() == 1);
        assertEquals(MessageType.TYPE_RED_ENVELOPE, bobChat.messages.get(0).getMessageType());
        // Tapping row 0 is simulated by calling the listener directly with no view. The envelope
        // message is the only row.
        bobChat.messageActionListener.onMessageClick(null, 0);
        RedEnvelopePop[] pop = new RedEnvelopePop[1];
        // The popup is found in the chat's window, and the wait also needs its open button to be
        // bound.
        settle(() -> (pop[0] = (RedEnvelopePop) byClass(bobChat, RedEnvelopePop.class)) != null && pop[0].openView != null);
        pop[0].openView.performClick();
        // The paused clock is moved on 1.1 s, so work posted with a delay after the open tap gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The balance is read from the server, so the wait covers the server-side transfer and not
        // just the screen.
        settle(() -> "101.50".equals(balance(bob)));
        assertEquals("101.50", balance(bob));
    }

    @Test
    public void aChatLinkAddedByOneUserIsOpenedByTheOther() {
        String[] alice = register(server, "alice74", "Alice");
        String[] bob = register(server, "bobby74", "Bob");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        // A new chat already shows one link entry before anyone adds a link. Tapping position 0 of
        // that list opens the popup for adding one.
        settle(() -> chat.links.size() == 1);
        chat.linkAdapter.getOnItemClickListener().onItemClick(chat.linkAdapter, chat.mBinding.chatRv, 0);
        ChatLinkModifyPopup[] pop = new ChatLinkModifyPopup[1];
        settle(() -> (pop[0] = (ChatLinkModifyPopup) byClass(chat, ChatLinkModifyPopup.class)) != null && pop[0].nameInput != null);
        pop[0].nameInput.setText("Docs");
        pop[0].urlInput.setText("https://example.org/docs");
        pop[0].saveButton.performClick();
        settle(() -> chat.links.size() == 2);
        // After saving, the new link takes position 0 and the entry that was there moves down.
        assertEquals("Docs", chat.links.get(0).getData().getTagName());

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.links.size() == 2);
        // On the friend's side, position 0 is the shared "Docs" link. Tapping it starts
        // ChatLinkActivity with the URL in its "content" extra.
        bobChat.linkAdapter.getOnItemClickListener().onItemClick(bobChat.linkAdapter, bobChat.mBinding.chatRv, 0);
        Intent[] link = new Intent[1];
        // The start may come after a delay, so the wait keeps popping intents until one is there.
        settle(() -> (link[0] = shadowOf(bobChat).getNextStartedActivity()) != null);
        assertEquals(ChatLinkActivity.class.getName(), link[0].getComponent().getClassName());
        assertEquals("https://example.org/docs", link[0].getStringExtra("content"));

        // a long press offers the links to edit or delete; the one deleted is gone for both
        bobChat.linkAdapter.getOnItemLongClickListener().onItemLongClick(bobChat.linkAdapter, bobChat.mBinding.chatRv, 0);
        ChatLinksSettingPopup[] settings = new ChatLinksSettingPopup[1];
        settle(() -> (settings[0] = (ChatLinksSettingPopup) byClass(bobChat, ChatLinksSettingPopup.class)) != null && settings[0].adapter != null);
        // A new view with the id bt_delete is passed as the clicked child, so the settings list's
        // listener takes it as row 0's delete button.
        View delete = new View(bobChat);
        delete.setId(R.id.bt_delete);
        settings[0].adapter.getOnItemChildClickListener().onItemChildClick(settings[0].adapter, delete, 0);
        settle(() -> bobChat.links.size() == 1);
        // The server now holds zero link tags for this conversation while the screen still lists
        // one entry. So the remaining entry is the one every chat shows without a server record.
        assertEquals(0, call(bob, "/biz/tag/list", linkQuery(alice[0])).getAsJsonObject().getAsJsonArray("conversationTagVos").size());
    }

    /**
     * Builds the body for listing a conversation's link tags: dialog is the peer's uid and tagType
     * 0 selects the kind of tag the link list uses.
     */
    static JsonObject linkQuery(String dialog) {
        JsonObject body = new JsonObject();
        body.addProperty("dialog", dialog);
        body.addProperty("tagType", 0);
        return body;
    }

    @Test
    public void aChatLinksPageGetsTheCameraTheUserAllowedAndNoOtherResource() {
        // Only CAMERA is granted at app level. The page's request also asks for protected-media
        // id, which must be left out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatLinkActivity.class).putExtra("content", "https://example.org/meet");
        ChatLinkActivity page = Robolectric.buildActivity(ChatLinkActivity.class, intent).setup().get();
        String[][] answer = new String[1][];
        // This request records whatever the web page's chrome client grants. A denial records an
        // empty array, so a denial and no answer at all fail the assertion differently.
        PermissionRequest request = new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://example.org/");
            }

            @Override
            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID};
            }

            @Override
            public void grant(String[] resources) {
                answer[0] = resources;
            }

            @Override
            public void deny() {
                answer[0] = new String[0];
            }
        };
        // The chrome client is called directly, as a page loaded from the request's origin would
        // trigger it.
        shadowOf(page.webView).getWebChromeClient().onPermissionRequest(request);
        // Of the two resources asked for, exactly the video capture one is granted.
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE}, answer[0]);
    }

    @Test
    public void aFilePickedFromTheFileMenuIsOpenedByTheFriend() throws Exception {
        String[] alice = register(server, "alice75", "Alice");
        String[] bob = register(server, "bobby75", "Bob");
        // The file is written into the folder FileSelectActivity lists, so the picker shows it as
        // one of its files.
        File doc = new File(FileSelectActivity.phoneDir(), "notes.txt");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "meeting at ten".getBytes(StandardCharsets.UTF_8));
        SingleChatActivity chat = chatUploadingToTheServer(alice, bob[0]);
        chat.mBinding.chatBottomBar.fileMenuIv.performClick();
        // The file menu starts the picker for a result. The recorded intent is kept so the result
        // can be matched to it later.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        FileSelectActivity picker = Robolectric.buildActivity(FileSelectActivity.class, pick).setup().get();
        // The row tapped is the one whose position in the picker's files list holds the written
        // file.
        picker.adapter.getOnItemClickListener().onItemClick(picker.adapter, picker.mBinding.rv, picker.files.indexOf(doc));
        // The picker's result is handed back to the chat with the same request intent, so the
        // chat's result handling sees its own request.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        assertEquals(MessageType.TYPE_FILE, chat.messages.get(0).getMessageType());

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.messages.size() == 1);
        bobChat.messageActionListener.onMessageClick(null, 0);
        FileDetailActionPop[] pop = new FileDetailActionPop[1];
        settle(() -> (pop[0] = (FileDetailActionPop) byClass(bobChat, FileDetailActionPop.class)) != null && pop[0].openButton != null);
        pop[0].openButton.performClick();
        Intent[] view = new Intent[1];
        // Intents of other kinds started on the way are popped and skipped until a view intent
        // turns up.
        settle(() -> (view[0] = shadowOf(bobChat).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals(ContentResolver.SCHEME_CONTENT, view[0].getData().getScheme());
        // The received file is read back through the content URI. This proves the friend opens the
        // bytes that were uploaded, not just a name.
        try (InputStream in = bobChat.getContentResolver().openInputStream(view[0].getData())) {
            assertEquals("meeting at ten", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aLocationPickedOnTheMapIsShownToTheFriend() {
        String[] alice = register(server, "alice76", "Alice");
        String[] bob = register(server, "bobby76", "Bob");
        SingleChatActivity chat = chatUploadingToTheServer(alice, bob[0]);
        chat.mBinding.chatBottomBar.geoMenuIv.performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        LocationPickActivity picker = Robolectric.buildActivity(LocationPickActivity.class, pick).setup().get();
        // The map's centre at send time is what the location message carries.
        picker.mBinding.mapView.setCenter(48.8584, 2.2945);
        // send sets the picker's result, which is then passed back to the chat the same way as the
        // file picker's.
        picker.send();
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        assertEquals(MessageType.TYPE_GEO, chat.messages.get(0).getMessageType());

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.messages.size() == 1);
        // The stored path points at the loopback address, where the test server runs, so the
        // location's image went through the server upload that chatUploadingToTheServer
        // configures.
        assertTrue(GeoMsgContent.from(bobChat.messages.get(0).getContentByte()).getPath().startsWith("http://127.0.0.1"));
        bobChat.messageActionListener.onMessageClick(null, 0);
        // Tapping the location message starts the same picker activity, here showing the received
        // point.
        LocationPickActivity shown = Robolectric.buildActivity(LocationPickActivity.class, shadowOf(bobChat).getNextStartedActivity()).setup().get();
        // The coordinates must come back to within 1e-9 of those picked, so they are carried
        // without rounding.
        assertEquals(48.8584, shown.mBinding.mapView.centerLat, 1e-9);
        assertEquals(2.2945, shown.mBinding.mapView.centerLng, 1e-9);
    }

    @Test
    public void aCollectedStickerIsSentFromTheEmojiPanelsCollection() {
        String[] alice = register(server, "alice77", "Alice");
        String[] bob = register(server, "bobby77", "Bob");
        JsonObject search = new JsonObject();
        search.addProperty("name", "cat");
        // The first search result for "cat" is used both as the collected item and to check the
        // sent sticker's id.
        JsonObject cat = call(alice, "/biz/stickers/findList", search).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        // The sticker is collected through the API before login, so the emoji panel's collection
        // already holds it when it loads.
        call(alice, "/biz/stickersCollect/add", cat);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        ChatBottomBar bar = chat.mBinding.chatBottomBar;
        bar.emojiIv.performClick();
        // The panel ends up with two packages, and the collection is the one at index 1.
        settle(() -> bar.emojiPackages.size() == 2);
        assertEquals(EmojiManager.COLLECTION_ID, bar.emojiPackages.get(1).id);
        RecyclerView.Adapter pages = bar.emojiFragmentAdapter;
        // A page is created and bound directly at position 1 instead of swiping the pager, which
        // gives the collection's page without laying out the ViewPager.
        RecyclerView.ViewHolder page = pages.createViewHolder(bar.emojiViewPager, 0);
        pages.bindViewHolder(page, 1);
        // The page's first child is the sticker grid. Its adapter's item listener sends the
        // sticker.
        BaseQuickAdapter stickers = (BaseQuickAdapter) ((RecyclerView) ((ViewGroup) page.itemView).getChildAt(0)).getAdapter();
        stickers.getOnItemClickListener().onItemClick(stickers, page.itemView, 0);
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        assertEquals(MessageType.TYPE_STICKERS, chat.messages.get(0).getMessageType());
        // The sent message carries the sticker's stickersKey as its id, not the record's other
        // fields.
        assertEquals(cat.get("stickersKey").getAsString(),
                StickersMsgContent.from(chat.messages.get(0).getContentByte()).getId());
    }

    @Test
    public void aFriendsCardSentFromTheLeftMenuOpensTheCardsProfile() {
        String[] alice = register(server, "alice78", "Alice");
        String[] bob = register(server, "bobby78", "Bob");
        String[] carol = register(server, "carol78", "Carol");
        JsonObject ask = new JsonObject();
        ask.addProperty("friendUserUid", alice[0]);
        // Carol asks and Alice accepts, which makes Carol a friend of Alice. Only friends can be
        // sent as a card.
        call(carol, "/biz/friend/addFriend", ask);
        JsonObject accept = new JsonObject();
        accept.addProperty("friendUserUid", carol[0]);
        call(alice, "/biz/friend/friendReqVerify", accept);
        storeLogin(server, alice);
        // The contacts tab is opened so the friendship reaches the local contact store before the
        // card menu lists friends.
        Robolectric.buildActivity(MainActivity.class).setup().get().mBinding.mainTabContact.performClick();
        settle(() -> ContactDaoManager.getInstance().getFriend(alice[0], carol[0]) != null);
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        chat.mBinding.chatBottomBar.leftMenuIv.performClick();
        // The left menu lists friends by name. The wait is needed because the list fills in after
        // the menu opens.
        settle(() -> byText(chat, "Carol") != null);
        byText(chat, "Carol").performClick();
        RecommendFriendConfirmPopup[] confirm = new RecommendFriendConfirmPopup[1];
        settle(() -> (confirm[0] = (RecommendFriendConfirmPopup) byClass(chat, RecommendFriendConfirmPopup.class)) != null && confirm[0].confirmButton != null);
        confirm[0].confirmButton.performClick();
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.messages.size() == 1);
        assertEquals(MessageType.TYPE_CARD, bobChat.messages.get(0).getMessageType());
        bobChat.messageActionListener.onMessageClick(null, 0);
        Intent profile = shadowOf(bobChat).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), profile.getComponent().getClassName());
        // The card's profile screen must be for Carol. The extras' text is also the failure
        // message, showing what was passed instead.
        assertTrue(profile.getExtras().toString(), profile.getExtras().toString().contains(carol[0]));
    }

    @Test
    public void aNoticeOfItsOwnSourceOpensInItsListFromTheMessagesTab() {
        // Notices are stored on the server before the user exists. The second title has a part
        // before "::" that the list later leaves out.
        server.store().notices.add(new String[]{"Welcome", "Glad you are here"});
        server.store().notices.add(new String[]{"Security::New login", "A new device logged in"});
        String[] alice = register(server, "alice79", "Alice");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The first start fetches the conversations until one exists for the id "1000040".
        settle(() -> ConversationManager.getInstance().findConversation("1000040") != null);
        // the app started again: the messages tab shows the notice source's row, not the general one
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        int[] row = {-1};
        // The row must be present with dialog type 4; the wait covers the row appearing before its
        // type is set.
        settle(() -> (row[0] = rowOf(messages, "1000040")) >= 0 && messages.conversations.get(row[0]).getDialogType() == 4);
        assertEquals(4, messages.conversations.get(row[0]).getDialogType());
        assertEquals(-1, rowOf(messages, "100004"));
        // A view with id area_content is passed as the clicked child, so the adapter treats it as
        // a tap on the row's content area.
        View area = new View(main);
        area.setId(R.id.area_content);
        messages.adapter.getOnItemChildClickListener().onItemChildClick(messages.adapter, area, row[0]);
        // the screen it opens (a system request, such as a permission's, may come first)
        Intent open;
        // Intents with no component, such as a system permission request, are skipped until the
        // screen's own start appears.
        do {
            open = shadowOf(main).getNextStartedActivity();
        } while (open != null && open.getComponent() == null);
        assertEquals(SystemNoticeListActivity.class.getName(), open.getComponent().getClassName());
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class, open).setup().get();
        // Only the notice whose title has the prefix belongs to this list, so it holds one entry,
        // titled with just the text after "::".
        settle(() -> list.notices.size() == 1);
        assertEquals("New login", SystemNoticeListActivity.noticeOf(list.notices.get(0)).getTitle());
    }

    /**
     * Linear search of the tab's conversations. It returns the first row whose peer uid equals the
     * given one, or -1 when none does.
     */
    static int rowOf(ConversationFragment messages, String peerUid) {
        for (int i = 0; i < messages.conversations.size(); i++) {
            if (peerUid.equals(messages.conversations.get(i).getPeerUid())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aVoiceReceivedPlaysThroughTheVoicePlayerWithItsLength() throws Exception {
        String[] alice = register(server, "alice80", "Alice");
        String[] bob = register(server, "bobby80", "Bob");
        SingleChatActivity chat = chatUploadingToTheServer(alice, bob[0]);
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice80.aac");
        Files.write(voice.toPath(), "recorded-voice".getBytes(StandardCharsets.UTF_8));
        // The retriever is told the file lasts 3000 ms. The sending side takes the voice length
        // from this metadata.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(voice.getAbsolutePath()), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        chat.onAudioSend(voice.getAbsolutePath());
        // onAudioSend is called directly with the file path, in place of a recording from the
        // input bar.
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());

        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity bobChat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, alice[0])).setup().get();
        settle(() -> bobChat.messages.size() == 1);
        VoiceMsgContent received = VoiceMsgContent.from(bobChat.messages.get(0).getContentByte());
        // Worked number: 3000 ms of metadata arrives as a length of 3, so the length is carried in
        // whole seconds.
        assertEquals(3, received.getLength());
        // The player gets media info for the received URI: 3000 ms long with no preparation delay,
        // so playback of that path can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(received.getPath())),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        bobChat.messageActionListener.onMessageClick(null, 0);
        // The play flag and the player's current path are set at once on the tap; the started
        // state is reached later, so it is waited for.
        assertTrue(bobChat.messages.get(0).isPlay());
        assertEquals(received.getPath(), VoiceManager.getInstance().currentPath);
        settle(() -> VoiceManager.getInstance().getState() == VoiceManager.STATE_STARTED);
        assertEquals(VoiceManager.STATE_STARTED, VoiceManager.getInstance().getState());
        // A second tap on the same message stops it, and its play flag goes back to false.
        bobChat.messageActionListener.onMessageClick(null, 0);
        assertEquals(false, bobChat.messages.get(0).isPlay());
    }

    @Test
    public void aSensitiveWordOfTheServersListIsMaskedInATextSent() {
        // The word is stored on the server before login, so the app's sensitive-word list, keyed
        // by the base URL, includes it once loaded.
        server.store().sensitiveWords.add("darn");
        String[] alice = register(server, "alice81", "Alice");
        String[] bob = register(server, "bobby81", "Bob");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        // Sending before the list has loaded would leave the text unmasked, so the test waits for
        // a non-empty list.
        settle(() -> !SensitiveWordManager.getInstance().getSensitiveWord(AppSettings.getInstance().getBaseUrl()).isEmpty());
        chat.mBinding.chatBottomBar.inputEdt.setText("darn it");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        // Worked example: "darn it" becomes "**** it". The four letters turn into four asterisks
        // and the rest is left as typed.
        assertEquals("**** it", TextMsgContent.from(chat.messages.get(0).getContent()).getContent());
    }

    @Test
    public void aStickerSetIsTakenIntoUseFromItsStickerAndOutOfUseFromItsTab() {
        String[] alice = register(server, "alice82", "Alice");
        String[] bob = register(server, "bobby82", "Bob");
        JsonObject search = new JsonObject();
        search.addProperty("name", "owl");
        JsonObject owl = call(alice, "/biz/stickers/findList", search).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        // The sticker is sent from its search record turned into a StickersBean, the same call the
        // sticker panel makes.
        chat.onStickerSelected(new Gson().fromJson(owl, StickersBean.class));
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        // Tapping the sent sticker offers to add its whole set, named "Animals" in the popup's
        // text.
        chat.messageActionListener.onMessageClick(null, 0);
        StickersConfirmPopup[] confirm = new StickersConfirmPopup[1];
        settle(() -> (confirm[0] = (StickersConfirmPopup) byClass(chat, StickersConfirmPopup.class)) != null && confirm[0].textView != null);
        assertEquals("Add \"Animals\"", confirm[0].textView.getText().toString());
        confirm[0].textView.performClick();
        // After the tap, the server's list of sets in use holds exactly one.
        settle(() -> call(alice, "/biz/stickersSet/findYetUseList", new JsonObject()).getAsJsonArray().size() == 1);

        ChatBottomBar bar = chat.mBinding.chatBottomBar;
        bar.emojiIv.performClick();
        settle(() -> bar.emojiPackages.size() == 2);
        // The added set shows as the panel's second package. Its stickers are loaded only when its
        // page is bound.
        BigEmojiPackage set = (BigEmojiPackage) bar.emojiPackages.get(1);
        RecyclerView.Adapter pages = bar.emojiFragmentAdapter;
        pages.bindViewHolder(pages.createViewHolder(bar.emojiViewPager, 0), 1);
        settle(() -> set.getPackageBean().getStickersList() != null);
        // The set holds six stickers once its page has loaded them.
        assertEquals(6, set.getPackageBean().getStickersList().size());
        // A long press on the set's tab reopens the confirm popup, this time offering "Delete".
        // The wait matches the text so it does not pick up the earlier popup.
        bar.emojiPackageAdapter.getOnItemLongClickListener().onItemLongClick(bar.emojiPackageAdapter, bar.emojiNavRv, 1);
        settle(() -> (confirm[0] = (StickersConfirmPopup) byClass(chat, StickersConfirmPopup.class)) != null && confirm[0].textView != null
                && "Delete".contentEquals(confirm[0].textView.getText()));
        confirm[0].textView.performClick();
        // After the delete is confirmed, the server lists no sets in use.
        settle(() -> call(alice, "/biz/stickersSet/findYetUseList", new JsonObject()).getAsJsonArray().size() == 0);
        assertEquals(0, call(alice, "/biz/stickersSet/findYetUseList", new JsonObject()).getAsJsonArray().size());
    }

    @Test
    public void theTextBeingWrittenIsTranslatedFromTheTranslateMenu() {
        String[] alice = register(server, "alice83", "Alice");
        String[] bob = register(server, "bobby83", "Bob");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        chat.mBinding.chatBottomBar.inputEdt.setText("hello friend");
        chat.mBinding.chatBottomBar.translateMenuIv.performClick();
        TranslatSelectPopup[] pop = new TranslatSelectPopup[1];
        // The popup first lists translation channels, which load asynchronously.
        settle(() -> (pop[0] = (TranslatSelectPopup) byClass(chat, TranslatSelectPopup.class)) != null && !pop[0].channelList.isEmpty());
        pop[0].channelAdapter.setSelectedItem(pop[0].channelList.get(0));
        pop[0].confirmButton.performClick();
        // After a channel is confirmed, the popup switches to language mode, and the test waits
        // for its language list.
        settle(() -> (pop[0] = (TranslatSelectPopup) byClass(chat, TranslatSelectPopup.class)) != null && !pop[0].isChannelMode
                && !pop[0].languageList.isEmpty());
        TranslatSelectPopup languages = pop[0];
        // The language with id "fr" is chosen. The translation then replaces the text in the input
        // field: "hello friend" becomes "bonjour ami".
        languages.languageAdapter.setSelectedItem(languages.languageList.stream().filter(i -> i.getId().equals("fr")).findFirst().get());
        languages.confirmButton.performClick();
        settle(() -> "bonjour ami".equals(chat.mBinding.chatBottomBar.inputEdt.getText().toString()));
        assertEquals("bonjour ami", chat.mBinding.chatBottomBar.inputEdt.getText().toString());
    }

    @Test
    public void aFavouriteIsSentAgainFromTheCollectMenu() {
        String[] alice = register(server, "alice84", "Alice");
        String[] bob = register(server, "bobby84", "Bob");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, bob[0])).setup().get();
        chat.mBinding.chatBottomBar.inputEdt.setText("remember this");
        chat.mBinding.chatBottomBar.sendIv.performClick();
        settle(() -> chat.messages.size() == 1 && !chat.messages.get(0).getsMsgId().isEmpty());
        JsonObject save = new JsonObject();
        // The message is saved as a favourite through the API, by its server id, with chatType
        // "0".
        save.addProperty("smsgId", chat.messages.get(0).getsMsgId());
        save.addProperty("chatType", "0");
        call(alice, "/biz/collect/save", save);

        chat.mBinding.chatBottomBar.collectMenuIv.performClick();
        View[] item = new View[1];
        // The collect menu opens a bottom list. The wait needs both the list and a text view
        // showing the saved text.
        settle(() -> byClass(chat, BottomListPopupView.class) != null && (item[0] = find((ViewGroup) byClass(chat, BottomListPopupView.class),
                v -> v instanceof android.widget.TextView && "remember this".contentEquals(((android.widget.TextView) v).getText()))) != null);
        View row = item[0];
        // The text view itself has no click listener, so the walk goes up its parents to the row
        // that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The second message is a resend of the favourite with the same text.
        settle(() -> chat.messages.size() == 2 && !chat.messages.get(1).getsMsgId().isEmpty());
        assertEquals("remember this", TextMsgContent.from(chat.messages.get(1).getContent()).getContent());
    }

    /** the logged-in user's chat with a friend, its files uploaded to the replacement server */
    SingleChatActivity chatUploadingToTheServer(String[] user, String friendUid) {
        storeLogin(server, user);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        // The boot config is changed and saved before MainActivity starts, so the app reads the
        // new setting when it starts.
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the message connection, so sends from the returned screen do not come before
        // the app is connected.
        settle(() -> MessageRepository.getInstance().isConnected());
        return Robolectric.buildActivity(SingleChatActivity.class, open(SingleChatActivity.class, friendUid)).setup().get();
    }

    /**
     * Intent for any chat screen. chatName defaults to the id and the avatar to an empty string; a
     * caller's later putExtra replaces them, as the red-packet test does with "Bob".
     */
    static Intent open(Class<?> screen, String chatId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("chatId", chatId).putExtra("chatName", chatId)
                .putExtra("chatAvatar", "");
    }

    /**
     * Calls the server's API in-process as the given user, whose token is user[1], parses the JSON
     * reply, and returns its "data" member.
     */
    JsonElement call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.token = user[1];
        c.path = path;
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().get("data");
    }

    /**
     * The pay password is set in two calls. First the server issues a key; then payPw is LatM's ep
     * applied to that key followed by the password, and it is sent together with the key.
     */
    void setPayPassword(String[] user, String password) {
        String key = call(user, "/auth/account/v2/generateEncryptKey", new JsonObject()).getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("encryptKey", key);
        body.addProperty("payPw", LatM.getInstance().ep(RuntimeEnvironment.getApplication(), key + password));
        call(user, "/biz/user/setPayPassword", body);
    }

    /**
     * The balance is returned as the server's string, such as "98.50", so tests compare it as text
     * with two decimals.
     */
    String balance(String[] user) {
        return call(user, "/biz/user/balance", new JsonObject()).getAsJsonObject().get("balance").getAsString();
    }

    /**
     * Only shown views match, so a hidden view with the same id elsewhere in the window is passed
     * over.
     */
    static View byId(Activity activity, int id) {
        return find((ViewGroup) activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    static View byText(Activity activity, String text) {
        return find((ViewGroup) activity.getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown());
    }

    /**
     * Unlike byId and byText, this does not check isShown, so a popup view matches as soon as it
     * is attached.
     */
    static View byClass(Activity activity, Class<?> type) {
        return find((ViewGroup) activity.getWindow().getDecorView(), type::isInstance);
    }

    /**
     * Depth-first search in child order. Each child is tested before its own children, the first
     * match is returned, the root itself is never tested, and null means no match.
     */
    static View find(ViewGroup root, java.util.function.Predicate<View> which) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View v = root.getChildAt(i);
            if (which.test(v)) {
                return v;
            }
            View found = v instanceof ViewGroup ? find((ViewGroup) v, which) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
