/*
 * Serves as the single entry point of a messaging SDK for group chats, messages and conversations,
 * reached through the lazily created singleton from getInstance. Most public methods either wrap
 * their arguments in a task object queued on TaskExecutor, with results coming back through the
 * caller's callback, or forward straight to the DataStore, MessageFacade or MessageRepository
 * singletons. Session state is split between a static RequestConfig shared by every caller and the
 * authenticated, connected and sdkInitialized flags. The expected order is initConfig plus a
 * configured OkHttpClient, then initSdk, then login or connectTcp. Logout runs reloadGroups, which
 * closes storage and blanks the config before asking the TCP client to reconnect.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.garmevo.imsdk.cache.MessageCacheType;
import com.garmevo.imsdk.cache.storage.StorageType;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.MessageTempEntity;
import com.garmevo.imsdk.http.RequestHandler;
import com.garmevo.imsdk.http.RequestServer;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.garmevo.imsdk.http.api.ClearMessageApi;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.garmevo.imsdk.http.api.GroupInvitePersonApi;
import com.garmevo.imsdk.http.api.MessageForwardPreCheckApi;
import com.garmevo.imsdk.http.api.RecommendFriendApi;
import com.hjq.http.EasyConfig;
import com.hjq.http.model.ResponseClass;
import com.garmevo.imsdk.netty.core.encryption.EncryptionManager;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MergeForwardMessage;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.racing.model.NodeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import org.greenrobot.greendao.database.Database;

public class GroupSettingsManager {
    /**
     * Fixed pool of 20 threads. Within this class only loadMessages submits to it, while the other
     * background operations go through TaskExecutor, so at most 20 message and member loads from
     * here run at once.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(20);
    /**
     * Handler bound to the main looper, exposed through getHandler for posting work back to the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Read and written here only by getUserId and setUserId. Login takes its user id as a
     * parameter and does not store it in this field.
     */
    public String userId = "";

    /**
     * Set to true by login once both id and token are non-empty, and back to false by reloadGroups
     * and close. Connectivity is tracked separately in connected.
     */
    public boolean authenticated = false;

    /**
     * Changed through setConnected, which also rebuilds the TcpHttpClient executor on a
     * false-to-true change, and reset by close.
     */
    public boolean connected = false;

    /**
     * Becomes true in initContext only after the OkHttpClient check passes. setToken reads it
     * before touching the EasyConfig headers.
     */
    public boolean sdkInitialized = false;

    /**
     * Static, so getConfig, getRequestConfig, initConfig and every instance share one config
     * object. reloadGroups blanks its session fields in place rather than replacing the object.
     */
    public static RequestConfig config = new RequestConfig();

    /**
     * Tasks started by startPendingTask, keyed by their key. putIfAbsent keeps at most one entry
     * per key, and the callback each task is given removes it again.
     */
    public ConcurrentHashMap<String, PendingTask> pendingTasks = new ConcurrentHashMap<>();

    public List<String> idList = new ArrayList<>();

    public List<MsgBean> messageList = new ArrayList<>();

    /**
     * Per-key sending flags written by markSending and markSendingDone. A key that is absent was
     * never marked, which is not the same as FALSE. The map is cleared in reloadGroups when an app
     * key is set.
     */
    public Map<String, Boolean> sendingStates = new ConcurrentHashMap<>();

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-constructed object.
     */
    public static volatile GroupSettingsManager instance;

    public static GroupSettingsManager getInstance() {
        // The first check skips locking once the instance exists. The second check, made under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (GroupSettingsManager.class) {
                if (instance == null) {
                    instance = new GroupSettingsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Persists the message under its target id and attaches the send callback with the given flag,
     * then decides whether listeners hear about it. Types 0, 10, 6, 18, 12 and 21 are always
     * dispatched; any other type is dispatched only when its uploadFileStatus is 1. For example, a
     * type-5 message with uploadFileStatus 0 is saved but not dispatched, and markUploadDone later
     * sets the status to 1 and dispatches it. The save happens before the type check, so every
     * message passed in is stored.
     */
    public void saveAndNotify(MsgBean msgBean, boolean flag, List<String> list) {
        // 保存消息
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        CallbackUtils.attachCallback(msgBean, flag);
        switch (msgBean.getMessageType()) {
            case 0:
            case 10:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;
            case 6:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;
            case 18:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;
            case 12:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;
            case 21:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;

            default:
                // 普通上传文件消息
                if (msgBean.getUploadFileStatus() == 1) {
                    MessageDispatcher.getInstance().dispatch(msgBean);
                }

                break;
        }
    }

    /**
     * Passed as the callback of each PendingTask. Once it has run, the same key can start a new
     * task.
     */
    private void removePending(String key) {
        pendingTasks.remove(key);
    }

    /**
     * Starts a task for the key only if none is registered yet, because putIfAbsent returns null
     * just for the first caller. Two calls with key "k" before the first task's callback runs
     * produce one execution; the second call does nothing, and the flag it passed is dropped.
     */
    public void startPendingTask(String key, boolean flag) {
        GroupSettingsManager manager = this;
        PendingTask task = new PendingTask(key, flag, () -> manager.removePending(key));
        if (pendingTasks.putIfAbsent(key, task) == null) {
            TaskExecutor.getInstance().execute(task);
        }
    }

    /**
     * Forwards to DataStore, where the active map itself lives.
     */
    public ArrayMap<String, GroupRecord> getActiveMap() {
        return DataStore.get().getActiveMap();
    }

    /**
     * Scans the active map's keys with equals, which gives the same answer as containsKey for a
     * non-null key. A null argument matches no non-null key. The map is always read from the
     * singleton, even when this is called on another instance.
     */
    public boolean hasActiveRecord(String key) {
        for (String activeKey : getInstance().getActiveMap().keySet()) {
            if (activeKey.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every message left in the temp table with status -1 and translate status 3, then
     * empties the table, all inside one transaction on the app key's database. If any step throws,
     * the exception is swallowed. Because setTransactionSuccessful was then not reached, ending
     * the transaction in finally does not commit what was done on this database. The method is
     * synchronized so that two callers on this manager cannot interleave their transactions.
     */
    public synchronized void flushTempMessages() {
        Database database = DaoManager.getInstance().getDaoSession(config.getAppKey()).getDatabase();
        try {
            database.beginTransaction();
            List<MessageTempEntity> tempMessages = DaoManager.getInstance().getTempMessages();
            if (tempMessages != null) {
                for (MessageTempEntity entity : tempMessages) {
                    // 将临时消息的状态置为 -1
                    MessageFacade.getInstance().updateMessageStatus(entity.getChatId(), entity.getFp(), -1, 0, 0);
                    MessageFacade.getInstance().updateTranslateStatusSynced(entity.getChatId(), entity.getFp(), 3);
                }
            }
            // 清空临时消息
            DaoManager.getInstance().clearTemp();

            // 提交事务
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // 异常被忽略，事务在 finally 中结束
        } finally {

            // 结束事务
            try {
                // The check comes first so that endTransaction is only called while a transaction
                // is open, for example not when beginTransaction itself threw.
                if (database.inTransaction()) {
                    database.endTransaction();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Overwrites only the config fields whose argument is non-empty; null or "" keeps the current
     * value. For example, passing ("", "host", null) changes just the server host. The write goes
     * through the singleton's config, which is the same static object.
     */
    public void updateGroupFields(String fallbackHost, String serverHost, String appSecret) {
        if (!TextUtils.isEmpty(fallbackHost)) {
            getInstance().getRequestConfig().setFallbackHost(fallbackHost);
        }
        if (!TextUtils.isEmpty(serverHost)) {
            getInstance().getRequestConfig().setServerHost(serverHost);
        }
        if (!TextUtils.isEmpty(appSecret)) {
            getInstance().getRequestConfig().setAppSecret(appSecret);
        }
    }

    /**
     * The app key is read when this is called and passed into the ConversationReadTask, so
     * changing the key later does not affect a task already queued.
     */
    public void start(String sessionId, int type, ConversationReadTask.Callback callback) {
        String appKey = config.getAppKey();
        TaskExecutor.getInstance().execute(new ConversationReadTask(sessionId, appKey, type, callback));
    }

    /**
     * Ends the user session but keeps the TCP link. The authenticated flag goes false and pending
     * TCP requests are dropped. Storage and caches are then closed, every session field of the
     * shared config is blanked and the repository token is nulled. Only after all that is the
     * connection reset.
     */
    public void reloadGroups() {
        ImLogger.info("用户退出登录，保持TCP连接...");
        authenticated = false;
        TcpHttpClient.clearAllRequests();

        // 清理数据库连接和缓存
        if (!TextUtils.isEmpty(config.getAppKey())) {
            // 关闭所有数据库连接
            DaoManager.getInstance().closeAll();
            // 清理所有缓存相关数据
            MessageFacade.getInstance().cleanCache();
            DataStore.get().clearAll();
            sendingStates.clear();
        }

        // The storage cleanup above runs only while an app key is still set, which is why the
        // config is blanked after it. A second call in a row finds the key empty and skips that
        // cleanup, going straight to blanking and reconnecting. Fields become empty strings, which
        // TextUtils.isEmpty treats like null.
        config.setAppKey("");
        config.setToken("");
        config.setFallbackHost("");
        config.setServerHost("");
        config.setAppSecret("");
        config.setLanguage("");
        config.setUserAgent("");
        config.setSecret("");
        MessageRepository.getInstance().setToken(null);
        // 重置TCP连接，清理并重连
        ImClientBootstrap.getInstance().resetConnect();
        ImLogger.info("用户退出登录完成，TCP执行重连");
    }

    /**
     * Authenticates only when both arguments are non-empty. Otherwise it just logs and leaves
     * authenticated as it was, so a false flag from an earlier logout stays false.
     */
    public void login(String userId, String token) {
        ImLogger.info("用户登录，开始认证...");
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
            // 更新认证信息
            this.authenticated = true; // 确保认证状态为true
            // The facade keeps user and token (the TCP client's auth reads them there) and sets the
            // token header, then connects or sends the auth message.
            MessageRepository.getInstance().login(userId, token);
        } else {
            ImLogger.debug("用户ID或Token为空，无法进行认证");
        }
    }

    /**
     * Runs reloadGroups and nothing else.
     */
    public void logout() {
        this.reloadGroups();
    }

    /**
     * Needs a non-empty channel and at least one server; otherwise it logs and returns without
     * touching the config. The TcpHttpClient executor is rebuilt first. Each server string then
     * becomes a NodeInfo with a second argument of 0, so ["a:1", "b:2"] yields two nodes in that
     * order. Config and repository are both updated before connect is called.
     */
    public void connectTcp(String channel, List<String> servers) {
        if (TextUtils.isEmpty(channel) || servers == null || servers.isEmpty()) {
            ImLogger.debug("TCP服务器地址或列表为空，无法建立连接");
            return;
        }

        ImLogger.info("开始建立TCP长链接，服务器地址：" + channel + "，服务器列表：" + servers);

        // 重新初始化TCP服务组件
        TcpHttpClient.reinitializeExecutorService();

        List<NodeInfo> nodes = new ArrayList<>();
        for (int i = 0; i < servers.size(); i++) {
            nodes.add(new NodeInfo(servers.get(i), 0));
        }

        // 更新节点配置并建立连接
        config.setNodes(nodes);
        config.setChannel(channel);
        MessageRepository.getInstance().setTcpServers(channel, servers);
        ImClientBootstrap.getInstance().connect();
    }

    /**
     * Uses the same validation and node building as connectTcp, but neither rebuilds the
     * TcpHttpClient executor nor connects. It only replaces the stored nodes, the channel and the
     * repository's server list.
     */
    public void updateTcpNodes(String channel, List<String> servers) {
        if (TextUtils.isEmpty(channel) || servers == null || servers.isEmpty()) {
            ImLogger.debug("TCP服务器地址或列表为空，无法更新");
            return;
        }

        ImLogger.info("开始更新TCP地址列表，服务器地址：" + channel + "，服务器列表：" + servers);
        List<NodeInfo> nodes = new ArrayList<>();
        for (int i = 0; i < servers.size(); i++) {
            nodes.add(new NodeInfo(servers.get(i), 0));
        }

        // 更新连接配置
        config.setNodes(nodes);
        config.setChannel(channel);
        MessageRepository.getInstance().setTcpServers(channel, servers);
    }

    /**
     * Stops TCP requests first, then closes the bootstrap, and only afterwards clears both flags.
     * Unlike reloadGroups, it leaves the config, storage and caches as they are.
     */
    public void close() {
        ImLogger.info("关闭TCP长链接...");
        TcpHttpClient.stopAllConnections();
        ImClientBootstrap.getInstance().close();
        connected = false;
        authenticated = false;
    }

    /**
     * Whole-list query: the page index and current page are both 0, the query type is 3 and there
     * is no keyword.
     */
    public void queryMembers(String conversationId, Set<String> userTypes, MemberQueryCallback callback) {
        MemberListTask task = new MemberListTask(conversationId, 0, callback);
        task.setCurrentPage(0);
        task.setUserTypes(userTypes);
        task.setQueryType(3);
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Keyword search with query type 3. The caller's pageIndex goes to the task constructor, while
     * the current page is always set to 0.
     */
    public void searchMembers(String conversationId, String keyword, int pageIndex, Set<String> userTypes, MemberQueryCallback callback) {
        MemberListTask task = new MemberListTask(conversationId, pageIndex, callback);
        task.setCurrentPage(0);
        task.setKeyword(keyword);
        task.setUserTypes(userTypes);
        task.setQueryType(3);
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Delegates to updateMembersWithRole with current page 0. That method sets no query type, so
     * the task keeps its default one.
     */
    public void queryMembersNoRole(String conversationId, String keyword, int pageIndex, Set<String> userTypes, MemberQueryCallback callback) {
        updateMembersWithRole(conversationId, keyword, pageIndex, 0, userTypes, callback);
    }

    /**
     * Delegates to queryMembersPage with current page 0, so query type 2 applies.
     */
    public void queryMembersFirstPage(String conversationId, int pageIndex, Set<String> userTypes, MemberQueryCallback callback) {
        queryMembersPage(conversationId, pageIndex, 0, userTypes, callback);
    }

    /**
     * Runs updateMembers with background sync, query-all and delete-all all set to true.
     */
    public void queryMembersDefault(String conversationId, String peerUid, MemberListCallback callback) {
        updateMembers(conversationId, peerUid, true, true, true, callback);
    }

    /**
     * Packs the arguments into a MemberUpdateTask and queues it, handing the callback to the task.
     */
    public void updateMembers(String conversationId, String peerUid, boolean isBackgroundSync, boolean isQueryAll, boolean isDeleteAll, MemberListCallback callback) {
        MemberUpdateTask task = new MemberUpdateTask(conversationId, peerUid, isBackgroundSync, isQueryAll, isDeleteAll, callback);
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Paged member query of type 2 with no keyword. pageIndex goes to the constructor and
     * currentPage to setCurrentPage.
     */
    public void queryMembersPage(String conversationId, int pageIndex, int currentPage, Set<String> userTypes, MemberQueryCallback callback) {
        MemberListTask task = new MemberListTask(conversationId, pageIndex, callback);
        task.setCurrentPage(currentPage);
        task.setUserTypes(userTypes);
        task.setQueryType(2);
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Works like queryMembersPage with a keyword added, but it never calls setQueryType.
     */
    public void updateMembersWithRole(String conversationId, String keyword, int pageIndex, int currentPage, Set<String> userTypes, MemberQueryCallback callback) {
        MemberListTask task = new MemberListTask(conversationId, pageIndex, callback);
        task.setCurrentPage(currentPage);
        task.setKeyword(keyword);
        task.setUserTypes(userTypes);
        TaskExecutor.getInstance().execute(task);
    }

    public EncryptionManager getEncryption() {
        return EncryptionManager.getInstance();
    }

    /**
     * Builds the cache path for a file message. The package suffix is stripped from its file name,
     * and the entry is filed under the sender's real uid as a file. It goes in the send cache when
     * isMeSend is true and the receive cache otherwise. The second element of the returned pair is
     * what comes back.
     */
    public String resolveFilePath(String packageName, MsgBean msgBean) {
        String stripPackageSuffix = ChatFileCache.stripPackageSuffix(msgBean.getFileName());
        return ChatFileCache.createCacheEntryFromName(packageName, msgBean.getFromRealUid(), stripPackageSuffix, StorageType.TYPE_FILE, msgBean.isMeSend() ? MessageCacheType.TYPE_SEND : MessageCacheType.TYPE_RECEIVE).second;
    }

    /**
     * Orders by local send time and, when the times are equal, by sMsgId. Two messages at 1000
     * with ids "b" and "a" therefore sort as "a" then "b". Both times, and on a tie both ids, must
     * be non-null, or a NullPointerException is thrown. equals is used because the times are boxed
     * Longs, where == would compare references.
     */
    public static int compareMessages(MsgBean msgBean, MsgBean msgBean1) {
        Long time = msgBean.getLocalSendTime();
        Long time1 = msgBean1.getLocalSendTime();
        if (time.equals(time1)) {
            return msgBean.getsMsgId().compareTo(msgBean1.getsMsgId());
        }
        return time.compareTo(time1);
    }

    public void setDataStore(SessionProvider provider) {
        DataStore.get().setDataStoreProvider(provider);
    }

    public SessionProvider getDataStore() {
        return DataStore.get().getDataStoreProvider();
    }

    /**
     * The first steps run on the calling thread: encryption is initialised, the DAO session for
     * the app key is opened, and login is called with the app key as the user id plus the config
     * token. The rest runs on a new thread: leftover temp messages are marked, the HTTP engine is
     * configured, the file cache and ringtone are set up and a ReloadTask is queued. initContext
     * throws when the config has no OkHttpClient. Because that happens inside run, it ends the
     * thread before the file cache, ringtone and reload steps.
     */
    public void initSdk() {
        ImLogger.info("sdk 初始化---------------------------------");
        EncryptionManager.getInstance().initialize();
        DaoManager.getInstance().getDaoSession(config.getAppKey());
        // 认证
        login(config.getAppKey(), config.getToken());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 处理残留的临时消息
                flushTempMessages();

                // 初始化网络请求配置
                initEngine(GroupSettingsManager.this, GroupSettingsManager.getConfig().getContext());

                // 初始化聊天文件缓存
                ChatFileCache.prepareStorage(GroupSettingsManager.getConfig().getContext(), GroupSettingsManager.getConfig().getFullBaseUrl());

                PushNotifier.getInstance().setRingtoneUri(GroupSettingsManager.getConfig().getContext(), GroupSettingsManager.getConfig().getUri());

                startReload();
            }
        }).start();
    }

    /**
     * Static bridge that only calls initContext on the given manager.
     */
    public static void initEngine(GroupSettingsManager manager, Context context) {
        manager.initContext(context);
    }

    /**
     * Requires config's OkHttpClient to be set beforehand, otherwise it throws
     * IllegalArgumentException. sdkInitialized is set only after that check passes. setToken
     * relies on this flag before it touches the EasyConfig headers. Requests are configured with
     * 3 retries.
     */
    public final void initContext(Context context) {
        OkHttpClient okHttpClient = config.getHttpClient();
        if (okHttpClient == null) {
            throw new IllegalArgumentException("You need create okHttpClient before init SDK !");
        }
        // 标记初始化成功
        sdkInitialized = true;
        String sdkName = config.getSdkName();
        EasyConfig.with(okHttpClient).setLogEnabled(config.isEnableTls()).setServer(new RequestServer(sdkName)).
                setHandler(new RequestHandler((Application) context.getApplicationContext())).setRetryCount(3).into();
    }

    public static RequestConfig getConfig() {
        return config;
    }

    /**
     * Returns the same static object as getConfig.
     */
    public RequestConfig getRequestConfig() {
        return config;
    }

    /**
     * Stores the context on the shared config and returns the RequestConfig that setContext gives
     * back.
     */
    public static RequestConfig initConfig(Context context) {
        return config.setContext(context);
    }

    /**
     * The token is always stored in config and set as a TCP header. It is added to the HTTP client
     * headers only when an app key is set and initContext has already run. Before that,
     * EasyConfig.getInstance() is not called.
     */
    public void setToken(String token) {
        config.setToken(token);
        MessageRepository.getInstance().setToken(token);
        if (!TextUtils.isEmpty(GroupSettingsManager.getInstance().getRequestConfig().getAppKey())) {
            if (sdkInitialized) {
                EasyConfig.getInstance().addHeader("token", token);
            }
        }
    }

    /**
     * Most plain setters and getters from here to getHandler forward to DataStore, which holds
     * these listeners and settings rather than fields of this class. The exceptions read this
     * class's own fields, the shared config or MessageRepository.
     */
    public void setStatusListener(StatusListener listener) {
        DataStore.get().setStatusListener(listener);
    }

    public void clearCallbacks() {
        DataStore.get().clearCallbacks();
    }

    public void setGroupConfig(GroupConfig groupConfig) {
        DataStore.get().setGroupConfig(groupConfig);
    }

    public void setContextDir(ChatSettingsAlt settings) {
        DataStore.get().setChatSettingsAlt(settings);
    }

    public void setSession(SessionSettings settings) {
        DataStore.get().setSettings(settings);
    }

    public void setGroupListener(GroupListener listener) {
        DataStore.get().setGroupListener(listener);
    }

    public void setGroupCacheListener(ConfigListener listener) {
        DataStore.get().setGroupCacheListener(listener);
    }

    /**
     * Stores the record under the group id in DataStore's member cache.
     */
    public void setMemberCache(String groupId, GroupRecord record) {
        DataStore.get().putMemberCache(groupId, record);
    }

    public void setSettingsListener(SettingsListener listener) {
        DataStore.get().setSettingsListener(listener);
    }

    public void setMessageState(MessageState state) {
        DataStore.get().setMessageState(state);
    }

    public void setSyncState(SyncState state) {
        DataStore.get().setSyncState(state);
    }

    public void setConfigListener(ConfigListener listener) {
        DataStore.get().setConfigListener(listener);
    }

    public void setConversationLoadCallback(ConversationLoadCallback callback) {
        MessageRepository.getInstance().setConversationLoadCallback(callback);
    }

    /**
     * Registers the listener under a key. hasGroup later treats any key registered this way as a
     * known group.
     */
    public void setFetchListener(String key, FetchListener listener) {
        DataStore.get().putListener(key, listener);
    }

    public void setPushConfig(PushConfig pushConfig) {
        DataStore.get().setPushConfig(pushConfig);
    }

    public void setServerConfig(ServerConfig serverConfig) {
        DataStore.get().setServerConfig(serverConfig);
    }

    public void setDeviceInfo(ChatSettingsInfo info) {
        DataStore.get().setDeviceInfo(info);
    }

    public void setFilterFlags(ChatSettings settings) {
        DataStore.get().setChatSettings(settings);
    }

    public void setGroupInfoCache(GroupInfoCache cache) {
        DataStore.get().setGroupInfoCache(cache);
    }

    public void addConversation(ConversationItem item) {
        DataStore.get().addConversation(item);
    }

    public ChatSettings getChatSettings() {
        return DataStore.get().getChatSettings();
    }

    public ChatSettingsInfo getDeviceInfo() {
        return DataStore.get().getDeviceInfo();
    }

    public CopyOnWriteArrayList<ConfigListener> getGroupRecords() {
        return DataStore.get().getGroupRecords();
    }

    /**
     * Reads the context that initConfig stored on the shared config.
     */
    public Context getContext() {
        return config.getContext();
    }

    public SessionSettings getSession() {
        return DataStore.get().getSession();
    }

    public ChatSettingsAlt getContextDir() {
        return DataStore.get().getChatSettingsAlt();
    }

    public GroupInfoCache getGroupInfoCache() {
        return DataStore.get().getGroupInfoCache();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public MessageState getMessageState() {
        return DataStore.get().getMessageState();
    }

    public List<ConversationItem> getConversations() {
        return DataStore.get().getConversations();
    }

    public FetchListener getListener(String key) {
        return DataStore.get().getListener(key);
    }

    public String getGroupName(String groupId) {
        return DataStore.get().getGroupName(groupId);
    }

    public void updateGroupName(String groupId, String name) {
        DataStore.get().updateGroupName(groupId, name);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Drops a group from the device. Its stored messages and cached files go first. Then, if a
     * conversation row exists, a ConversationUpdateTask runs, and its success callback deletes the
     * row and tells listeners. onFail does nothing, so on failure the row remains while the
     * messages and files are already gone. With no row, only the first two steps happen.
     */
    public void removeGroupRecord(String groupId) {
        // 释放群消息
        MessageFacade.getInstance().clearChatHistory(groupId);

        // 释放图片和文件资源
        ChatFileCache.clearAllTypes(groupId);


        // 删除群聊
        ConversationEntity conversationEntity = ConversationManager.getInstance().getConversationFor(groupId);
        if (conversationEntity != null) {
            TaskExecutor.getInstance().execute(new ConversationUpdateTask(conversationEntity,
                    new ConversationActionCallback() {

                        @Override
                        public void onFail(int code, String message) {
                        }

                        @Override
                        public void onSuccess(ConversationEntity conversationEntity) {
                            deleteConversationRow(conversationEntity);
                        }
                    }));
        }
    }

    /**
     * Leaves a group locally with more steps than removeGroupRecord. The device info is told to
     * leave the group when it is present, and the group is removed from MessageFacade and
     * GroupDao. Messages and files are then cleared. The member-list sync time and cache keys are
     * reset before the row is updated and deleted in the task callback.
     */
    public void clearGroup(String groupId) {
        if (getInstance().getDeviceInfo() != null) {
            getInstance().getDeviceInfo().leaveGroup(groupId);
        }
        MessageFacade.getInstance().removeGroup(groupId);

        GroupDao.getInstance().removeGroup(groupId);

        // 清理群消息
        MessageFacade.getInstance().clearChatHistory(groupId);

        // 释放所有图片和文件
        ChatFileCache.clearAllTypes(groupId);


        // 更新群信息
        ConversationEntity conversationEntity = ConversationManager.getInstance().getConversationFor(groupId);
        if (conversationEntity != null) {
            // 重置群成员列表的同步时间
            String key = "GroupMemberList_lastSyncTime_" + conversationEntity.getMyId() + groupId;
            // The sync time is stored as the string "0", so it has to be read back as a string.
            SPUtils.getInstance().put(key, "0");
            // 重置群成员列表的缓存
            String key2 = "GroupMemberListActivity_" + conversationEntity.getMyId() + groupId;
            // Stored as a long 0, unlike the string above, so it has to be read with the long
            // getter. SharedPreferences throws ClassCastException when a value is read as the
            // wrong type.
            SPUtils.getInstance().put(key2, 0L);
            TaskExecutor.getInstance().execute(new ConversationUpdateTask(conversationEntity,
                    new ConversationActionCallback() {

                        @Override
                        public void onFail(int code, String message) {
                        }

                        @Override
                        public void onSuccess(ConversationEntity conversationEntity) {
                            deleteConversationRow(conversationEntity);
                        }
                    }));
        }
    }

    /** the conversation row goes from the database and the conversation listeners are told (the messages tab) */
    private void deleteConversationRow(ConversationEntity entity) {
        ConversationDao.getInstance().deleteByPeerUid(entity.getPeerUid());
        for (ConversationChangeListener listener : MessageRepository.getInstance().getConversationListeners()) {
            listener.onConversationChanged(true, false, false, entity);
        }
    }

    /**
     * Runs on the ThreadUtils IO pool, clearing the server copy first and the local history after
     * it. The chat type comes from the stored row, or DIALOG_GROUP when there is none. Any
     * exception while building or sending the request is only logged, including a missing current
     * user. The local clear still follows, so local history is emptied even when the server call
     * fails.
     */
    public void clearChatHistoryAsync(String conversationId) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() {
                // the user's copy on the server goes first (ClearMessageApi), so no history fetch brings it back
                ConversationEntity row = ConversationManager.getInstance().findConversation(conversationId);
                try {
                    SDKHttpEngine.post(new ClearMessageApi().setChatType(row == null ? ConversationManager.DIALOG_GROUP : row.getDialogType())
                            .setReceiveId(conversationId).setUserUid(getCurrentUser().getUid()), new ResponseClass<HttpData<Object>>() {
                    });
                } catch (Exception e) {
                    ImLogger.w("GroupSettingsManager", "clearMessage: " + e.getMessage());
                }
                clearHistory(conversationId);
                return null;
            }

            // Nothing is reported back to the caller of clearChatHistoryAsync.
            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    /**
     * Clears local history, then refreshes the conversation row from whatever last message
     * remains. If none remains, the last message and its id are nulled while the dialog time keeps
     * its old value. In both cases the read tag and unread count go to 0 and the row is saved.
     * Nothing happens when the conversation has no row.
     */
    public void resetConversation(String conversationId) {
        ConversationEntity entity = clearHistory(conversationId);
        if (entity != null) {
            MsgBean lastMessage = MessageFacade.getInstance().getLastMessage(conversationId);
            if (lastMessage != null) {
                entity.setLastMessage(lastMessage);
                entity.setLastMsgId(lastMessage.getsMsgId());
                entity.setDialogTime(lastMessage.getLocalSendTime());
                entity.setReadTag(0);
                entity.setUnReadCount(0);
            } else {
                entity.setLastMessage(null);
                entity.setLastMsgId(null);
                entity.setReadTag(0);
                entity.setUnReadCount(0);
            }
            ConversationManager.getInstance().save(entity);
        }
    }

    /**
     * Unlike saveAndNotify, this dispatches every incoming message whatever its type or upload
     * status. It first saves the message and attaches a callback with the flag true.
     */
    public void handleIncoming(MsgBean msgBean) {
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        CallbackUtils.attachCallback(msgBean, true);
        MessageDispatcher.getInstance().dispatch(msgBean);
    }

    public String getFileDir(String fileName, String extra) {
        return StorageDirs.getDir(ChatFileCache.stripPackageSuffix(fileName), StorageType.TYPE_OTHERS);
    }

    /**
     * From here on, many methods only wrap their arguments in a task and queue it on TaskExecutor.
     * They return at once, and any outcome reaches the caller through the callback handed to the
     * task.
     */
    public void deleteGroupMessages(String conversationId, ArrayList<String> messageIds, boolean onlyMine, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMessagesDeleteTask(conversationId, messageIds, onlyMine, callback));
    }

    public void updateGroupMembers(String conversationId, ArrayList<String> userIds, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMembersUpdateTask(conversationId, userIds, flag, callback));
    }

    public void loadGroupMemberPage(String conversationId, boolean isTryLocal, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberPageTask(conversationId, isTryLocal, callback));
    }

    public void forbidMembers(String conversationId, int operationType, int expireTime, ArrayList<String> userIds, GroupStateCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberForbidTask(conversationId, operationType, expireTime, userIds, callback));
    }

    public void fetchData(String key, int type, boolean flag, FetchCallback callback) {
        TaskExecutor.getInstance().execute(new FetchTask(key, type, flag, callback));
    }

    public void loadGroupInfo(ConversationEntity conversationEntity, boolean flag, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new GroupInfoTask(conversationEntity, flag, callback));
    }

    public void deleteMemberHistory(String conversationId, ArrayList<String> userIds, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberHistoryDeleteTask(conversationId, userIds, callback));
    }

    public void updateActiveLevel(String conversationId, boolean flag, GroupCallback groupCallback) {
        TaskExecutor.getInstance().execute(new GroupActiveLevelTask(conversationId, flag, groupCallback));
    }

    public void loadConversations(boolean localOnly, ConversationLoadCallback callback) {
        TaskExecutor.getInstance().execute(new ConversationLoadTask(localOnly, callback));
    }

    public void loadConversationList(ConversationListCallback callback) {
        TaskExecutor.getInstance().execute(new ConversationListTask(callback));
    }

    public void syncConversations(boolean flag) {
        Thread thread = new ConversationSyncTask(flag);
        thread.setPriority(10);
        TaskExecutor.getInstance().execute(thread);
    }

    public void refreshMember(String conversationId, String receiptId, GroupCallback groupCallback) {
        TaskExecutor.getInstance().execute(new GroupMemberRefreshTask(conversationId, receiptId, groupCallback));
    }

    public void loadGroupTitle(String conversationId, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupTitleLoadTask(conversationId, callback));
    }

    public void loadGroupSettings(String conversationId, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupSettingsLoadTask(conversationId, callback));
    }

    /**
     * Sends with the flag true, so the message is stamped and saved before it is dispatched.
     */
    public void sendGroupMessage(MsgBean msgBean) {
        sendGroupMessage(msgBean, true);
    }

    /**
     * With the flag true, the message gets send status 1 and Clock.now() as its local send time,
     * and is saved before dispatchSend. saveAndNotify then saves it again and attaches the
     * callback with the same flag. With false, the message goes to dispatchSend with its existing
     * status and time.
     */
    public void sendGroupMessage(MsgBean msgBean, boolean flag) {
        if (flag) {
            msgBean.setSendStatus(1);
            msgBean.setLocalSendTime(Clock.now());
            MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        }
        dispatchSend(msgBean, flag);
    }

    public MsgBean getGroupMessage(String conversationId, String messageId) {
        return MessageFacade.getInstance().getMessage(conversationId, messageId);
    }

    /**
     * Looks up each id in turn, skips ids with no stored message, and sorts the result with
     * compareMessages. The order therefore follows send time, not the order of the ids given: for
     * ids [x, y] where y was sent earlier, the result is [y, x]. An empty id list gives an empty
     * list.
     */
    public List<MsgBean> getGroupMessages(String conversationId, List<String> list) {
        List<MsgBean> arrayList = new ArrayList<>();
        for (String msgBean : list) {
            MsgBean messageById = MessageFacade.getInstance().getMessage(conversationId, msgBean);
            if (messageById != null) {
                arrayList.add(messageById);
            }
        }
        Collections.sort(arrayList, (msgBean12, msgBean23) -> {
            return GroupSettingsManager.compareMessages(msgBean12, msgBean23);
        });

        return arrayList;
    }

    public void updateTranslateField(String conversationId, String messageId, String translatedText) {
        MessageFacade.getInstance().updateMessageTranslation(conversationId, messageId, translatedText);
    }

    /**
     * Wraps the one message in a list and takes the batch path, so single and multiple forwards
     * both run a ForwardBatchTask.
     */
    public void forwardMessage(MsgBean msgBean, final ArrayList<ForwardBatchTask.ForwardTarget> list, final boolean flag, String currentUserId, final ForwardCallback callback) {
        ArrayList<MsgBean> msgBeans = new ArrayList<>();
        msgBeans.add(msgBean);
        forwardMessages(msgBeans, list, flag, currentUserId, callback);
    }

    public void forwardMessages(ArrayList<MsgBean> msgBeans, ArrayList<ForwardBatchTask.ForwardTarget> targets, boolean flag, String currentUserId, ForwardCallback callback) {
        TaskExecutor.getInstance().execute(new ForwardBatchTask(msgBeans, targets, flag, currentUserId, callback));
    }

    public void forwardMessages(List<MsgBean> list, boolean flag, ForwardListCallback callback) {
        TaskExecutor.getInstance().execute(new ForwardTask(list, flag, callback));
    }

    public void preCheckForward(List<MessageForwardPreCheckApi.Body> list, int type, ForwardPreCheckCallback callback) {
        TaskExecutor.getInstance().execute(new ForwardPreCheckTask(list, type, callback));
    }

    public void deleteMessages(String conversationId, String[] messageIds) {
        TaskExecutor.getInstance().execute(new MessageDeleteTask(conversationId, messageIds));
    }

    public void saveGroupNotice(String groupId, String noticeId, String content, String translateContent, boolean sendMessage, boolean top, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupNoticeSaveTask(groupId, noticeId, content, translateContent, sendMessage, top, callback));
    }

    public void updateMessageExtra(String conversationId, String messageId, String text, boolean flag, boolean flag2, TranslateCallback callback) {
        TaskExecutor.getInstance().execute(new TranslateTask(conversationId, messageId, text, flag, flag2, callback));
    }

    /**
     * Marks an upload as finished (upload status 1, send status 1, uploading off), then saves and
     * dispatches the message. A null message is ignored.
     */
    public void markUploadDone(MsgBean msgBean) {
        if (msgBean != null) {
            msgBean.setUploadFileStatus(1);
            msgBean.setSendStatus(1);
            msgBean.setUpload(false);
            MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
            MessageDispatcher.getInstance().dispatch(msgBean);
        }
    }

    /**
     * Flags are kept per key: markSending stores TRUE and markSendingDone stores FALSE, and the
     * entry stays in the map either way.
     */
    public void markSendingDone(String key) {
        sendingStates.put(key, Boolean.FALSE);
    }

    public void markSending(String key) {
        sendingStates.put(key, Boolean.TRUE);
    }

    /**
     * Sets translate status 2 and send status 1, then saves and dispatches the message. A null
     * message is ignored.
     */
    public void markTranslateDone(MsgBean msgBean) {
        if (msgBean != null) {
            msgBean.setTranslateStatus(2);
            msgBean.setSendStatus(1);
            MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
            MessageDispatcher.getInstance().dispatch(msgBean);
        }
    }

    /**
     * Sets both upload and send status to -1 and saves the message but, unlike markUploadDone,
     * does not dispatch it. A null message is ignored.
     */
    public void markDeleted(MsgBean msgBean) {
        if (msgBean != null) {
            msgBean.setUploadFileStatus(-1);
            msgBean.setSendStatus(-1);
            MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        }
    }

    /**
     * Also queued at the end of initSdk's background thread.
     */
    public void startReload() {
        TaskExecutor.getInstance().execute(new ReloadTask());
    }

    public void setGroupNickName(String conversationId, String nickName, GroupCallback groupCallback) {
        TaskExecutor.getInstance().execute(new GroupNickNameTask(conversationId, nickName, groupCallback));
    }

    public void loadGroupMembers(String conversationId, GroupMembersCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMembersTask(conversationId, true, callback));
    }

    public void refreshGroupMembers(String conversationId, GroupMembersCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMembersTask(conversationId, false, callback));
    }

    public void loadGroupMemberList(String conversationId, GroupMembersCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberListTask(conversationId, callback));
    }

    /**
     * Runs on this class's own 20-thread pool instead of TaskExecutor. When refreshMembers is
     * true, a member refresh with no callback is submitted first. Both jobs then run on pool
     * threads, so submission order does not make the members finish before the messages load.
     */
    public void loadMessages(String conversationId, boolean flag, boolean refreshMembers, MsgBean anchor, int type, int count) {
        if (refreshMembers) {
            executor.submit(new GroupMembersTask(conversationId, false, null));
        }
        Thread thread = new MessageLoadTask(conversationId, flag, refreshMembers, anchor, type, count);
        thread.setPriority(10);
        executor.submit(thread);
    }

    public void subscribeGroup(String groupId, PushCallback callback) {
        TaskExecutor.getInstance().execute(new PushSubscribeTask(groupId, callback));
    }

    public void updateGroupAvatar(String conversationId, String avatarUrl, GroupCallback groupCallback) {
        TaskExecutor.getInstance().execute(new GroupAvatarTask(conversationId, avatarUrl, groupCallback));
    }

    public void fetchForbidMembers(String conversationId, GroupListCallback callback) {
        TaskExecutor.getInstance().execute(new GroupForbidMembersTask(conversationId, callback));
    }

    public void fetchGroupInfo(String conversationId, GroupInfoCallback callback) {
        TaskExecutor.getInstance().execute(new GroupInfoFetchTask(conversationId, callback));
    }

    public void fetchGroupData(String conversationId, GroupDataCallback callback) {
        TaskExecutor.getInstance().execute(new GroupForbidFetchTask(conversationId, callback));
    }

    public void createGroup(String name, ArrayList<GroupCreateApi.Request> members, GroupCreateCallback callback) {
        TaskExecutor.getInstance().execute(new GroupCreateTask(name, members, callback));
    }

    public void queryGroupDetail(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupReloadTask(conversationId, flag, callback));
    }

    public void joinGroup(String conversationId, String extra, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupJoinTask(conversationId, extra, callback));
    }

    public void inviteMembers(String conversationId, ArrayList<GroupInvitePersonApi.Request> inviteList, String inviterId, GroupCreateCallback listener) {
        TaskExecutor.getInstance().execute(new GroupInviteTask(conversationId, inviteList, inviterId, listener));
    }

    public void removeMember(String conversationId, String userId, GroupCallback groupCallback) {
        TaskExecutor.getInstance().execute(new GroupRemoveTask(conversationId, userId, groupCallback));
    }

    public void readGroupNotice(String conversationId, String noticeId, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupNoticeReadTask(conversationId, noticeId, callback));
    }

    /**
     * Both methods go through updateGroupMemberFlags: addMember passes true plus the caller's
     * admin flag, and updateMember passes false for both.
     */
    public void addMember(String conversationId, GroupMember member, boolean isAdmin) {
        MessageFacade.getInstance().updateGroupMemberFlags(conversationId, member, true, isAdmin);
    }

    public void updateMember(String conversationId, GroupMember member) {
        MessageFacade.getInstance().updateGroupMemberFlags(conversationId, member, false, false);
    }

    public void clearConversation(String conversationId) {
        DataStore.get().getConversations().remove(conversationId);
        // Drops the per-group entries that DataStore holds for this id: the group, member, notice,
        // title and setting caches.
        DataStore.get().removeGroup(conversationId);
        DataStore.get().removeMember(conversationId);
        DataStore.get().removeNotice(conversationId);
        DataStore.get().removeTitle(conversationId);
        DataStore.get().removeSetting(conversationId);
    }

    public void transferOwner(String conversationId, String ownerUid, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupTransferOwnerTask(conversationId, ownerUid, callback));
    }

    public void updateGroupNotice(String conversationId, boolean flag, GroupNoticeCallback callback) {
        TaskExecutor.getInstance().execute(new GroupNoticeTask(conversationId, flag, callback));
    }

    public void setGroupTitle(String conversationId, String title, GroupTitleCallback callback) {
        TaskExecutor.getInstance().execute(new GroupTitleTask(conversationId, title, callback));
    }

    public void setMemberGroupNotice(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberNoticeTask(conversationId, flag, callback));
    }

    public void updateGroupSwitch(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupQrCodeShowTask(conversationId, flag, callback));
    }

    public void updateGroupFlag(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupShowHistoryTask(conversationId, flag, callback));
    }

    public void updateGroupOption(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupCallSwitchTask(conversationId, flag, callback));
    }

    public void updateGroupMode(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new GroupForbidTask(conversationId, flag, callback));
    }

    public void updateTranslateStatusForGroup(String conversationId, String value, BatchCallback callback) {
        TaskExecutor.getInstance().execute(new BatchTask(conversationId, value, callback));
    }

    public void requestMemberChange(String conversationId, boolean flag, GroupCallback callback) {
        TaskExecutor.getInstance().execute(new MemberChangeTask(conversationId, flag, callback));
    }

    /**
     * Case-insensitive suffix check, so "a.GIF" counts. toLowerCase uses the default locale, and a
     * null path throws.
     */
    public boolean isGifFile(String path) {
        return path.toLowerCase().endsWith(".gif");
    }

    public String getStringById(int resId) {
        return StringUtils.getString(resId);
    }

    public void readMessage(MsgBean msgBean, ForwardDetailCallback callback) {
        TaskExecutor.getInstance().execute(new MessageReadTask(msgBean, callback));
    }

    public void recallMessage(MsgBean msgBean, boolean notify, ForwardDetailCallback callback) {
        TaskExecutor.getInstance().execute(new MessageRecallTask(msgBean, notify, callback));
    }

    public void submitMessageTo(MsgBean msgBean, String targetId, String extra, boolean flag, ForwardDetailCallback callback) {
        TaskExecutor.getInstance().execute(new MessageTargetTask(msgBean, targetId, extra, flag, callback));
    }

    public void fetchRobots(String groupId, boolean flag, FetchCallback callback) {
        TaskExecutor.getInstance().execute(new RobotListTask(groupId, flag, callback));
    }

    public void queryRange(String conversationId, boolean flag, long time, RangeQueryCallback callback) {
        TaskExecutor.getInstance().execute(new RangeQueryTask(conversationId, flag, time, callback));
    }

    public void queryRecommendFriends(String userId, ArrayList<RecommendFriendApi.Request> requests, RecommendCallback callback) {
        TaskExecutor.getInstance().execute(new RecommendFriendTask(userId, requests, callback));
    }

    public void getChatLink(String conversationId, String value, boolean flag, ChatLinkCallback callback) {
        TaskExecutor.getInstance().execute(new ChatLinkTask(conversationId, value, flag, callback));
    }

    public void loadChatLink(String conversationId, boolean flag, ChatLinkLoadCallback callback) {
        TaskExecutor.getInstance().execute(new ChatLinkLoadTask(conversationId, flag, callback));
    }

    public void updateChatLink(String conversationId, ChatLinkGetListApi.ChatLinkDTO chatLinkDTO, String str2, String str3, boolean flag, ChatLinkCallback callback) {
        TaskExecutor.getInstance().execute(new ChatLinkUpdateTask(conversationId, chatLinkDTO, str2, str3, flag, callback));
    }

    /**
     * Updates the conversation row only when its last stored message, looked up by the row's peer
     * uid, has an fp equal to messageId. The row then gets that message, its sMsgId and its send
     * time. With messageId "fp7" and a last message whose fp is "fp8", nothing changes. Empty ids
     * or a missing row also leave everything as it is. The method is synchronized, so concurrent
     * refreshes on this manager do not interleave their reads and saves.
     */
    public synchronized void refreshConversation(String conversationId, String messageId) {
        if (!(TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(messageId))) {
            ConversationEntity entity = ConversationManager.getInstance().getConversation(conversationId);
            if (entity != null) {
                MsgBean lastMessage = MessageFacade.getInstance().getLastMessage(entity.getPeerUid());
                if (lastMessage != null && lastMessage.getFp().equals(messageId)) {
                    entity.setLastMsgId(lastMessage.getsMsgId());
                    entity.setLastMessage(lastMessage);
                    entity.setDialogTime(lastMessage.getLocalSendTime());
                    ConversationManager.getInstance().save(entity);
                }
            }
        }
    }

    /**
     * This two-argument overload queues a ConversationUpdateTask. The three-argument one below
     * queues a ConversationSaveTask that carries the originalData flag.
     */
    public void updateConversation(ConversationEntity entity, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new ConversationUpdateTask(entity, callback));
    }

    public void updateConversation(ConversationEntity entity, boolean originalData, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new ConversationSaveTask(entity, originalData, callback));
    }

    public void updateConversationState(ConversationEntity entity, int state, boolean flag, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new ConversationStateTask(entity, state, flag, callback));
    }

    public void refreshGroupCache(String conversationId, boolean originalData, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new GroupCacheTask(conversationId, originalData, callback));
    }

    public void refreshGroupStatus(String conversationId, boolean flag, ConversationActionCallback callback) {
        TaskExecutor.getInstance().execute(new GroupDndTask(conversationId, flag, callback));
    }

    /**
     * Sets translate status 3 and send status -1, then saves the message without dispatching it. A
     * null message is ignored.
     */
    public void updateMessageBean(MsgBean msgBean) {
        if (msgBean != null) {
            msgBean.setTranslateStatus(3);
            msgBean.setSendStatus(-1);
            MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        }
    }

    /**
     * Hands image (1), video (2), voice (4) and file (5) messages to the matching ChatFileCache
     * sender with the current app key; a message matches at most one branch. Every message, media
     * or not, is then saved and given a callback with the flag true. This method does not dispatch
     * to listeners.
     */
    public void dispatchMessage(MsgBean msgBean) {
        if (msgBean.getMessageType() == 1) {
            ChatFileCache.sendImageMessage(msgBean.getTargetId(), GroupSettingsManager.getInstance().getRequestConfig().getAppKey(), msgBean);
        }
        if (msgBean.getMessageType() == 2) {
            ChatFileCache.sendVideoMessage(msgBean.getTargetId(), GroupSettingsManager.getInstance().getRequestConfig().getAppKey(), msgBean);
        }
        if (msgBean.getMessageType() == 4) {
            ChatFileCache.sendVoiceMessage(msgBean.getTargetId(), GroupSettingsManager.getInstance().getRequestConfig().getAppKey(), msgBean);
        }
        if (msgBean.getMessageType() == 5) {
            ChatFileCache.sendFileMessage(msgBean.getTargetId(), GroupSettingsManager.getInstance().getRequestConfig().getAppKey(), msgBean);
        }
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());

        CallbackUtils.attachCallback(msgBean, true);
    }

    /**
     * Goes through saveAndNotify, so the type rules there decide whether listeners are told.
     */
    public void dispatchSend(MsgBean bean, boolean flag) {
        saveAndNotify(bean, flag, null);
    }

    public List<MsgBean> queryChatMessagesSince(String conversationId, String groupId, long timestamp) {
        return MessageFacade.getInstance().queryMessagesFrom(conversationId, groupId, timestamp);
    }

    /**
     * The message must be stored locally. resolveForward reads its content straight away, so a
     * null lookup ends in a NullPointerException.
     */
    public MergeForwardMessage resolveForwardMessage(String conversationId, String messageId, String targetFp, int maxDepth) {
        return resolveForward(findMessage(conversationId, messageId), targetFp, maxDepth);
    }

    public GroupMember getGroupMember(String conversationId, String userId) {
        return MessageFacade.getInstance().getGroupMember(conversationId, userId);
    }

    public List<SearchMsgModel> searchGroupMessages(String conversationId) {
        return MessageFacade.getInstance().searchMessages(conversationId);
    }

    public MsgBean findMessage(String conversationId, String messageId) {
        return MessageFacade.getInstance().getMessage(conversationId, messageId);
    }

    public MsgBean getMessageById(String conversationId, String messageId) {
        return MessageFacade.getInstance().findMessageById(conversationId, messageId);
    }

    /**
     * Treats a conversation as known when a FetchListener is registered under its id through
     * setFetchListener. No database lookup is made.
     */
    public boolean hasGroup(String conversationId) {
        return getInstance().getListener(conversationId) != null;
    }

    public boolean hasMessageAfter(String conversationId, long time) {
        return MessageFacade.getInstance().hasMessageAfter(conversationId, time);
    }

    /**
     * Parses the message's content as a merged forward. With maxDepth 1 that top level is returned
     * as it is and filterFp is ignored. Otherwise the nested search starts with the top level
     * counted as depth 1.
     */
    public final MergeForwardMessage resolveForward(MsgBean bean, String filterFp, int maxDepth) {
        MergeForwardMessage topMsg = MergeForwardMessage.from(bean.getContentByte());
        if (maxDepth == 1) return topMsg;
        return findNestedForward(filterFp, topMsg, 1, maxDepth);// 开始时已经是第1层
    }

    /**
     * Depth-first search for the forward child (type 18) whose fp equals targetFp. Children sit at
     * depth currentDepth + 1, and a non-matching child is opened only while that depth is below
     * maxDepth. With maxDepth 3, the top level's children are depth 2 and are compared; since 2 <
     * 3, each non-matching forward child is opened and its children at depth 3 are compared. 3 < 3
     * fails, so nothing deeper is searched. A matching child whose content does not parse gives no
     * result, and the loop moves on.
     */
    public final MergeForwardMessage findNestedForward(String targetFp, MergeForwardMessage msg,
                                                       int currentDepth, int maxDepth) {
        List<MsgBean> children = msg.getMsgBeans();
        List<MsgBean> nestedItems = msg.getMsgBeans();
        // A message with no child list yields null at once.
        if (nestedItems == null) return null;
        int nextDepth = currentDepth + 1;
        for (MsgBean item : children) {
            if (item.getMessageType() != 18) continue;

            MergeForwardMessage nested = MergeForwardMessage.from(item.getContentByte());

            if (item.getFp().equals(targetFp)) {
                if (nested != null) return nested;
            } else if (nextDepth < maxDepth && nested != null) {
                MergeForwardMessage result =
                        findNestedForward(targetFp, nested, nextDepth, maxDepth);
                if (result != null) return result;
            }
        }
        return null;
    }

    public void updateAppStatus(int appStatus) {
        ImClientBootstrap.getInstance().updateAppStatus(appStatus);
    }

    /**
     * Refreshes the token in the config and in the repository, then re-sends the auth message.
     * Unlike setToken, it does not touch the HTTP headers.
     */
    public void markAppActive(String token) {
        getRequestConfig().setToken(token);
        MessageRepository.getInstance().setToken(token);
        ImClientBootstrap.getInstance().sendAuthMessage();
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Records the new state and rebuilds the TcpHttpClient executor only on a change from
     * disconnected to connected. True after true, or any change to false, just updates the flag
     * and logs.
     */
    public void setConnected(boolean connected) {
        boolean wasConnected = this.connected;
        this.connected = connected;
        ImLogger.info("TCP连接状态更新：" + (connected ? "已连接" : "未连接"));

        // 如果从断开状态变为连接状态，重新初始化TCP服务组件
        if (!wasConnected && connected) {
            ImLogger.info("TCP连接恢复，重新初始化TcpHttpClient服务组件");
            TcpHttpClient.reinitializeExecutorService();
        }
    }

    public MessageRepository.User getCurrentUser() {
        return MessageRepository.getInstance().getCurrentUser();
    }

    public void addConversationListener(ConversationChangeListener listener) {
        MessageRepository.getInstance().addConversationListener(listener);
    }

    public void removeConversationListener(ConversationChangeListener listener) {
        MessageRepository.getInstance().removeConversationListener(listener);
    }

    /**
     * This overload calls the repository directly, whereas loadConversations(boolean, callback)
     * above queues a ConversationLoadTask.
     */
    public void loadConversations(boolean fromServer) {
        MessageRepository.getInstance().loadConversations(fromServer);
    }

    public void setReadState(ConversationEntity entity, int readState, boolean quiet, ConversationActionCallback callback) {
        MessageRepository.getInstance().setReadState(entity, readState, quiet, callback);
    }

    public void setDnd(ConversationEntity entity, boolean dnd, ConversationActionCallback callback) {
        MessageRepository.getInstance().setDnd(entity, dnd, callback);
    }

    public void setPinned(ConversationEntity entity, boolean pinned, ConversationActionCallback callback) {
        MessageRepository.getInstance().setPinned(entity, pinned, callback);
    }

    public void deleteConversation(ConversationEntity entity, ConversationActionCallback callback) {
        MessageRepository.getInstance().deleteConversation(entity, callback);
    }

    public void updateUserInfo(String userName, String nickName, String avatar) {
        MessageRepository.getInstance().updateUserInfo(userName, nickName, avatar);
    }

    /**
     * One member of a group from the server (/biz/groupMember/getMemberByGidUid), answered on the
     * main thread.
     */
    public void requestGroupMember(String groupId, String userUid, GroupMemberCallback callback) {
        TaskExecutor.getInstance().execute(new GroupMemberInfoTask(groupId, userUid, callback));
    }

    /**
     * Keeps the session values of the config (app key, token, base url) in the app's preferences.
     */
    public void save() {
        // Null values are written as empty strings, so none of the three stored values is null.
        SPUtils.getInstance(SP_NAME).put("appKey", config.getAppKey() == null ? "" : config.getAppKey());
        SPUtils.getInstance(SP_NAME).put("token", config.getToken() == null ? "" : config.getToken());
        SPUtils.getInstance(SP_NAME).put("baseUrl", config.getBaseUrl() == null ? "" : config.getBaseUrl());
    }

    /**
     * Named preference file that save writes to, separate from the default SPUtils file that
     * clearGroup uses for the member-list keys.
     */
    private static final String SP_NAME = "im_sdk_config";

    /**
     * Clears the stored messages of the conversation and returns its row (null when it has none).
     */
    private ConversationEntity clearHistory(String conversationId) {
        MessageFacade.getInstance().clearChatHistory(conversationId);
        return ConversationManager.getInstance().findConversation(conversationId);
    }
}
