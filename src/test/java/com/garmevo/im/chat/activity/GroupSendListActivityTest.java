/*
 * Tests the group-send screen against an in-process server. The first test sends through the UI
 * and checks both the list and the server's stored history. The second sends through the server
 * API and checks how the screen reports a target that was not reached. The UI test walks its
 * screens in a fixed order: the list starts the picker, the picker's confirm brings up a text
 * popup on the list, and that popup's confirm sends. Popups sit in the list's window, so shows()
 * and find() search its decor view tree rather than just the content view.
 */
package com.garmevo.im.chat.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.im.WithServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import bold.client.app.R;
import server.Api;
import server.Store;

/**
 * The group-send assistant: "New" opens the picker in group-send mode, the group chosen there
 * comes back to the list, the text typed goes to the group as the user's message, and the list
 * shows it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupSendListActivityTest extends WithServer {

    @Test
    public void aTextSentToAChosenGroupShowsInTheListAndReachesTheGroup() {
        String[] alice = register(server, "alice32", "alice32");
        String[] bob = register(server, "bobby32", "bobby32");
        JsonObject create = new JsonObject();
        JsonArray members = new JsonArray();
        JsonObject member = new JsonObject();
        member.addProperty("userUid", bob[0]);
        members.add(member);
        create.add("groupMemberParams", members);
        // alice creates the group with bob as a member through groupMemberParams, and data.groupId
        // names it from then on.
        String groupId = call(alice, "/biz/group/createGroup", create).getAsJsonObject("data").get("groupId").getAsString();

        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity is run here only for its start-up sync. The wait ends once
        // ContactDaoManager holds alice's copy of the group, before the picker is opened.
        settle(() -> ContactDaoManager.getInstance().getGroup(alice[0], groupId) != null);

        GroupSendListActivity list = Robolectric.buildActivity(GroupSendListActivity.class).setup().get();
        // Nothing has been sent yet, so the wait is for the empty view to become visible on the
        // list.
        settle(() -> list.mBinding.tvEmpty.getVisibility() == View.VISIBLE);
        list.findViewById(R.id.tv_right_subtitle).performClick();
        // Clicking the title bar's right subtitle starts the picker. Its intent is taken from the
        // shadow and must carry isGroupSend set to true.
        Intent pick = shadowOf(list).getNextStartedActivity();
        assertTrue(pick.getBooleanExtra("isGroupSend", false));
        // The picker is built from that same intent, so it runs in group-send mode.
        ContactInviteNewActivity picker = Robolectric.buildActivity(ContactInviteNewActivity.class, pick).setup().get();
        settle(() -> groupNode(picker.nodeAdapter.getData(), groupId) != null);
        SecondNode node = groupNode(picker.nodeAdapter.getData(), groupId);
        assertNotNull(node);
        node.setSelected(true);
        // Confirming the picker hands the chosen group back to the list, which opens the text
        // popup in its own window. The wait looks for the popup's input field through the decor
        // view.
        picker.rightActionView.performClick();
        settle(() -> list.getWindow().getDecorView().findViewById(R.id.pop_input_et) != null);

        View popup = list.getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.pop_input_et)).setText("hello everyone");
        // Confirming the popup sends the typed text to the chosen group.
        popup.findViewById(R.id.pop_sure_tv).performClick();
        settle(() -> list.messages.size() == 1 && list.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        View row = list.mBinding.rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("hello everyone", ((TextView) row.findViewById(R.id.tv_group_send_content)).getText().toString());
        // One target, the group, and no failures.
        assertEquals(1, list.messages.get(0).getTotalCount());
        assertEquals(0, list.messages.get(0).getErrorCount());
        // The server keeps the message under the group's history key (kind 1 with the group id),
        // sent from alice.
        List<Store.Message> history = server.api().store().history(Store.historyKey(1, alice[0], groupId));
        assertEquals(1, history.size());
        assertEquals(alice[0], history.get(0).fromUid);

        // a tap shows whom it went to
        row.performClick();
        // Tapping the row opens a view that lists the targets under a "Sent to" text, found
        // anywhere in the window.
        settle(() -> shows(list, "Sent to"));
        assertTrue(shows(list, "Sent to"));
    }

    @Test
    public void aTargetWhoIsNoFriendIsNotReachedAndATapSaysWhy() {
        // carol is registered but nothing links her to alice. The label below holds only her uid.
        String[] alice = register(server, "alice38", "alice38");
        String[] carol = register(server, "carol38", "carol38");
        JsonObject label = new JsonObject();
        JsonArray users = new JsonArray();
        users.add(carol[0]);
        label.add("userUidList", users);
        JsonObject send = new JsonObject();
        // createHairGroup answers with the new label id directly in data, and the send request
        // names that label. The body is the JSON text with content "hi" and mtype 0.
        send.addProperty("labelId", call(alice, "/biz/groupHair/createHairGroup", label).get("data").getAsString());
        send.addProperty("mtype", 0);
        send.addProperty("body", "{\"content\":\"hi\"}");
        call(alice, "/biz/groupHair/sendHairMessage", send);
        // Nothing reached the alice–carol history (kind 0 with the two uids), so the one target
        // failed.
        assertTrue(server.api().store().history(Store.historyKey(0, alice[0], carol[0])).isEmpty());

        storeLogin(server, alice);
        // This time only the list is built, as alice. Its single row comes from the message sent
        // through the API above.
        GroupSendListActivity list = Robolectric.buildActivity(GroupSendListActivity.class).setup().get();
        settle(() -> list.messages.size() == 1 && list.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        // The failed target shows in the row as an error count of 1.
        assertEquals(1, list.messages.get(0).getErrorCount());
        list.mBinding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row shows the failed target with its reason: carol's uid followed by ": not
        // a friend".
        settle(() -> shows(list, carol[0] + ": not a friend"));
        assertTrue(shows(list, carol[0] + ": not a friend"));
    }

    /** a text shown in the screen's window (its popups included) */
    private static boolean shows(GroupSendListActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search, parent before children, for a TextView whose text equals the given text
     * exactly. A TextView that only contains the text does not count.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Only a ViewGroup has children to search. Any other view that did not match ends its
        // branch.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks the picker's two-level tree. First-level nodes hold the rows as children, and the
     * method returns the first SecondNode child whose group id matches, or null.
     */
    private static SecondNode groupNode(List<BaseNode> nodes, String groupId) {
        for (BaseNode first : nodes) {
            // A first-level node with no child list is skipped rather than iterated.
            if (first.getChildNode() == null) {
                continue;
            }
            for (BaseNode child : first.getChildNode()) {
                if (child instanceof SecondNode && groupId.equals(((SecondNode) child).getGroupId())) {
                    return (SecondNode) child;
                }
            }
        }
        return null;
    }

    /**
     * Sends one request as the given user: user[1] is the token, while user[0] is the uid used in
     * bodies. It returns the parsed answer.
     */
    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        JsonObject answer = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
        // A code other than Api.OK fails the test, with the server's whole answer as the message.
        assertTrue(answer.toString(), answer.get("code").getAsInt() == Api.OK);
        return answer;
    }
}
