/*
 * Tests the group screens. Users are registered and groups made through the server's API, then one
 * user is logged in with storeLogin and a main screen is built so the connection is up. Popups are
 * found in the window's decor view once settle sees them, and outcomes are checked on the server's
 * store, on the screen and in the local contacts tables. The dispatch, createGroup and call
 * helpers act as another user directly on the server, which lets a test change a group while a
 * different user's app watches.
 */
package com.garmevo.im.chat;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garmevo.base.activity.ScanActivity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.adapter.MessageRows;
import com.garmevo.im.chat.activity.GroupChatSettingActivity;
import com.garmevo.imsdk.contact.activity.ContactRemoveActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.im.WithServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import bold.client.app.R;
import server.Api;
import server.Store;
import unnamed.AppSettings;
import unnamed.ConversationManager;
import unnamed.GroupMembersCallback;
import unnamed.MessageRepository;

/**
 * The group's settings (opened from its chat), the profile of a scanned group, and the picker that
 * shares a QR image to chats, each against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupSettingScreensTest extends WithServer {

    @Test
    public void aGroupRenamedFromItsSettingsShowsAndKeepsTheNewName() {
        String[] alice = register(server, "alice41", "alice41");
        String groupId = createGroup(alice);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Each test waits for the connection before it opens any group screen.
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatId", groupId).putExtra("chatName", "alice41").putExtra("chatAvatar", "");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        // The subtitle button starts the settings; the started intent is taken and used to build
        // that screen.
        chat.findViewById(R.id.tv_right_subtitle).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, opened).setup().get();
        // info is filled once the group's data have come from the server.
        settle(() -> settings.info != null);
        // The group was created with an empty body, and its name shows as the owner's nickname.
        assertEquals("alice41", settings.mBinding.tvGroupSettingName.getText().toString());

        settings.mBinding.llGroupSettingName.performClick();
        // The rename popup is attached to the window, not to the screen's binding, so the decor
        // view is searched.
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.pop_input_et) != null);
        View popup = settings.getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.pop_input_et)).setText("weekend hikers");
        popup.findViewById(R.id.pop_sure_tv).performClick();
        // Both the name on screen and the server's stored name must change.
        settle(() -> "weekend hikers".equals(settings.mBinding.tvGroupSettingName.getText().toString()));
        assertEquals("weekend hikers", settings.mBinding.tvGroupSettingName.getText().toString());
        assertEquals("weekend hikers", server.api().store().groups.get(groupId).groupName);
    }

    @Test
    public void theOwnersNoticeSentToTheChatShowsInTheSettingsAndReachesTheGroup() {
        String[] alice = register(server, "alice44", "alice44");
        String groupId = createGroup(alice);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        GroupChatSettingActivity settings = openSettings(groupId);

        settings.mBinding.llGroupSettingNotice.performClick();
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.pop_input_et) != null);
        View popup = settings.getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.pop_input_et)).setText("meet at nine");
        popup.findViewById(R.id.pop_sure_tv).performClick();
        // Confirming the notice opens a second popup with the send and pin choices; the test waits
        // for its last button.
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.bt_send_chat_and_set_top) != null);
        View actions = settings.getWindow().getDecorView();
        assertEquals("Send to the group chat", ((TextView) actions.findViewById(R.id.bt_send_chat)).getText().toString());
        assertEquals("Pin in the group chat", ((TextView) actions.findViewById(R.id.bt_set_top)).getText().toString());
        assertEquals("Send to the group chat and pin", ((TextView) actions.findViewById(R.id.bt_send_chat_and_set_top)).getText().toString());
        assertEquals("Cancel", ((TextView) actions.findViewById(R.id.bt_cancel)).getText().toString());
        actions.findViewById(R.id.bt_send_chat_and_set_top).performClick();
        settle(() -> "meet at nine".equals(settings.mBinding.tvGroupSettingNotice.getText().toString()));
        assertEquals("meet at nine", settings.mBinding.tvGroupSettingNotice.getText().toString());
        // Sending and pinning leaves the notice's top status at 1.
        assertEquals(1, settings.info.getGroupNotice().getTopStatus());
        // One message in the history keyed by 1 and the group id means the notice went to the
        // group chat. The private chat in the last test uses 0 and the peer's uid.
        assertEquals(1, server.api().store().history(Store.historyKey(1, alice[0], groupId)).size());
    }

    @Test
    public void aMemberWhoLeavesFromTheSettingsIsNoLongerInTheGroup() {
        String[] alice = register(server, "alice45", "alice45");
        String[] bob = register(server, "bobby45", "bobby45");
        String groupId = createGroup(alice);
        JsonObject join = new JsonObject();
        join.addProperty("groupId", groupId);
        dispatch(bob, "/biz/group/groupMemberApplyJoin", join);
        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        // Bob's copy of the group must be in the local contacts table before the settings open, so
        // the later check that it is gone really shows a removal.
        settle(() -> ContactDaoManager.getInstance().getGroup(bob[0], groupId) != null);
        GroupChatSettingActivity settings = openSettings(groupId);
        // A plain member sees neither the dissolve control nor the remove control.
        assertEquals(View.GONE, settings.mBinding.tvGroupSettingDissolve.getVisibility());
        assertEquals(View.GONE, settings.mBinding.tvGroupSettingMemberRemove.getVisibility());

        settings.mBinding.tvGroupSettingQuit.performClick();
        // Quitting asks for confirmation in a popup, and its OK button is clicked once it exists.
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.bt_ok) != null);
        settings.getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
        settle(settings::isFinishing);
        assertTrue(settings.isFinishing());
        // Only the owner is left on the server.
        assertEquals(1, server.api().store().groups.get(groupId).members.size());
        // and the group is gone from the contacts' group list
        settle(() -> ContactDaoManager.getInstance().getGroup(bob[0], groupId) == null);
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
    }

    @Test
    public void theOwnerRemovesAMemberPickedFromTheGroupsMembers() {
        String[] alice = register(server, "alice47", "alice47");
        String[] bob = register(server, "bobby47", "bobby47");
        String groupId = createGroup(alice);
        JsonObject join = new JsonObject();
        join.addProperty("groupId", groupId);
        dispatch(bob, "/biz/group/groupMemberApplyJoin", join);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        GroupChatSettingActivity settings = openSettings(groupId);

        settings.mBinding.tvGroupSettingMemberRemove.performClick();
        ContactRemoveActivity remove = Robolectric.buildActivity(ContactRemoveActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        settle(() -> remove.mBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The owner is logged in and the group has two members, yet the list holds one row.
        assertEquals(1, remove.mBinding.recyclerView.getAdapter().getItemCount());
        remove.mBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The header's right button confirms the choice and opens a popup asking for a final yes.
        remove.findViewById(R.id.header_right_tv).performClick();
        settle(() -> remove.getWindow().getDecorView().findViewById(R.id.pop_sure_tv) != null);
        remove.getWindow().getDecorView().findViewById(R.id.pop_sure_tv).performClick();
        // the screen closes once the removal is answered
        settle(remove::isFinishing);
        // Of the two members, one is left.
        assertEquals(1, server.api().store().groups.get(groupId).members.size());
    }

    @Test
    public void aMemberTheOwnerRemovesLeavesTheMembersTheOthersSee() {
        String[] alice = register(server, "alice48", "alice48");
        String[] bob = register(server, "bobby48", "bobby48");
        String[] carol = register(server, "carol48", "carol48");
        String groupId = createGroup(alice);
        JsonObject join = new JsonObject();
        join.addProperty("groupId", groupId);
        dispatch(bob, "/biz/group/groupMemberApplyJoin", join);
        dispatch(carol, "/biz/group/groupMemberApplyJoin", join);
        storeLogin(server, carol);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        // Opening the settings loads the group while Carol is logged in, before the members are
        // counted.
        openSettings(groupId);
        // Alice, Bob and Carol.
        assertEquals(3, members(groupId).size());

        JsonObject kick = new JsonObject();
        kick.addProperty("groupId", groupId);
        JsonArray uids = new JsonArray();
        uids.add(bob[0]);
        kick.add("groupMemberUidList", uids);
        // Alice kicks Bob through the API while the app is logged in as Carol.
        dispatch(alice, "/biz/group/kickGroupMember", kick);
        // carol's device hears of it, and her member lists drop bob
        settle(() -> members(groupId).size() == 2);
        assertEquals(2, members(groupId).size());
    }

    private static List<GroupMember> members(String groupId) {
        // Results go into a list so the callback can hand them back. onFail adds an empty list, so
        // settle ends either way. If neither callback comes within settle's 30 s, got.get(0)
        // throws.
        List<List<GroupMember>> got = new ArrayList<>();
        MessageRepository.getInstance().getGroupMembers(groupId, new GroupMembersCallback() {
            @Override
            public void onSuccess(List<GroupMember> members) {
                got.add(members);
            }

            @Override
            public void onFail(int code, String message) {
                got.add(new ArrayList<>());
            }
        });
        settle(() -> !got.isEmpty());
        return got.get(0);
    }

    /** the group's QR code made by its owner, scanned by the user logged in: the profile it opens */
    private GroupProfileActivity scanToProfile(String[] owner, String groupId) {
        JsonObject create = new JsonObject();
        // Type 2, with JSON content that names the group; the server answers with the content
        // string a scan reads.
        create.addProperty("type", 2);
        create.addProperty("content", "{\"groupId\":\"" + groupId + "\"}");
        String content = dispatch(owner, "/biz/scan/createScanContent/v2", create).getAsJsonObject("data").get("content").getAsString();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The string is handed to the scan screen's parser as if the camera had read it.
        scan.requestQrParse(content);
        Intent[] open = new Intent[1];
        settle(() -> {
            Intent next = shadowOf(scan).getNextStartedActivity();
            // Keeps the last start that names a component; starts without one, such as a system
            // request, do not end the wait.
            open[0] = next != null && next.getComponent() != null ? next : open[0];
            return open[0] != null;
        });
        assertEquals(GroupProfileActivity.class.getName(), open[0].getComponent().getClassName());
        return Robolectric.buildActivity(GroupProfileActivity.class, open[0]).setup().get();
    }

    private GroupChatSettingActivity openSettings(String groupId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class).putExtra("chatId", groupId);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, open).setup().get();
        settle(() -> settings.info != null);
        return settings;
    }

    @Test
    public void aNonMemberWhoScansAGroupsCodeJoinsFromItsProfile() {
        String[] alice = register(server, "alice42", "alice42");
        String[] bob = register(server, "bobby42", "bobby42");
        String groupId = createGroup(alice);
        storeLogin(server, bob);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        GroupProfileActivity profile = scanToProfile(alice, groupId);
        assertEquals("alice42", profile.mBinding.tvGroupProfileName.getText().toString());

        profile.mBinding.btGroupProfileJoin.performClick();
        // The profile closes once the join has been answered.
        settle(profile::isFinishing);
        assertTrue(server.api().store().groups.get(groupId).members.containsKey(bob[0]));
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat that opens is the group's own chat.
        assertEquals(groupId, chat.getStringExtra("chatId"));
        // the group's row tells how he came in
        settle(() -> joinLine(groupId) != null);
        assertEquals("bobby42 joined the group through alice42's QR code", joinLine(groupId));
    }

    private static String joinLine(String groupId) {
        ConversationEntity row = ConversationManager.getInstance().findConversation(groupId);
        // Null until the conversation row exists and has a last message, which the settle in the
        // test waits for.
        return row == null || row.getLastMessage() == null ? null : MessageRows.serverText(row.getLastMessage());
    }

    @Test
    public void whenTheOwnerAsksForApprovalAScannersJoinWaitsForIt() {
        String[] alice = register(server, "alice46", "alice46");
        String[] bob = register(server, "bobby46", "bobby46");
        String groupId = createGroup(alice);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        GroupChatSettingActivity settings = openSettings(groupId);
        // Turns on join approval; info shows the change only after the server has answered.
        settings.mBinding.swGroupSettingVerify.performClick();
        settle(() -> settings.info.getIsNeedVerify() == 1);
        assertEquals(1, settings.info.getIsNeedVerify());

        // Only the login switches to Bob; no main screen of his is built before the scan.
        storeLogin(server, bob);
        GroupProfileActivity profile = scanToProfile(alice, groupId);
        profile.mBinding.btGroupProfileJoin.performClick();
        settle(profile::isFinishing);
        assertTrue(profile.isFinishing());
        // no screen of the group opens (a system request, such as a permission's, may)
        Intent next = shadowOf(profile).getNextStartedActivity();
        // next is either null or a start without a component.
        assertTrue(next == null || next.getComponent() == null);
        // Bob's join waits for approval, so the owner is still the only member.
        assertEquals(1, server.api().store().groups.get(groupId).members.size());
        // and the group is gone from the contacts' group list
        settle(() -> ContactDaoManager.getInstance().getGroup(bob[0], groupId) == null);
        assertNull(ContactDaoManager.getInstance().getGroup(bob[0], groupId));
    }

    @Test
    public void aSharedQrImageIsUploadedAndSentToTheChosenChat() throws Exception {
        String[] alice = register(server, "alice43", "alice43");
        String[] bob = register(server, "bobby43", "bobby43");
        // Alice asks and Bob accepts through the API, which makes them friends without any screen.
        call(alice, "/biz/friend/addFriend", bob[0]);
        call(bob, "/biz/friend/friendReqVerify", alice[0]);
        storeLogin(server, alice);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        // The same storage setting as in the avatar test, saved back before any screen reads it.
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        // Waits both for the connection and for Bob in Alice's local friends table.
        settle(() -> MessageRepository.getInstance().isConnected() && ContactDaoManager.getInstance().getFriend(alice[0], bob[0]) != null);
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.jpg");
        // ImageIO from the desktop JVM writes an 8 by 8 JPEG file for the picker to upload.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", qr);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactsSelectActivity.class)
                .putExtra("action", 277).putExtra("qrPath", qr.getAbsolutePath());
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class, open).setup().get();
        settle(() -> select.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        // Bob is the first row the picker offers.
        assertEquals(bob[0], select.nodes.get(0).getPeerUid());
        select.mBinding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The subtitle confirms the choice, and a confirm popup follows it.
        select.findViewById(R.id.tv_right_subtitle).performClick();
        settle(() -> select.getWindow().getDecorView().findViewById(R.id.bt_confirm) != null);
        select.getWindow().getDecorView().findViewById(R.id.bt_confirm).performClick();
        // The key built from 0 and the two uids is the private chat from Alice to Bob.
        String key = Store.historyKey(0, alice[0], bob[0]);
        settle(() -> server.api().store().history(key).size() == 1);
        List<Store.Message> sent = server.api().store().history(key);
        assertEquals(1, sent.size());
        // The stored body is Base64 of bytes read with IMChatMessage.parseFrom, and the image
        // message's name holds the uploaded URL.
        String url = IMChatMessage.parseFrom(Base64.getDecoder().decode(sent.get(0).body)).getImageMessage().getName();
        // The URL is passed as the assertion's message, so a failure shows what was sent.
        assertTrue(url, url.startsWith("http://127.0.0.1"));
    }

    private void call(String[] user, String path, String friend) {
        JsonObject body = new JsonObject();
        // Both friend calls send the other user's uid under friendUserUid.
        body.addProperty("friendUserUid", friend);
        dispatch(user, path, body);
    }

    private String createGroup(String[] owner) {
        // The body is empty, and the server's answer holds the new groupId under data.
        return dispatch(owner, "/biz/group/createGroup", new JsonObject()).getAsJsonObject("data").get("groupId").getAsString();
    }

    /**
     * The same in-process call as in GroupAvatarTest, with the token taken from index 1 of the
     * user's array.
     */
    private JsonObject dispatch(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }
}
