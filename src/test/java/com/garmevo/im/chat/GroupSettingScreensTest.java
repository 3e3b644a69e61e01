package com.garmevo.im.chat;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garmevo.base.http.api.QrCodeResolverApi;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.GroupChatActivity;
import com.garmevo.im.chat.activity.GroupChatSettingActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.google.gson.Gson;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import bold.client.app.R;
import server.Api;
import server.Server;
import server.Store;
import unnamed.AppSettings;
import unnamed.MessageRepository;

/**
 * The group's settings (opened from its chat), the profile of a scanned group, and the picker that
 * shares a QR image to chats, each against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupSettingScreensTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGroupRenamedFromItsSettingsShowsAndKeepsTheNewName() {
        String[] alice = register(server, "alice41", "alice41");
        String groupId = createGroup(alice);
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("chatId", groupId).putExtra("chatName", "alice41").putExtra("chatAvatar", "");
        GroupChatActivity chat = Robolectric.buildActivity(GroupChatActivity.class, open).setup().get();
        chat.findViewById(R.id.tv_right_subtitle).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, opened).setup().get();
        settle(() -> settings.info != null);
        assertEquals("alice41", settings.mBinding.tvGroupSettingName.getText().toString());

        settings.mBinding.llGroupSettingName.performClick();
        settle(() -> settings.getWindow().getDecorView().findViewById(R.id.pop_input_et) != null);
        View popup = settings.getWindow().getDecorView();
        ((EditText) popup.findViewById(R.id.pop_input_et)).setText("weekend hikers");
        popup.findViewById(R.id.pop_sure_tv).performClick();
        settle(() -> "weekend hikers".equals(settings.mBinding.tvGroupSettingName.getText().toString()));
        assertEquals("weekend hikers", settings.mBinding.tvGroupSettingName.getText().toString());
        assertEquals("weekend hikers", server.api().store().groups.get(groupId).groupName);
    }

    @Test
    public void aNonMemberJoinsAScannedGroupFromItsProfile() {
        String[] alice = register(server, "alice42", "alice42");
        String[] bob = register(server, "bobby42", "bobby42");
        String groupId = createGroup(alice);
        storeLogin(server, bob);
        String scanned = "{\"isOnGroup\":false,\"shareUserUid\":\"" + alice[0] + "\",\"groupInfo\":{\"gid\":\"" + groupId
                + "\",\"gName\":\"alice42\",\"groupStatus\":1,\"groupMemberCount\":1}}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupProfileActivity.class)
                .putExtra("groupInfo", new Gson().fromJson(scanned, QrCodeResolverApi.GroupData.class));
        GroupProfileActivity profile = Robolectric.buildActivity(GroupProfileActivity.class, open).setup().get();
        assertEquals("alice42", profile.mBinding.tvGroupProfileName.getText().toString());

        profile.mBinding.btGroupProfileJoin.performClick();
        settle(profile::isFinishing);
        assertTrue(server.api().store().groups.get(groupId).members.containsKey(bob[0]));
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(groupId, chat.getStringExtra("chatId"));
    }

    @Test
    public void aSharedQrImageIsUploadedAndSentToTheChosenChat() throws Exception {
        String[] alice = register(server, "alice43", "alice43");
        String[] bob = register(server, "bobby43", "bobby43");
        call(alice, "/biz/friend/addFriend", bob[0]);
        call(bob, "/biz/friend/friendReqVerify", alice[0]);
        storeLogin(server, alice);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        settle(() -> MessageRepository.getInstance().isConnected() && ContactDaoManager.getInstance().getFriend(alice[0], bob[0]) != null);
        File qr = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", qr);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContactsSelectActivity.class)
                .putExtra("action", 277).putExtra("qrPath", qr.getAbsolutePath());
        ContactsSelectActivity select = Robolectric.buildActivity(ContactsSelectActivity.class, open).setup().get();
        settle(() -> select.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        assertEquals(bob[0], select.nodes.get(0).getPeerUid());
        select.mBinding.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.findViewById(R.id.tv_right_subtitle).performClick();
        settle(() -> select.getWindow().getDecorView().findViewById(R.id.bt_confirm) != null);
        select.getWindow().getDecorView().findViewById(R.id.bt_confirm).performClick();
        String key = Store.historyKey(0, alice[0], bob[0]);
        settle(() -> server.api().store().history(key).size() == 1);
        List<Store.Message> sent = server.api().store().history(key);
        assertEquals(1, sent.size());
        String url = IMChatMessage.parseFrom(Base64.getDecoder().decode(sent.get(0).body)).getImageMessage().getName();
        assertTrue(url, url.startsWith("http://127.0.0.1"));
    }

    private void call(String[] user, String path, String friend) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = new JsonObject();
        c.body.addProperty("friendUserUid", friend);
        server.api().dispatch(c);
    }

    private String createGroup(String[] owner) {
        Api.Call c = new Api.Call();
        c.path = "/biz/group/createGroup";
        c.token = owner[1];
        c.body = new JsonObject();
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject()
                .getAsJsonObject("data").get("groupId").getAsString();
    }
}
