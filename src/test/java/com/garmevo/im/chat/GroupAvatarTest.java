/*
 * Creates a group through the server's API, logs a user in, and walks from the group's settings to
 * the screen that the avatar row opens. In the owner's case a local picture is uploaded and the
 * same URL is checked on the server, on the screen and in the local group table. In a plain
 * member's case the test checks that the change button is hidden and that the server refuses the
 * change.
 */
package com.garmevo.im.chat;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.WithServer;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.chat.activity.ChangeAvatarActivity;
import com.garmevo.im.chat.activity.GroupChatSettingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

import bold.client.app.R;
import server.Api;
import unnamed.AppSettings;
import unnamed.GroupDao;
import unnamed.MessageRepository;

/** The group's avatar, changed from the group's settings against the replacement server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GroupAvatarTest extends WithServer {

    @Test
    public void theOwnersPickedPictureIsUploadedAndBecomesTheGroupsAvatar() throws Exception {
        String[] alice = register(server, "alice81", "alice81");
        // The group is made straight through the server's API with an empty body, not through any
        // screen.
        String groupId = createGroup(alice);
        ChangeAvatarActivity screen = openAvatar(alice, groupId);
        assertEquals(View.VISIBLE, screen.mBinding.changeAvatar.getVisibility());
        File picture = new File(screen.getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG written to the cache gives the upload a real, readable file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the album picker hands back
        screen.upload(picture.getPath());
        // Waits on both ends: the server's stored avatar must be non-empty and the screen's own
        // field must hold an http URL.
        settle(() -> !server.api().store().groups.get(groupId).groupAvatar.isEmpty() && screen.avatar.startsWith("http"));

        String avatar = server.api().store().groups.get(groupId).groupAvatar;
        assertTrue(avatar.startsWith("http://127.0.0.1"));
        assertEquals(avatar, screen.avatar);
        // The app's local group table holds the same URL, so the change was stored on the device
        // too.
        assertEquals(avatar, GroupDao.getInstance().getGroup(groupId).getGroupAvatar());
    }

    @Test
    public void aPlainMemberGetsNoChangeButtonAndTheServerRefusesThem() {
        String[] alice = register(server, "alice82", "alice82");
        String[] bob = register(server, "bobby82", "bobby82");
        String groupId = createGroup(alice);
        JsonObject join = new JsonObject();
        join.addProperty("groupId", groupId);
        // Bob joins through the API; no screen of his is involved until openAvatar.
        dispatch(bob, "/biz/group/groupMemberApplyJoin", join);
        ChangeAvatarActivity screen = openAvatar(bob, groupId);
        assertEquals(View.GONE, screen.mBinding.changeAvatar.getVisibility());

        JsonObject change = new JsonObject();
        change.addProperty("groupId", groupId);
        change.addProperty("avatar", "http://127.0.0.1/a.png");
        // A direct call made with Bob's token is refused with Api.NOT_ALLOWED, and the stored
        // avatar stays the empty string it started as.
        assertEquals(Api.NOT_ALLOWED, dispatch(bob, "/biz/group/updateGroupAvatar", change).get("code").getAsInt());
        assertEquals("", server.api().store().groups.get(groupId).groupAvatar);
    }

    /** the avatar screen, opened from the avatar row of the group's settings */
    private ChangeAvatarActivity openAvatar(String[] user, String groupId) {
        storeLogin(server, user);
        // the storage the server's boot config names
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.getConfigInfo().setOss_config_type("0");
        // Saved back into the settings so the upload reads the changed boot info.
        AppSettings.getInstance().saveBootInfo(boot);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen starts the connection, and the settings are opened only after it is up.
        settle(() -> MessageRepository.getInstance().isConnected());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GroupChatSettingActivity.class).putExtra("chatId", groupId);
        GroupChatSettingActivity settings = Robolectric.buildActivity(GroupChatSettingActivity.class, open).setup().get();
        settle(() -> settings.info != null);
        settings.findViewById(R.id.ll_group_setting_avatar).performClick();
        // The avatar row's click starts the avatar screen; that intent is used to build the
        // screen.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(ChangeAvatarActivity.class, opened).setup().get();
    }

    private String createGroup(String[] owner) {
        return dispatch(owner, "/biz/group/createGroup", new JsonObject()).getAsJsonObject("data").get("groupId").getAsString();
    }

    /**
     * Calls the server's dispatcher in the same process with the user's token (index 1 of the
     * array), with no HTTP involved, and parses the JSON it answers.
     */
    private JsonObject dispatch(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }
}
