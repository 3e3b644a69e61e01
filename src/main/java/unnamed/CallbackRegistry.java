/*
 * A single instance, built when the class loads, holds two listener lists and two maps keyed by a
 * conversation's target id. The lists are copy-on-write, so a caller can iterate a returned list
 * while others add or remove. The maps keep at most one send callback per target, and setting null
 * removes the entry.
 */
package unnamed;

import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.netty.im.callback.SendMediaMessageCallback;
import com.garmevo.imsdk.netty.im.callback.SendMessageCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's IM callbacks: connection status, online status, and per conversation the send
 * callbacks of text and media messages.
 */
public class CallbackRegistry {

    /**
     * Built eagerly, so getInstance needs no locking.
     */
    private static final CallbackRegistry INSTANCE = new CallbackRegistry();

    private final List<ImClientConnectStatusCallback> connectStatusCallbacks = new CopyOnWriteArrayList<>();

    private final List<OnlineStatusCallback> onlineStatusCallbacks = new CopyOnWriteArrayList<>();

    private final Map<String, SendMessageCallback> chatCallbacks = new ConcurrentHashMap<>();

    private final Map<String, SendMediaMessageCallback> messageCallbacks = new ConcurrentHashMap<>();

    public static CallbackRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list rather than a copy; iterating it walks a snapshot taken when the
     * iteration starts.
     */
    public List<ImClientConnectStatusCallback> getConnectStatusCallbacks() {
        return connectStatusCallbacks;
    }

    public void addConnectStatusCallback(ImClientConnectStatusCallback callback) {
        // Null is ignored, and an equal callback is kept once, so adding it again does not make it
        // notify twice.
        if (callback != null && !connectStatusCallbacks.contains(callback)) {
            connectStatusCallbacks.add(callback);
        }
    }

    public void removeConnectStatusCallback(ImClientConnectStatusCallback callback) {
        connectStatusCallbacks.remove(callback);
    }

    public List<OnlineStatusCallback> getOnlineStatusCallbacks() {
        return onlineStatusCallbacks;
    }

    public void addOnlineStatusCallback(OnlineStatusCallback callback) {
        if (callback != null && !onlineStatusCallbacks.contains(callback)) {
            onlineStatusCallbacks.add(callback);
        }
    }

    public void removeOnlineStatusCallback(OnlineStatusCallback callback) {
        onlineStatusCallbacks.remove(callback);
    }

    public SendMessageCallback getChatCallback(String targetId) {
        // A null id returns null before reaching the map, because ConcurrentHashMap rejects null
        // keys.
        return targetId == null ? null : chatCallbacks.get(targetId);
    }

    /**
     * A new callback for the same target replaces the old one. Null means removal, because
     * ConcurrentHashMap cannot hold null values. targetId must not be null.
     */
    public void setChatCallback(String targetId, SendMessageCallback callback) {
        if (callback == null) {
            chatCallbacks.remove(targetId);
        } else {
            chatCallbacks.put(targetId, callback);
        }
    }

    public SendMediaMessageCallback getMessageCallback(String targetId) {
        // Same null-id guard as getChatCallback; media send callbacks live in their own map, so a
        // target can have one of each.
        return targetId == null ? null : messageCallbacks.get(targetId);
    }

    public void setMessageCallback(String targetId, SendMediaMessageCallback callback) {
        if (callback == null) {
            messageCallbacks.remove(targetId);
        } else {
            messageCallbacks.put(targetId, callback);
        }
    }
}
