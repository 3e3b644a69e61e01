/*
 * Drives a group-join application from start to finish. Server calls go straight to the in-process
 * Api to set up the group and the application, and Robolectric activities then show the owner's
 * side of it. Each test registers its users on the WithServer server and builds the state with
 * call(). It then stores a login with storeLogin and only after that builds MainActivity, so the
 * screens load state that already exists. Each settle() call gets the condition that the next
 * assertion relies on. applies() picks the applications row out of the loaded conversations, and
 * members() reads the member count back from the server.
 */
package com.garmevo.im.chat.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.fragment.ConversationFragment;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.im.WithServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import bold.client.app.R;
import server.Api;

/**
 * A group that asks for verification: another user's application shows as the group-applications
 * conversation in the owner's messages tab, opens the list, and accepting it makes him a member.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupApplyListActivityTest extends WithServer {

    @Test
    public void anApplicationShowsInTheOwnersListAndAcceptingItAddsTheMember() {
        String[] alice = register(server, "alice31", "alice31");
        String[] bob = register(server, "bobby31", "bobby31");
        // createGroup with an empty body makes alice the group's only member, as the count of 1
        // below shows. The returned data.groupId names the group in every later call.
        String groupId = call(alice, "/biz/group/createGroup", new JsonObject()).getAsJsonObject("data").get("groupId").getAsString();
        JsonObject verify = new JsonObject();
        verify.addProperty("groupId", groupId);
        verify.addProperty("status", "1");
        // Status "1" turns on verification, so bob's application below waits for approval instead
        // of adding him.
        call(alice, "/biz/group/joinGroupStatus", verify);
        JsonObject apply = new JsonObject();
        apply.addProperty("groupId", groupId);
        apply.addProperty("userUid", bob[0]);
        apply.addProperty("applyDesc", "let me in");
        call(bob, "/biz/group/groupMemberApplyJoin", apply);
        // Still one member: bob's application is pending until the owner accepts it.
        assertEquals(1, members(alice, groupId));

        storeLogin(server, alice);
        // MainActivity is built only after storeLogin, so it starts as alice and loads her
        // conversations, including the applications row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> applies(messages) != null);
        ConversationEntity row = applies(messages);
        assertNotNull(row);
        // The single pending application counts as one unread.
        assertEquals(1, row.getUnReadCount());
        // Adapter positions count the header views before the data rows. The row's index in
        // conversations is shifted by getHeaderLayoutCount to reach its view holder.
        int position = messages.conversations.indexOf(row) + messages.adapter.getHeaderLayoutCount();
        // Clicking the row's content area starts the next screen. The shadow records the intent
        // instead of launching it.
        messages.binding.fragmentConversationRv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.area_content).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GroupApplyListActivity.class.getName(), opened.getComponent().getClassName());

        // The list is built from the recorded intent, so it gets whatever extras the conversation
        // row put on it.
        GroupApplyListActivity list = Robolectric.buildActivity(GroupApplyListActivity.class, opened).setup().get();
        settle(() -> list.applies.size() == 1 && list.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        View item = list.mBinding.rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("bobby31", ((TextView) item.findViewById(R.id.tv_group_apply_name)).getText().toString());
        assertEquals("let me in", ((TextView) item.findViewById(R.id.tv_group_apply_desc)).getText().toString());
        // Opening the list brings the applications row's unread count in the still-running
        // messages tab from 1 down to 0.
        settle(() -> applies(messages).getUnReadCount() == 0);
        assertEquals(0, applies(messages).getUnReadCount());
        item.findViewById(R.id.tv_group_apply_accept).performClick();
        // Waits until the accept has gone through and the first application's beStatus reads 1.
        settle(() -> list.applies.get(0).getBeStatus() == 1);
        assertEquals(1, list.applies.get(0).getBeStatus());
        // The server now counts two members: alice and bob.
        assertEquals(2, members(alice, groupId));
    }

    @Test
    public void aPlainMemberGetsNoApplicationsRow() {
        String[] alice = register(server, "alice32", "alice32");
        String[] bob = register(server, "bobby32", "bobby32");
        String[] carol = register(server, "carol32", "carol32");
        // bob is added at creation through groupMemberParams, so he is a member but not the
        // group's creator.
        JsonObject create = JsonParser.parseString("{\"groupMemberParams\":[{\"userUid\":\"" + bob[0] + "\"}]}").getAsJsonObject();
        String groupId = call(alice, "/biz/group/createGroup", create).getAsJsonObject("data").get("groupId").getAsString();
        JsonObject verify = new JsonObject();
        verify.addProperty("groupId", groupId);
        verify.addProperty("status", "1");
        call(alice, "/biz/group/joinGroupStatus", verify);
        JsonObject apply = new JsonObject();
        apply.addProperty("groupId", groupId);
        // carol applies with only the group id. The call only has to succeed for an application to
        // exist.
        call(carol, "/biz/group/groupMemberApplyJoin", apply);

        // This time the screen is built as bob, the plain member.
        storeLogin(server, bob);
        ConversationFragment messages = Robolectric.buildActivity(MainActivity.class).setup().get().conversationFragment;
        // Waiting for a row of dialog type 1 makes sure the conversations have loaded. Without it,
        // the null check below could pass just because the list was still empty.
        settle(() -> messages.conversations.stream().anyMatch(row -> row.getDialogType() == 1));
        assertNull(applies(messages));
    }

    /**
     * Returns the first conversation of dialog type 5, the type the first test shows opening
     * GroupApplyListActivity. It returns null when there is none.
     */
    private static ConversationEntity applies(ConversationFragment messages) {
        for (ConversationEntity entity : messages.conversations) {
            if (entity.getDialogType() == 5) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Asks getGroupInfo as the given user and returns its data.memberCount.
     */
    private int members(String[] user, String groupId) {
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        return call(user, "/biz/group/getGroupInfo", body).getAsJsonObject("data").get("memberCount").getAsInt();
    }

    /**
     * Sends one request straight to the in-process server's Api. It uses user[1] as the token
     * (user[0] is the uid put into request bodies) and returns the parsed answer.
     */
    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        // Any code other than Api.OK fails the test, with the whole answer as the message, so
        // callers can read data without checking it.
        assertTrue(answer.toString(), answer.get("code").getAsInt() == Api.OK);
        return answer;
    }
}
