/*
 * Runs the app's live screens under Robolectric against a local Server. A logged-in user reaches
 * MainActivity, the live ability's listener is called to enter or start a room, and the test
 * builds the activity from the intent MainActivity started. The Zego engine's room, user and
 * playing streams, and LiveEngineHandler's engine, are checked while the screen is open and again
 * after it is closed and destroyed. The looper is paused, so main-thread work runs only when a
 * test idles it or settle waits.
 */
package com.garmevo.live;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.live.activity.LiveAnchorSideActivity;
import com.garmevo.live.activity.LiveAudienceSideActivity;
import com.garmevo.live.engine.LiveEngineHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import im.zego.zegoexpress.ZegoExpressEngine;
import server.Server;
import unnamed.AppSettings;
import unnamed.LiveAbility;

/**
 * Entering a live room as audience, through the live ability the app registers at its start; the
 * anchor's screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        // Each test gets its own server, stopped in tearDown.
        server.start(0, 0);
        // Audio and camera permissions are granted up front so the live screens do not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** logged in, on the main screen: enterLive opens the audience screen; returns it, set up */
    private ActivityController<LiveAudienceSideActivity> enter(MainActivity main, String roomId) {
        // The intent the listener fires is recorded on main's shadow instead of being started, so
        // the test reads it and builds the activity itself.
        LiveAbility.getInstance().getListener().enterLive(roomId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveAudienceSideActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume; the caller owns the controller and must destroy
        // it.
        return Robolectric.buildActivity(LiveAudienceSideActivity.class, intent).setup();
    }

    @Test
    public void theAudienceLogsIntoTheRoomWatchesTheStreamAndLeavesOnClose() {
        String[] alice = register(server, "alice31", "Alice");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads the user info asynchronously, so the test waits until it holds
        // alice's uid; the room login later uses that uid and name.
        settle(() -> AppSettings.getInstance().getUserInfo() != null && alice[0].equals(AppSettings.getInstance().getUserInfo().getUserUid()));

        ActivityController<LiveAudienceSideActivity> controller = enter(main, "room31");
        LiveAudienceSideActivity live = controller.get();
        // Runs the work the screen posted, such as the room login and stream playback checked
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
        assertEquals("room31", engine.getRoomID());
        assertEquals(alice[0], engine.getUser().userID);
        assertEquals("Alice", engine.getUser().userName);
        View preview = live.findViewById(R.id.preview);
        // The preview view must be the view the stream with that id is played into.
        assertSame(preview, engine.getPlayingStreams().get("0035").view);
        assertEquals("测试直播", ((TextView) live.findViewById(R.id.tv_anchor_name)).getText().toString());

        // Closing already logs out of the room and stops playback before the activity is
        // destroyed; the engine itself is gone only after destroy.
        live.findViewById(R.id.bt_close).performClick();
        assertNull(engine.getRoomID());
        assertTrue(engine.getPlayingStreams().isEmpty());
        assertTrue(live.isFinishing());
        controller.pause().stop().destroy();
        assertNull(ZegoExpressEngine.getEngine());
    }

    @Test
    public void aSecondLiveRoomIsRefusedWhileOneIsOpen() {
        storeLogin(server, register(server, "alice32", "Alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<LiveAudienceSideActivity> first = enter(main, "room32");

        // A second enterLive while room32's screen is still open.
        LiveAbility.getInstance().getListener().enterLive("room33");

        assertNull(shadowOf(main).getNextStartedActivity());
        // The refusal shows only as a toast, whose text is read out of its view tree.
        assertEquals("enterLive", toastText(ShadowToast.getLatestToast().getView()));
        // The open room stays as it was.
        assertEquals("room32", ZegoExpressEngine.getEngine().getRoomID());
        first.pause().stop().destroy();
    }

    @Test
    public void startLiveOpensTheAnchorScreenOfTheUserAndClosingItReleasesTheEngine() {
        String[] alice = register(server, "alice34", "Alice");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        LiveAbility.getInstance().getListener().startLive();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveAnchorSideActivity.class.getName(), intent.getComponent().getClassName());
        // The anchor's room id is the user's own uid.
        assertEquals(alice[0], intent.getStringExtra("roomId"));
        ActivityController<LiveAnchorSideActivity> controller = Robolectric.buildActivity(LiveAnchorSideActivity.class, intent).setup();
        LiveAnchorSideActivity anchor = controller.get();

        assertEquals("Alice", ((TextView) anchor.findViewById(R.id.tv_anchor_name)).getText().toString());
        // The handler holds an engine only while the anchor screen lives; after destroy, both it
        // and Zego's static engine are cleared.
        assertNotNull(LiveEngineHandler.INSTANCE.getEngine());
        anchor.findViewById(R.id.bt_close).performClick();
        assertTrue(anchor.isFinishing());
        controller.pause().stop().destroy();
        assertNull(LiveEngineHandler.INSTANCE.getEngine());
        assertNull(ZegoExpressEngine.getEngine());
    }

    /**
     * Depth-first search of the toast's view tree, returning the text of the first TextView found,
     * or null when there is none.
     */
    private static String toastText(View view) {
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
}
