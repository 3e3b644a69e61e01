/*
 * Drives the boot by enterprise code against the test server's navigation node. Setup points
 * RacingManager at that node through a system property and turns off direct connect, and teardown
 * removes the property. Each test starts a screen, then polls with StartTest.waitFor until the
 * next started activity or the error popup appears, and checks where the boot ended.
 */
package com.garmevo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.garmevo.login.activity.LoginActivity;
import com.garmevo.login.activity.UrlCheckActivity;
import com.garmevo.login.activity.UrlSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import bold.client.app.R;
import unnamed.AppSettings;
import unnamed.RacingManager;

/**
 * An enterprise code resolved through the navigation node (the Nav request over TCP), then the
 * race of the endpoints it lists: a known code boots to the login screen, an unknown one gives the
 * boot error in English, and one whose endpoints are all down opens the list of errors.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EnterpriseCodeTest extends WithServer {

    @Before
    public void pointAtNavigation() {
        // The node address is the loopback host with the port that the test server's navigation
        // listener uses.
        System.setProperty(RacingManager.NAV_NODES_PROPERTY, "127.0.0.1:" + server.nav().port());
        // a boot by enterprise code, not by a server address set before
        AppSettings.getInstance().setDirectConnect(false);
    }

    @After
    public void clearNavigation() {
        // The property is cleared so that it does not leak into later tests in the same JVM.
        System.clearProperty(RacingManager.NAV_NODES_PROPERTY);
    }

    private static Intent nextStarted() {
        // Robolectric records the activities the code starts instead of launching them; this takes
        // the next recorded Intent, or null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void knownCodeBootsToLogin() throws Exception {
        // The code is registered with the navigation node before the splash screen reads it from
        // settings.
        server.nav().enterprise("a60000");
        AppSettings.getInstance().setEnterpriseId("a60000");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        StartTest.waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The boot info stored in settings must carry the test server's HTTP URL, which shows that
        // the race picked the endpoint the node listed.
        assertEquals(server.httpUrl(), AppSettings.getInstance().getBootInfo().getConfigInfo().getUrl());
    }

    @Test
    public void unknownCodeGivesEnglishBootError() throws Exception {
        // nosuchco is never registered with the node, so resolution fails and the splash screen
        // shows its error popup.
        AppSettings.getInstance().setEnterpriseId("nosuchco");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StartTest.waitFor(() -> splash.findViewById(R.id.pop_boot_error_tip_tv) != null);
        String tip = ((TextView) splash.findViewById(R.id.pop_boot_error_tip_tv)).getText().toString();
        // startsWith allows for text appended after the nonexistent-enterprise message.
        assertTrue(tip, tip.startsWith(splash.getString(R.string.boot_error_enterprise_nonexistent)));
    }

    @Test
    public void codeWithDeadEndpointsOpensErrorList() throws Exception {
        server.nav().enterprise("deadco=down");
        UrlSettingActivity setting = Robolectric.buildActivity(UrlSettingActivity.class).setup().get();
        // The typed entry differs in case from the registered code, and the test still expects it
        // to resolve to that code's endpoints.
        setting.mBinding.et.setText("DeadCo");
        setting.mBinding.sure.performClick();
        Intent[] next = new Intent[1];
        StartTest.waitFor(() -> (next[0] = nextStarted()) != null);
        assertEquals(UrlCheckActivity.class.getName(), next[0].getComponent().getClassName());
        // The recorded Intent is handed to a freshly built UrlCheckActivity, because the activity
        // started by the app is never actually created.
        UrlCheckActivity check = Robolectric.buildActivity(UrlCheckActivity.class, next[0]).setup().get();
        // Exactly one error entry is expected, and it must carry a URL.
        assertEquals(1, check.errorList.size());
        assertNotNull(check.errorList.get(0).getUrl());
    }
}
