/*
 * Robolectric tests that drive the app's group screens against an in-process server whose Store
 * holds users, groups, mutes, notices and history. A test registers users (each a String array of
 * uid then token), creates a group by sending the server a request as the owner, logs one user in
 * with storeLogin and a MainActivity, then clicks through settings, member lists and popups. With
 * the main looper paused, queued work runs only inside settle, which each step calls with the
 * condition it needs. Checks read the server Store, local DAOs or views. Helpers build request
 * bodies and open the activities that the settings start.
 */
package com.garmevo.im.chat;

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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.im.WithServer;
import com.garmevo.im.adapter.ConversationAdapter;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.activity.GroupChatSettingActivity;
import com.garmevo.imsdk.contact.activity.GroupContactActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabGroupFragment;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.locks.LockSupport;

import bold.client.app.R;
import server.Api;
import server.Store;
import unnamed.ConversationManager;
import unnamed.GroupResultCallback;
import unnamed.MessageRepository;

/**
 * The group settings the first commit's code offers (admins, muting, own nickname, owner
 * transfer), the pinned notice in the chat, leaving, and a group's row in Messages, against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupsTest extends WithServer {

    @Test
    public void theOwnerMakesAMemberAdminFromTheSettings() {
        // Role 1 is the value the server records for an admin after the owner's choice, and alice,
        // as owner, is the only one shown the admin row.
        String[] alice = register(server, "alice61", "alice61");
        String[] bob = register(server, "bobby61", "bobby61");
        String groupId = createGroup(alice, bob);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        assertEquals(View.VISIBLE, settings.mBinding.tvGroupSettingAdmin.getVisibility());

        settings.mBinding.tvGroupSettingAdmin.performClick();
        // Mode 2 is the operateType the settings pass for choosing admins; members checks it and
        // waits for the first row, which here is bob.
        GroupContactActivity admins = members(settings, 2);
        clickMember(admins, 0);
        // The header's right button confirms the choice, and the list finishes only once the
        // server has answered, so waiting on isFinishing orders the store check after the request.
        admins.findViewById(R.id.header_right_tv).performClick();
        settle(admins::isFinishing);
        assertEquals(1, (int) group(groupId).members.get(bob[0]));
    }

    @Test
    public void withPrivateChatOffAMemberOpensNoOtherMembersDetails() {
        String[] alice = register(server, "alice77", "alice77");
        String[] bob = register(server, "bobby77", "bobby77");
        String groupId = createGroup(alice, bob);
        // Set on the live Store object before bob logs in, so the settings and member list load
        // the group with private chat already off.
        group(groupId).privateChat = 0;
        GroupChatSettingActivity settings = loginAndOpenSettings(bob, groupId);

        settings.mBinding.tvGroupSettingMemberAll.performClick();
        GroupContactActivity list = members(settings, 0);
        clickMember(list, 0);
        // With private chat off, a tap on another member starts no details screen; a started
        // activity would show up here as non-null.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void theOwnerMutesAMemberForTenMinutes() {
        String[] alice = register(server, "alice62", "alice62");
        String[] bob = register(server, "bobby62", "bobby62");
        String groupId = createGroup(alice, bob);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);

        settings.mBinding.tvGroupSettingForbid.performClick();
        // Mode 3 opens the list for muting; after a member is chosen the confirm opens a dialog of
        // durations.
        GroupContactActivity mute = members(settings, 3);
        clickMember(mute, 0);
        mute.findViewById(R.id.header_right_tv).performClick();
        RecyclerView durations = ShadowDialog.getLatestDialog().findViewById(R.id.forbid_rv);
        // The dialog's list binds its rows on a later looper pass, so the first row, the
        // ten-minute entry, is awaited before it is clicked.
        settle(() -> durations.findViewHolderForAdapterPosition(0) != null);
        durations.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(mute::isFinishing);
        long until = group(groupId).mutedUntil.get(bob[0]);
        // The window tolerates up to a minute between the mute and this check: a mute set at t
        // ends at t+600000, and this passes while the check runs before t+60000.
        assertTrue(until > System.currentTimeMillis() + 9 * 60_000L && until <= System.currentTimeMillis() + 10 * 60_000L);
        assertFalse(group(groupId).maySend(bob[0]));
    }

    @Test
    public void theOwnerMutesAllAndOnlyTheOwnerAndAdminsMaySend() {
        String[] alice = register(server, "alice63", "alice63");
        String[] bob = register(server, "bobby63", "bobby63");
        String[] carol = register(server, "carol63", "carol63");
        String groupId = createGroup(alice, bob, carol);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        // The mute-all switch becomes visible only after the settings load the owner's role, so it
        // is awaited before the click.
        settle(() -> settings.mBinding.swGroupSettingForbidAll.getVisibility() == View.VISIBLE);

        settings.mBinding.swGroupSettingForbidAll.performClick();
        settle(() -> group(groupId).allMuted);
        assertTrue(group(groupId).allMuted);
        // Bob is made admin by a direct request, not through the UI, so that the three send rules
        // under mute-all are checked in one group.
        dispatch(alice, "/biz/group/groupAdminMember", body(groupId, "groupMemberUidList", bob[0]));
        assertTrue(group(groupId).maySend(alice[0]));
        assertTrue(group(groupId).maySend(bob[0]));
        assertFalse(group(groupId).maySend(carol[0]));
    }

    @Test
    public void onlyTheOwnerSetsAdminsAndAManagerMutesOnlyPlainMembers() {
        String[] alice = register(server, "alice64", "alice64");
        String[] bob = register(server, "bobby64", "bobby64");
        String[] carol = register(server, "carol64", "carol64");
        String[] dave = register(server, "davey64", "davey64");
        String groupId = createGroup(alice, bob, carol, dave);
        // Bob is still a plain member here, so even naming himself admin is refused; only the
        // owner's request below succeeds.
        assertEquals(Api.NOT_ALLOWED, code(dispatch(bob, "/biz/group/groupAdminMember", body(groupId, "groupMemberUidList", bob[0]))));
        assertEquals(Api.OK, code(dispatch(alice, "/biz/group/groupAdminMember", body(groupId, "groupMemberUidList", bob[0], carol[0]))));

        JsonObject muteOwner = body(groupId, "forbidUidList", alice[0]);
        // An expireTime of -1 asks for a mute without end, stored below as Long.MAX_VALUE.
        muteOwner.addProperty("expireTime", -1);
        // Bob is now an admin, but a manager may not mute the owner, nor another admin (carol),
        // nor may a plain member (dave) mute the whole group.
        assertEquals(Api.NOT_ALLOWED, code(dispatch(bob, "/biz/group/saveGroupMemberForbidV2", muteOwner)));
        assertEquals(Api.NOT_ALLOWED, code(dispatch(bob, "/biz/group/saveGroupMemberForbidV2", body(groupId, "forbidUidList", carol[0]))));
        assertEquals(Api.NOT_ALLOWED, code(dispatch(dave, "/biz/group/groupForbidSendMsg", body(groupId, "x"))));
        JsonObject muteDave = body(groupId, "forbidUidList", dave[0]);
        muteDave.addProperty("expireTime", -1);
        assertEquals(Api.OK, code(dispatch(bob, "/biz/group/saveGroupMemberForbidV2", muteDave)));
        assertEquals(Long.MAX_VALUE, (long) group(groupId).mutedUntil.get(dave[0]));
        // Carol, an admin, lists the group's mutes; only dave's appears, since the refused
        // requests above stored nothing.
        JsonArray muted = dispatch(carol, "/biz/group/findAllForbid", body(groupId, "x")).getAsJsonArray("data");
        assertEquals(1, muted.size());
        assertEquals(dave[0], muted.get(0).getAsJsonObject().get("forbidUserUid").getAsString());
    }

    @Test
    public void aMutedMemberCannotSendFromTheChat() {
        String[] alice = register(server, "alice65", "alice65");
        String[] bob = register(server, "bobby65", "bobby65");
        String groupId = createGroup(alice, bob);
        JsonObject mute = body(groupId, "forbidUidList", bob[0]);
        // Alice mutes bob through the server before bob logs in, so the chat sees the mute when it
        // loads.
        mute.addProperty("expireTime", 60);
        dispatch(alice, "/biz/group/saveGroupMemberForbidV2", mute);
        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> online(bob));
        GroupChatActivity chat = openChat(groupId);
        // mutedReason stays 0 until the chat learns of the mute, so a non-zero value marks the
        // load as done.
        settle(() -> chat.mutedReason != 0);

        assertEquals(R.string.group_chat_muted, chat.mutedReason);
        chat.onSendMessage("hello", new ArrayList<>());
        // A settle whose condition holds at once, called before the checks so that they come after
        // it.
        settle(() -> true);
        assertTrue(chat.messages.isEmpty());
        // Neither the open chat's list nor the server's stored history for this group gets the
        // refused text.
        assertTrue(server.api().store().history(Store.historyKey(1, bob[0], groupId)).isEmpty());
    }

    @Test
    public void aMemberSetsANicknameInTheGroupThatTheOthersSee() {
        String[] alice = register(server, "alice66", "alice66");
        String[] bob = register(server, "bobby66", "bobby66");
        String groupId = createGroup(alice, bob);
        GroupChatSettingActivity settings = loginAndOpenSettings(bob, groupId);
        // Bob is a plain member, so the admin and mute rows are hidden in his settings.
        assertEquals(View.GONE, settings.mBinding.tvGroupSettingAdmin.getVisibility());
        assertEquals(View.GONE, settings.mBinding.tvGroupSettingForbid.getVisibility());

        settings.mBinding.llGroupSettingNick.performClick();
        // The nickname popup is added to the window's views, so it is found through the decor view
        // once it appears.
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.pop_input_et) != null);
        ((EditText) settings.getWindow().getDecorView().findViewById(R.id.pop_input_et)).setText("hiker bob");
        settings.getWindow().getDecorView().findViewById(R.id.pop_sure_tv).performClick();
        settle(() -> "hiker bob".equals(settings.mBinding.tvGroupSettingNick.getText().toString()));
        assertEquals("hiker bob", settings.mBinding.tvGroupSettingNick.getText().toString());
        JsonArray members = dispatch(alice, "/biz/group/getGroupInfo", body(groupId, "x")).getAsJsonObject("data").getAsJsonArray("groupMemberList");
        // Index 1 is bob, as the group was created with alice as owner and bob as its only other
        // member; the nickname is read back through alice's request, as others see it.
        assertEquals("hiker bob", members.get(1).getAsJsonObject().get("nicknameInGroup").getAsString());
    }

    @Test
    public void aMemberClearsTheGroupsHistoryOnThisDevice() {
        String[] alice = register(server, "alice74", "alice74");
        String groupId = createGroup(alice);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        openChat(groupId).onSendMessage("old news", new ArrayList<>());
        // Waiting for the server's history proves the send went through before the clear starts.
        settle(() -> !server.api().store().history(Store.historyKey(1, alice[0], groupId)).isEmpty());
        assertNotNull(unnamed.MessageFacade.getInstance().getLastMessage(groupId));

        settings.mBinding.tvGroupSettingClear.performClick();
        // bt_ok is the confirm button of the clear dialog; the local last message goes only after
        // it is pressed.
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.bt_ok) != null);
        settings.getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
        settle(() -> unnamed.MessageFacade.getInstance().getLastMessage(groupId) == null);
        assertNull(unnamed.MessageFacade.getInstance().getLastMessage(groupId));
        // the chat opened again fetches the group's history from the server: the cleared message stays away
        GroupChatActivity again = openChat(groupId);
        // No condition can show that nothing arrives, so the test waits out a fixed 1.5 seconds of
        // wall time and then checks the reopened chat's list.
        long end = System.currentTimeMillis() + 1500;
        settle(() -> System.currentTimeMillis() > end);
        assertTrue(again.messages.isEmpty());
    }

    @Test
    public void theOwnerHandsTheGroupOverAndTheSettingsFollow() {
        String[] alice = register(server, "alice67", "alice67");
        String[] bob = register(server, "bobby67", "bobby67");
        String groupId = createGroup(alice, bob);
        // Bob is not the owner, so the server refuses his transfer before alice tries it from the
        // UI.
        assertEquals(Api.NOT_ALLOWED, code(dispatch(bob, "/biz/group/groupTransferOwner", body(groupId, "x"))));
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);

        settings.mBinding.tvGroupSettingTransfer.performClick();
        GroupContactActivity transfer = members(settings, 1);
        clickMember(transfer, 0);
        // Choosing bob in the transfer list (mode 1) opens a confirm popup; its sure button sends
        // the transfer.
        settle(() -> transfer.getWindow().getDecorView().findViewById(R.id.pop_sure_tv) != null);
        transfer.getWindow().getDecorView().findViewById(R.id.pop_sure_tv).performClick();
        settle(transfer::isFinishing);
        assertEquals(bob[0], group(groupId).ownerUid);
        // After the transfer the old owner keeps membership with role 0, the plain member's value.
        assertEquals(0, (int) group(groupId).members.get(alice[0]));
        GroupChatSettingActivity refreshed = Robolectric.buildActivity(GroupChatSettingActivity.class,
                shadowOf(transfer).getNextStartedActivity()).setup().get();
        settle(() -> refreshed.info != null);
        assertEquals(0, refreshed.info.getUserGroupRole());
        assertEquals(View.GONE, refreshed.mBinding.tvGroupSettingTransfer.getVisibility());
    }

    @Test
    public void theMembersAreToldOfTheNewOwner() {
        String[] alice = register(server, "alice72", "alice72");
        String[] bob = register(server, "bobby72", "bobby72");
        String groupId = createGroup(alice, bob);
        loginAndOpenSettings(bob, groupId);
        // Bob's local member cache must hold alice first, so that the role change below is an
        // update pushed to a loaded group.
        settle(() -> unnamed.MessageFacade.getInstance().getGroupMember(groupId, alice[0]) != null);

        // body puts bob in ownerUid as the first uid, which names the new owner.
        dispatch(alice, "/biz/group/groupTransferOwner", body(groupId, "x", bob[0]));
        // Role 2 is the owner's value in the local member cache; it changes without bob reloading
        // anything, through the app's connection to the server.
        settle(() -> unnamed.MessageFacade.getInstance().getGroupMember(groupId, bob[0]).getRole() == 2);
        assertEquals(2, unnamed.MessageFacade.getInstance().getGroupMember(groupId, bob[0]).getRole());
        assertEquals(0, unnamed.MessageFacade.getInstance().getGroupMember(groupId, alice[0]).getRole());
        // The push must not cost the connection.
        assertTrue(MessageRepository.getInstance().isConnected());
    }

    @Test
    public void theGroupsRobotsAreCountedAndListed() {
        // The robot is put in the Store before the group exists; the row reads the count and the
        // popup joins name and description with " - ".
        server.api().store().robots.add(new String[]{"hook1", "Weather", "daily forecast"});
        String[] alice = register(server, "alice73", "alice73");
        String groupId = createGroup(alice);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        // The count in the label comes from a request after the settings load, so it is awaited
        // separately from info.
        settle(() -> "Robots (1)".equals(settings.mBinding.tvGroupSettingRobot.getText().toString()));
        assertEquals("Robots (1)", settings.mBinding.tvGroupSettingRobot.getText().toString());

        settings.mBinding.tvGroupSettingRobot.performClick();
        // The robot list is a popup added to the window, so findText searches the whole decor view
        // tree.
        settle(() -> findText(settings.getWindow().getDecorView(), "Weather - daily forecast"));
        assertTrue(findText(settings.getWindow().getDecorView(), "Weather - daily forecast"));
    }

    @Test
    public void aGroupTheMemberLeftStaysGoneAfterLaterSyncs() {
        String[] alice = register(server, "alice68", "alice68");
        String[] bob = register(server, "bobby68", "bobby68");
        String groupId = createGroup(alice, bob);
        storeLogin(server, bob);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The wait needs both the connection and the group's row in Messages, so the later checks
        // start from a shown row.
        settle(() -> online(bob) && main.get().conversationFragment.adapter.getData().contains(ConversationManager.getInstance().findConversation(groupId)));
        // in the group chat: the main screen is stopped while a group sync ends, then the member leaves from the settings
        main.pause().stop();
        // This sync runs while MainActivity is stopped, so its result arrives with the main screen
        // not started.
        syncGroups(bob[0]);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class).putExtra("chatId", groupId)).setup().get();
        settle(() -> settings.info != null);
        // quit(false) sends the leave request; the boolean is passed as the leave path in the
        // settings uses it.
        settings.quit(false);
        // back on the main screen as soon as the leave is answered, before the group sync it started has answered:
        // the main thread's tasks run one by one up to the leave's own
        long end = System.currentTimeMillis() + 30_000;
        // Runs main-looper tasks one by one until the main screen records the leave, with a
        // 30-second cap so a missing record ends in the assertions, not a hang.
        while (!main.get().leftGroups.contains(groupId) && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                // An idle looper means the answer is still on another thread, so the loop sleeps
                // 10 ms instead of spinning.
                LockSupport.parkNanos(10_000_000);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // The main screen is started again only after it knows of the leave, and later syncs then
        // must not bring the group back.
        main.restart().start().resume();
        syncGroups(bob[0]);
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
        assertTrue(main.get().conversationFragment.adapter.getData().isEmpty());
        // A rename by alice changes the group on the server, the sort of change a later sync would
        // bring down if the left group were not kept out.
        JsonObject rename = body(groupId, "x");
        rename.addProperty("groupName", "renamed later");
        dispatch(alice, "/biz/group/groupName", rename);
        syncGroups(bob[0]);
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
        // Neither the contact DAO nor the conversation list may hold the group after the third
        // sync.
        assertNull(ConversationManager.getInstance().findConversation(groupId));
    }

    @Test
    public void aGroupItsOwnerDissolvedLeavesTheMembersContacts() {
        String[] alice = register(server, "alice76", "alice76");
        String[] bob = register(server, "bobby76", "bobby76");
        String groupId = createGroup(alice, bob);
        storeLogin(server, bob);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the local group and its row in Messages must exist before the dissolve, or their
        // absence afterwards proves nothing.
        settle(() -> online(bob) && ContactDaoManager.getInstance().getGroup(bob[0], groupId) != null
                && main.conversationFragment.adapter.getData().contains(ConversationManager.getInstance().findConversation(groupId)));

        // a sync still in flight from the login may end first and drop the local copy (the worst order)
        ContactDaoManager.getInstance().deleteGroup(bob[0], groupId);
        // The dissolve is sent by alice directly, so bob learns of it only through what the server
        // pushes to the app.
        dispatch(alice, "/biz/group/dissolutionGroup", body(groupId, "x"));
        settle(() -> ContactDaoManager.getInstance().getGroup(bob[0], groupId) == null && main.conversationFragment.adapter.getData().isEmpty());
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
        // and its row leaves the Messages tab at once
        assertTrue(main.conversationFragment.adapter.getData().isEmpty());
        // A full sync after the dissolve must not store the group again.
        syncGroups(bob[0]);
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
    }

    @Test
    public void aNewGroupHasItsRowAndAGroupMessageKeepsTheGroupsName() {
        String[] alice = register(server, "alice69", "alice69");
        String[] bob = register(server, "bobby69", "bobby69");
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> online(alice));
        String[] created = new String[2];
        // The group is created through the app's repository rather than by a direct request, so
        // the app's own success path builds the Messages row.
        MessageRepository.getInstance().createGroup("alice69", Collections.singletonList(new GroupCreateApi.Request("bobby69", bob[0])),
                new GroupResultCallback() {
                    @Override
                    public void onSuccess(String groupId, String groupName, String groupAvatar) {
                        created[0] = groupId;
                        created[1] = groupName;
                    }

                    @Override
                    public void onFail(int code, String message) {
                    }
                });
        settle(() -> created[0] != null);
        ConversationEntity row = ConversationManager.getInstance().findConversation(created[0]);
        assertNotNull(row);
        // The new row is named after the group name the server returned, not after the creator.
        assertEquals(created[1], row.getUserName());

        // bob, made an admin, sends a notice to the group as a message
        dispatch(alice, "/biz/group/groupAdminMember", body(created[0], "groupMemberUidList", bob[0]));
        JsonObject notice = body(created[0], "x");
        notice.addProperty("noticeContent", "hi all");
        notice.addProperty("isSendMsg", 1);
        dispatch(bob, "/biz/group/createGroupNotice", notice);
        // The notice arrives as one unread message on alice's row, which must keep the group's
        // name rather than take the sender's.
        settle(() -> ConversationManager.getInstance().findConversation(created[0]).getUnReadCount() == 1);
        assertEquals(created[1], ConversationManager.getInstance().findConversation(created[0]).getUserName());
    }

    @Test
    public void theFriendsAreStoredAfterLoginWithoutOpeningContacts() {
        String[] alice = register(server, "alice70", "alice70");
        String[] bob = register(server, "bobby70", "bobby70");
        JsonObject add = new JsonObject();
        add.addProperty("friendUserUid", bob[0]);
        // addFriend from alice and friendReqVerify from bob make the two friends on the server
        // before alice logs in.
        dispatch(alice, "/biz/friend/addFriend", add);
        JsonObject accept = new JsonObject();
        accept.addProperty("friendUserUid", alice[0]);
        dispatch(bob, "/biz/friend/friendReqVerify", accept);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Login alone must bring bob into the local friend store; no contacts screen is opened.
        settle(() -> ContactDaoManager.getInstance().getFriend(alice[0], bob[0]) != null);
        assertNotNull(ContactDaoManager.getInstance().getFriend(alice[0], bob[0]));
    }

    @Test
    public void thePinnedNoticeShowsInTheChatAndTheOwnerDeletesIt() {
        String[] alice = register(server, "alice71", "alice71");
        String groupId = createGroup(alice);
        JsonObject notice = body(groupId, "x");
        notice.addProperty("noticeContent", "meet at nine");
        // isTop 1 pins the notice, and a pinned notice is what the chat's bar shows.
        notice.addProperty("isTop", 1);
        dispatch(alice, "/biz/group/createGroupNotice", notice);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> online(alice));
        GroupChatActivity chat = openChat(groupId);
        settle(() -> chat.noticeBar.getVisibility() == View.VISIBLE);
        // The bar prefixes the notice with "Group notice: ".
        assertEquals("Group notice: meet at nine", chat.noticeBar.getText().toString());

        // Tapping the bar as owner offers deletion in a popup; the sure button deletes the notice
        // on the server.
        chat.noticeBar.performClick();
        settle(() -> chat.getWindow().getDecorView().findViewById(R.id.pop_sure_tv) != null);
        chat.getWindow().getDecorView().findViewById(R.id.pop_sure_tv).performClick();
        settle(() -> chat.noticeBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, chat.noticeBar.getVisibility());
        // After the deletion the server answers the notice query with a JSON null data field.
        assertTrue(dispatch(alice, "/biz/group/groupNoticeOne", body(groupId, "x")).get("data").isJsonNull());
    }

    @Test
    public void aNoticeSentToTheChatIsTheLastMessageOfThePublishersOwnRow() {
        String[] alice = register(server, "alice78", "alice78");
        String[] bob = register(server, "bobby78", "bobby78");
        String groupId = createGroup(alice, bob);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);

        // The notice goes through the settings' own publish path; the two booleans are passed as
        // that method takes them.
        settings.publishNotice("meet at nine", true, false);
        // The row's summary, as the Messages list renders it, must become the notice text for
        // alice, who published it.
        settle(() -> "meet at nine".equals(lastText(groupId)));
        assertEquals("meet at nine", lastText(groupId));
    }

    @Test
    public void theOpenChatTakesTheNameItWasRenamedToInItsSettings() {
        String[] alice = register(server, "alice79", "alice79");
        String groupId = createGroup(alice);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        ActivityController<GroupChatActivity> chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtra("chatId", groupId).putExtra("chatName", "alice79")).setup().pause();

        settings.rename("Team Rocket");
        settle(() -> "Team Rocket".equals(group(groupId).groupName));
        // The title is expected to change only after resume, since the chat is paused while the
        // rename happens.
        chat.resume();
        TextView title = chat.get().findViewById(R.id.tv_center_title);
        settle(() -> "Team Rocket".contentEquals(title.getText()));
        assertEquals("Team Rocket", title.getText().toString());
    }

    private static String lastText(String groupId) {
        // Null when the group has no Messages row; otherwise the summary text the adapter would
        // show.
        ConversationEntity row = ConversationManager.getInstance().findConversation(groupId);
        return row == null ? null : ConversationAdapter.getSummary(row);
    }

    @Test
    public void theOwnerGivesTheNoticeInOtherLanguagesAndTheChatShowsTheAppsOne() {
        String[] alice = register(server, "alice75", "alice75");
        String groupId = createGroup(alice);
        JsonObject notice = body(groupId, "x");
        notice.addProperty("noticeContent", "treffen um neun");
        notice.addProperty("isTop", 1);
        dispatch(alice, "/biz/group/createGroupNotice", notice);
        GroupChatSettingActivity settings = loginAndOpenSettings(alice, groupId);
        // The translation row shows only for an existing notice, which is why the notice is
        // created before the settings open.
        assertEquals(View.VISIBLE, settings.mBinding.tvGroupSettingNoticeTranslate.getVisibility());

        settings.mBinding.tvGroupSettingNoticeTranslate.performClick();
        clickRow(settings, 0); // the channel "Standard": the languages follow, English marked
        settle(() -> findText(settings.getWindow().getDecorView(), "Japanese"));
        // Row 2 of the language list is picked, then back closes the list and the editors for the
        // marked languages follow.
        clickRow(settings, 2);
        settings.getOnBackPressedDispatcher().onBackPressed();
        // One editor per marked language: English first, then the second one picked.
        for (String text : new String[]{"meet at nine", "kuji ni"}) {
            settle(() -> settings.getWindow().getDecorView().findViewById(R.id.edt_content) != null);
            ((EditText) settings.getWindow().getDecorView().findViewById(R.id.edt_content)).setText(text);
            settings.getWindow().getDecorView().findViewById(R.id.tv_save).performClick();
            // The first save opens the next editor at once, so its wait is skipped by the text
            // check; after the second the loop waits for the editor to close.
            settle(() -> settings.getWindow().getDecorView().findViewById(R.id.edt_content) == null || text.equals("meet at nine"));
        }
        settle(() -> settings.info.getGroupNotice().getTranslateContent() != null);
        // The translations are stored as a JSON object keyed by language code, in the order
        // entered, and saving them leaves the notice pinned.
        assertEquals("{\"en\":\"meet at nine\",\"ja\":\"kuji ni\"}", settings.info.getGroupNotice().getTranslateContent());
        assertEquals(1, settings.info.getGroupNotice().getTopStatus());

        GroupChatActivity chat = openChat(groupId);
        settle(() -> chat.noticeBar.getVisibility() == View.VISIBLE);
        // The chat bar shows the English translation, not the stored noticeContent.
        assertEquals("Group notice: meet at nine", chat.noticeBar.getText().toString());
    }

    @Test
    public void twoGroupSyncsStartedTogetherStoreEveryPage() {
        String[] alice = register(server, "alice80", "alice80");
        String[] bob = register(server, "bobby80", "bobby80");
        // 101 groups, each with bob as member, so that his sync has that many groups to store.
        for (int i = 0; i < 101; i++) {
            createGroup(alice, bob);
        }
        storeLogin(server, bob);
        // the connection status changes twice quickly: the second sync starts before the first has answered
        ContactTabGroupFragment.startGroupSync(bob[0]);
        ContactTabGroupFragment.startGroupSync(bob[0]);
        // The count must reach exactly 101: the second sync running alongside the first must
        // neither lose nor double groups.
        settle(() -> ContactDaoManager.getInstance().getGroupPages(bob[0]).size() == 101);
        assertEquals(101, ContactDaoManager.getInstance().getGroupPages(bob[0]).size());
    }

    /** the app connected to this test's server (not still to an earlier one) as the user */
    private boolean online(String[] user) {
        return MessageRepository.getInstance().isConnected() && server.api().isOnline(user[0]);
    }

    /** runs the group sync to its end */
    private static void syncGroups(String uid) {
        // A one-element array lets the lambda set the flag.
        boolean[] synced = {false};
        unnamed.LiveDataBus.getInstance().with("updateGroupList").observeForever(v -> synced[0] = true);
        // LiveData hands a new observer the last value posted, if any, so the flag is reset after
        // registering to ignore an earlier sync's signal.
        synced[0] = false;
        // Each call registers its own observer, writing only to its own array, so only this call's
        // flag decides the wait.
        ContactTabGroupFragment.startGroupSync(uid);
        settle(() -> synced[0]);
    }

    /** a row of the list popup shown over the settings */
    private void clickRow(GroupChatSettingActivity settings, int position) {
        RecyclerView[] rv = new RecyclerView[1];
        // The array lets the settle condition keep the list it found; the wait covers both the
        // popup appearing and the row at position being bound.
        settle(() -> (rv[0] = settings.getWindow().getDecorView().findViewById(R.id.rv)) != null
                && rv[0].findViewHolderForAdapterPosition(position) != null);
        rv[0].findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private GroupChatSettingActivity loginAndOpenSettings(String[] user, String groupId) {
        // Login is stored, MainActivity connects, and the settings open only once the app is
        // online here, so their load goes to this test's server.
        storeLogin(server, user);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> online(user));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class).putExtra("chatId", groupId);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, open).setup().get();
        // info is null until the group's details load, so returning earlier would let tests click
        // rows that are not yet shown.
        settle(() -> settings.info != null);
        return settings;
    }

    private GroupChatActivity openChat(String groupId) {
        // chatName and chatAvatar are filled only because the chat reads them; nothing waits here,
        // so callers settle on what they need.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatId", groupId).putExtra("chatName", "group").putExtra("chatAvatar", "");
        return Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
    }

    /** the member list the settings opened in the given mode, loaded */
    private GroupContactActivity members(GroupChatSettingActivity settings, int mode) {
        Intent[] open = new Intent[1];
        // The settings start the list through an intent, and Robolectric records it rather than
        // starting it, so the test builds the activity itself.
        settle(() -> (open[0] = shadowOf(settings).getNextStartedActivity()) != null);
        // Mode values used here: 0 for the full member list, 1 transfer, 2 admins, 3 mute; -1
        // marks a missing extra.
        assertEquals(mode, open[0].getIntExtra("operateType", -1));
        GroupContactActivity list = Robolectric.buildActivity(GroupContactActivity.class, open[0]).setup().get();
        // Returns only once the first row is bound, which clickMember relies on for position 0.
        settle(() -> list.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private static boolean findText(View view, String text) {
        // A depth-first search of the view tree for a TextView whose whole text equals text.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (findText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clickMember(GroupContactActivity list, int position) {
        // Throws if the row at position is not bound yet; callers reach here after members has
        // waited for row 0.
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Store.Group group(String groupId) {
        // Returns the live Store object, so changes made to it in a test reach the server's
        // answers; null for an unknown id.
        return server.api().store().groups.get(groupId);
    }

    private String createGroup(String[] owner, String[]... members) {
        // Only the listed members go into groupMemberParams; the owner is the requesting user, and
        // with no members the array is empty.
        JsonObject body = new JsonObject();
        JsonArray params = new JsonArray();
        for (String[] m : members) {
            JsonObject p = new JsonObject();
            p.addProperty("userUid", m[0]);
            params.add(p);
        }
        body.add("groupMemberParams", params);
        // The new id is read from the answer's data.groupId.
        return dispatch(owner, "/biz/group/createGroup", body).getAsJsonObject("data").get("groupId").getAsString();
    }

    private static JsonObject body(String groupId, String listKey, String... uids) {
        // listKey names the uid array the endpoint expects; tests pass "x" with no uids where the
        // endpoint needs only groupId.
        JsonObject body = new JsonObject();
        body.addProperty("groupId", groupId);
        JsonArray list = new JsonArray();
        for (String uid : uids) {
            list.add(uid);
        }
        body.add(listKey, list);
        // With at least one uid, the first also becomes ownerUid, which the transfer request reads
        // as the new owner; with none, the key is left out.
        if (uids.length > 0) {
            body.addProperty("ownerUid", uids[0]);
        }
        return body;
    }

    private static int code(JsonObject answer) {
        // The result code of a server answer, compared with Api.OK and Api.NOT_ALLOWED.
        return answer.get("code").getAsInt();
    }

    private JsonObject dispatch(String[] user, String path, JsonObject body) {
        // The request is handed to the server's dispatch in the test's own thread, bypassing the
        // app, and is authorised by the user's token in user[1].
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        // dispatch returns the answer as a JSON string, parsed here into an object.
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }
}
