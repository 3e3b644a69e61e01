/*
 * Robolectric tests of a user's profile screen, the blocked users list and the lists manager, each
 * run against a fresh server holding Alice and Bob. Screens are built through `open`, which
 * records their controllers. `tearDown` destroys those controllers and resets the shared message
 * repository and two bus keys, so no state leaks into the next test. Server calls go through
 * `call`, which fails the test unless the answer is OK, or through `code` where a refusal is
 * expected. Results are checked in three places: the widgets, the server's store and the local
 * contact store.
 */
package com.garmevo.imsdk.contact.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.mine.activity.BlackListActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.fragment.ContactTabSubsetFragment;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.contact.pop.SubsetAddPopup;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.http.EasyConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import bold.client.app.R;
import server.Api;
import unnamed.ConversationManager;
import unnamed.LiveDataBus;
import unnamed.MessageRepository;
import server.Server;

/**
 * A user's profile opened from the contacts tab, the new-friend list and the blocked users; the
 * lists screen (two lists renamed one after the other).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactDetailActivityTest {

    private Server server;
    private String[] alice;
    private String[] bob;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        // Each test builds and starts its own Server, so friends, lists and requests from one test
        // are not seen by the next.
        server.start(0, 0);
        // Both users are registered up front; the tests that need them as friends call `befriend`
        // first.
        alice = register(server, "alice41", "Alice");
        bob = register(server, "bobby41", "Bob");
    }

    @After
    public void tearDown() {
        // the screens go, so that none of them hears the app's buses in the next test
        for (int i = screens.size() - 1; i >= 0; i--) {
            // Controllers are closed in the reverse of their opening order, so a screen opened on
            // top goes before the one beneath it.
            screens.get(i).pause().stop().destroy();
        }
        MessageRepository.getInstance().clear();
        // the bus keeps its last values; later screens are not to take this test's for theirs
        LiveDataBus.getInstance().with("updateFriendList").setValue(null);
        LiveDataBus.getInstance().with("updateSubsetList").setValue(null);
        server.stop();
    }

    /**
     * This is filled by `open` and emptied by nothing but the JUnit instance itself, which JUnit
     * creates anew for each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `setup()` takes the screen through create, start and resume. MainActivity is opened with
        // a null intent.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    @Test
    public void aFriendOpenedFromTheContactsTabGetsAMessageARemarkAndCanBeDeleted() {
        befriend();
        storeLogin(server, alice);
        MainActivity main = open(MainActivity.class, null);
        main.mBinding.mainTabContact.performClick();
        // The test waits until the friends tab exists and its adapter already holds Bob, because
        // the row position is derived from that adapter.
        settle(() -> friendsTab(main) != null && position(friendsTab(main), bob[0]) >= 0);
        ContactTabFriendFragment friends = friendsTab(main);
        RecyclerView rv = friends.binding.rvFriend;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // The adapter position is the data index plus the header count. For example, Bob at index
        // 0 under one header is at adapter position 1.
        int row = position(friends, bob[0]) + friends.adapter.getHeaderLayoutCount();
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), opened.getComponent().getClassName());

        ContactDetailActivity detail = open(ContactDetailActivity.class, opened);
        // The screen's `contact` gets the user name "bobby41" only from the server's answer, so
        // this marks the profile as loaded.
        settle(() -> "bobby41".equals(detail.contact.getUserName()));
        assertEquals("Bob", detail.mBinding.contactDetailNicknameTv.getText().toString());
        assertEquals(View.VISIBLE, detail.mBinding.chatGroup.getVisibility());

        // send message opens the chat with him
        detail.mBinding.contactDetailSendMessageLl.performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.garmevo.im.chat.activity.SingleChatActivity", chat.getComponent().getClassName());
        assertEquals(bob[0], chat.getStringExtra("chatId"));

        // a remark through the remark sheet, once his profile as the server has it is in (its answer
        // replaces the screen's and the store's copy of him)
        settle(() -> EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        detail.mBinding.contactDetailRemarksLl.performClick();
        settle(() -> find(detail, R.id.contact_set_remarks_edt) != null);
        ((EditText) find(detail, R.id.contact_set_remarks_edt)).setText("Bobby from work");
        find(detail, R.id.contact_set_remarks_finish_tv).performClick();
        settle(() -> "Bobby from work".contentEquals(detail.mBinding.contactDetailRemarkTv.getText()));
        assertEquals("Bobby from work", server.store().users.get(alice[0]).friends.get(bob[0]).remark);
        assertEquals("Bobby from work", detail.mBinding.contactDetailRemarkTv.getText().toString());

        // delete him from the menu, confirmed
        detail.getRightTvMenu().performClick();
        // `clickText` is used as the condition, so the menu entry is tried again until it is shown
        // and takes the click.
        settle(() -> clickText(detail, detail.getString(R.string.contact_detail_delete_friend)));
        settle(() -> find(detail, R.id.pop_sure_tv) != null);
        find(detail, R.id.pop_sure_tv).performClick();
        settle(detail::isFinishing);
        // Deleting sets the friend status to 0 on both sides on the server and removes Bob from
        // Alice's local store.
        assertEquals(0, server.store().users.get(alice[0]).friends.get(bob[0]).status);
        assertEquals(0, server.store().users.get(bob[0]).friends.get(alice[0]).status);
        assertNull(ContactDaoManager.getInstance().getFriendInfo(alice[0], bob[0]));
        // This is the friends tab opened earlier, still alive under the profile, which drops Bob's
        // row.
        settle(() -> position(friends, bob[0]) < 0);
        assertEquals(-1, position(friends, bob[0]));
    }

    @Test
    public void aRemarkFilesTheFriendUnderItsLetterAndNamesHisChatRowAtTheNextSync() {
        befriend();
        storeLogin(server, alice);
        MainActivity main = open(MainActivity.class, null);
        // bob writes to her (a group send of his)
        JsonObject label = new JsonObject();
        // A group send needs a label made from a JSON array of receiver ids, here only Alice's.
        label.add("userUidList", JsonParser.parseString("[\"" + alice[0] + "\"]"));
        // The create answer's `data` is the label id that the send addresses.
        JsonObject send = body("labelId", call(bob, "/biz/groupHair/createHairGroup", label).get("data").getAsString());
        send.addProperty("body", "{\"content\":\"hi\"}");
        call(bob, "/biz/groupHair/sendHairMessage", send);
        settle(() -> ConversationManager.getInstance().findConversation(bob[0]) != null);
        // a sync a while after: the next one asks only for what changed since (the clock goes by the server's seconds)
        long later = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > later);
        main.conversationFragment.setRefreshing(true);
        // The last sync time is kept per user, under a key ending in her id.
        String syncTime = "conversation_lastSyncTime_" + alice[0];
        settle(() -> Long.parseLong(SPUtils.getInstance().getString(syncTime, "0")) > later - 1000);

        ContactDetailActivity detail = open(ContactDetailActivity.class, new Intent().setClassName("bold.client.app", ContactDetailActivity.class.getName())
                .putExtra("userId", bob[0]));
        // Both the screen and the local store must know Bob as a friend before the remark sheet is
        // used.
        settle(() -> detail.isFriend() && ContactDaoManager.getInstance().hasFriend(alice[0], bob[0]));
        detail.mBinding.contactDetailRemarksLl.performClick();
        settle(() -> find(detail, R.id.contact_set_remarks_edt) != null);
        ((EditText) find(detail, R.id.contact_set_remarks_edt)).setText("Zed");
        find(detail, R.id.contact_set_remarks_finish_tv).performClick();
        settle(() -> "Zed".equals(ContactDaoManager.getInstance().getFriendInfo(alice[0], bob[0]).getRemarks()));
        // The friend is filed under "Z", the first letter of the remark "Zed" rather than of his
        // nickname.
        assertEquals("Z", ContactDaoManager.getInstance().getFriendInfo(alice[0], bob[0]).getWord());

        // the messages tab synced again (as at the next start): his row has the remark
        main.conversationFragment.setRefreshing(true);
        settle(() -> "Zed".equals(ConversationManager.getInstance().findConversation(bob[0]).getUserName()));
        assertEquals("Zed", ConversationManager.getInstance().findConversation(bob[0]).getUserName());
    }

    @Test
    public void aWaitingRequestIsAcceptedFromTheProfileAndTheNewFriendListGetsHim() {
        // Bob's request is left unanswered, so Alice's profile of him opens as a waiting request.
        call(bob, "/biz/friend/addFriend", body("friendUserUid", alice[0]));
        storeLogin(server, alice);
        // These extras open the profile as a waiting request coming from the new-friend list,
        // which shows the pass button and hides the chat controls.
        Intent intent = new Intent().putExtra("userId", bob[0]).putExtra("isWaitPassVerification", true)
                .putExtra("isFromNewFriend", true);
        ContactDetailActivity detail = open(ContactDetailActivity.class, intent.setClassName("bold.client.app", ContactDetailActivity.class.getName()));
        settle(() -> detail.contact != null);
        assertEquals(View.VISIBLE, detail.mBinding.contactDetailInfoPassTv.getVisibility());
        assertEquals(View.GONE, detail.mBinding.chatGroup.getVisibility());

        detail.mBinding.contactDetailInfoPassTv.performClick();
        settle(detail::isFriend);
        assertTrue(server.store().areFriends(alice[0], bob[0]));
        assertEquals(View.GONE, detail.mBinding.contactDetailInfoPassTv.getVisibility());
        assertEquals(View.VISIBLE, detail.mBinding.chatGroup.getVisibility());
        // On passing, the screen sets RESULT_OK with Bob's id under "contactId" for the screen
        // that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(bob[0], shadowOf(detail).getResultIntent().getStringExtra("contactId"));
    }

    @Test
    public void aBlockedUserShowsInTheBlacklistAndIsUnblockedThere() {
        befriend();
        storeLogin(server, alice);
        ContactDetailActivity detail = open(ContactDetailActivity.class, new Intent().setClassName("bold.client.app", ContactDetailActivity.class.getName())
                        .putExtra("userId", bob[0]));
        // The block button is shown only once the profile has loaded.
        settle(() -> detail.mBinding.contactDetailBlackTv.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.contact_detail_block), detail.mBinding.contactDetailBlackTv.getText().toString());
        detail.mBinding.contactDetailBlackTv.performClick();
        settle(() -> find(detail, R.id.pop_sure_tv) != null);
        find(detail, R.id.pop_sure_tv).performClick();
        settle(() -> detail.isBlack);
        assertEquals(detail.getString(R.string.contact_detail_unblock), detail.mBinding.contactDetailBlackTv.getText().toString());
        // a blocked user's friend request is refused
        assertEquals(Api.NOT_ALLOWED, code(bob, "/biz/friend/addFriend", body("friendUserUid", alice[0])));

        BlackListActivity list = open(BlackListActivity.class,
                new Intent().setClassName("bold.client.app", BlackListActivity.class.getName()).putExtra("userUid", alice[0]));
        RecyclerView rv = list.mBinding.blacklistRv;
        settle(() -> list.adapter.getData().size() == 1);
        assertEquals(bob[0], list.adapter.getData().get(0).getFriendUserUID());
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        View item = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bob", ((TextView) item.findViewById(R.id.item_black_list_name)).getText().toString());
        item.findViewById(R.id.item_black_list_remove).performClick();
        settle(() -> list.adapter.getData().isEmpty());
        assertTrue(list.adapter.getData().isEmpty());
        // The server's `blackState` for Alice towards Bob is false after the row's remove button
        // is tapped.
        assertFalse(blocked(alice, bob[0]));
    }

    @Test
    public void aListIsAddedRenamedAndTheFriendMovedIntoIt() {
        befriend();
        storeLogin(server, alice);
        // a long press on the default list in the lists tab offers to manage the lists
        MainActivity main = open(MainActivity.class, null);
        main.mBinding.mainTabContact.performClick();
        settle(() -> find(main, R.id.tv_tab_subset) != null);
        find(main, R.id.tv_tab_subset).performClick();
        settle(() -> lists(main) != null && lists(main).adapter.getData().size() > 0);
        RecyclerView tab = lists(main).binding.rvGroup;
        tab.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 720, 1280);
        TextView defaultName = tab.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_contact_subset_name_tv);
        assertEquals(main.getString(R.string.contact_subset_default_name), defaultName.getText().toString());
        // A long press on row 0, the default list, shows a manage button, which starts
        // SubsetManagerActivity.
        tab.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        settle(() -> find(main, R.id.bt_manager) != null);
        find(main, R.id.bt_manager).performClick();
        Intent manage = shadowOf(main).getNextStartedActivity();
        SubsetManagerActivity manager = open(SubsetManagerActivity.class, manage);
        // Before anything is added the manager holds only the default list.
        assertEquals(1, manager.adapter.getData().size());
        manager.mBinding.tvAdd.performClick();
        settle(() -> find(manager, R.id.pop_sure_tv) != null);
        View sure = find(manager, R.id.pop_sure_tv);
        View popup = sure;
        // The sure button has an id but the popup does not, so the loop climbs parents from the
        // button until it reaches the SubsetAddPopup holding `nameEdit`. The button must lie
        // inside such a popup.
        while (!(popup instanceof SubsetAddPopup)) {
            popup = (View) popup.getParent();
        }
        ((SubsetAddPopup) popup).nameEdit.setText("Work");
        sure.performClick();
        // the default list and the new one
        settle(() -> manager.adapter.getData().size() == 2);
        assertTrue(manager.adapter.getData().get(0).isDefaultSubset());
        SubsetEntity work = manager.adapter.getData().get(1);
        assertEquals("Work", work.getUgName());

        RecyclerView rv = manager.mBinding.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        EditText name = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et);
        // The field gets focus, then new text, then loses focus. The wait below checks that the
        // name reaches both the server and the local store after that.
        name.requestFocus();
        name.setText("Colleagues");
        name.clearFocus();
        settle(() -> "Colleagues".equals(server.store().subsets.get(alice[0]).get(work.getUgUuid()).ugName)
                && "Colleagues".equals(ContactDaoManager.getInstance().getSubset(alice[0], work.getUgUuid()).getUgName()));
        assertEquals("Colleagues", ContactDaoManager.getInstance().getSubset(alice[0], work.getUgUuid()).getUgName());

        // the friend's profile moves him into it
        ContactDetailActivity detail = open(ContactDetailActivity.class, new Intent().setClassName("bold.client.app", ContactDetailActivity.class.getName())
                        .putExtra("userId", bob[0]));
        settle(detail::isFriend);
        detail.getRightTvMenu().performClick();
        settle(() -> clickText(detail, detail.getString(R.string.contact_detail_move_subset)));
        Intent select = shadowOf(detail).getNextStartedActivity();
        SubsetManagerActivity chooser = open(SubsetManagerActivity.class, select);
        // Opened from the profile's move entry, the manager serves as a chooser with its add
        // button hidden. Row 1 is Work, since the default list stays at 0.
        assertEquals(View.GONE, chooser.mBinding.tvAdd.getVisibility());
        chooser.mBinding.rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        chooser.mBinding.rv.layout(0, 0, 720, 1280);
        chooser.mBinding.rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(chooser::isFinishing);
        // On the server the move is kept as the friend entry's `subset`, set to Work's uuid.
        assertEquals(work.getUgUuid(), server.store().users.get(alice[0]).friends.get(bob[0]).subset);
        ContactEntity moved = ContactDaoManager.getInstance().getFriendInfo(alice[0], bob[0]);
        assertEquals(work.getUgUuid(), moved.getUgUuid());

        // deleting the list puts him back into the default one
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_delete).performClick();
        settle(() -> find(manager, R.id.pop_sure_tv) != null);
        find(manager, R.id.pop_sure_tv).performClick();
        settle(() -> manager.adapter.getData().size() == 1);
        assertEquals(1, manager.adapter.getData().size());
        // After the delete the server's `subset` for Bob is null, while the local store files him
        // under the default list's uuid.
        assertNull(server.store().users.get(alice[0]).friends.get(bob[0]).subset);
        String def = manager.adapter.getData().get(0).getUgUuid();
        assertEquals(def, ContactDaoManager.getInstance().getFriendInfo(alice[0], bob[0]).getUgUuid());
    }

    @Test
    public void twoListsRenamedOneAfterTheOtherKeepTheirNewNames() {
        storeLogin(server, alice);
        String work = call(alice, "/biz/userGroup/createUserGroup", body("ugName", "Work")).get("data").getAsString();
        // The new list is synced into the local store before the manager opens, so the manager
        // starts with both lists.
        ContactTabSubsetFragment.syncSubsets(alice[0]);
        settle(() -> ContactDaoManager.getInstance().getSubset(alice[0], work) != null);
        // the screen in touch mode, as it is after the user's taps
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        SubsetManagerActivity manager = open(SubsetManagerActivity.class,
                new Intent().setClassName("bold.client.app", SubsetManagerActivity.class.getName()));
        // The default list is row 0 and Work is row 1.
        String def = manager.adapter.getData().get(0).getUgUuid();
        RecyclerView rv = manager.mBinding.rv;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        EditText second = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.et);
        second.requestFocus();
        second.setText("Desk");
        // she goes on to the first list's name, which sends the second's
        EditText first = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et);
        first.requestFocus();
        first.setText("Mates");
        settle(() -> {
            // Each check first runs the paused main looper on by 20 ms, so delayed work posted by
            // the fields gets to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return "Desk".equals(server.store().subsets.get(alice[0]).get(work).ugName)
                    && "Mates".equals(server.store().subsets.get(alice[0]).get(def).ugName);
        });
        // and no renames follow (a reload while she typed once sent the names to and fro)
        long renamed = server.store().subsets.get(alice[0]).get(def).updated;
        long end = System.currentTimeMillis() + 2000;
        settle(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return System.currentTimeMillis() > end;
        });
        assertEquals("Mates", server.store().subsets.get(alice[0]).get(def).ugName);
        assertEquals(renamed, server.store().subsets.get(alice[0]).get(def).updated);
    }

    // ---- helpers

    private void befriend() {
        // Alice asks and Bob verifies, which makes them friends on the server without any screen.
        call(alice, "/biz/friend/addFriend", body("friendUserUid", bob[0]));
        call(bob, "/biz/friend/friendReqVerify", body("friendUserUid", alice[0]));
    }

    private boolean blocked(String[] user, String other) {
        // The answer's `data` is a boolean saying whether the user has blocked the other.
        return call(user, "/biz/friend/blackState", body("friendUserUid", other)).get("data").getAsBoolean();
    }

    private static ContactTabSubsetFragment lists(MainActivity main) {
        // The contacts tab fragments are found by tag: "f2" for the lists tab and "f0" for the
        // friends tab.
        return (ContactTabSubsetFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private static ContactTabFriendFragment friendsTab(MainActivity main) {
        return (ContactTabFriendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * This gives the index in the adapter's data, without headers, or -1 when the uid is not in
     * the list.
     */
    private static int position(ContactTabFriendFragment friends, String uid) {
        for (int i = 0; i < friends.adapter.getData().size(); i++) {
            if (uid.equals(friends.adapter.getData().get(i).getFriendUserUID())) {
                return i;
            }
        }
        return -1;
    }

    private static View find(Activity activity, int id) {
        // The lookup runs from the decor view, so views in popups added to the window are found,
        // and null comes back when none has the id.
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** clicks the shown view with this text (or the nearest parent that takes the click) */
    private static boolean clickText(Activity activity, String text) {
        // The walk goes up from the matching view until a `performClick` returns true, meaning a
        // view with a click listener took it. It returns false when there is no match or no view
        // takes the click, and `settle` then tries again.
        View v = findText(activity.getWindow().getDecorView(), text);
        while (v != null) {
            if (v.performClick()) {
                return true;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return false;
    }

    private static View findText(View v, String text) {
        // `contentEquals` compares the text as a CharSequence, and `isShown` skips matches that
        // are hidden or in hidden parents.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Builds a request body with a single string property.
     */
    private static JsonObject body(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private int code(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        // Unlike `call`, this returns the answer's code without checking it, for requests the test
        // expects to be refused.
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().get("code").getAsInt();
    }

    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        // The answer's JSON is the assert message, so a refused call shows what the server said.
        assertTrue(answer.toString(), answer.get("code").getAsInt() == Api.OK);
        return answer;
    }
}
