/*
 * Robolectric tests that drive the password screen against the test server from WithServer. They
 * put users straight into the server's store and read back what the server recorded. Each tap
 * first moves the paused main looper forward, so the app's one-second repeat-tap guard lets the
 * click through. LoggedInApp.settle then waits until the background request shows its effect.
 * Success is judged by the class name of the next activity the application started.
 */
package com.garmevo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garmevo.im.LoggedInApp;
import com.garmevo.im.WithServer;
import com.garmevo.login.activity.PassActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import server.Store;
import unnamed.DeviceInfo;
import unnamed.HttpRequester;

/**
 * The password step's ways back into an account: a forgotten password reset with the code sent to
 * the mail address, then a login with the new one; and the device security code asked of an
 * account that logs in on a new install.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PassRecoveryTest extends WithServer {

    /**
     * Puts a user straight into the server's store with a fresh uid, the mail as login and
     * nickname, and a user name built from the uid (uid 7 gives "u7"). setPassword runs before the
     * put, so the record is already complete when the store first holds it under its uid.
     */
    private Store.User mailUser(String mail, String password) {
        Store.User u = new Store.User();
        u.uid = server.store().newUid();
        u.mail = mail;
        u.userName = "u" + u.uid;
        u.nickname = mail;
        server.store().setPassword(u, password);
        server.store().users.put(u.uid, u);
        return u;
    }

    /**
     * HttpRequester.init runs before the activity is built so that the screen's requests go to the
     * test server's URL. The extras name the account, pass loginType 2 and set passExit; setup()
     * takes the activity up to resumed.
     */
    private PassActivity open(String mail) {
        HttpRequester.init(RuntimeEnvironment.getApplication(), server.httpUrl());
        Intent intent = new Intent().putExtra("account", mail).putExtra("loginType", 2).putExtra("passExit", true);
        return Robolectric.buildActivity(PassActivity.class, intent).setup().get();
    }

    /** a tap, a while after the one before (the app drops a second tap on a view within a second) */
    private static void tap(View view) {
        // Two seconds is more than the one-second guard, so a second tap on the same view is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static String mainStarted() {
        // Each call takes one entry off the application's queue of started activities, so a later
        // call sees only activities started after it. The result is null while nothing has been
        // started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        mailUser("ann@example.org", "oldsecret1");
        PassActivity pass = open("ann@example.org");
        tap(pass.mBinding.passForgotTv);
        // The forgot tap switches the screen into reset mode, which shows the code row.
        assertEquals(View.VISIBLE, pass.mBinding.passCodeLl.getVisibility());
        tap(pass.mBinding.passSendCodeTv);
        // The send request runs off the main thread, so the test waits until the store holds a
        // code under "2:" plus the mail before reading it.
        LoggedInApp.settle(() -> server.store().codes.containsKey("2:ann@example.org"));
        String code = server.store().codes.get("2:ann@example.org").code;

        pass.mBinding.passCodeEt.setText(code);
        pass.mBinding.passPasswordEt.setText("newsecret2");
        tap(pass.mBinding.passLoginTv);
        // resetMode going false marks the reset as done. The assertion after it shows that the
        // server dropped the used code, so it can't be used a second time.
        LoggedInApp.settle(() -> !pass.resetMode);
        assertNull(server.store().codes.get("2:ann@example.org"));

        pass.mBinding.passPasswordEt.setText("newsecret2");
        tap(pass.mBinding.passLoginTv);
        // A one-element array lets the lambda keep what it found, because a lambda may only
        // capture effectively final locals.
        String[] started = new String[1];
        LoggedInApp.settle(() -> (started[0] = mainStarted()) != null);
        assertEquals("com.garmevo.im.activity.MainActivity", started[0]);
    }

    @Test
    public void newInstallLogsInThroughTheSecurityCode() {
        // The seeded account carries a security code, which the new-install login below must
        // supply.
        mailUser("bob@example.org", "bobsecret1").securityCode = "246810";
        // without ANDROID_ID the install still has an id of its own, the same at each ask
        String install = DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication());
        // The id is 32 characters long, and a second call returns the same value.
        assertEquals(32, install.length());
        assertEquals(install, DeviceInfo.getDeviceId(RuntimeEnvironment.getApplication()));
        PassActivity pass = open("bob@example.org");
        pass.mBinding.passPasswordEt.setText("bobsecret1");
        tap(pass.mBinding.passLoginTv);
        // A non-null scKey shows that the server answered the password with a demand for the
        // security code.
        LoggedInApp.settle(() -> pass.scKey != null);
        assertEquals(View.VISIBLE, pass.mBinding.passSecurityCodeEt.getVisibility());

        pass.mBinding.passSecurityCodeEt.setText("135790");
        // The count is taken before the tap, so the wait ends only on the toast this wrong code
        // raises.
        int toasts = ShadowToast.shownToastCount();
        tap(pass.mBinding.passLoginTv);
        LoggedInApp.settle(() -> ShadowToast.shownToastCount() > toasts);
        assertNull("a wrong code logs nobody in", mainStarted());

        pass.mBinding.passSecurityCodeEt.setText("246810");
        tap(pass.mBinding.passLoginTv);
        String[] started = new String[1];
        LoggedInApp.settle(() -> (started[0] = mainStarted()) != null);
        assertEquals("com.garmevo.im.activity.MainActivity", started[0]);
    }
}
