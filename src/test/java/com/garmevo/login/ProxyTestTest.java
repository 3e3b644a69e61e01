package com.garmevo.login;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradario.network.proxy.ProxyConfig;
import com.dradario.network.proxy.ProxyManager;
import com.garmevo.im.LoggedInApp;
import com.garmevo.im.WithServer;
import com.garmevo.login.activity.ProxySettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The proxy setting's test, against the address its setting names: a live proxy passes, a dead one fails. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProxyTestTest extends WithServer {

    @After
    public void clearSetting() {
        System.clearProperty(ProxySettingActivity.TEST_URL_PROPERTY);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String t = text(((ViewGroup) view).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    private String test(ProxySettingActivity activity, int port) {
        int toasts = ShadowToast.shownToastCount();
        activity.testConfig(ProxyManager.ProxyType.HTTP, new ProxyConfig(ProxyManager.ProxyType.HTTP, "127.0.0.1", port, "", ""));
        LoggedInApp.settle(() -> ShadowToast.shownToastCount() > toasts);
        return text(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void liveProxyPassesDeadOneFails() {
        System.setProperty(ProxySettingActivity.TEST_URL_PROPERTY, server.httpUrl() + "/config");
        ProxySettingActivity activity = Robolectric.buildActivity(ProxySettingActivity.class).setup().get();
        // the replacement server answers a proxied request for its own address
        int live = Integer.parseInt(server.httpUrl().substring(server.httpUrl().lastIndexOf(':') + 1));
        assertEquals(activity.getString(R.string.url_setting_proxy_config_test_success), test(activity, live));
        assertEquals(activity.getString(R.string.url_setting_proxy_config_test_fail), test(activity, 1));
    }
}
