/*
 * Logs a user in by writing the login and boot info straight into the app's settings, then drives
 * the main screen and the contact screens with Robolectric while WithServer gives each test a
 * fresh server. Every wait on the server goes through settle, which idles the main looper until a
 * condition on the screen or on the server's store holds. The friend test switches users inside
 * one process by calling storeLogin again, and seesFriend builds and destroys one main screen per
 * user.
 */
package com.garmevo.im.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.garmevo.im.fragment.MineFragment;
import com.garmevo.im.mine.activity.SystemSettingActivity;
import com.garmevo.imsdk.contact.activity.NewFriendActivity;
import com.garmevo.imsdk.contact.activity.SearchFriendActivity;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.im.WithServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import unnamed.AppSettings;

/**
 * The main screen after a login, against the replacement server on loopback: its four tabs, the
 * profile on the me tab, friends made through the search and new-friend screens, and logout.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest extends WithServer {

    @Test
    public void afterLoginTheFourTabsShowAndTheMeTabShowsTheProfile() {
        String[] alice = register(server, "alice01", "Alice");
        storeLogin(server, alice);
        // setup() runs the screen through create, start and resume, so the fragments are added
        // before the checks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The conversation tab shows first, while the other three are already added and only
        // hidden.
        assertTrue(main.conversationFragment.isVisible());
        assertTrue(main.friendFragment.isAdded() && main.discoveryFragment.isAdded() && main.mineFragment.isAdded());
        main.mBinding.mainTabMe.performClick();
        // A tab switch goes through a fragment transaction posted to the main looper, so the test
        // waits for it.
        settle(() -> main.mineFragment.isVisible());
        MineFragment me = main.mineFragment;
        // The nickname comes from the profile answered by the server, which can arrive after the
        // tab shows.
        settle(() -> "Alice".contentEquals(me.binding.fragmentMeNicknameTv.getText()));
        assertEquals("Alice", me.binding.fragmentMeNicknameTv.getText().toString());
        assertEquals("alice01", me.binding.fragmentMeAccountTv.getText().toString());
        // a message one sends carries one's name (a quote of it names the sender)
        assertEquals("Alice", MsgBean.obtainTextMsg("1", 0, TextMsgContent.obtain("hi")).getFromNickName());
    }

    @Test
    public void aRecreatedMainScreenTakesItsRestoredTabsAndKeepsTheOneShown() {
        String[] dave = register(server, "dave04", "Dave");
        storeLogin(server, dave);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The me tab is picked before the recreate so the checks below can tell a restored choice
        // from the default conversation tab.
        controller.get().mBinding.mainTabMe.performClick();
        // as a language change does
        controller.recreate();
        MainActivity main = controller.get();
        // Exactly 4 fragments in the container: a screen that added its tabs again on top of the
        // four the fragment manager restores would count 8.
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == main.mBinding.mainContainer.getId()).count());
        assertTrue(main.mineFragment.isVisible());
        assertTrue(main.conversationFragment.isHidden());
    }

    @Test
    public void aRequestSentFromSearchAndAcceptedMakesBothFriends() {
        String[] alice = register(server, "alice02", "Alice");
        String[] bob = register(server, "bobby02", "Bob");

        // Alice finds Bob by his account and asks him
        storeLogin(server, alice);
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        search.mBinding.contactSearchFriendEdt.setText("bobby02");
        // Fires the search the way the keyboard's search key does; the results come back from the
        // server.
        search.mBinding.contactSearchFriendEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.mBinding.contactSearchFriendRv;
        settle(() -> results.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the list binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        layout(results);
        results.findViewHolderForAdapterPosition(0).itemView.findViewById(bold.client.app.R.id.item_contact_friend_search_add_tv).performClick();
        // The request counts as sent once the server's store holds it.
        settle(() -> !server.store().friendRequests.isEmpty());

        // Bob's main screen counts it as a new friend request
        storeLogin(server, bob);
        ActivityController<MainActivity> bobMain = Robolectric.buildActivity(MainActivity.class).setup();
        settle(() -> bobMain.get().mBinding.mainTabContactBadge.getVisibility() == View.VISIBLE);
        // One pending request gives the badge the text "1".
        assertEquals("1", bobMain.get().mBinding.mainTabContactBadge.getText().toString());
        bobMain.pause().stop().destroy();

        // Bob accepts it in his new-friend list
        NewFriendActivity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView applies = newFriends.mBinding.rvContactNewFriend;
        settle(() -> applies.getAdapter().getItemCount() == 1);
        layout(applies);
        View accept = applies.findViewHolderForAdapterPosition(0).itemView.findViewById(bold.client.app.R.id.tv_item_new_friend_status);
        assertTrue(accept.isEnabled());
        accept.performClick();
        // Bob's entry on the server gains Alice as a friend once the accept is handled.
        settle(() -> server.store().users.get(bob[0]).friends.containsKey(alice[0]));

        // each sees the other in the contacts tab once it syncs
        assertTrue(seesFriend(bob, alice[0]));
        // Each call logs in again and builds its own main screen, so Alice's contacts are loaded
        // after her own login.
        assertTrue(seesFriend(alice, bob[0]));
    }

    @Test
    public void logoutFromTheSettingsReturnsToLogin() {
        String[] carol = register(server, "carol03", "Carol");
        storeLogin(server, carol);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabMe.performClick();
        settle(() -> main.mineFragment.isVisible());
        main.mineFragment.binding.fragmentMeSystemTv.performClick();
        // peek leaves the intent in place, so the get below still returns it.
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SystemSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class, settingsIntent).setup().get();
        // The dialog is opened directly, not through a row of the settings list.
        settings.showLogoutDialog();
        // The dialog's views sit in the window's decor view, which is searched until the confirm
        // button exists.
        settle(() -> settings.getWindow().getDecorView().findViewById(com.garmevo.base.R.id.pop_sure_tv) != null);
        settings.getWindow().getDecorView().findViewById(com.garmevo.base.R.id.pop_sure_tv).performClick();
        // Either form counts as logged out: no saved login at all, or one whose user id has been
        // cleared.
        settle(() -> AppSettings.getInstance().getLoginInfo() == null
                || AppSettings.getInstance().getLoginInfo().getUserUID() == null);

        // Read from the application's list, not the settings screen's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.garmevo.login.activity.LoginActivity", next.getComponent().getClassName());
        // The server no longer holds Carol's token once the logout has reached it.
        assertTrue(server.store().tokens.get(carol[1]) == null);
    }

    /** opens the main screen as the user and looks for the friend in the friends list of the contacts tab */
    private boolean seesFriend(String[] user, String friendUid) {
        storeLogin(server, user);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.mBinding.mainTabContact.performClick();
        // settle also returns quietly on a timeout, so the condition is evaluated once more below
        // to get the answer.
        settle(() -> friendsTab(main) != null && listed(friendsTab(main), friendUid));
        boolean seen = friendsTab(main) != null && listed(friendsTab(main), friendUid);
        // Each call leaves no main screen running; the next call's login builds another one.
        controller.pause().stop().destroy();
        return seen;
    }

    /** the friends page of the contacts tab's pager (the pager tags its pages f0, f1, f2) */
    private static ContactTabFriendFragment friendsTab(MainActivity main) {
        // Null while the pager has not yet created its first page, which both callers check for.
        return (ContactTabFriendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static boolean listed(ContactTabFriendFragment friends, String friendUid) {
        // a copy: the list is refilled off the main thread when the contacts change
        for (ContactEntity friend : new ArrayList<>(friends.contacts)) {
            if (friendUid.equals(friend.getFriendUserUID())) {
                return true;
            }
        }
        return false;
    }

    private static void layout(RecyclerView rv) {
        // A fixed 720 by 1280 area, with both sides EXACTLY, gives the rows room to be laid out
        // and get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
    }
}
