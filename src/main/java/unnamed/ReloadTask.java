package unnamed;

import android.text.TextUtils;

/**
 * After the SDK is set up: for a user who is logged in, the conversation list is synced from the
 * server.
 */
public class ReloadTask implements Runnable {

    @Override
    public void run() {
        if (!TextUtils.isEmpty(GroupSettingsManager.getInstance().getCurrentUser().getUid())) {
            new ConversationSyncTask(true).run();
        }
    }
}
