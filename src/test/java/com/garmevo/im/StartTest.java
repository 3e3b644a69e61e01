/*
 * Drives the start screens against one test server shared by the whole class: the splash's boot
 * error leads to the server-setting screen, an address typed there loads the server's config and
 * opens the login screen, and a wrong port ends in an error toast. The config loader is also
 * called directly with a host ending in a slash. Each test builds its screens with Robolectric and
 * polls the paused main looper through waitFor until the server's answer has been handled.
 */
package com.garmevo.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.login.activity.LoginActivity;
import com.garmevo.login.activity.UrlSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import bold.client.app.R;
import server.Server;
import unnamed.AppSettings;
import unnamed.ConfigLoader;

/**
 * The start: splash, the boot error of an enterprise with no known server, re-enter, the server
 * setting by address, and the login screen with the server's config.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new Server();
        // Both ports are passed as zero, and port() reads the HTTP port back from the server's URL
        // instead of assuming a number.
        server.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls for up to 15 s, checking before each idle and sleeping 20 ms in between. It never
     * fails by itself, so a timeout shows up as the next assertion failing. The final idle runs
     * whatever was posted just as the condition turned true.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // Takes the oldest recorded start off the application's list, so two calls return two
        // different intents, and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The toast is the app's own view; its text is the text of its TextView. */
    private static String toastText(View view) {
        // Depth first: the first TextView found wins, and null comes back when the tree holds
        // none.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = toastText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static String port() {
        return server.httpUrl().substring(server.httpUrl().lastIndexOf(':') + 1);
    }

    private static UrlSettingActivity connectByAddress(Intent intent, String port) throws InterruptedException {
        UrlSettingActivity setting = Robolectric.buildActivity(UrlSettingActivity.class, intent).setup().get();
        // Tab index 1 is the one whose ip and port fields are filled below.
        setting.mBinding.tab.getTabAt(1).select();
        setting.mBinding.ipEt.setText("127");
        setting.mBinding.ipEt.getText().append(".0.0.1");
        setting.mBinding.portEt.setText(port);
        // Only starts the config request; callers wait for its outcome.
        setting.mBinding.sure.performClick();
        return setting;
    }

    @Test
    public void bootErrorThenServerAddressEndsOnLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The popup appears only after the boot request has failed on another thread, so the test
        // waits for it rather than looking it up at once.
        waitFor(() -> splash.findViewById(R.id.pop_boot_error_reenter_tv) != null);
        View reenter = splash.findViewById(R.id.pop_boot_error_reenter_tv);
        assertNotNull("boot error popup", reenter);
        reenter.performClick();
        // The popup's click starts the setting screen, and its intent is passed on so that screen
        // is built with the extras the splash gave it.
        Intent next = nextStarted();
        assertEquals(UrlSettingActivity.class.getName(), next.getComponent().getClassName());

        UrlSettingActivity setting = connectByAddress(next, port());
        // typing the address leaves the enterprise field alone
        assertEquals("", setting.mBinding.et.getText().toString());
        // The screen finishes only once the config at that address has loaded.
        waitFor(setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(server.httpUrl(), AppSettings.getInstance().getBootInfo().getConfigInfo().getUrl());
        assertEquals("127.0.0.1:" + port(), AppSettings.getInstance().getEnterpriseId());
    }

    @Test
    public void wrongAddressShowsConfigError() throws Exception {
        // Port 1 is expected to give no config, so the screen must stay open and show the config
        // error.
        UrlSettingActivity setting = connectByAddress(new Intent(), "1");
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertNull(nextStarted());
        assertEquals(setting.getString(R.string.boot_get_config_error), toastText(ShadowToast.getLatestToast().getView()));
    }

    @Test
    public void addressWithTrailingSlashKeepsItsPort() throws Exception {
        BootInfo[] info = new BootInfo[1];
        // The result goes into a one-element array because the lambda can capture only effectively
        // final locals. The expected URL shows that the slash after the host did not swallow the
        // port.
        ConfigLoader.getInstance().getConfig(RuntimeEnvironment.getApplication(), "127.0.0.1/", port(), result -> info[0] = result);
        waitFor(() -> info[0] != null);
        assertNotNull(info[0].getConfigInfo());
        assertEquals(server.httpUrl(), info[0].getConfigInfo().getUrl());
    }
}
