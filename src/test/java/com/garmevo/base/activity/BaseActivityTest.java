/*
 * Runs a real screen built on the base activity, ScanTextActivity with a content extra, under
 * Robolectric. It checks that the binding shows the extra and that the back arrow finishes the
 * screen. It also checks that the loading dialog follows a count of running requests, and that
 * destroying the screen ends it.
 */
package com.garmevo.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.garmevo.base.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private ActivityController<ScanTextActivity> controller;
    private ScanTextActivity activity;

    @Before
    public void setUp() {
        // Utils.init runs before buildActivity, so it already holds the application when the
        // screen is created.
        Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanTextActivity.class)
                .putExtra("content", "hello");
        // setup takes the screen through create, start, post-create and resume, and makes it
        // visible.
        controller = Robolectric.buildActivity(ScanTextActivity.class, intent).setup();
        activity = controller.get();
    }

    @Test
    public void screenIsBuiltFromItsBindingAndTheBackArrowClosesIt() {
        assertEquals("hello", activity.mBinding.textTv.getText().toString());

        activity.findViewById(R.id.iv_left_back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadingDialogStaysUntilTheLastRequestEnds() {
        // Two starts and one end leave one request running, so the dialog stays; only the second
        // end brings the count to zero.
        activity.onStart(null);
        activity.onStart(null);
        activity.onEnd(null);
        assertTrue(activity.isShowDialog());

        activity.onEnd(null);

        assertFalse(activity.isShowDialog());
    }

    @Test
    public void closingTheScreenDuringARequestTakesItsLoadingDialogAlong() {
        activity.onStart(null);
        assertTrue(activity.isShowDialog());

        // Destroying the screen while a request is still counted hides the dialog without any
        // onEnd.
        controller.pause().stop().destroy();

        assertFalse(activity.isShowDialog());
    }
}
