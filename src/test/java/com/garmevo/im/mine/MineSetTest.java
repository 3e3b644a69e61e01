package com.garmevo.im.mine;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.fragment.MineFragment;
import com.garmevo.im.mine.activity.ModifyPersonalInfoActivity;
import com.garmevo.im.mine.activity.NewPwdActivity;
import com.garmevo.im.mine.activity.OriginPwdActivity;
import com.garmevo.im.mine.activity.SecurityActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import com.garmevo.base.racing.models.BootInfo;

import server.Api;
import server.Server;
import unnamed.AppSettings;
import unnamed.MessageRepository;

/**
 * The Me tab's settings screens against the replacement server: the profile, the password, the
 * account, the device security code, the default translation and the favourites.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineSetTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        MessageRepository.getInstance().clear();
        server.stop();
    }

    /** the server's answer code to a login with a plain password */
    private int login(String account, String password) {
        Api.Call c = new Api.Call();
        c.path = "/auth/account/v5/login";
        c.body = new JsonObject();
        c.body.addProperty("loginType", 1);
        c.body.addProperty("loginInfo", account);
        c.body.addProperty("userPw", password);
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().get("code").getAsInt();
    }

    /** the activity the given one started last, created and shown */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aChangedNicknameShowsOnTheMeTab() {
        String[] alice = register(server, "alice51", "Alice");
        storeLogin(server, alice);
        // as the server's boot config has it: files go to its own upload
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabMe.performClick();
        MineFragment me = main.mineFragment;
        settle(() -> "Alice".equals(me.binding.fragmentMeNicknameTv.getText().toString()));
        me.binding.fragmentMeAvatar.performClick();
        ModifyPersonalInfoActivity info = next(main, ModifyPersonalInfoActivity.class);
        assertEquals("Alice", info.mBinding.modifyInfoNicknameEdt.getText().toString());

        info.mBinding.modifyInfoNicknameEdt.setText("Alice Liddell");
        info.getRightTvMenu().performClick();
        settle(() -> "Alice Liddell".equals(me.binding.fragmentMeNicknameTv.getText().toString()));

        assertEquals("Alice Liddell", me.binding.fragmentMeNicknameTv.getText().toString());
        assertEquals("Alice Liddell", server.store().users.get(alice[0]).nickname);
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() {
        String[] alice = register(server, "alice52", "Alice");
        storeLogin(server, alice);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class,
                new Intent().putExtra("userId", alice[0])).setup().get();
        security.mBinding.securitySettingModifyTv.performClick();
        settle(() -> shadowOf(security).peekNextStartedActivity() != null);
        OriginPwdActivity origin = next(security, OriginPwdActivity.class);
        origin.mBinding.originPwdEdt.getEditText().setText("pwalice52");
        origin.getRightTvMenu().performClick();
        settle(() -> shadowOf(origin).peekNextStartedActivity() != null);
        NewPwdActivity newPwd = next(origin, NewPwdActivity.class);
        newPwd.mBinding.newPwdEdt.getEditText().setText("secret77");
        newPwd.mBinding.newPwdConfirmEdt.getEditText().setText("secret77");
        newPwd.getRightTvMenu().performClick();
        settle(newPwd::isFinishing);

        assertTrue(newPwd.isFinishing());
        assertEquals(Api.OK, login("alice52", "secret77"));
        assertEquals(Api.WRONG_PASSWORD, login("alice52", "pwalice52"));
    }
}
