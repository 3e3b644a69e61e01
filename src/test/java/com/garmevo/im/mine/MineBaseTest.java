/*
 * Drives the Me tab's screens in Robolectric's paused looper against the server that WithServer
 * provides, signing a fresh account in for each test through signIn. Each test builds a screen,
 * clicks its controls, waits through settle until the app's asynchronous work shows, then checks
 * the screen, AppSettings or the server's store. Helpers pick the next started screen (next,
 * started), read toast text and row labels, draw on the pattern lock and fetch pages over HTTP.
 * MessageRepository is a singleton shared by the tests, so it is emptied after each one.
 */
package com.garmevo.im.mine;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradario.network.entity.RaceHttpResultEntity;
import com.garmevo.base.activity.PatternLockActivity;
import com.garmevo.base.activity.ScanActivity;
import com.garmevo.base.activity.ScanLoginActivity;
import com.garmevo.base.activity.ScanTextActivity;
import com.garmevo.base.activity.complain.ComplainActivity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.custom.button.SwitchButton;
import com.garmevo.base.view.custom.lockview.PatternLockerView;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.im.WithServer;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.mine.activity.AboutUsActivity;
import com.garmevo.im.mine.activity.LanguageSelectActivity;
import com.garmevo.im.mine.activity.SystemSettingActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import server.Api;
import unnamed.AppSettings;
import unnamed.MessageRepository;
import unnamed.MultiLanguageManager;
import unnamed.PatternLockStorage;
import unnamed.QrImageDecoder;

/**
 * The Me tab's base features against the replacement server: the settings switches, the update
 * check, feedback, the pattern lock, the web pages and web login by QR code.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineBaseTest extends WithServer {

    /**
     * Runs after each test. The repository singleton outlives a test in the same process, so
     * without this one test's messages could show up in the next.
     */
    @After
    public void clear() {
        MessageRepository.getInstance().clear();
    }

    /** the login the app keeps, with the boot config as the server gives it */
    private String[] signIn(String account) {
        // The account gets the nickname "Nick " plus its name. The returned array holds the user
        // id at index 0 and the token at index 1, which is how the intents below use them.
        String[] user = register(server, account, "Nick " + account);
        storeLogin(server, user);
        // The config call is dispatched straight to the server's Api object rather than over HTTP,
        // and it carries no token.
        Api.Call c = new Api.Call();
        c.path = "/biz/system/v2/getSystemConfig";
        c.baseUrl = server.httpUrl();
        // Only the "data" object of the answer is kept. It is mapped onto RaceHttpResultEntity and
        // saved into the boot info, so the app reads the same config it would get at startup.
        JsonObject data = JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data");
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        boot.setConfigInfo(new Gson().fromJson(data, RaceHttpResultEntity.class));
        AppSettings.getInstance().saveBootInfo(boot);
        return user;
    }

    /**
     * Consumes the next intent in the given activity's queue of started screens and asserts that
     * it targets the expected class. It then builds that screen with the intent through create,
     * start and resume.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the screen of that class the app starts next (other intents, such as the system's settings, are passed over), shown */
    private static <T extends Activity> T started(Class<T> type) {
        // A one-element array is used because the lambda handed to settle can only change the
        // contents of an effectively final local.
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent i;
            // Each call takes intents off the application's queue until one targets the wanted
            // class. Any other intent, or one with no component, is dropped for good. When the
            // queue runs dry the check returns false and settle keeps waiting, so a screen that
            // starts later is still found.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                found[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        // Reached with null only if settle returns before the screen was started; the message
        // names the missing class.
        assertNotNull(type.getName() + " not started", found[0]);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** the text of the app's toast, which is a view of its own */
    private static String toastText(View view) {
        // Searches depth first. A TextView gives its text at once, a ViewGroup is searched child
        // by child and the first text found wins, and any other view yields null.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = toastText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static String label(View v) {
        // Assumes the switch or text sits in a row whose first child is the TextView holding the
        // label. Any other layout throws a ClassCastException here.
        ViewGroup row = (ViewGroup) v.getParent();
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    private static String get(String url) throws Exception {
        // Reads the whole page over HTTP and decodes it as UTF-8. Try-with-resources closes the
        // stream even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void settingsSwitchesShowTheirLabelsAndKeepTheirState() {
        String[] user = signIn("switch01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class)
                .putExtra("token", user[1]).putExtra("userId", user[0]);
        SystemSettingActivity setting = Robolectric.buildActivity(SystemSettingActivity.class, intent).setup().get();
        assertEquals("Sound", label(setting.mBinding.mineVoiceSwitch));
        assertEquals("Clear cache", label(setting.mBinding.systemSettingCacheSizeTv));
        // The cache size is filled in asynchronously, so waiting for non-empty text lets the
        // screen finish loading before the switch is read. A fresh account starts with sound off.
        settle(() -> setting.mBinding.systemSettingCacheSizeTv.getText().length() > 0);
        assertFalse(setting.mBinding.mineVoiceSwitch.isChecked());

        // Both the server's user record ("1" in isVoiceNotice) and this user's local setting must
        // change before the screen is closed.
        setting.mBinding.mineVoiceSwitch.performClick();
        settle(() -> "1".equals(server.store().users.get(user[0]).isVoiceNotice) && AppSettings.getInstance().isOpenVoice(user[0]));
        setting.finish();

        // A second screen built from the same intent must read the stored state back as on.
        SwitchButton again = Robolectric.buildActivity(SystemSettingActivity.class, intent).setup().get().mBinding.mineVoiceSwitch;
        assertTrue(again.isChecked());
    }

    @Test
    public void theUpdateCheckOffersTheServedVersionOrSaysUpToDate() throws Exception {
        signIn("update01");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals(View.VISIBLE, about.mBinding.btCheckUpdate.getVisibility());
        about.mBinding.btCheckUpdate.performClick();
        // No update is offered yet, so the check answers with the latest-version toast.
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This is the latest version", toastText(ShadowToast.getLatestToast().getView()));

        // the app's own resource package stands for the newer apk: an archive of this package
        server.offerUpdate("9.9.9", Paths.get("target/resources.ap_"));
        // Two seconds of main-looper time pass between the taps, the same wait the other tests use
        // so that a tap does not come within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.mBinding.btCheckUpdate.performClick();
        // The strategy and its popup are each checked for null before isShow, since they may not
        // exist until the server's answer arrives.
        settle(() -> about.updateStrategy != null && about.updateStrategy.popup != null && about.updateStrategy.popup.isShow());
        assertTrue(AppSettings.getInstance().isAppCheckUpdateHasNewVersion());

        // allowed to install from this source, the user updates: the served apk arrives whole and goes to the installer
        // the device has room for it (StatFs), which the downloader checks first
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
        // The install permission and the two media permissions are granted before the confirm tap,
        // so the download runs without a permission answer being needed.
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        about.updateStrategy.popup.findViewById(com.garmevo.base.R.id.bt_ok).performClick();
        // Once the download is done, the stored local apk version turns to 9.9.9. The saved file,
        // named after the version in the app's external "apk" folder, must then have the served
        // archive's byte length.
        settle(() -> "9.9.9".equals(AppSettings.getInstance().getAppLocalApkVersion()));
        assertEquals(new java.io.File("target/resources.ap_").length(), new java.io.File(about.getExternalFilesDir("apk"), "9.9.9.apk").length());
        // The next started screen is expected to be the installer, recognised by the
        // package-archive MIME type.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void anUpdateTheDeviceHasNoRoomForFailsAndItsCrashLogStaysWithTheAppsFiles() throws Exception {
        // Here the update is offered before the screen opens, so the first check already shows the
        // popup.
        signIn("update02");
        server.offerUpdate("9.9.9", Paths.get("target/resources.ap_"));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.mBinding.btCheckUpdate.performClick();
        settle(() -> about.updateStrategy != null && about.updateStrategy.popup != null && about.updateStrategy.popup.isShow());
        // the storage is mounted, with no room (StatFs): the downloader's crash log goes with the app's files
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        about.updateStrategy.popup.findViewById(com.garmevo.base.R.id.bt_ok).performClick();
        // Unlike the other update tests, this one registers no StatFs stats. The log folder is
        // "log" under the app's external files, and exactly one file must appear there.
        java.io.File logs = new java.io.File(about.getExternalFilesDir(null), "log");
        settle(() -> logs.list() != null && logs.list().length > 0);
        assertEquals(1, logs.list().length);
        // A log path joined from a null directory name would show up as "nulllog" in the working
        // directory; this checks that no such file was written.
        assertFalse(new java.io.File("nulllog").exists());
    }

    @Test
    public void anUpdateRefusedAsNoPackageOfTheAppIsDownloadedWholeOnTheRetry() throws Exception {
        signIn("update03");
        java.nio.file.Path broken = Paths.get("target/update-broken.apk");
        // The offered file is 4096 zero bytes, which is not a package archive, so downloading it
        // ends in the failure toast.
        java.nio.file.Files.write(broken, new byte[4096]);
        server.offerUpdate("9.9.9", broken);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.mBinding.btCheckUpdate.performClick();
        settle(() -> about.updateStrategy != null && about.updateStrategy.popup != null && about.updateStrategy.popup.isShow());
        // 4 << 20 is 4,194,304 total blocks, and each 2 << 20 is 2,097,152 blocks, free and
        // available, for "/". These are the figures the downloader reads before it starts.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4 << 20, 2 << 20, 2 << 20);
        shadowOf(about.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        about.updateStrategy.popup.findViewById(com.garmevo.base.R.id.bt_ok).performClick();
        settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The download failed", toastText(ShadowToast.getLatestToast().getView()));

        // the server serves the right apk now; the user checks again and updates
        server.offerUpdate("9.9.9", Paths.get("target/resources.ap_"));
        // The failed popup is dismissed first. Otherwise the wait below for a shown popup would
        // pass at once.
        about.updateStrategy.popup.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        about.mBinding.btCheckUpdate.performClick();
        settle(() -> about.updateStrategy.popup.isShow());
        about.updateStrategy.popup.findViewById(com.garmevo.base.R.id.bt_ok).performClick();
        settle(() -> "9.9.9".equals(AppSettings.getInstance().getAppLocalApkVersion()));
        assertEquals(new java.io.File("target/resources.ap_").length(), new java.io.File(about.getExternalFilesDir("apk"), "9.9.9.apk").length());
        // the installer opens once, though the version was checked twice
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two more seconds, every remaining started intent is drained and those with the
        // package-archive type are counted. The failed first download must not add a second
        // install.
        int installs = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            installs += "application/vnd.android.package-archive".equals(i.getType()) ? 1 : 0;
        }
        assertEquals(1, installs);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsNot() {
        signIn("feedback1");
        ComplainActivity complain = Robolectric.buildActivity(ComplainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ComplainActivity.class).putExtra("ufbTo", "").putExtra("ufbToType", "3")).setup().get();
        // An empty submit must leave the screen open even after two seconds of looper time; the
        // screen finishes only once the comment has text.
        complain.mBinding.btSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(complain.isFinishing());
        complain.mBinding.etComment.setText("The chat list is slow");
        complain.mBinding.btSubmit.performClick();
        settle(complain::isFinishing);
        assertTrue(complain.isFinishing());
    }

    /** the user draws over the cells given, one touch from the first to the last */
    private static void draw(PatternLockerView view, Integer... cells) {
        // Cells are numbered 0 to 8 row by row, with column = n % 3 and row = n / 3, and each
        // touch lands in the cell's centre. With a 300-pixel view each cell is 100, so cell 5 is
        // column 2, row 1, touched at (250, 150). The view must already be laid out, which is why
        // the tests show the lock with visible(); a zero width would put every touch at (0, 0).
        float cell = view.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The first cell starts the gesture with ACTION_DOWN and later cells extend it with
            // ACTION_MOVE; all events share one down time and event time.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, cell * (cells[i] % 3) + cell / 2, cell * (cells[i] / 3) + cell / 2, 0));
        }
        // The gesture ends with ACTION_UP on the last cell. The cells must not be empty, or the
        // index -1 throws.
        int last = cells[cells.length - 1];
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cell * (last % 3) + cell / 2, cell * (last / 3) + cell / 2, 0));
    }

    @Test
    public void aSetPatternIsAskedAtTheStartAndAWrongOneIsRefused() {
        String[] user = signIn("pattern01");
        // The saved pattern is 0, 1, 2, 5: the top row, then the middle cell of the right column.
        PatternLockStorage.savePattern(user[0], Arrays.asList(0, 1, 2, 5));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PatternLockActivity.class.getName(), intent.getComponent().getClassName());
        // With a pattern saved, MainActivity starts the lock with type 102.
        assertEquals(102, intent.getIntExtra("type", 0));
        PatternLockActivity lock = Robolectric.buildActivity(PatternLockActivity.class, intent).setup().visible().get();

        // 0, 3, 6, 7 runs down the left column and then one step right. It is wrong, so the screen
        // stays open and this user's error count becomes 1.
        draw(lock.mBinding.lockerView, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        assertEquals(1, PatternLockStorage.getErrorCount(user[0]));
        draw(lock.mBinding.lockerView, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());

        // back to the front (utilcode's app status): asked again, unless the lock itself is what comes back
        main.patternLockListener.onForeground(lock);
        // Bringing the lock screen itself back to the front starts nothing. MainActivity coming
        // back starts the lock again with type 102.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.patternLockListener.onForeground(main);
        assertEquals(102, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void changingThePatternAsksForTheNewOneOnceTheOldOneIsDrawn() {
        String[] user = signIn("pattern02");
        PatternLockStorage.savePattern(user[0], Arrays.asList(0, 1, 2, 5));
        // Type 101 opens the lock for a change: the old pattern is drawn first, then the new one
        // twice.
        Intent intent = PatternLockActivity.newIntent(RuntimeEnvironment.getApplication(), 101);
        PatternLockActivity lock = Robolectric.buildActivity(PatternLockActivity.class, intent).setup().visible().get();
        draw(lock.mBinding.lockerView, 0, 1, 2, 5);
        // Drawing the saved pattern switches the title to the draw-new string.
        assertEquals(lock.getString(com.garmevo.base.R.string.pattern_lock_draw_new), lock.mBinding.patternLockTitle.getText().toString());
        // The first 0, 4, 8 (the diagonal) sets the new pattern and the second confirms it. Only
        // then does the screen finish and storage hold the new list.
        draw(lock.mBinding.lockerView, 0, 4, 8);
        draw(lock.mBinding.lockerView, 0, 4, 8);
        assertTrue(lock.isFinishing());
        assertEquals(Arrays.asList(0, 4, 8), PatternLockStorage.getPattern(user[0]));
    }

    @Test
    public void theAgreementAndTheKeepAliveGuideOpenTheServersPages() throws Exception {
        String[] user = signIn("pages01");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.mBinding.aboutUsServiceAgreementTv.performClick();
        // The WebView's last loaded URL must point at the test server, with showType=2 and a
        // language parameter.
        WebViewActivity web = next(about, WebViewActivity.class);
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.httpUrl() + "/?showType=2&lan="));
        // Fetching that URL over HTTP shows that the server really serves the page.
        assertTrue(get(url).contains("User agreement"));

        // This settings screen gets only the user id, with no token.
        SystemSettingActivity setting = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class).putExtra("userId", user[0])).setup().get();
        setting.mBinding.guideTv.performClick();
        String guide = shadowOf(next(setting, WebViewActivity.class).webView).getLastLoadedUrl();
        assertTrue(guide, guide.startsWith(server.httpUrl() + "/keepalive?company="));
        assertTrue(get(guide).contains("Keep the app running"));
    }

    @Test
    public void pickingSimplifiedChineseShowsTheMeTabInChinese() {
        signIn("lang01");
        // The default Locale is saved because picking a language changes it. The finally block
        // restores both the Locale and the stored language type 3, so later tests do not start in
        // Chinese.
        Locale before = Locale.getDefault();
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            main.get().mBinding.mainTabMe.performClick();
            assertEquals("Invite friends", main.get().mineFragment.binding.fragmentMeInviteTv.getText().toString());
            LanguageSelectActivity language = Robolectric.buildActivity(LanguageSelectActivity.class).setup().get();
            // Index 1 of the language list gives Simplified Chinese, as the expected text below
            // shows.
            language.onLanguagePicked(1);
            // The binding is checked for null first, so the wait does not throw while the fragment
            // has no view.
            settle(() -> main.get().mineFragment.binding != null
                    && "邀请好友".equals(main.get().mineFragment.binding.fragmentMeInviteTv.getText().toString()));
            assertEquals("邀请好友", main.get().mineFragment.binding.fragmentMeInviteTv.getText().toString());
            // the hidden messages tab loads its list again, which the messages tab's unread badge counts
            assertTrue(main.get().conversationFragment.loaded);
        } finally {
            MultiLanguageManager.getInstance().saveLanguageType(RuntimeEnvironment.getApplication(), 3);
            Locale.setDefault(before);
        }
    }

    private String webLoginState(String ewmKey) {
        // No token is set. The state is read from the data.state field of the answer.
        Api.Call c = new Api.Call();
        c.path = "/web/login/state";
        c.body = new JsonObject();
        c.body.addProperty("ewmKey", ewmKey);
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject().getAsJsonObject("data").get("state").getAsString();
    }

    /**
     * Native graphics mode is used so the code's picture is decoded from real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScannedWebLoginCodeLogsTheWebInAndPlainTextOpensAsText() {
        String[] user = signIn("scan01");
        JsonObject code = server.webLoginCode();
        // the picture of the code, as the scanner's album pick reads it
        String content = QrImageDecoder.decode(code.get("qrImage").getAsString());
        // The decoded picture must give the same text that the server put into the code.
        assertEquals(code.get("content").getAsString(), content);
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        // The text is handed in as a scan result, and started finds the login screen among
        // whatever the scanner starts.
        ScanActivity.dispatchScanText(controller.get(), content);
        ScanLoginActivity login = started(ScanLoginActivity.class);
        assertEquals(code.get("ewmKey").getAsString(), login.ewmKey);
        // Confirming must close the screen, after which the server reports the key's state as
        // "confirmed".
        login.mBinding.btConfirm.performClick();
        settle(login::isFinishing);
        assertEquals("confirmed", webLoginState(login.ewmKey));

        ScanActivity again = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // Text that is not a web login code opens the plain-text screen with the text unchanged.
        ScanActivity.dispatchScanText(again, "see you at noon");
        ScanTextActivity text = started(ScanTextActivity.class);
        assertEquals("see you at noon", text.content);
    }
}
