package com.garmevo.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dradario.network.proxy.ProxyManager;
import com.garmevo.login.activity.ProxySettingActivity;
import com.garmevo.login.view.dialog.ProxyConfigPop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The proxy setting: a proxy confirmed in its popup is the one the screen's confirm switches to.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProxySettingTest {

    @After
    public void noProxy() {
        ProxyManager.getInstance().switchTo(ProxyManager.ProxyType.NONE);
    }

    /**
     * Looks only at the decor view's direct children, where the popup is attached, and fails the
     * test when none of them is a ProxyConfigPop.
     */
    private static ProxyConfigPop popupOf(ViewGroup decor) {
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof ProxyConfigPop) {
                return (ProxyConfigPop) decor.getChildAt(i);
            }
        }
        throw new AssertionError("no proxy popup");
    }

    @Test
    public void confirmedHttpProxyIsSwitchedTo() {
        ProxySettingActivity activity = Robolectric.buildActivity(ProxySettingActivity.class).setup().get();
        activity.mBinding.btUseHttp.performClick();
        // Running the looper's posted work attaches the popup before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();

        View popup = popupOf((ViewGroup) activity.getWindow().getDecorView());
        ((EditText) popup.findViewById(R.id.et_path)).setText("127.0.0.1");
        ((EditText) popup.findViewById(R.id.et_port)).setText("3128");
        popup.findViewById(R.id.bt_confirm).performClick();
        // Two seconds lets the popup's posted work finish and the screen's click guard pass before
        // the screen's confirm is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        activity.mBinding.btConfirm.performClick();
        assertEquals(ProxyManager.ProxyType.HTTP, ProxyManager.getInstance().getCurrentConfig().type);
    }
}
