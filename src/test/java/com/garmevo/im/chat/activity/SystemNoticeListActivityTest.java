/*
 * Checks that a notice queued in the server's store before an account is registered reaches that
 * account once it logs in. The first test reads the notice from the rendered row of the notice
 * list. The second drops the device's stored copy first and checks that the list still holds the
 * notice. Both tests log in, start the main screen so the IM connection comes up, and wait for the
 * notice under NOTICE_PEER. They then open the list through SystemNoticeListActivity.start and
 * build it from the intent the main screen recorded as started.
 */
package com.garmevo.im.chat.activity;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.Collections;

import bold.client.app.R;
import unnamed.ConversationManager;
import unnamed.MessageFacade;

/**
 * A system notice the server sends to a new account reaches the app over the IM connection, and
 * its notice list shows its title and text.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemNoticeListActivityTest extends WithServer {

    /**
     * Peer id under which the tests find the notice chat's messages and conversation; the same id
     * is handed to the list screen.
     */
    private static final String NOTICE_PEER = "100004";
    @Test
    public void aNoticeSentToTheUserShowsInTheNoticeList() {
        // Queued before register runs; the first entry is later asserted as the row's title and
        // the second as its content.
        server.store().notices.add(new String[]{"Maintenance", "The service pauses tonight"});
        String[] alice = register(server, "alice33", "alice33");

        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both a stored message and a conversation under the peer are awaited, so the list screen
        // has data when it starts.
        settle(() -> MessageFacade.getInstance().queryChatMessages(NOTICE_PEER, Collections.emptySet()).size() == 1
                && ConversationManager.getInstance().findConversation(NOTICE_PEER) != null);

        SystemNoticeListActivity.start(main, NOTICE_PEER);
        // getNextStartedActivity gives the intent that start() sent, so the list is built with the
        // extras start() put on it.
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // On the paused looper rows bind only after layout, so the holder at position 0 is awaited
        // along with the data, or the lookup below could yield null.
        settle(() -> list.notices.size() == 1 && list.mBinding.rv.findViewHolderForAdapterPosition(0) != null);
        View row = list.mBinding.rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Maintenance", ((TextView) row.findViewById(R.id.tv_system_notice_title)).getText().toString());
        assertEquals("The service pauses tonight", ((TextView) row.findViewById(R.id.tv_system_notice_content)).getText().toString());
        // With one notice present, the empty-state text must be hidden.
        assertEquals(View.GONE, list.mBinding.tvEmpty.getVisibility());
    }

    @Test
    public void aNewInstallListsTheNoticesTheServerKept() {
        server.store().notices.add(new String[]{"Maintenance", "The service pauses tonight"});
        String[] alice = register(server, "alice34", "alice34");
        storeLogin(server, alice);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the message is awaited here; its history is cleared on the next step anyway.
        settle(() -> MessageFacade.getInstance().queryChatMessages(NOTICE_PEER, Collections.emptySet()).size() == 1);
        // the pushed notice was taken; the device's copy goes, as on a new install
        MessageFacade.getInstance().clearChatHistory(NOTICE_PEER);

        SystemNoticeListActivity.start(main, NOTICE_PEER);
        SystemNoticeListActivity list = Robolectric.buildActivity(SystemNoticeListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With the local history under the peer cleared, the one entry here can only have come
        // back from the server; noticeOf turns it into the notice whose title is checked.
        settle(() -> list.notices.size() == 1);
        assertEquals(1, list.notices.size());
        assertEquals("Maintenance", SystemNoticeListActivity.noticeOf(list.notices.get(0)).getTitle());
    }
}
