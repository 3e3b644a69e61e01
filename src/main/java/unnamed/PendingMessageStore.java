/*
 * Offers two kinds of storage. Instance methods use a preferences file named after the current
 * user, looked up on every call, so a user switch moves to that user's file. The static factories
 * return MMKV stores under fixed ids that do not depend on the user.
 */
package unnamed;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

/**
 * Small values the conversation sync keeps between runs (the read marks), per user.
 */
public class PendingMessageStore {

    private static final PendingMessageStore INSTANCE = new PendingMessageStore();

    public static PendingMessageStore getInstance() {
        return INSTANCE;
    }

    /**
     * Requires a current user; the file name is "im_pending_" plus that user's uid.
     */
    private SPUtils store() {
        return SPUtils.getInstance("im_pending_" + MessageRepository.getInstance().getCurrentUser().getUid());
    }

    public static Store receivers() {
        return new Store("im_qos_receivers");
    }

    public static Store acks() {
        return new Store("im_qos_acks");
    }

    public static Store preSendMessages() {
        return new Store("im_qos_pre_send");
    }

    public String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public void putString(String key, String value) {
        store().put(key, value);
    }

    /**
     * One named store of the message guard (MMKV): strings, and bytes kept as Base64.
     */
    public static class Store {
        private final MMKV mmkv;

        /**
         * MMKV must be initialized before any store is created.
         */
        Store(String id) {
            mmkv = MMKV.mmkvWithID(id);
        }

        public boolean contains(String key) {
            return mmkv.contains(key);
        }

        /**
         * Absent keys read as an empty string, so this cannot tell a missing key from a stored
         * empty one; contains can.
         */
        public String getString(String key) {
            return mmkv.getString(key, "");
        }

        public void putString(String key, String value) {
            mmkv.putString(key, value);
        }

        public byte[] getBytes(String key) {
            // Null when absent, unlike getString. Bytes are written and read with NO_WRAP, so a
            // stored array comes back unchanged.
            String value = mmkv.getString(key, null);
            return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
        }

        public void putBytes(String key, byte[] value) {
            mmkv.putString(key, Base64.encodeToString(value, Base64.NO_WRAP));
        }

        public void remove(String key) {
            mmkv.remove(key);
        }

        public String[] allKeys() {
            return mmkv.getAll().keySet().toArray(new String[0]);
        }
    }
}
