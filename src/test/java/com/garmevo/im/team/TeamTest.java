/*
 * Covers team creation, membership and the register link, each test against a fresh server. The
 * creation test walks the UI from the me tab to the team home, where a new user already has one
 * default team. It then goes through the create screen, hands that screen's result back to the
 * home by hand, and checks the list holds both teams with the new one as the only default. The
 * member test registers a second user through the raw register endpoint with the team's invite
 * code. It then removes that user from the member screen through its confirm dialog and checks the
 * server's invite count and the screen's result. findText finds the dialog button by its visible
 * label.
 */
package com.garmevo.im.team;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.base.http.model.LoginModel;
import com.garmevo.base.http.model.TeamInfoModel;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.team.adapter.AcTeamHomeRvAdapter;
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
import unnamed.AppSettings;

/**
 * Teams against the replacement server: one created from the team home shows in its list; a user
 * who registered with a team's invite code is its member, and the owner removes them; a team's
 * register link carries the owner's nickname as it is.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeamTest {

    private Server server;
    /** the main screen a test opened, destroyed after it as the app is left */
    private ActivityController<MainActivity> mainScreen;

    @Before
    public void setUp() throws Exception {
        server = new Server();
        server.start(0, 0);
    }

    @After
    public void tearDown() {
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * Takes the token itself rather than a user pair, so it also works with the bare token taken
     * from the register reply.
     */
    private JsonObject call(String token, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = token;
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }

    /**
     * Reaches the team home's adapter through its RecyclerView, cast to the concrete adapter type
     * so its data can be read.
     */
    private static AcTeamHomeRvAdapter teams(TeamHomeActivity home) {
        return (AcTeamHomeRvAdapter) home.mBinding.rv.getAdapter();
    }

    @Test
    public void aCreatedTeamShowsOnTheTeamHome() {
        String[] alice = register(server, "alice51", "Alice");
        storeLogin(server, alice);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.mBinding.mainTabMe.performClick();
        // Waits until the team section of the me page is visible before its manage button is
        // tapped.
        settle(() -> main.mineFragment.isVisible() && main.mineFragment.binding.fragmentMeTeamLl.getVisibility() == View.VISIBLE);
        main.mineFragment.binding.fragmentMeTeamManageTv.performClick();
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        TeamHomeActivity home = Robolectric.buildActivity(TeamHomeActivity.class, next[0]).setup().get();
        // A newly registered user starts with one team, marked default with 1.
        settle(() -> teams(home).getData().size() == 1);
        assertEquals(1, teams(home).getData().get(0).getIsDefaultTeam());

        home.getRightTvMenu().performClick();
        // The create screen is started for a result, so its intent comes from the for-result
        // queue. The screen's result is later delivered to the home by hand with receiveResult.
        Intent create = shadowOf(home).getNextStartedActivityForResult().intent;
        TeamCreateActivity screen = Robolectric.buildActivity(TeamCreateActivity.class, create).setup().get();
        screen.mBinding.etTeamName.setText("Sales");
        screen.mBinding.btRandomCode.performClick();
        // The random-code button fills in a 6-character invite code, which is kept to compare with
        // the created team.
        settle(() -> screen.mBinding.etInviteCode.getText().length() == 6);
        String code = screen.mBinding.etInviteCode.getText().toString();
        // Checking default makes the new team the default, so the earlier default team must drop
        // to 0.
        screen.mBinding.cbDefault.setChecked(true);
        screen.mBinding.btConfirm.performClick();
        // Polls until the create screen is finishing, then requires RESULT_OK as its result code.
        settle(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(home).receiveResult(create, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle(() -> teams(home).getData().size() == 2);

        TeamInfoModel sales = null;
        for (TeamInfoModel t : teams(home).getData()) {
            if ("Sales".equals(t.getTeamName())) {
                sales = t;
            } else {
                assertEquals(0, t.getIsDefaultTeam());
            }
        }
        assertEquals(code, sales.getInviteCode());
        assertEquals(1, sales.getIsDefaultTeam());

        // a code already taken is refused
        JsonObject again = new JsonObject();
        again.addProperty("teamName", "Other");
        again.addProperty("inviteCode", code);
        assertEquals(Api.NOT_ALLOWED, call(alice[1], "/biz/team/createTeam", again).get("code").getAsInt());
    }

    @Test
    public void aMemberJoinedByTheInviteCodeIsListedAndRemoved() {
        String[] alice = register(server, "alice52", "Alice");
        JsonObject list = call(alice[1], "/biz/team/teamList", new JsonObject()).getAsJsonObject("data");
        // The new user's first team record supplies the team id and invite code used below.
        JsonObject team = list.getAsJsonArray("records").get(0).getAsJsonObject();
        String teamId = team.get("teamId").getAsString();

        Api.Call reg = new Api.Call();
        reg.path = "/auth/account/v2/register";
        reg.body = new JsonObject();
        reg.body.addProperty("loginInfo", "bobby52");
        reg.body.addProperty("loginType", 1);
        reg.body.addProperty("userPw", "pwbobby52");
        reg.body.addProperty("nickName", "Bob");
        // The inviteCode field is what makes Bob a member of Alice's team at registration. No
        // token is set on this call, and data.token in the reply becomes Bob's token.
        reg.body.addProperty("inviteCode", team.get("inviteCode").getAsString());
        String bobToken = JsonParser.parseString(server.api().dispatch(reg)).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // only the owner reads the team
        JsonObject byId = new JsonObject();
        byId.addProperty("teamId", teamId);
        assertEquals(Api.NOT_ALLOWED, call(bobToken, "/biz/team/memberList", byId).get("code").getAsInt());

        storeLogin(server, alice);
        TeamMemberActivity screen = Robolectric.buildActivity(TeamMemberActivity.class,
                new Intent().putExtra("teamId", teamId)).setup().get();
        settle(() -> screen.memberAdapter.getData().size() == 1);
        assertEquals("Bob", screen.memberAdapter.getData().get(0).getNickname());

        RecyclerView rv = screen.mBinding.rv;
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its rows, so the
        // first row's view holder exists before its kick button is clicked.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(bold.client.app.R.id.bt_kick).performClick();
        // Waits until the confirm dialog's sure button is shown in the screen's window, then
        // clicks it.
        settle(() -> findText(screen.getWindow().getDecorView(), screen.getString(bold.client.app.R.string.sure)) != null);
        findText(screen.getWindow().getDecorView(), screen.getString(bold.client.app.R.string.sure)).performClick();
        settle(() -> screen.memberAdapter.getData().isEmpty());

        // With Bob removed, the team's totalInviteNum is 0.
        assertEquals(0, call(alice[1], "/biz/team/info", byId).getAsJsonObject("data").get("totalInviteNum").getAsInt());
        // Finishing the screen must leave RESULT_OK with an updateInfo extra set to true.
        screen.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("updateInfo", false));
    }

    @Test
    public void theRegisterLinkCarriesANicknameWithSpacesAndAnAmpersand() {
        // The nickname holds spaces and an ampersand; an unencoded ampersand would split the query
        // string.
        String[] alice = register(server, "alice53", "Tom & Ann");
        JsonObject team = call(alice[1], "/biz/team/teamList", new JsonObject()).getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        storeLogin(server, alice);
        // The stored login's nickname is also set to the same value.
        LoginModel login = AppSettings.getInstance().getLoginInfo();
        login.setNickname("Tom & Ann");
        AppSettings.getInstance().saveLoginInfo(login);

        TeamDetailActivity screen = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("teamId", team.get("teamId").getAsString())).setup().get();
        settle(() -> screen.mBinding.tvDownloadUrl.getText().length() > 0);
        Uri link = Uri.parse(screen.mBinding.tvDownloadUrl.getText().toString());
        // getQueryParameter decodes the value, so getting the name back intact shows it was
        // encoded in the link.
        assertEquals("Tom & Ann", link.getQueryParameter("userName"));
        assertEquals(team.get("inviteCode").getAsString(), link.getQueryParameter("code"));
    }

    private static View findText(View v, String text) {
        // Matches a TextView whose text equals the label and that is currently shown, so hidden
        // views with the same text are skipped. Otherwise children are searched depth-first and
        // the first match wins, with null when none is found.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
