/*
 * Keeps a map from friend uid to the last known online flag, plus a list of listeners.
 * updateOnlineStatus stores a flag and, only when it is new or differs from the stored one, posts
 * to the main looper a notice that goes to each listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The online state of the user's friends, as the last sync or push reported it, and the listeners
 * told on the main thread when one changes.
 */
public class FriendStatusManager {
    private static volatile FriendStatusManager instance;

    private final Map<String, Boolean> onlineStates = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so the main-thread loop can run while listeners are added or removed
     * elsewhere.
     */
    private final CopyOnWriteArrayList<FriendStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FriendStatusManager getInstance() {
        if (instance == null) {
            synchronized (FriendStatusManager.class) {
                if (instance == null) {
                    instance = new FriendStatusManager();
                }
            }
        }
        return instance;
    }

    public void addListener(FriendStatusListener listener) {
        // Null and duplicates are ignored, so a listener added twice is told only once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(FriendStatusListener listener) {
        listeners.remove(listener);
    }

    public boolean isOnline(String uid) {
        // A null or unknown uid counts as offline.
        Boolean online = uid == null ? null : onlineStates.get(uid);
        return online != null && online;
    }

    public void updateOnlineStatus(boolean online, String uid) {
        if (uid == null) {
            return;
        }
        Boolean old = onlineStates.put(uid, online);
        // Example: the first false for a uid finds no old value, so listeners are told with status
        // "0". A second false finds false and posts nothing.
        if (old == null || old != online) {
            mainHandler.post(() -> {
                for (FriendStatusListener listener : listeners) {
                    listener.onStatusChanged(online, uid, online ? "1" : "0");
                }
            });
        }
    }
}
