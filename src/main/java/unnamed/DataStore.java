/*
 * Process-wide holder of the SDK's in-memory state: listeners and settings objects set by the app,
 * group records, group names and fetch listeners keyed by string. Most maps are
 * ConcurrentHashMaps; activeMap is an ArrayMap, which is not thread-safe, so every access locks on
 * it. clearCallbacks drops the app's listeners, and clearAll also wipes the group data and the
 * conversation list, but both leave the provider and settings fields as they are. The group cache
 * listener lives both in its own field and in groupRecords, and setGroupCacheListener keeps the
 * two in step.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the SDK manager keeps in memory for the session: the listeners and settings the app hands
 * it, the group records and names, and the fetch listeners by key. Logout clears it.
 */
public class DataStore {

    /**
     * Created eagerly when the class loads, so get needs no locking.
     */
    private static final DataStore INSTANCE = new DataStore();

    public static DataStore get() {
        return INSTANCE;
    }

    private SessionProvider dataStoreProvider;
    private StatusListener statusListener;
    private GroupConfig groupConfig;
    private ChatSettingsAlt chatSettingsAlt;
    private SessionSettings settings;
    private GroupListener groupListener;
    private ConfigListener groupCacheListener;
    private SettingsListener settingsListener;
    private MessageState messageState;
    private SyncState syncState;
    private ConfigListener configListener;
    private ConversationLoadCallback conversationLoadCallback;
    private PushConfig pushConfig;
    private ServerConfig serverConfig;
    private ChatSettingsInfo deviceInfo;
    private ChatSettings chatSettings;
    private GroupInfoCache groupInfoCache;

    /**
     * Every read or write of activeMap is wrapped in synchronized (activeMap).
     */
    private final ArrayMap<String, GroupRecord> activeMap = new ArrayMap<>();
    private final Map<String, GroupRecord> memberCache = new ConcurrentHashMap<>();
    private final Map<String, FetchListener> listeners = new ConcurrentHashMap<>();
    private final Map<String, String> groupNames = new ConcurrentHashMap<>();
    private final Map<String, Object> notices = new ConcurrentHashMap<>();
    private final Map<String, Object> titles = new ConcurrentHashMap<>();
    private final Map<String, Object> groupSettings = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so callers can iterate the list while listeners are added or removed.
     */
    private final CopyOnWriteArrayList<ConfigListener> groupRecords = new CopyOnWriteArrayList<>();
    private final List<ConversationItem> conversations = new CopyOnWriteArrayList<>();

    public SessionProvider getDataStoreProvider() {
        return dataStoreProvider;
    }

    public void setDataStoreProvider(SessionProvider provider) {
        this.dataStoreProvider = provider;
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public void setGroupConfig(GroupConfig groupConfig) {
        this.groupConfig = groupConfig;
    }

    public ChatSettingsAlt getChatSettingsAlt() {
        return chatSettingsAlt;
    }

    public void setChatSettingsAlt(ChatSettingsAlt settings) {
        this.chatSettingsAlt = settings;
    }

    public SessionSettings getSession() {
        return settings;
    }

    public void setSettings(SessionSettings settings) {
        this.settings = settings;
    }

    public void setGroupListener(GroupListener listener) {
        this.groupListener = listener;
    }

    /**
     * The group cache listener is also one of the group records.
     */
    public void setGroupCacheListener(ConfigListener listener) {
        // Replacing the listener first removes the old one from groupRecords, so a swapped-out
        // listener is no longer called.
        if (groupCacheListener != null && groupCacheListener != listener) {
            groupRecords.remove(groupCacheListener);
        }
        this.groupCacheListener = listener;
        // The contains check keeps a listener from being added twice when set again.
        if (listener != null && !groupRecords.contains(listener)) {
            groupRecords.add(listener);
        }
    }

    /**
     * Returns the live list, not a copy; changes by callers show up here.
     */
    public CopyOnWriteArrayList<ConfigListener> getGroupRecords() {
        return groupRecords;
    }

    /**
     * The same record goes into both maps, but removeGroup clears only activeMap and removeMember
     * only memberCache, so each side must be removed separately.
     */
    public void putMemberCache(String groupId, GroupRecord record) {
        memberCache.put(groupId, record);
        synchronized (activeMap) {
            activeMap.put(groupId, record);
        }
    }

    public ArrayMap<String, GroupRecord> getActiveMap() {
        synchronized (activeMap) {
            // Copied under the lock, so callers can iterate the result without holding it.
            return new ArrayMap<>(activeMap);
        }
    }

    public void setSettingsListener(SettingsListener listener) {
        this.settingsListener = listener;
    }

    public MessageState getMessageState() {
        return messageState;
    }

    public void setMessageState(MessageState state) {
        this.messageState = state;
    }

    public void setSyncState(SyncState state) {
        this.syncState = state;
    }

    public void setConfigListener(ConfigListener listener) {
        this.configListener = listener;
    }

    public void setConversationLoadCallback(ConversationLoadCallback callback) {
        this.conversationLoadCallback = callback;
    }

    public void putListener(String key, FetchListener listener) {
        // ConcurrentHashMap rejects null values, so passing null is how a key's listener is
        // removed.
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    public FetchListener getListener(String key) {
        // ConcurrentHashMap.get throws on a null key, hence the explicit null check.
        return key == null ? null : listeners.get(key);
    }

    public void setPushConfig(PushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public void setServerConfig(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    public ChatSettingsInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(ChatSettingsInfo info) {
        this.deviceInfo = info;
    }

    public ChatSettings getChatSettings() {
        return chatSettings;
    }

    public void setChatSettings(ChatSettings settings) {
        this.chatSettings = settings;
    }

    public GroupInfoCache getGroupInfoCache() {
        return groupInfoCache;
    }

    public void setGroupInfoCache(GroupInfoCache cache) {
        this.groupInfoCache = cache;
    }

    public void addConversation(ConversationItem item) {
        conversations.add(item);
    }

    public List<ConversationItem> getConversations() {
        return conversations;
    }

    public String getGroupName(String groupId) {
        return groupId == null ? null : groupNames.get(groupId);
    }

    public void updateGroupName(String groupId, String name) {
        // Both are checked because ConcurrentHashMap rejects null keys and values; a null name
        // leaves any old name in place.
        if (groupId != null && name != null) {
            groupNames.put(groupId, name);
        }
    }

    public void removeGroup(String groupId) {
        groupNames.remove(groupId);
        synchronized (activeMap) {
            activeMap.remove(groupId);
        }
    }

    public void removeMember(String groupId) {
        memberCache.remove(groupId);
    }

    public void removeNotice(String groupId) {
        notices.remove(groupId);
    }

    public void removeTitle(String groupId) {
        titles.remove(groupId);
    }

    public void removeSetting(String groupId) {
        groupSettings.remove(groupId);
    }

    /**
     * The app's callbacks and listeners are dropped; settings stay.
     */
    public void clearCallbacks() {
        // Nulling groupCacheListener together with clearing groupRecords keeps a later
        // setGroupCacheListener from looking for a stale entry.
        statusListener = null;
        groupListener = null;
        groupCacheListener = null;
        settingsListener = null;
        configListener = null;
        conversationLoadCallback = null;
        listeners.clear();
        groupRecords.clear();
    }

    /**
     * Logout: every record of the session goes.
     */
    public void clearAll() {
        // clearCallbacks runs first, so listeners are gone before the data they watch is wiped.
        clearCallbacks();
        synchronized (activeMap) {
            activeMap.clear();
        }
        memberCache.clear();
        groupNames.clear();
        notices.clear();
        titles.clear();
        groupSettings.clear();
        conversations.clear();
        // Only these two state fields are reset; provider, settings, configs, device info, chat
        // settings and group info cache survive logout.
        messageState = null;
        syncState = null;
    }
}
