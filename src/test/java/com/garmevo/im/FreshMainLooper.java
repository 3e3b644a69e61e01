package com.garmevo.im;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The tests share one process: what an earlier test's background work posted to the main thread
 * after that test ended (and Robolectric emptied the looper) is dropped at the start of the next
 * test's set-up, as in a process that died, before the set-up runs the looper with no app there yet.
 * Robolectric finds it through META-INF/services.
 */
public class FreshMainLooper implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
