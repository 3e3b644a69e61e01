package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * Small values the conversation sync keeps between runs (the read marks), per user.
 */
public class PendingMessageStore {

    private static final PendingMessageStore INSTANCE = new PendingMessageStore();

    public static PendingMessageStore getInstance() {
        return INSTANCE;
    }

    private SPUtils store() {
        return SPUtils.getInstance("im_pending_" + MessageRepository.getInstance().getCurrentUser().getUid());
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void putString(String key, String value) {
        store().put(key, value);
    }
}
