/*
 * Opens the register-by-mode screen with mode 1, checks its title reads the account-mode string,
 * and submits an account name with the password "abcdefgh". That submit must end in a toast and
 * leave no such login in the store. The same screen then submits "abcd1234", which must start the
 * main screen. tap moves the paused looper forward two seconds before each click so the app's
 * repeat-click guard doesn't drop the second submit.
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
import com.garmevo.login.activity.RegisterWithModeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import unnamed.HttpRequester;

/** Registration by account: the server's weak-password check refuses a weak one before the account is made. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterTest extends WithServer {

    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    @Test
    public void weakPasswordIsRefusedStrongOneRegisters() {
        // Points the app's requests at the test server before the activity is built, so that its
        // first request already goes there.
        HttpRequester.init(RuntimeEnvironment.getApplication(), server.httpUrl());
        RegisterWithModeActivity register = Robolectric.buildActivity(RegisterWithModeActivity.class,
                new Intent().putExtra("mode", 1)).setup().get();
        assertEquals(register.getString(R.string.register_mode_account), ((android.widget.TextView) register.findViewById(R.id.tv_center_title)).getText().toString());
        register.mBinding.registerAccount.etEdit.setText("carolyn7");
        register.mBinding.registerPasswordEt.setText("abcdefgh");
        int toasts = ShadowToast.shownToastCount();
        tap(register.mBinding.registerSubmitTv);
        LoggedInApp.settle(() -> ShadowToast.shownToastCount() > toasts);
        // The store's lookup finds nothing, so the refused password created no account.
        assertNull(server.store().findByLogin(1, "carolyn7", null));

        register.mBinding.registerPasswordEt.setText("abcd1234");
        tap(register.mBinding.registerSubmitTv);
        Intent[] next = new Intent[1];
        // Waits until any activity has been started, keeping it in the array because the lambda
        // can't assign a local.
        LoggedInApp.settle(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.garmevo.im.activity.MainActivity", next[0].getComponent().getClassName());
    }
}
