/*
 * Drives the Me tab's settings screens in Robolectric's paused looper against a Server that is
 * started fresh for each test and stopped after it. Each test registers accounts on that server,
 * signs one in through signIn, fills a screen's fields and taps its save control, waits through
 * settle, then checks the screen, AppSettings or the server's store. The login helper asks the
 * server directly which password now works, and popup, find and pickInPopup reach into the
 * translation popup shown over a screen. As the tests' logins show, registered accounts log in
 * with "pw" plus their account name.
 */
package com.garmevo.im.mine;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.im.mine.activity.AvatarPreviewActivity;
import com.garmevo.im.mine.activity.CloseDeviceSecurityCodeActivity;
import com.garmevo.im.mine.activity.CollectListActivity;
import com.garmevo.im.mine.activity.DeviceSecurityCodeActivity;
import com.garmevo.im.mine.activity.SystemSettingActivity;
import com.garmevo.im.mine.activity.TranslateDefaultSettingActivity;
import com.garmevo.im.chat.adapter.TranslateModifyRvAdapter;
import com.garmevo.im.chat.pop.TranslatSelectPopup;
import com.garmevo.im.mine.activity.VerPassActivity;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.TextMessage;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;

import server.Store;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.fragment.MineFragment;
import com.garmevo.im.mine.activity.ModifyDeviceSecurityActivity;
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

    /**
     * One server per test, set in setUp and stopped in tearDown; unlike MineBaseTest, this class
     * does not extend WithServer.
     */
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        // A new Server for each test, so accounts from one test never reach another.
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        // The repository singleton is cleared before the server stops, after every test whether it
        // passed or not.
        MessageRepository.getInstance().clear();
        server.stop();
    }

    /** the login the app keeps, its boot config as the server gives it: files go to the server's own upload */
    private void signIn(String[] user) {
        // storeLogin runs first. The boot info is then read, given oss_config_type "0" and saved
        // back whole.
        storeLogin(server, user);
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
    }

    /** the server's answer code to a login with a plain password */
    private int login(String account, String password) {
        // Sent straight to the server's Api with loginType 1 and the plain password. Only the
        // numeric "code" of the answer is returned, for comparison with Api.OK, Api.WRONG_PASSWORD
        // or Api.USER_MISSING.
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
        // Consumes the next intent in the activity's started queue, checks its target class and
        // builds the screen with it through setup.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aChangedNicknameShowsOnTheMeTab() {
        String[] alice = register(server, "alice51", "Alice");
        signIn(alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabMe.performClick();
        MineFragment me = main.mineFragment;
        // The nickname loads asynchronously, so the test waits for it before tapping the avatar.
        settle(() -> "Alice".equals(me.binding.fragmentMeNicknameTv.getText().toString()));
        me.binding.fragmentMeAvatar.performClick();
        ModifyPersonalInfoActivity info = next(main, ModifyPersonalInfoActivity.class);
        assertEquals("Alice", info.mBinding.modifyInfoNicknameEdt.getText().toString());

        info.mBinding.modifyInfoNicknameEdt.setText("Alice Liddell");
        // The right-hand title menu is the save control on these screens. The Me tab must then
        // show the new name, and the server's record must hold it.
        info.getRightTvMenu().performClick();
        settle(() -> "Alice Liddell".equals(me.binding.fragmentMeNicknameTv.getText().toString()));

        assertEquals("Alice Liddell", me.binding.fragmentMeNicknameTv.getText().toString());
        assertEquals("Alice Liddell", server.store().users.get(alice[0]).nickname);
    }

    @Test
    public void aChangedPasswordIsTheOneThatLogsIn() {
        String[] alice = register(server, "alice52", "Alice");
        signIn(alice);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class,
                new Intent().putExtra("userId", alice[0])).setup().get();
        security.mBinding.securitySettingModifyTv.performClick();
        // peek leaves the intent in the queue, so next() can still take it once something has
        // started. The old password is entered on the origin screen before the new one is asked
        // for.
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
        // The new password logs in, and the old one is refused with WRONG_PASSWORD.
        assertEquals(Api.OK, login("alice52", "secret77"));
        assertEquals(Api.WRONG_PASSWORD, login("alice52", "pwalice52"));
    }

    @Test
    public void aDeviceSecurityCodeIsSetAndTurnedOffWithTheRightCode() {
        String[] alice = register(server, "alice53", "Alice");
        signIn(alice);
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class,
                new Intent().putExtra("userId", alice[0])).setup().get();
        // Once loaded, a fresh account shows the device security code as Off.
        settle(() -> "Off".equals(security.mBinding.deviceSecurityTv.getText().toString()));
        security.mBinding.deviceSecurityLl.performClick();
        // The for-result intent is kept before next() consumes the started intent, because
        // receiveResult needs it to route the child's result back.
        Intent asked = shadowOf(security).peekNextStartedActivityForResult().intent;
        DeviceSecurityCodeActivity set = next(security, DeviceSecurityCodeActivity.class);
        set.mBinding.securityCodeEdt.getEditText().setText("123456");
        set.mBinding.securityCodeConfirmEdt.getEditText().setText("123456");
        set.getRightTvMenu().performClick();
        settle(set::isFinishing);
        // The result code the set screen finished with is delivered to the security screen, which
        // then turns to On; the server holds the six-digit code.
        shadowOf(security).receiveResult(asked, shadowOf(set).getResultCode(), new Intent());
        settle(() -> "On".equals(security.mBinding.deviceSecurityTv.getText().toString()));
        assertEquals("On", security.mBinding.deviceSecurityTv.getText().toString());
        assertEquals("123456", server.store().users.get(alice[0]).securityCode);

        CloseDeviceSecurityCodeActivity close = Robolectric.buildActivity(CloseDeviceSecurityCodeActivity.class).setup().get();
        // A wrong current code with the right password shows a toast, keeps the screen open and
        // leaves the stored code as it was.
        close.mBinding.originalCodeEdt.getEditText().setText("654321");
        close.mBinding.securityPwdEdt.getEditText().setText("pwalice53");
        close.getRightTvMenu().performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        assertFalse(close.isFinishing());
        assertEquals("123456", server.store().users.get(alice[0]).securityCode);
        close.mBinding.originalCodeEdt.getEditText().setText("123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // no second tap within a second
        close.getRightTvMenu().performClick();
        // With the right code the screen finishes, and the server clears the code to null.
        settle(close::isFinishing);
        assertNull(server.store().users.get(alice[0]).securityCode);
    }

    @Test
    public void aClosedAccountCanNoLongerLogIn() {
        String[] alice = register(server, "alice54", "Alice");
        signIn(alice);
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent().putExtra("token", alice[1]).putExtra("userId", alice[0])).setup().get();
        // Closing the account asks for the password first. On success, VerPassActivity finishes
        // and starts the login screen, which is checked by its class name string.
        settings.mBinding.unsubscribeTv.performClick();
        VerPassActivity verPass = next(settings, VerPassActivity.class);
        verPass.mBinding.verPassEdt.getEditText().setText("pwalice54");
        verPass.getRightTvMenu().performClick();
        settle(verPass::isFinishing);

        Intent login = shadowOf(verPass).getNextStartedActivity();
        assertEquals("com.garmevo.login.activity.LoginActivity", login.getComponent().getClassName());
        // The closed account no longer exists on the server, so the same login gives USER_MISSING.
        assertEquals(Api.USER_MISSING, login("alice54", "pwalice54"));
    }

    @Test
    public void aFavouriteShowsItsTextAndGoesWhenDeleted() {
        String[] alice = register(server, "alice55", "Alice");
        String[] bob = register(server, "bobby55", "Bob");
        // A message from Bob to Alice is put straight into the server's history. Its body is the
        // Base64 of an IMChatMessage carrying a text message.
        Store.Message m = new Store.Message();
        m.sMsgId = "S1";
        m.fromUid = bob[0];
        m.toUid = alice[0];
        m.nick = "Bob";
        m.body = Base64.getEncoder().encodeToString(IMChatMessage.newBuilder()
                .setTextMessage(TextMessage.newBuilder().setContent("see you at noon").build()).build().toByteArray());
        // historyKey(0, alice, bob) is the key this history is filed under. The save call then
        // refers to the message by its server id S1.
        server.store().history(Store.historyKey(0, alice[0], bob[0])).add(m);
        Api.Call save = new Api.Call();
        save.path = "/biz/collect/save";
        save.token = alice[1];
        save.body = new JsonObject();
        save.body.addProperty("smsgId", "S1");
        // The favourite is saved through the Api with Alice's token before she signs in, so the
        // list loads it at start.
        server.api().dispatch(save);
        signIn(alice);

        CollectListActivity list = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        settle(() -> list.adapter.getData().size() == 1);
        RecyclerView rv = list.mBinding.rv;
        // Measuring and laying out the RecyclerView at 1080 by 1920 makes it create its rows;
        // before that, getChildAt(0) has nothing to return.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(0);
        assertEquals("see you at noon", ((TextView) row.findViewById(R.id.item_collect_content_tv)).getText().toString());
        assertEquals("Bob", ((TextView) row.findViewById(R.id.item_collect_nick_tv)).getText().toString());

        // Deleting asks for confirmation in a dialog, found by its bt_confirm button. Afterwards
        // the list is empty, the empty text shows and the server's page list returns no items.
        row.findViewById(R.id.item_collect_delete_tv).performClick();
        settle(() -> list.findViewById(R.id.bt_confirm) != null);
        list.findViewById(R.id.bt_confirm).performClick();
        settle(() -> list.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, list.mBinding.tvEmpty.getVisibility());
        Api.Call page = new Api.Call();
        page.path = "/biz/collect/pageList";
        page.token = alice[1];
        page.body = new JsonObject();
        assertTrue(server.api().dispatch(page).contains("\"items\":[]"));
    }

    /** the popup of the given type shown over the activity */
    private static <T extends View> T popup(Activity activity, Class<T> type) {
        // Searches the activity's decor view, where the popup is attached.
        return find(activity.getWindow().getDecorView(), type);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Searches depth first. The view itself is returned if it has the type; otherwise each
        // child is tried in order and the first match wins. Returns null if nothing matches.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** picks the named entry in the translation popup now shown, and confirms it */
    private static void pickInPopup(Activity activity, String name) {
        // The first wait is for the popup to appear, and the second is for its list to load.
        settle(() -> popup(activity, TranslatSelectPopup.class) != null);
        TranslatSelectPopup pop = popup(activity, TranslatSelectPopup.class);
        // The popup shows either channels or languages; isChannelMode picks the adapter in use.
        TranslateModifyRvAdapter adapter = pop.isChannelMode ? pop.channelAdapter : pop.languageAdapter;
        settle(() -> !adapter.getData().isEmpty());
        for (TranslateModifyRvAdapter.Item item : adapter.getData()) {
            // Every item with the name is selected in turn, so with duplicates the last one stays
            // selected. With no match, nothing is selected before confirm.
            if (item.getName().equals(name)) {
                adapter.setSelectedItem(item);
            }
        }
        pop.confirmButton.performClick();
        // After confirm, waits until the popup is gone from the decor view.
        settle(() -> popup(activity, TranslatSelectPopup.class) == null);
    }

    @Test
    public void theDefaultTranslationIsPickedAndKeptOnTheServer() {
        String[] alice = register(server, "alice56", "Alice");
        signIn(alice);
        TranslateDefaultSettingActivity screen = Robolectric.buildActivity(TranslateDefaultSettingActivity.class).setup().get();
        // Waits for the loaded config to fill the channel text before the first tap.
        settle(() -> screen.mBinding.translateSendChannelTv.getText().length() > 0);
        screen.mBinding.translateSendChannelTv.performClick();
        pickInPopup(screen, "Fast");
        screen.mBinding.translateSendLangTv.performClick();
        pickInPopup(screen, "Japanese");
        assertEquals("Japanese", screen.mBinding.translateSendLangTv.getText().toString());

        // A second screen must read "Fast" and "Japanese" back from the server, with the language
        // kept as the code "ja".
        TranslateDefaultSettingActivity again = Robolectric.buildActivity(TranslateDefaultSettingActivity.class).setup().get();
        settle(() -> "Fast".equals(again.mBinding.translateSendChannelTv.getText().toString()));
        assertEquals("Japanese", again.mBinding.translateSendLangTv.getText().toString());
        assertEquals("ja", again.config.getSendTargetLang());
    }

    @Test
    public void twoDifferentNewPasswordsChangeNothing() {
        String[] alice = register(server, "alice57", "Alice");
        signIn(alice);
        NewPwdActivity newPwd = Robolectric.buildActivity(NewPwdActivity.class,
                new Intent().putExtra("userId", alice[0])).setup().get();
        newPwd.mBinding.newPwdEdt.getEditText().setText("secret77");
        newPwd.mBinding.newPwdConfirmEdt.getEditText().setText("secret78");
        // The two fields differ, so saving shows a toast, the screen stays open and the old
        // password still logs in.
        newPwd.getRightTvMenu().performClick();
        settle(() -> ShadowToast.getLatestToast() != null);

        assertFalse(newPwd.isFinishing());
        assertEquals(Api.OK, login("alice57", "pwalice57"));
    }

    @Test
    public void aTakenUserNameIsRefusedAndAFreeOneBecomesTheLogin() {
        String[] alice = register(server, "alice58", "Alice");
        register(server, "bobby58", "Bob");
        signIn(alice);
        UserInfoApi.UserInfo info = new UserInfoApi.UserInfo();
        info.setUserName("alice58");
        info.setNickname("Alice");
        ModifyPersonalInfoActivity screen = Robolectric.buildActivity(ModifyPersonalInfoActivity.class,
                new Intent().putExtra("userInfo", info).putExtra("userUid", alice[0])).setup().get();
        screen.mBinding.modifyInfoUserNameEdt.setText("bobby58");
        // bobby58 is taken, so the save is refused. The screen's userInfo is replaced, after which
        // the field shows alice58 again.
        screen.getRightTvMenu().performClick();
        settle(() -> screen.userInfo != info);
        assertEquals("alice58", screen.mBinding.modifyInfoUserNameEdt.getText().toString());

        screen.mBinding.modifyInfoUserNameEdt.setText("alice99");
        // Two seconds pass before the next tap, as in the other tests, so it does not come within
        // a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.getRightTvMenu().performClick();
        // The new name reaches both the stored login info and the user info. It logs in, and the
        // old name no longer exists.
        settle(() -> "alice99".equals(AppSettings.getInstance().getLoginInfo().getUserName()));
        assertEquals("alice99", AppSettings.getInstance().getUserInfo().getUserName());
        assertEquals(Api.OK, login("alice99", "pwalice58"));
        assertEquals(Api.USER_MISSING, login("alice58", "pwalice58"));
    }

    @Test
    public void aPickedPictureIsUploadedAndBecomesTheAvatar() throws Exception {
        String[] alice = register(server, "alice59", "Alice");
        signIn(alice);
        UserInfoApi.UserInfo info = new UserInfoApi.UserInfo();
        info.setUserName("alice59");
        info.setNickname("Alice");
        ModifyPersonalInfoActivity screen = Robolectric.buildActivity(ModifyPersonalInfoActivity.class,
                new Intent().putExtra("userInfo", info).putExtra("userUid", alice[0])).setup().get();
        // An 8 by 8 ARGB_8888 bitmap, saved as PNG at quality 100 in the cache dir, is the picture
        // to pick.
        File picture = new File(screen.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the avatar shown large, its menu, and the picture picked there
        screen.mBinding.modifyInfoAvatarLl.performClick();
        AvatarPreviewActivity preview = next(screen, AvatarPreviewActivity.class);
        preview.mBinding.ivMore.performClick();
        // Waits until the preview's menu, with its set button, shows in the preview's window.
        settle(() -> preview.getWindow().getDecorView().findViewById(com.garmevo.im.mine.R.id.btn_set) != null);
        // The preview's answer is delivered as a result. The intent from
        // AvatarPreviewActivity.newIntent must match the one the screen started, and the "path"
        // extra names the picture.
        shadowOf(screen).receiveResult(AvatarPreviewActivity.newIntent(screen, null), Activity.RESULT_OK,
                new Intent().putExtra("path", picture.getPath()));
        // Waits until the server's avatar is set and the screen has replaced its userInfo.
        settle(() -> !server.store().users.get(alice[0]).avatar.isEmpty() && screen.userInfo != info);

        String avatar = server.store().users.get(alice[0]).avatar;
        // The avatar points at the server on the loopback address, and the app's stored user info
        // holds the same URL.
        assertTrue(avatar.startsWith("http://127.0.0.1"));
        assertEquals(avatar, AppSettings.getInstance().getUserInfo().getAvatar());
    }

    @Test
    public void theDeviceSecurityCodeIsChangedWithTheCurrentCodeAndPassword() {
        String[] alice = register(server, "alice60", "Alice");
        // The current code is put straight into the server's store, because this test changes an
        // existing code.
        server.store().users.get(alice[0]).securityCode = "111111";
        signIn(alice);
        ModifyDeviceSecurityActivity modify = Robolectric.buildActivity(ModifyDeviceSecurityActivity.class).setup().get();
        modify.mBinding.originalCodeEdt.getEditText().setText("111111");
        modify.mBinding.securityCodeEdt.getEditText().setText("222222");
        modify.mBinding.securityCodeConfirmEdt.getEditText().setText("222222");
        modify.mBinding.securityPwdEdt.getEditText().setText("pwalice60");
        // The current code, the new code twice and the password are all filled before saving,
        // after which the server holds 222222.
        modify.getRightTvMenu().performClick();
        settle(modify::isFinishing);

        assertEquals("222222", server.store().users.get(alice[0]).securityCode);
    }
}
