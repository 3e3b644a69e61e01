/*
 * Robolectric tests that change friendships and chats on the in-process server from `WithServer`,
 * then check what alice's screens show. Each test registers fresh users under names no other test
 * uses and stores alice's login. It then builds `MainActivity` or `NewFriendActivity` and reads
 * fields of the fragments found by their tags "f0", "f1" and "f2". Server changes are posted
 * straight to its API through `call`, `write` and `post`, which assert that each answer is OK.
 * `settle` is called with the condition before each assertion so the screens have caught up.
 */
package com.garmevo.imsdk.contact.fragment;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.contact.activity.NewFriendActivity;
import com.garmevo.imsdk.contact.db.FriendApplyUtil;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.im.WithServer;
import com.hjq.http.EasyConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import server.Api;
import unnamed.ConversationManager;
import unnamed.MessageRepository;

/**
 * A message from a friend the contacts do not hold yet: the messages tab fetches him into the
 * contacts, and the friends list shows him at once ("updateFriendList"); one who is no friend any
 * more stays out, and a deleted friend's chat goes with him; an accepted request counts in the lists,
 * and a deleted one stays gone.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendListUpdateTest extends WithServer {

    /**
     * The contact tab starts without bob; he must appear once the server makes him alice's friend
     * and he writes to her.
     */
    @Test
    public void aNewFriendsMessageBringsHimIntoTheFriendsList() {
        // `register` gives the uid at index 0 and the token at index 1, which is how `post` and
        // the uid lookups read it.
        String[] alice = register(server, "alice37", "alice37");
        String[] bob = register(server, "bobby37", "bobby37");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the contact tab creates the fragments that `friendsTab`, `listsTab` and the "f1"
        // lookup find by tag.
        main.mBinding.mainTabContact.performClick();
        // Waits for both the friends fragment and the IM connection, so bob's message below
        // reaches alice while she is connected.
        settle(() -> friendsTab(main) != null && MessageRepository.getInstance().isConnected());
        // Baseline: before the server changes, bob is not listed.
        assertFalse(listed(friendsTab(main), bob[0]));
        // the groups page lays its rows out (a list without a layout manager shows none)
        assertNotNull(((ContactTabGroupFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).binding.rvGroup.getLayoutManager());

        // they become friends on the server, then bob writes (a group send of his to alice)
        call(bob, "/biz/friend/addFriend", "friendUserUid", bob, alice[0]);
        // `call` puts `self` in "userUid" and the last argument in "friendUserUid", so here alice
        // accepts bob's request with her own token.
        call(alice, "/biz/friend/friendReqVerify", "friendUserUid", alice, bob[0]);
        // `write` sends through the group-send endpoints, not a direct chat.
        write(bob, alice, "hello alice");

        // The friends list is refilled after the message, so the check polls rather than reading
        // it once.
        settle(() -> listed(friendsTab(main), bob[0]));
        assertTrue(listed(friendsTab(main), bob[0]));
    }

    /**
     * Bob and alice become friends and bob then deletes her, all before alice logs in; her client
     * must not list him when she writes.
     */
    @Test
    public void aFriendWhoDeletedTheUserStaysOutOfTheFriendsListWhenSheWritesToHim() {
        String[] alice = register(server, "alice38", "alice38");
        String[] bob = register(server, "bobby38", "bobby38");
        call(bob, "/biz/friend/addFriend", "friendUserUid", bob, alice[0]);
        call(alice, "/biz/friend/friendReqVerify", "friendUserUid", alice, bob[0]);
        // After this, the server no longer counts alice and bob as friends.
        call(bob, "/biz/friend/deleteFriend", "friendUserUid", bob, alice[0]);
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        settle(() -> friendsTab(main) != null && MessageRepository.getInstance().isConnected());

        // her chat with him: the messages tab looks him up as a friend, the server names him as none
        MessageRepository.getInstance().sendMessage(MsgBean.obtainTextMsg(bob[0], 0, TextMsgContent.obtain("still there?", null)));
        // Waits until the server has stored the chat, which shows alice's send went through.
        settle(() -> server.store().findConversation(bob[0], alice[0], 0) != null);
        // A 3000 ms window. `settle` ends either when bob shows up, which fails the assertion, or
        // when the time has passed, so the messages tab gets that long to look him up.
        long end = System.currentTimeMillis() + 3000;
        settle(() -> System.currentTimeMillis() > end || listed(friendsTab(main), bob[0]));
        assertFalse(listed(friendsTab(main), bob[0]));
    }

    /**
     * A chat with a friend alice deleted must not come back after a fresh login, while a chat with
     * a friend she kept does.
     */
    @Test
    public void aDeletedFriendsChatStaysGoneAfterAFreshLogin() {
        String[] alice = register(server, "alice39", "alice39");
        String[] bob = register(server, "bobby39", "bobby39");
        String[] carol = register(server, "carol39", "carol39");
        // Both bob and carol become alice's friends and she writes to each, so the server holds a
        // chat with both.
        for (String[] friend : new String[][]{bob, carol}) {
            call(friend, "/biz/friend/addFriend", "friendUserUid", friend, alice[0]);
            call(alice, "/biz/friend/friendReqVerify", "friendUserUid", alice, friend[0]);
            write(alice, friend, "hello");
        }
        // Only bob is deleted. Carol stays as the control.
        call(alice, "/biz/friend/deleteFriend", "friendUserUid", alice, bob[0]);

        storeLogin(server, alice);
        // The activity is started only for the login and loading it triggers; its controller is
        // not kept.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Carol's chat showing up marks the conversation list as loaded, so bob's absence below is
        // meaningful.
        settle(() -> ConversationManager.getInstance().findConversation(carol[0]) != null);
        assertNotNull(ConversationManager.getInstance().findConversation(carol[0]));
        assertNull(ConversationManager.getInstance().findConversation(bob[0]));
    }

    /**
     * Accepting bob's request in New friends must raise the "My friends" count on the lists tab
     * without a restart.
     */
    @Test
    public void anAcceptedRequestCountsInTheListsAtOnce() {
        String[] alice = register(server, "alice40", "alice40");
        String[] bob = register(server, "bobby40", "bobby40");
        // Bob only sends the request. It stays pending until alice accepts it on screen.
        call(bob, "/biz/friend/addFriend", "friendUserUid", bob, alice[0]);
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        // Waits for at least one group row, since `counted` reads row 0.
        settle(() -> listsTab(main) != null && listsTab(main).adapter.getData().size() > 0);

        // she accepts in New friends and goes back
        ActivityController<NewFriendActivity> requests = Robolectric.buildActivity(NewFriendActivity.class).setup();
        // Exactly one pending request, bob's.
        settle(() -> requests.get().adapter.getData().size() == 1);
        // `passApply` is called on the first row, as tapping accept would.
        requests.get().passApply(requests.get().adapter.getItem(0));
        // Waits until the server has the friendship, so closing the screen below cannot cut the
        // request short.
        settle(() -> server.store().users.get(alice[0]).friends.containsKey(bob[0]));
        // Closing New friends returns alice to the main screen. The count must change from the
        // accept alone.
        requests.pause().stop().destroy();

        // One friend: bob.
        settle(() -> counted(main) == 1);
        assertEquals(1, counted(main));
    }

    /**
     * A request deleted on screen must not return from the request sync of the next app start.
     */
    @Test
    public void aDeletedRequestStaysGoneWhenTheAppStartsAgain() {
        String[] alice = register(server, "alice41", "alice41");
        String[] bob = register(server, "bobby41", "bobby41");
        call(bob, "/biz/friend/addFriend", "friendUserUid", bob, alice[0]);
        storeLogin(server, alice);
        ActivityController<NewFriendActivity> requests = Robolectric.buildActivity(NewFriendActivity.class).setup();
        settle(() -> requests.get().adapter.getData().size() == 1);
        // The `RecyclerView` is measured and laid out at 720×1280. Without a layout it creates no
        // view holders, and `findViewHolderForAdapterPosition(0)` would return null.
        RecyclerView rv = requests.get().mBinding.rvContactNewFriend;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        // Taps the delete button on bob's row.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(bold.client.app.R.id.tv_item_new_friend_delete).performClick();
        // The row leaves the adapter right away, without waiting on the server.
        assertEquals(0, requests.get().adapter.getData().size());
        requests.pause().stop().destroy();

        // the start's sync of the requests, then the list again
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the new start's IM connection.
        settle(() -> MessageRepository.getInstance().isConnected());
        // Waits until the OkHttp client behind `EasyConfig` has no calls in flight, so the start's
        // request sync has finished before the list is opened.
        settle(() -> EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        NewFriendActivity again = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        // Ends on either outcome, entries or the empty view; the assertions below decide which one
        // is right.
        settle(() -> !again.applyList.isEmpty() || again.adapter.hasEmptyView());
        assertEquals(0, again.adapter.getData().size());
        // The deleted request must not count as unread either.
        assertEquals(0, FriendApplyUtil.getInstance().getUnReadFriendApply());
    }

    /**
     * The lists page is tagged "f2".
     */
    private static ContactTabSubsetFragment listsTab(MainActivity main) {
        return (ContactTabSubsetFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    /** the friends the first list ("My friends") counts */
    private static int counted(MainActivity main) {
        // Child nodes of the first group row. It needs at least one group, or `get(0)` throws.
        return listsTab(main).adapter.getData().get(0).getChildNode().size();
    }

    /** a text from one user to another (a group send of his to her) */
    private void write(String[] from, String[] to, String text) {
        // Makes a send group whose only member is `to`, then sends the text to it. The "data" of
        // the create answer is the label id used for the send.
        JsonObject label = new JsonObject();
        JsonArray users = new JsonArray();
        users.add(to[0]);
        label.add("userUidList", users);
        JsonObject send = new JsonObject();
        send.addProperty("labelId", post(from, "/biz/groupHair/createHairGroup", label).get("data").getAsString());
        send.addProperty("mtype", 0);
        // `text` goes into the JSON as is, so callers pass plain words without quotes or
        // backslashes.
        send.addProperty("body", "{\"content\":\"" + text + "\"}");
        post(from, "/biz/groupHair/sendHairMessage", send);
    }

    private static ContactTabFriendFragment friendsTab(MainActivity main) {
        // The friends page is tagged "f0".
        return (ContactTabFriendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /**
     * Looks bob's uid up among the friends the fragment currently holds.
     */
    private static boolean listed(ContactTabFriendFragment friends, String friendUid) {
        // a copy: the list is refilled off the main thread when the contacts change
        for (ContactEntity friend : new ArrayList<>(friends.contacts)) {
            if (friendUid.equals(friend.getFriendUserUID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * For example, `call(bob, "/biz/friend/addFriend", "friendUserUid", bob, alice[0])` posts
     * `{"userUid": bob's uid, "friendUserUid": alice's uid}` with bob's token.
     */
    private void call(String[] user, String path, String key, String[] self, String value) {
        JsonObject body = new JsonObject();
        body.addProperty("userUid", self[0]);
        body.addProperty(key, value);
        post(user, path, body);
    }

    /**
     * Dispatches straight into the server's API object, with no network. It fails the test on any
     * code other than `Api.OK`, using the whole answer as the message so the server's reply shows.
     */
    private JsonObject post(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        // The answer is returned so callers can read its "data", as `write` does for the label id.
        assertTrue(answer.toString(), answer.get("code").getAsInt() == Api.OK);
        return answer;
    }
}
