package com.garmevo.im.fragment;

import static com.garmevo.im.LoggedInApp.register;
import static com.garmevo.im.LoggedInApp.settle;
import static com.garmevo.im.LoggedInApp.storeLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garmevo.im.activity.MainActivity;
import com.garmevo.im.WithServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import bold.client.app.R;
import unnamed.MessageRepository;

/**
 * A new user's messages tab: the server's list comes back empty, which is no failure, so the
 * first-load notice goes and the "load failed, tap to retry" text stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EmptyMessagesTabTest extends WithServer {

    @Test
    public void anEmptyListIsNoLoadFailure() {
        // no earlier session's sync is left to report into this one
        MessageRepository.getInstance().clear();
        long end = System.currentTimeMillis() + 1000;
        settle(() -> System.currentTimeMillis() > end);
        storeLogin(server, register(server, "alice36", "alice36"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConversationFragment messages = main.conversationFragment;
        settle(() -> messages.binding.tvLoadingFirst.getVisibility() == View.GONE && !messages.loading);

        assertEquals(View.GONE, messages.binding.tvLoadingFirst.getVisibility());
        assertTrue(messages.conversations.isEmpty());
        assertEquals(View.GONE, messages.noDataView.findViewById(R.id.no_data_tv).getVisibility());
    }
}
