/*
 * Robolectric tests that drive the app's quick web pages and contact screens against the
 * in-process `server` inherited from WithServer. Each test registers users and stores a login,
 * then builds the activities it needs. It clicks views and passes a condition to `settle` before
 * reading results. The main looper is paused, so posted work runs only as the test lets it.
 * Results are checked in the widgets, in the local contact store, or on the server through `call`,
 * which sends one JSON request under a user's token. `find` walks a window's view tree to reach
 * popups that have no id of their own.
 */
package com.garmevo.imsdk.contact;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.racing.models.BootInfo;
import com.garmevo.base.view.QuickWebManagerPopup;
import com.garmevo.base.view.QuickWebSetPopup;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.im.WithServer;
import com.garmevo.im.activity.MainActivity;
import com.garmevo.imsdk.contact.activity.ContactApplyAddActivity;
import com.garmevo.imsdk.contact.activity.ContactInviteNewActivity;
import com.garmevo.imsdk.contact.activity.SearchActivity;
import com.garmevo.imsdk.contact.activity.SearchFriendActivity;
import com.garmevo.imsdk.contact.bean.FirstNode;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzf.easyfloat.EasyFloat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;

import server.Api;
import unnamed.AppSettings;
import unnamed.MessageFacade;
import unnamed.MessageRepository;

/**
 * The messages tab's quick web (a page floated on the first tap once the overlay is allowed, and
 * opened again from the float) and the contacts: searching oneself, an empty local search, the
 * friend request screen, a whole list ticked in the new-group picker, and friend events pushed to
 * a running app.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactsTest extends WithServer {

    @Test
    public void aQuickWebPageIsAddedOpenedAndDeleted() {
        // `register` returns a pair used throughout: index 0 is the user id placed in request
        // bodies, and index 1 is the token that `call` sends.
        String[] alice = register(server, "alice51", "Alice");
        storeLogin(server, alice);
        // the boot config's upload storage, as the server's /config gives it (the page's picture)
        BootInfo boot = AppSettings.getInstance().getBootInfo();
        // The changed boot info is saved before MainActivity is built, so the screen starts with
        // this storage setting already in place.
        boot.getConfigInfo().setOss_config_type("0");
        AppSettings.getInstance().saveBootInfo(boot);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button opens the manager popup inside the activity's window, which is why it is
        // looked up by class under the decor view rather than by id.
        main.conversationFragment.binding.btQuickWeb.performClick();
        settle(() -> find(main, QuickWebManagerPopup.class) != null);
        QuickWebManagerPopup manager = find(main, QuickWebManagerPopup.class);
        manager.showAddPopup();
        settle(() -> find(main, QuickWebSetPopup.class) != null);
        QuickWebSetPopup set = find(main, QuickWebSetPopup.class);
        set.nameEdit.setText("Docs");
        set.urlEdit.setText("https://example.org/docs");
        set.saveButton.performClick();
        // Once the save lands the adapter holds two items, with the new page at index 0, while the
        // server's `totalCount` is 1. The popup's list therefore shows one item more than the
        // server lists.
        settle(() -> manager.adapter.getData().size() == 2);
        QuickWebEntity page = manager.adapter.getData().get(0);
        assertEquals("Docs", page.getQaName());
        assertEquals(1, listed(alice));

        // With `true`, `openEntity` starts WebViewActivity and carries the page as a parcelable
        // under "quickWebEntity". The started intent is read back from the activity's shadow
        // rather than being run.
        manager.openEntity(page, true);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/docs", web.<QuickWebEntity>getParcelableExtra("quickWebEntity").getQaAppUrl());

        // The delete goes through the server: the adapter falls back to its single extra item and
        // the server's count falls to 0.
        manager.deleteEntityRequest(page);
        settle(() -> manager.adapter.getData().size() == 1);
        assertEquals(0, listed(alice));
    }

    @Test
    public void aPageFloatsOnTheFirstTapOnceTheOverlayIsAllowed() {
        // Only the login is needed here, so the user pair from `register` goes straight into
        // `storeLogin`.
        storeLogin(server, register(server, "alice54", "Alice"));
        // `main` is kept so its shadow can be asked for the intent that the float's tap starts,
        // after the web screen has finished.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuickWebEntity page = new QuickWebEntity();
        page.setQaUuid("docs");
        page.setQaName("Docs");
        page.setQaAppUrl("https://example.org/docs");
        // The page is handed over under the same extra key that `openEntity` uses, so the screen
        // opens as if it had been picked from the manager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("quickWebEntity", page);
        ActivityController<WebViewActivity> screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // With overlays denied, `showFloatWindow` shows a confirm popup, and its sure button sends
        // the user to the system's overlay permission screen.
        ShadowSettings.setCanDrawOverlays(false);
        screen.get().showFloatWindow();
        settle(() -> screen.get().findViewById(bold.client.app.R.id.pop_sure_tv) != null);
        screen.get().findViewById(bold.client.app.R.id.pop_sure_tv).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screen.get()).getNextStartedActivity().getAction());
        // the user allows it in the system setting and comes back
        ShadowSettings.setCanDrawOverlays(true);
        // Driving the screen back through pause, stop, restart, start and resume lets it check the
        // permission again on return. It then floats the page and finishes itself.
        screen.pause().stop().restart().start().resume();
        settle(() -> EasyFloat.isShow("quick_web_float"));
        assertTrue(EasyFloat.isShow("quick_web_float"));
        assertTrue(screen.get().isFinishing());
        // a tap on the float's entry opens the page again, though the screen that floated it is gone
        RecyclerView list = EasyFloat.getFloatView("quick_web_float").findViewById(bold.client.app.R.id.rv);
        // The float's list gets its rows only after a layout pass has run, so the test waits for a
        // child before tapping the first one.
        settle(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("Docs", again.<QuickWebEntity>getParcelableExtra("quickWebEntity").getQaName());
        // The float is dismissed at the end so it does not stay shown once the test is over.
        EasyFloat.dismiss("quick_web_float", true);
    }

    @Test
    public void aProtectedPageOpensOnlyWithItsPassword() {
        String[] alice = register(server, "alice52", "Alice");
        // The page is created straight on the server with `qaPwdOpen` set to 1 and a password,
        // with no screen involved.
        JsonObject body = new JsonObject();
        body.addProperty("qaName", "Bank");
        body.addProperty("qaAppUrl", "https://example.org");
        body.addProperty("qaPwdOpen", 1);
        body.addProperty("qaPwd", "secret");
        // The create answer carries the new page's `qaUuid` under `data`, and the two lookups
        // below address the page by it.
        String uuid = call(alice, "/biz/quickApps/createQuickApp", body).getAsJsonObject("data").get("qaUuid").getAsString();
        JsonObject get = new JsonObject();
        get.addProperty("qaUuid", uuid);
        get.addProperty("qaPwd", "wrong");
        // The same body is reused for both lookups, with only `qaPwd` changing. The wrong password
        // gets WRONG_PASSWORD, and the right one returns the page together with its password.
        assertEquals(Api.WRONG_PASSWORD, call(alice, "/biz/quickApps/getQuickAppById", get).get("code").getAsInt());
        get.addProperty("qaPwd", "secret");
        assertEquals("secret", call(alice, "/biz/quickApps/getQuickAppById", get).getAsJsonObject("data").get("qaPwd").getAsString());
        // another user has his own pages only
        String[] bob = register(server, "bobby52", "Bob");
        // Bob sends Alice's uuid with the correct password and still gets BAD_REQUEST.
        assertEquals(Api.BAD_REQUEST, call(bob, "/biz/quickApps/getQuickAppById", get).get("code").getAsInt());
    }

    @Test
    public void searchingOnesOwnAccountSaysItIsOneself() {
        String[] alice = register(server, "alice53", "Alice");
        storeLogin(server, alice);
        MessageRepository.getInstance().updateUserInfo("Alice", "", "", "", "", "");
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        search.mBinding.contactSearchFriendEdt.setText("alice53");
        search.mBinding.searchIv.performClick();
        // The search waits for the is-me text and then checks that the result list holds 0 rows,
        // so one's own account is never listed as a result.
        settle(() -> search.mBinding.contactSearchFriendUserIsMeTv.getVisibility() == View.VISIBLE);
        assertEquals(0, search.mBinding.contactSearchFriendRv.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyLocalSearchSaysSo() {
        // The user has no friends and no stored messages, so "nobody" can match nothing locally.
        storeLogin(server, register(server, "alice54", "Alice"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.mBinding.search.setText("nobody");
        search.mBinding.searchIv.performClick();
        settle(() -> search.mBinding.emptyTv.getVisibility() == View.VISIBLE);
        assertEquals("No results", search.mBinding.emptyTv.getText().toString());
    }

    @Test
    public void aDisabledFriendIsLeftOutOfTheLocalSearch() {
        String[] alice = register(server, "alice58", "Alice");
        storeLogin(server, alice);
        ContactEntity dan = new ContactEntity();
        dan.setFriendUserUID("80000058");
        dan.setNickname("Dan");
        dan.setDisableStatus(4);
        dan.generatePy();
        // Dan is put only into the local contact store under Alice's id, with disable status 4.
        // The server never hears of him.
        ContactDaoManager.getInstance().insertOrReplace(alice[0], dan);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.mBinding.search.setText("Dan");
        search.mBinding.searchIv.performClick();
        // The wait ends on either outcome, so if a row turns up the assert below fails at once
        // rather than running out of time.
        settle(() -> search.mBinding.emptyTv.getVisibility() == View.VISIBLE || !search.adapter.getData().isEmpty());
        assertEquals(View.VISIBLE, search.mBinding.emptyTv.getVisibility());
    }

    @Test
    public void aWholeListIsTickedFromItsCheckMarkInTheNewGroupPicker() {
        String[] alice = register(server, "alice59", "Alice");
        // Each of the two friends asks Alice and she verifies, which gives her two friends on the
        // server before the app starts.
        for (String[] friend : new String[][]{register(server, "bobby59", "Bob"), register(server, "carol59", "Carol")}) {
            JsonObject ask = new JsonObject();
            ask.addProperty("friendUserUid", alice[0]);
            call(friend, "/biz/friend/addFriend", ask);
            JsonObject verify = new JsonObject();
            verify.addProperty("friendUserUid", friend[0]);
            call(alice, "/biz/friend/friendReqVerify", verify);
        }
        storeLogin(server, alice);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The picker opens only after the main screen's sync has put Alice's lists and at least
        // two friends into the local store.
        settle(() -> !ContactDaoManager.getInstance().getSubsets(alice[0]).isEmpty()
                && ContactDaoManager.getInstance().getFriendPages(alice[0], true).size() >= 2);
        ContactInviteNewActivity picker = Robolectric.buildActivity(ContactInviteNewActivity.class).setup().get();
        settle(() -> !picker.nodeAdapter.getData().isEmpty());
        // This scans for the first FirstNode whose type is INVITE_LIST_SUBSET. The loop has no
        // upper bound, so the data must hold such a header.
        int header = 0;
        while (!(picker.nodeAdapter.getData().get(header) instanceof FirstNode)
                || ((FirstNode) picker.nodeAdapter.getData().get(header)).getType() != FirstNode.INVITE_LIST_SUBSET) {
            header++;
        }
        RecyclerView list = picker.mBinding.recList;
        // The list is measured and laid out at a fixed 720 by 1280 so that view holders exist.
        // `findViewHolderForAdapterPosition` returns null for rows that have not been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(header).itemView.findViewById(bold.client.app.R.id.item_contact_invite_first_check_iv).performClick();
        // Tapping the list header's check mark selects both friends under it, so the picker
        // reports 2 selected nodes.
        assertEquals(2, picker.nodeAdapter.getSelectedNodes().size());
    }

    @Test
    public void aStoredMessageFoundBySearchShowsItsText() {
        String[] alice = register(server, "alice57", "Alice");
        storeLogin(server, alice);
        // A text message from "80000057" is saved only to the local message store, with a send
        // time, so the search has something to find.
        MsgBean stored = MsgBean.obtainTextMsg("80000057", 0, TextMsgContent.obtain("Keep this", null));
        stored.setLocalSendTime(System.currentTimeMillis());
        MessageFacade.getInstance().saveMessage(stored, "80000057");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.mBinding.search.setText("Keep");
        search.mBinding.searchIv.performClick();
        // The search yields two rows, and the message's own row is at position 1; its name field
        // shows the message text.
        settle(() -> search.adapter.getData().size() == 2);
        RecyclerView list = search.mBinding.rvData;
        // `measure(0, 0)` passes UNSPECIFIED specs, and the layout that follows at 1000 by 2000 is
        // what creates the row holders.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView text = list.findViewHolderForAdapterPosition(1).itemView.findViewById(bold.client.app.R.id.tv_search_name1);
        assertEquals("Keep this", text.getText().toString());
    }

    @Test
    public void aRequestFromTheRequestScreenCarriesItsMessageAndRemark() {
        String[] alice = register(server, "alice55", "Alice");
        String[] bob = register(server, "bobby55", "Bob");
        storeLogin(server, alice);
        // The request screen takes its target from the "userId" and "nickname" extras.
        Intent intent = new Intent().putExtra("userId", bob[0]).putExtra("nickname", "Bob");
        ContactApplyAddActivity apply = Robolectric.buildActivity(ContactApplyAddActivity.class, intent).setup().get();
        apply.mBinding.contactApplyAddContentEdt.setText("we met at the fair");
        apply.mBinding.contactApplyAddRemarkEdt.setText("Bob from the fair");
        apply.mBinding.contactApplyAddSendTv.performClick();
        // Send shows a confirm popup in the screen's window, and the screen finishes once the
        // confirmed request has gone through.
        settle(() -> apply.getWindow().getDecorView().findViewById(bold.client.app.R.id.pop_sure_tv) != null);
        apply.getWindow().getDecorView().findViewById(bold.client.app.R.id.pop_sure_tv).performClick();
        settle(apply::isFinishing);

        JsonObject page = new JsonObject();
        // The empty body asks for Bob's first page of requests, and the only row is Alice's, so
        // row 0 carries her reason.
        JsonObject row = call(bob, "/biz/friend/v2/friendReqList", page).getAsJsonObject("data").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("we met at the fair", row.get("reason").getAsString());
        JsonObject verify = new JsonObject();
        verify.addProperty("friendUserUid", alice[0]);
        call(bob, "/biz/friend/friendReqVerify", verify);
        // The remark typed on the request screen ends up on Alice's friend entry for Bob only
        // after Bob has verified.
        assertEquals("Bob from the fair", server.store().users.get(alice[0]).friends.get(bob[0]).remark);
    }

    @Test
    public void friendEventsReachTheRunningApp() {
        String[] alice = register(server, "alice56", "Alice");
        String[] bob = register(server, "bobby56", "Bob");
        String[] carol = register(server, "carol56", "Carol");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        // The test waits for the connection so that the server calls below are pushed to the
        // running app rather than only stored.
        settle(() -> MessageRepository.getInstance().isConnected());

        // bob asks alice while her app runs: the badge shows at once
        JsonObject ask = new JsonObject();
        ask.addProperty("friendUserUid", alice[0]);
        call(bob, "/biz/friend/addFriend", ask);
        settle(() -> main.mBinding.mainTabContactBadge.getVisibility() == View.VISIBLE);
        // Bob's single request shows on the contacts tab badge as "1".
        assertEquals("1", main.mBinding.mainTabContactBadge.getText().toString());

        // alice's own request accepted by carol: carol is in her friends list at once
        JsonObject mine = new JsonObject();
        mine.addProperty("friendUserUid", carol[0]);
        call(alice, "/biz/friend/addFriend", mine);
        JsonObject verify = new JsonObject();
        verify.addProperty("friendUserUid", alice[0]);
        call(carol, "/biz/friend/friendReqVerify", verify);
        // `listed` reads the friends tab, so this passes only once the push has reached the shown
        // list, not just the store.
        settle(() -> listed(main, carol[0]));
        assertTrue(listed(main, carol[0]));
    }

    @Test
    public void imagesPausedWhileTheFriendsListScrollsLoadOnceItSettles() {
        storeLogin(server, register(server, "alice50", "Alice"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBinding.mainTabContact.performClick();
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView list = ((ContactTabFriendFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).binding.rvFriend;
        // While a smooth scroll is in progress Glide's requests for this activity are paused, and
        // stopping the scroll resumes them.
        list.smoothScrollBy(0, 500);
        assertTrue(Glide.with(main).isPaused());
        list.stopScroll();
        assertFalse(Glide.with(main).isPaused());
    }

    /**
     * The friends tab is the fragment tagged "f0", and before that tab exists the answer is
     * `false`. It iterates over a copy of `contacts`, so a list update made during the scan cannot
     * disturb the loop.
     */
    private static boolean listed(MainActivity main, String friendUid) {
        ContactTabFriendFragment friends = (ContactTabFriendFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        if (friends == null) {
            return false;
        }
        for (ContactEntity friend : new ArrayList<>(friends.contacts)) {
            if (friendUid.equals(friend.getFriendUserUID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * This counts the user's quick web pages on the server, read from `totalCount` in the answer's
     * `data`.
     */
    private int listed(String[] user) {
        return call(user, "/biz/quickApps/selectQuickApps", new JsonObject()).getAsJsonObject("data").get("totalCount").getAsInt();
    }

    /**
     * The request is dispatched straight into the server's API, and the answer text is parsed as
     * JSON. The `code` is not checked here, so tests can assert on error codes such as
     * WRONG_PASSWORD and BAD_REQUEST.
     */
    private JsonObject call(String[] user, String path, JsonObject body) {
        Api.Call c = new Api.Call();
        c.path = path;
        c.token = user[1];
        c.body = body;
        return JsonParser.parseString(server.api().dispatch(c)).getAsJsonObject();
    }

    /**
     * The search starts from the decor view, so it covers popups that were added to the activity's
     * window.
     */
    private static <T> T find(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /**
     * The tree is searched depth first, parent before children, and the first view of the type is
     * returned; if there is none the result is null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
