/*
 * Starts a fresh server before each test. After each test it tears down any main screen, then the
 * server, and clears the SIGN_IN_CONTINUE_DAYS system property. The UI tests reach the sign-in
 * screen the way a user does, through the me tab and its sign-in button. They check the screen's
 * points, rule text, button state and calendar mark before and after signing in or exchanging
 * points. call dispatches straight to the server's API with a user's token, so results can be read
 * on the server side and the server's own refusals tested without any screen.
 */
package com.garmevo.im.mine.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.mine.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import server.Api;
import server.Server;

/**
 * The daily sign-in against the replacement server: opened from the me tab, signing in today
 * earns the points and marks today in the calendar; points exchanged become wallet balance.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInActivityTest {

    private Server server;
    /** the main screen a test opened, destroyed after it as the app is left */
    private ActivityController<MainActivity> mainScreen;

    /**
     * Each test gets its own server, so users and points registered by one test are not seen by
     * another.
     */
    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        // Running the main screen through pause, stop and destroy ends its lifecycle before the
        // server it talks to is stopped.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        server.stop();
        // Undoes the one-day run set by theServerRefusesASecondSignInAndMorePointsThanHeld, so
        // later tests are not run with it.
        System.clearProperty("SIGN_IN_CONTINUE_DAYS");
    }

    /**
     * Sends user[1] as the token, dispatches the call in-process and parses the reply string as a
     * JSON object.
     */
    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }

    /**
     * Stores the login and opens the main screen, keeping it for tearDown. It taps the me tab and
     * waits until the mine fragment is visible, because the sign-in button lives in that fragment.
     * It returns the sign-in screen only once both its info and config have loaded.
     */
    private SignInActivity openFromMeTab(String[] user) {
        storeLogin(server, user);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.mBinding.mainTabMe.performClick();
        settle(() -> main.mineFragment.isVisible());
        main.mineFragment.binding.fragmentMeBtSignIn.performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent from Robolectric's queue, so it must be kept here to be used after
        // the condition passes.
        settle(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(SignInActivity.class.getName(), next[0].getComponent().getClassName());
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class, next[0]).setup().get();
        settle(() -> screen.info != null && screen.config != null);
        return screen;
    }

    @Test
    public void signingInTodayEarnsThePointsAndMarksTheDay() {
        String[] alice = register(server, "alice41", "Alice");
        SignInActivity screen = openFromMeTab(alice);
        // Before signing in, loyalty is 0. The rule text joins the fixed daily 10 points and the
        // run rule of 7 days and 50 points with a newline.
        assertEquals(screen.getString(R.string.sign_in_loyalty, "0"), screen.mBinding.tvLoyalty.getText().toString());
        assertEquals(screen.getString(R.string.sign_in_rule_fixed, 10) + "\n" + screen.getString(R.string.sign_in_rule_continue, "7", "50"),
                screen.mBinding.tvRule.getText().toString());
        assertTrue(screen.mBinding.btSignIn.isEnabled());

        screen.mBinding.btSignIn.performClick();
        settle(() -> screen.info.isSignIn());

        // One sign-in earns 10 points and starts a one-day run. The button is then disabled and
        // relabelled as done.
        assertEquals(screen.getString(R.string.sign_in_loyalty, "10"), screen.mBinding.tvLoyalty.getText().toString());
        assertEquals(screen.getString(R.string.sign_in_continuity_day, "1"), screen.mBinding.tvContinuityDay.getText().toString());
        assertFalse(screen.mBinding.btSignIn.isEnabled());
        assertEquals(screen.getString(R.string.sign_in_done), screen.mBinding.btSignIn.getText().toString());
        // The calendar mark is awaited on its own; the single selected day must be today's day of
        // the month.
        settle(() -> screen.mBinding.calendarView.getMultiSelectCalendars().size() == 1);
        assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH),
                screen.mBinding.calendarView.getMultiSelectCalendars().get(0).getDay());
        // the points record lists the sign-in
        JsonObject month = new JsonObject();
        // The server's month query takes a one-based month, hence the +1 on Calendar.MONTH.
        java.util.Calendar now = java.util.Calendar.getInstance();
        month.addProperty("year", now.get(java.util.Calendar.YEAR));
        month.addProperty("month", now.get(java.util.Calendar.MONTH) + 1);
        assertEquals("10", call(alice, "/biz/signInRecord/getMonthPointsDetails", month).getAsJsonObject("data").get("gainIntegral").getAsString());
    }

    @Test
    public void exchangedPointsBecomeBalance() {
        String[] alice = register(server, "alice42", "Alice");
        SignInActivity screen = openFromMeTab(alice);
        screen.mBinding.btSignIn.performClick();
        settle(() -> screen.info.isSignIn());

        // After the 10-point sign-in, exchanging 4 leaves 6 points. The balance starts at 100.00
        // and reads 100.04 afterwards, so each point adds one hundredth.
        screen.mBinding.etPoints.setText("4");
        screen.mBinding.btExchange.performClick();
        settle(() -> screen.mBinding.tvLoyalty.getText().toString().equals(screen.getString(R.string.sign_in_loyalty, "6")));

        assertEquals(screen.getString(R.string.sign_in_loyalty, "6"), screen.mBinding.tvLoyalty.getText().toString());
        assertEquals("100.04", call(alice, "/biz/user/balance", new JsonObject()).getAsJsonObject("data").get("balance").getAsString());
    }

    @Test
    public void theSignInHelperListsTheMonthsSignInsAndReadsItsConversation() {
        String[] carol = register(server, "carol41", "Carol");
        // A sign-in made through the API posts to the conversation found by 100099 and 99, which
        // then holds one unread message.
        call(carol, "/biz/signInRecord/sign", new JsonObject());
        assertEquals(1, server.store().findConversation(carol[0], "100099", 99).unReadCount);

        storeLogin(server, carol);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        SignInHelperActivity screen = Robolectric.buildActivity(SignInHelperActivity.class,
                new Intent().putExtra("chatId", "100099")).setup().get();
        // The helper lists the month's one sign-in worth 10 and shows the total in tvEmpty.
        // Opening it brings the conversation's unread count back to 0.
        settle(() -> screen.recordAdapter.getData().size() == 1);
        assertEquals("10", screen.recordAdapter.getData().get(0).getMoney());
        assertEquals(screen.getString(R.string.sign_in_record_total, "10"), screen.mBinding.tvEmpty.getText().toString());
        assertEquals(0, server.store().findConversation(carol[0], "100099", 99).unReadCount);
    }

    @Test
    public void theServerRefusesASecondSignInAndMorePointsThanHeld() {
        String[] bob = register(server, "bobby41", "Bob");
        // With the run length set to 1, the expected 60 is the day's 10 plus the 50 from the run
        // rule that the first test reads.
        System.setProperty("SIGN_IN_CONTINUE_DAYS", "1");
        JsonObject first = call(bob, "/biz/signInRecord/sign", new JsonObject());
        assertEquals(Api.OK, first.get("code").getAsInt());
        // a run of 1 day reaches the rule: the reward comes on top of the day's points
        assertEquals("60", first.getAsJsonObject("data").get("money").getAsString());
        // A second sign-in on the same day is refused.
        assertEquals(Api.NOT_ALLOWED, call(bob, "/biz/signInRecord/sign", new JsonObject()).get("code").getAsInt());

        JsonObject tooMany = new JsonObject();
        // 61 is one more than the 60 held, so the exchange is refused. The next two calls check
        // that the balance stays 100.00 and the points stay 60.
        tooMany.addProperty("points", "61");
        assertEquals(Api.NOT_ALLOWED, call(bob, "/biz/user/balance/signInExchange", tooMany).get("code").getAsInt());
        assertEquals("100.00", call(bob, "/biz/user/balance", new JsonObject()).getAsJsonObject("data").get("balance").getAsString());
        assertEquals("60", call(bob, "/biz/signInRecord/sigInInfo", new JsonObject()).getAsJsonObject("data").get("loyalty").getAsString());
    }
}
