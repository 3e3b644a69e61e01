/*
 * Drives the login screens under Robolectric against one local Server shared by every test in the
 * class. Before each test, the app's settings and HTTP requester are pointed at that server. Each
 * test then opens a screen, fills its fields, clicks, and polls with waitFor or nextStarted until
 * the expected activity starts or state changes. Polling is needed because the looper is paused
 * and replies arrive on other threads. Login state is read back from AppSettings, and the friends
 * test also seeds data by calling the server's API directly.
 */
package com.garmevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.im.LoggedInApp;
import com.garmevo.im.SplashActivity;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.login.activity.LoginActivity;
import com.garmevo.login.activity.PassActivity;
import com.garmevo.login.activity.RegisterWithModeActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Api;
import server.Server;
import unnamed.AccountRouter;
import unnamed.AppSettings;
import unnamed.ConfigLoader;
import unnamed.HttpRequester;

/**
 * Register, log in, stay logged in and log out against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginFlowTest {

    /**
     * Kept as a class-name string so it compares directly with what nextStarted returns.
     */
    private static final String MAIN = "com.garmevo.im.activity.MainActivity";
    /**
     * Static and started once, so accounts registered in one test stay on the server for later
     * ones; each test therefore uses its own account names.
     */
    private static Server server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The server is set as the server setting leaves it (domain path). */
    @Before
    public void useServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Boot info is fetched from the server first, and its config URL then becomes the
        // requester's base URL.
        BootInfo info = ConfigLoader.fetch(server.httpUrl());
        AppSettings.getInstance().setEnterpriseId(server.httpUrl().substring("http://".length()));
        AppSettings.getInstance().setDirectConnect(true);
        AppSettings.getInstance().saveBootInfo(info);
        HttpRequester.init(app, info.getConfigInfo().getUrl());
    }

    /**
     * Polls for up to 15 seconds, idling the main looper and sleeping 20 ms per round. On timeout
     * it returns without failing, leaving the caller's assertion to catch it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it popped.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Null when no activity was started within the wait.
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    private void register(String account, String password) throws InterruptedException {
        RegisterWithModeActivity register = Robolectric.buildActivity(RegisterWithModeActivity.class,
                new Intent(app, RegisterWithModeActivity.class).putExtra("mode", 1).putExtra("account", account)).setup().get();
        register.mBinding.registerPasswordEt.setText(password);
        register.mBinding.registerSubmitTv.performClick();
    }

    private PassActivity passwordLogin(String account, String password) {
        // The activity is returned so a caller can finish a failed login screen.
        PassActivity pass = Robolectric.buildActivity(PassActivity.class, new Intent(app, PassActivity.class)
                .putExtra("account", account).putExtra("passExit", true).putExtra("loginType", 1)).setup().get();
        pass.mBinding.passPasswordEt.setText(password);
        pass.mBinding.passLoginTv.performClick();
        return pass;
    }

    @Test
    public void newAccountRegistersAndLandsOnMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Picks the last tab before typing the account; pressing next then leads to a register
        // popup, which sure() confirms.
        login.mBinding.tl.getTabAt(login.mBinding.tl.getTabCount() - 1).select();
        login.mBinding.etAccount.setText("newuser01");
        login.mBinding.btNext.performClick();
        // The popup appears only after an asynchronous step, hence the wait.
        waitFor(() -> login.registerPopup != null);
        login.sure();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterWithModeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("newuser01", intent.getStringExtra("account"));

        register("newuser01", "secret12");
        assertEquals(MAIN, nextStarted());
        assertNotNull(AppSettings.getInstance().getLoginInfo().getToken());
    }

    @Test
    public void wrongPasswordStaysRightPasswordReachesMain() throws Exception {
        register("loginuser1", "secret12");
        assertEquals(MAIN, nextStarted());
        // Cleared so that the later null check shows the failed login stored nothing.
        AppSettings.getInstance().clearLoginInfo();

        // The count is taken first, so the wait ends on a toast from this attempt.
        int toasts = ShadowToast.shownToastCount();
        PassActivity wrong = passwordLogin("loginuser1", "wrong123");
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(AppSettings.getInstance().getLoginInfo());
        // Finished so the failed screen does not linger while the second login runs.
        wrong.finish();

        passwordLogin("loginuser1", "secret12");
        assertEquals(MAIN, nextStarted());
    }

    @Test
    public void storedLoginGoesToMainThroughAutoToken() throws Exception {
        register("autouser1", "secret12");
        assertEquals(MAIN, nextStarted());
        String token = AppSettings.getInstance().getLoginInfo().getToken();

        // The splash screen finds the stored login and goes to main; a changed token afterwards
        // shows a new token was issued.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MAIN, nextStarted());
        assertNotEquals(token, AppSettings.getInstance().getLoginInfo().getToken());
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        register("logoutuser", "secret12");
        assertEquals(MAIN, nextStarted());

        // A bare activity is enough as the context given to logout.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        AccountRouter.getInstance().getLoginService().logout(main);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertNull(AppSettings.getInstance().getLoginInfo());
    }

    @Test
    public void afterALogoutTheNextUserListsHisOwnFriends() throws Exception {
        String[] bob = LoggedInApp.register(server, "switchbob", "Bob");
        String[] ann = LoggedInApp.register(server, "switchann", "Ann");
        // One Call is reused: ann asks to add bob, then bob, with his token, verifies ann. Gson's
        // addProperty replaces the existing friendUserUid instead of adding a second one.
        Api.Call ask = new Api.Call();
        ask.path = "/biz/friend/addFriend";
        ask.token = ann[1];
        ask.body = new JsonObject();
        ask.body.addProperty("friendUserUid", bob[0]);
        server.api().dispatch(ask);
        ask.path = "/biz/friend/friendReqVerify";
        ask.token = bob[1];
        ask.body.addProperty("friendUserUid", ann[0]);
        server.api().dispatch(ask);

        // Each user, logged in after the other has logged out, must see only the other as a
        // friend.
        assertEquals(List.of(ann[0]), friendsAfterLogin(bob));
        assertEquals(List.of(bob[0]), friendsAfterLogin(ann));
    }

    /** logs in with the password, and the friends list of the main screen's contacts once synced; then logs out */
    private List<String> friendsAfterLogin(String[] user) throws InterruptedException {
        // Logs in with account user[2] and the password "pw" followed by that account.
        passwordLogin(user[2], "pw" + user[2]);
        assertEquals(MAIN, nextStarted());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> friends = new ArrayList<>();
        // The list is cleared on each poll so it holds a single read of the stored contacts;
        // polling stops once friends of user[0] appear.
        waitFor(() -> {
            friends.clear();
            for (ContactEntity friend : ContactDaoManager.getInstance().getFriendPages(user[0], true)) {
                friends.add(friend.getFriendUserUID());
            }
            return !friends.isEmpty();
        });
        AccountRouter.getInstance().getLoginService().logout(main.get());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // Main is destroyed after logout so the next user starts with a fresh screen.
        main.pause().stop().destroy();
        return friends;
    }
}
