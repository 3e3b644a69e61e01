/*
 * Holds the IM SDK's process-wide state behind a lazily created singleton, and offers the app's
 * conversation, group, chat-link and message operations on top of that state. Most server calls
 * run on TaskExecutor, post synchronously through SDKHttpEngine, and report back on the main
 * thread through mainHandler. request and changeConversation hold that pattern for the group and
 * conversation calls. Connection state lives in connectStatus, changed through setConnectStatus.
 * The TCP server list lives in tcpNodes, which setTcpServers replaces and the quality watch
 * rewrites. clear undoes what login and the profile setters stored.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.Utils;
import com.dradario.network.entity.IMServerListEntity;
import com.dradario.network.quality.NetworkQualityDetector;
import com.dradario.network.quality.NetworkQualityDetectorImpl;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.api.ChatLinkCreateApi;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.garmevo.imsdk.http.api.ChatLinkUpdateApi;
import com.garmevo.imsdk.http.api.ConversationDelApi;
import com.garmevo.imsdk.http.api.ConversationDndGroupApi;
import com.garmevo.imsdk.http.api.ConversationDndSingleApi;
import com.garmevo.imsdk.http.api.ConversationTopGroupApi;
import com.garmevo.imsdk.http.api.ConversationTopSingleApi;
import com.garmevo.imsdk.http.api.FriendInfoApi;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.http.api.GroupInvitePersonApi;
import com.garmevo.imsdk.http.api.GroupKickOutPersonApi;
import com.garmevo.imsdk.http.api.GroupSaveMemberForbidApi;
import com.garmevo.imsdk.http.api.GroupSetOrRemoveManagerApi;
import com.garmevo.imsdk.http.api.GroupTransferKingApi;
import com.garmevo.imsdk.http.api.SetReadTagApi;
import com.garmevo.imsdk.netty.core.IMConnectStatus;
import com.garmevo.imsdk.netty.core.NettyConfig;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;
import com.garmevo.imsdk.netty.request.TcpHttpClient;
import com.garmevo.imsdk.racing.model.NodeInfo;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM SDK's state: the logged-in user and token, the TCP servers, the connection's settings and
 * flags, and the per-conversation receive callbacks. The app hands it the TCP address from the boot
 * info and the token from the login; {@link #login(String, String)} then connects and
 * authenticates.
 */
public class MessageRepository {

    /**
     * Volatile, so the double-checked creation in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile MessageRepository instance;

    private final Config config = new Config();

    private final Settings settings = new Settings();

    private final ConnectionConfig connectionConfig = new ConnectionConfig();

    private final NotificationSettings notificationSettings = new NotificationSettings();

    private final User user = new User();

    /**
     * After login it holds only the current user, keyed by uid; clear empties it.
     */
    private final Map<String, User> accountMap = new ConcurrentHashMap<>();

    /**
     * ArrayMap is not thread-safe, so every access in this class locks on the map itself.
     * getReceiveCallbacks hands it out without the lock, so callers that iterate it should hold
     * the same lock.
     */
    private final ArrayMap<String, ReceiveCallback> receiveCallbacks = new ArrayMap<>();

    /**
     * Latest server message id per target id. Null keys and values are filtered out before they
     * reach the map, which would reject them.
     */
    private final Map<String, String> lastMsgIds = new ConcurrentHashMap<>();

    /**
     * Guarded by this object's lock: setTcpServers writes it and getTcpNodes copies it out.
     */
    private final List<NodeInfo> tcpNodes = new ArrayList<>();

    /**
     * The callbacks of this class are posted through this handler, so they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Copy-on-write lists let the main thread iterate them while other threads add or remove
     * listeners.
     */
    private final List<ConversationChangeListener> conversationListeners = new CopyOnWriteArrayList<>();

    /**
     * Each use first reads it into a local, so a concurrent change to null between the check and
     * the call can't cause a null call.
     */
    private volatile ConversationLoadCallback conversationLoadCallback;

    private final List<PushEventListener> pushEventListeners = new CopyOnWriteArrayList<>();

    private volatile Context context;

    /** the TCP connection's state, one of IMConnectStatus's; the SDK connects as soon as a user is logged in */
    @IMConnectStatus.ConnectStatus
    private volatile int connectStatus = IMConnectStatus.CONNECT_STATE_CONNECTING;

    /**
     * Id of the chat shown on screen, or null when none is; isChatOpen compares against it.
     */
    private volatile String openChatId;

    /**
     * Created on the first watchServerQuality call with a list, then kept across later calls and
     * across logout.
     */
    private NetworkQualityDetectorImpl qualityDetector;

    /**
     * The list last passed to watchServerQuality. raceAgain hands it to the race, recordConnection
     * matches servers against it, and clear resets it to null.
     */
    private volatile IMServerListEntity watchedServers;

    public static MessageRepository getInstance() {
        // The first check runs without the lock, so the lock is only taken while the instance may
        // still be missing.
        if (instance == null) {
            synchronized (MessageRepository.class) {
                if (instance == null) {
                    instance = new MessageRepository();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Only the application context is kept, so the singleton never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        // Falls back to the utility library's application when init was never called, and caches
        // it in the field.
        if (context == null) {
            context = Utils.getApp();
        }
        return context;
    }

    public Context getAppContext() {
        // Returns the application context of whatever getContext yields.
        return getContext().getApplicationContext();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public ConnectionConfig getConnectionConfig() {
        return connectionConfig;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public NotificationSettings getClient() {
        return notificationSettings;
    }

    public List<PushEventListener> getPushEventListeners() {
        return pushEventListeners;
    }

    public void addPushEventListener(PushEventListener listener) {
        // Null and duplicate listeners are ignored, so each listener hears an event at most once.
        if (listener != null && !pushEventListeners.contains(listener)) {
            pushEventListeners.add(listener);
        }
    }

    public void removePushEventListener(PushEventListener listener) {
        pushEventListeners.remove(listener);
    }

    public List<ConversationChangeListener> getConversationListeners() {
        return conversationListeners;
    }

    public void addConversationListener(ConversationChangeListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(ConversationChangeListener listener) {
        conversationListeners.remove(listener);
    }

    /**
     * The listener of the conversation list set by loadConversations, or null before it.
     */
    public ConversationListener getConversationListener() {
        return ImListenerManager.getInstance().getConversationListener();
    }

    /**
     * All stored messages of a group.
     */
    public void clearGroupMessages(String groupId) {
        // Runs on the calling thread.
        MessageFacade.getInstance().clearChatHistory(groupId);
    }

    /**
     * Removes the stored conversation row (not on the server); the listeners are told.
     */
    public void clearConversation(String peerUid, ConversationActionCallback callback) {
        // When no row is stored, nothing is deleted and no listener runs, but the callback still
        // gets onSuccess, with null.
        ConversationEntity entity = ConversationManager.getInstance().findConversation(peerUid);
        if (entity != null) {
            ConversationDao.getInstance().deleteByPeerUid(peerUid);
            // The entity found before the delete is what the listeners get, so they still see the
            // removed row's data. The first flag is true, as changeConversation passes for a
            // delete.
            mainHandler.post(() -> {
                for (ConversationChangeListener listener : conversationListeners) {
                    listener.onConversationChanged(true, false, false, entity);
                }
            });
        }
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(entity));
        }
    }

    public void setConversationLoadCallback(ConversationLoadCallback callback) {
        conversationLoadCallback = callback;
    }

    /**
     * Loads the conversation list for the conversation-load callback: the stored rows first, then,
     * with fromServer, the server's list (/biz/dialogs/getDialogsPaged), saved as it comes.
     */
    public void loadConversations(boolean fromServer) {
        // Each call replaces the listener held by ImListenerManager, and that listener captures
        // this call's fromServer value.
        ImListenerManager.getInstance().setConversationListener(new ConversationListener() {
            @Override
            public void onLocalConversationsLoaded(List<ConversationEntity> oldList, List<ConversationEntity> newList, boolean first, boolean last) {
                ConversationLoadCallback callback = conversationLoadCallback;
                if (callback != null) {
                    callback.onLocalPageLoaded(oldList, newList, first, last);
                    // Without a server load, the last local page ends the load. With one,
                    // onLoadFinished comes only from onSyncFailed, and a load that succeeds ends
                    // with onTopConversationsLoaded instead.
                    if (last && !fromServer) {
                        callback.onLoadFinished();
                    }
                }
            }

            @Override
            public void onServerConversationsLoaded(List<ConversationEntity> items, boolean firstPage, boolean incremental) {
                ConversationLoadCallback callback = conversationLoadCallback;
                if (callback != null) {
                    callback.onConversationsLoaded(items, firstPage, incremental);
                }
            }

            @Override
            public void onUnreadCountChanged(int unReadTotalCount, List<ConversationEntity> all) {
                ConversationLoadCallback callback = conversationLoadCallback;
                if (callback != null) {
                    // The same full list is passed as both the old and the new argument.
                    callback.onConversationsChanged(unReadTotalCount, all, all);
                    // the server's list is in: the end of a load that did not fail
                    callback.onTopConversationsLoaded(unReadTotalCount, all);
                }
            }

            @Override
            public void onConversationDeleted(ConversationEntity conversation) {
                // Conversation listeners hear of the deletion before the load callback does.
                for (ConversationChangeListener listener : conversationListeners) {
                    listener.onConversationChanged(true, false, false, conversation);
                }
                ConversationLoadCallback callback = conversationLoadCallback;
                if (callback != null) {
                    callback.onConversationDeleted(conversation);
                }
            }

            @Override
            public void onSyncFailed() {
                ImLogger.w("MessageRepository", "会话同步失败");
                ConversationLoadCallback callback = conversationLoadCallback;
                if (callback != null) {
                    callback.onLoadFinished();
                }
            }

            @Override
            public void onChanged() {
                // A change triggers a reload of the stored rows only. This call installs a new
                // listener whose fromServer is false.
                loadConversations(false);
            }
        });
        // The task is queued at maximum thread priority, after the listener above has been
        // installed.
        ConversationSyncTask task = new ConversationSyncTask(fromServer);
        task.setPriority(Thread.MAX_PRIORITY);
        TaskExecutor.getInstance().execute(task);
    }

    /**
     * Sets the conversation's read tag (1: marked unread, 0: read, which also clears its unread
     * count) on the server, then stores it.
     */
    public void setReadState(ConversationEntity entity, int readState, boolean quiet, ConversationActionCallback callback) {
        // changeConversation builds this request on the worker thread and runs the local change
        // only after the server accepts it, so a refusal leaves the row as it was. For example,
        // readState 1 sets the tag and keeps the unread count, while 0 also zeroes the count.
        changeConversation(entity, callback, () -> new SetReadTagApi().setUserUid(getCurrentUser().getUid())
                .setPeerUid(entity.getPeerUid()).setDialogType(entity.getDialogType()).setReadTag(readState)
                .setLatestSMsgId(entity.getLastMsgId()), () -> {
            entity.setReadTag(readState);
            if (readState == 0) {
                entity.setUnReadCount(0);
            }
        }, false);
    }

    public void setDnd(ConversationEntity entity, boolean dnd, ConversationActionCallback callback) {
        String uid = getCurrentUser().getUid();
        // A dialog of type DIALOG_GROUP goes to the group endpoint, keyed by group id. Any other
        // type goes to the single-chat endpoint with the peer as friend. The status is 1 for on
        // and 0 for off.
        changeConversation(entity, callback, () -> entity.getDialogType() == ConversationManager.DIALOG_GROUP
                ? new ConversationDndGroupApi().setUserUid(uid).setGroupId(entity.getPeerUid()).setStatus(dnd ? 1 : 0)
                : new ConversationDndSingleApi().setUserUid(uid).setFriendUserUid(entity.getPeerUid()).setStatus(dnd ? 1 : 0),
                () -> entity.setDnd(dnd), false);
    }

    public void setPinned(ConversationEntity entity, boolean pinned, ConversationActionCallback callback) {
        String uid = getCurrentUser().getUid();
        changeConversation(entity, callback, () -> entity.getDialogType() == ConversationManager.DIALOG_GROUP
                ? new ConversationTopGroupApi().setUserUid(uid).setGroupId(entity.getPeerUid()).setStatus(pinned ? 1 : 0)
                : new ConversationTopSingleApi().setUserUid(uid).setFriendUserUid(entity.getPeerUid()).setStatus(pinned ? 1 : 0),
                () -> entity.setPinnedTime(pinned ? Clock.now() : 0), false);
    }

    public void deleteConversation(ConversationEntity entity, ConversationActionCallback callback) {
        // Nothing is applied to the row. The delete flag makes changeConversation remove the
        // stored row once the server accepts.
        changeConversation(entity, callback, () -> new ConversationDelApi().setUserUid(getCurrentUser().getUid())
                .setPeerUid(entity.getPeerUid()).setDialogType(entity.getDialogType()), () -> {
        }, true);
    }

    /**
     * A media message whose upload finished: marked uploaded and sending, stored, then sent.
     */
    public void updateUploadedMessage(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        // Upload status 1 is the value sendMessage checks before dispatching a file message, so
        // this message goes straight out.
        msgBean.setUploadFileStatus(1);
        msgBean.setSendStatus(1);
        msgBean.setUpload(false);
        // The message is stored before it is dispatched, so the saved row already shows it as
        // sending.
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        MessageDispatcher.getInstance().dispatch(msgBean);
    }

    /**
     * A message that can't be sent (its upload failed): upload and send status -1, stored, the
     * chat screen told.
     */
    public void markSendFailed(MsgBean msgBean) {
        if (msgBean == null) {
            return;
        }
        msgBean.setUploadFileStatus(-1);
        msgBean.setSendStatus(-1);
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        // The message is stored with the failed status first and then handed to
        // CallbackUtils.failCallback. It is never dispatched.
        CallbackUtils.failCallback(msgBean);
    }

    public List<SearchMsgModel> searchMessages(String keyword) {
        return MessageFacade.getInstance().searchMessages(keyword);
    }

    /**
     * The members of a group: the stored ones, or, when none are stored, the server's
     * (/biz/group/getGroupInfo), which are then stored.
     */
    public void getGroupMembers(String groupId, GroupMembersCallback callback) {
        // Runs on TaskExecutor. A stored list wins even if it holds only some members; the server
        // is asked only when the list is null or empty.
        TaskExecutor.getInstance().execute(() -> {
            List<GroupMember> stored = MessageFacade.getInstance().getGroupMembers(groupId);
            if (stored != null && !stored.isEmpty()) {
                mainHandler.post(() -> callback.onSuccess(stored));
                return;
            }
            request(new GroupGetInfoApi().setGroupId(groupId).setUserUid(getCurrentUser().getUid()),
                    new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
                    }, info -> {
                        List<GroupMember> members = new ArrayList<>();
                        if (info != null && info.getGroupMemberList() != null) {
                            for (GroupGetInfoApi.Response.GroupMemberListDTO dto : info.getGroupMemberList()) {
                                // Each DTO becomes a GroupMember by a round trip through the
                                // shared Gson, so fields carry over by their serialized names.
                                GroupMember member = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(dto), GroupMember.class);
                                MessageFacade.getInstance().addGroupMember(groupId, member);
                                members.add(member);
                            }
                        }
                        // An answer without a member list still succeeds, with an empty list.
                        mainHandler.post(() -> callback.onSuccess(members));
                    }, (code, message) -> callback.onFail(code, message));
        });
    }

    public void searchGroupMembers(String groupId, String keyword, MemberListCallback callback) {
        // The defaults leave the current user out and keep admins and the owner.
        searchGroupMembers(groupId, keyword, false, true, true, callback);
    }

    /**
     * Stored members of a group whose names hold the keyword; includeSelf, includeAdmin and
     * includeOwner keep those members in the result.
     */
    public void searchGroupMembers(String groupId, String keyword, boolean includeSelf, boolean includeAdmin,
                                   boolean includeOwner, MemberListCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            List<GroupMember> found = MessageFacade.getInstance().searchGroupMembers(groupId, keyword, includeSelf, includeAdmin, includeOwner);
            // A null result becomes an empty list, so the callback never gets null.
            List<GroupMember> result = found == null ? new ArrayList<>() : found;
            mainHandler.post(() -> callback.onResult(result));
        });
    }

    public void searchGroupMembersWithFilter(String groupId, String keyword, boolean includeSelf, boolean includeAdmin,
                                             boolean includeOwner, MemberListCallback callback) {
        // Passes every argument unchanged to the six-argument searchGroupMembers.
        searchGroupMembers(groupId, keyword, includeSelf, includeAdmin, includeOwner, callback);
    }

    /**
     * Creates a group of the current user with the given members (/biz/group/createGroup).
     */
    public void createGroup(String ownerNickname, List<GroupCreateApi.Request> members, GroupResultCallback callback) {
        // The uid is read on the calling thread and sent as both the requester and the owner.
        String uid = getCurrentUser().getUid();
        TaskExecutor.getInstance().execute(() -> request(new GroupCreateApi().setUserUid(uid).setOwnerUid(uid)
                        .setOwnerNickname(ownerNickname).setGroupMemberParams(members),
                new ResponseClass<HttpData<GroupCreateApi.Response>>() {
                }, group -> {
                    // The new group's conversation row is stored on the worker thread before the
                    // success callback is posted.
                    addGroupConversation(group.getGroupId(), group.getGroupName(), group.getGroupAvatar());
                    mainHandler.post(() -> callback.onSuccess(group.getGroupId(), group.getGroupName(), group.getGroupAvatar()));
                }, callback::onFail));
    }

    /** a new group's row in Messages, with the group's name and avatar, before its first message */
    public void addGroupConversation(String groupId, String name, String avatar) {
        // An empty id or an existing row returns early, so repeated calls never overwrite a row.
        if (TextUtils.isEmpty(groupId) || ConversationManager.getInstance().findConversation(groupId) != null) {
            return;
        }
        ConversationEntity entity = ConversationManager.getInstance().createGroupConversation(null, groupId, name, avatar, false);
        // With no message to take a time from, the row gets the current time as its dialog time.
        entity.setDialogTime(Clock.now());
        ConversationStore.saveConversation(entity);
    }

    public void inviteGroupMembers(String groupId, List<GroupInvitePersonApi.Request> members, String remark, GroupResultCallback callback) {
        TaskExecutor.getInstance().execute(() -> request(new GroupInvitePersonApi().setUserUid(getCurrentUser().getUid())
                        .setGroupId(groupId).setGroupMemberParams(members).setInviteDesc(remark),
                new ResponseClass<HttpData<Object>>() {
                }, ok -> {
                    // Name and avatar come from the stored group, read after the server accepted.
                    // A group that is not stored gives empty strings.
                    GroupEntity group = GroupDao.getInstance().getGroup(groupId);
                    mainHandler.post(() -> callback.onSuccess(groupId, group == null ? "" : group.getGroupName(),
                            group == null ? "" : group.getGroupAvatar()));
                }, callback::onFail));
    }

    /**
     * Removes members from a group (and, with clean, their messages); the stored members go too.
     */
    public void removeGroupMembers(String groupId, List<String> uids, boolean clean, GroupPrivateChatCallback callback) {
        // clean is sent as the request's delete-member-messages flag. Success only posts
        // callback.onSuccess; no stored data changes here.
        TaskExecutor.getInstance().execute(() -> request(new GroupKickOutPersonApi().setUserUid(getCurrentUser().getUid())
                        .setGroupId(groupId).setGroupMemberUidList(uids).setDelMemberMsg(clean),
                new ResponseClass<HttpData<Object>>() {
                }, ok -> mainHandler.post(callback::onSuccess), callback::onFail));
    }

    public void changeGroupMaster(String groupId, String ownerUid, GroupPrivateChatCallback callback) {
        // Sends ownerUid with the group id. Only the callback hears the result, and nothing local
        // changes.
        TaskExecutor.getInstance().execute(() -> request(new GroupTransferKingApi().setUserUid(getCurrentUser().getUid())
                        .setGroupId(groupId).setOwnerUid(ownerUid),
                new ResponseClass<HttpData<Object>>() {
                }, ok -> mainHandler.post(callback::onSuccess), callback::onFail));
    }

    /**
     * Mutes (operationType 1) or unmutes members for expireTime minutes (-1: until unmuted).
     */
    public void setMembersForbidden(String groupId, int operationType, int expireTime, List<String> uids, ForbidResultListener callback) {
        // The uids are copied into a new list when the task runs and builds the request.
        TaskExecutor.getInstance().execute(() -> request(new GroupSaveMemberForbidApi().setUserUid(getCurrentUser().getUid())
                        .setGroupId(groupId).setOperationType(operationType).setExpireTime(expireTime)
                        .setForbidUidList(new ArrayList<>(uids)),
                new ResponseClass<HttpData<Object>>() {
                }, ok -> mainHandler.post(callback::onSuccess), callback::onFail));
    }

    /**
     * Makes (add) or unmakes the given members admins of the group.
     */
    public void updateAdminMembers(String groupId, List<String> uids, boolean add, GroupPrivateChatCallback callback) {
        // operationType is 1 to add and 0 to remove. The callback alone learns the result.
        TaskExecutor.getInstance().execute(() -> request(new GroupSetOrRemoveManagerApi().setUserUid(getCurrentUser().getUid())
                        .setGroupId(groupId).setOperationType(add ? 1 : 0).setGroupMemberUidList(uids),
                new ResponseClass<HttpData<Object>>() {
                }, ok -> mainHandler.post(callback::onSuccess), callback::onFail));
    }

    /**
     * Adds a link to a conversation, or changes one (chatLink not null); tagType 1 is a group's,
     * 0 a private chat's.
     */
    public void saveChatLink(String chatId, ChatLinkGetListApi.ChatLinkDTO chatLink, String name, String url, boolean isGroup,
                             ChatLinkCallback callback) {
        String uid = getCurrentUser().getUid();
        // The API object is built on the calling thread, so chatLink's tag id is read before the
        // task starts. Both the create and the update answer are parsed as a ChatLinkDTO.
        IRequestApi api = chatLink == null
                ? new ChatLinkCreateApi().setUserUid(uid).setDialog(chatId).setTagType(isGroup ? 1 : 0).setTagName(name).setTagUrl(url)
                : new ChatLinkUpdateApi().setUserUid(uid).setDialog(chatId).setTagType(isGroup ? 1 : 0).setTagName(name).setTagUrl(url)
                .setTagId(chatLink.getTagId());
        TaskExecutor.getInstance().execute(() -> request(api, new ResponseClass<HttpData<ChatLinkGetListApi.ChatLinkDTO>>() {
        }, saved -> mainHandler.post(() -> callback.onSuccess(saved)), callback::onFail));
    }

    /**
     * The handler request calls with the envelope's data on success.
     */
    private interface Success<T> {
        void accept(T data);
    }

    /**
     * The handler request calls with a code and a message on failure.
     */
    private interface Failure {
        void accept(int code, String message);
    }

    /**
     * One request through the tunnel on the calling (background) thread: the envelope's data on
     * success, else its code and message (or -1 and the error), handed to onFail on the main
     * thread.
     */
    private <T> void request(IRequestApi api, ResponseClass<HttpData<T>> type, Success<T> onSuccess, Failure onFail) {
        int code;
        String message;
        try {
            HttpData<T> result = SDKHttpEngine.post(api, type);
            if (result != null && result.isSucceed()) {
                // onSuccess runs on the calling worker thread, not on the main thread. Each caller
                // posts to mainHandler itself where it needs to.
                onSuccess.accept(result.getData());
                return;
            }
            // A null result reports -1 with an empty message. A refused reply passes its own code
            // and message through.
            code = result == null ? -1 : result.getCode();
            message = result == null ? "" : result.getMsg();
        } catch (Exception e) {
            code = -1;
            // A thrown exception also maps to -1, with the exception's message, which may be null.
            message = e.getMessage();
        }
        // Copied into effectively final locals, because the lambda can't capture variables that
        // were assigned more than once.
        int failCode = code;
        String failMessage = message;
        mainHandler.post(() -> onFail.accept(failCode, failMessage));
    }

    private interface ApiFactory {
        IRequestApi create();
    }

    /**
     * Sends the change to the server through the tunnel and, once accepted, applies it to the row,
     * saves or deletes the row, tells the conversation listeners and the callback (on the main
     * thread).
     */
    private void changeConversation(ConversationEntity entity, ConversationActionCallback callback, ApiFactory api,
                                    Runnable apply, boolean delete) {
        // The whole exchange runs on TaskExecutor, and api.create() is called there, so the
        // request reads the entity's fields at that moment.
        TaskExecutor.getInstance().execute(() -> {
            int code;
            String message;
            try {
                HttpData<Object> result = SDKHttpEngine.post(api.create(), new ResponseClass<HttpData<Object>>() {
                });
                if (result != null && result.isSucceed()) {
                    // apply runs on the worker thread and only after the server accepted, so the
                    // stored row never takes a change the server refused.
                    apply.run();
                    // A delete removes the stored row by peer uid; otherwise the changed entity is
                    // saved.
                    if (delete) {
                        ConversationDao.getInstance().deleteByPeerUid(entity.getPeerUid());
                    } else {
                        ConversationManager.getInstance().save(entity);
                    }
                    mainHandler.post(() -> {
                        for (ConversationChangeListener listener : conversationListeners) {
                            // The delete flag reaches the listeners as their first argument, the
                            // same flag clearConversation passes as true.
                            listener.onConversationChanged(delete, false, false, entity);
                        }
                        if (callback != null) {
                            callback.onSuccess(entity);
                        }
                    });
                    return;
                }
                code = result == null ? -1 : result.getCode();
                message = result == null ? "" : result.getMsg();
            } catch (Exception e) {
                code = -1;
                message = e.getMessage();
            }
            int failCode = code;
            String failMessage = message;
            mainHandler.post(() -> {
                // Failures reach only the callback; the conversation listeners hear nothing.
                if (callback != null) {
                    callback.onFail(failCode, failMessage);
                }
            });
        });
    }

    /**
     * Makes the conversation row for a peer or group that has none yet, from the newest stored
     * message of it, and tells the conversation listeners.
     */
    public void createConversation(String targetId, boolean isGroup) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // The newest stored message, which may be null, supplies the preview, last id and dialog
        // time below.
        MsgBean last = MessageFacade.getInstance().getLastMessage(targetId);
        GroupEntity group = isGroup ? GroupDao.getInstance().getGroup(targetId) : null;
        ConversationEntity entity = isGroup
                ? ConversationManager.getInstance().createGroupConversation(last, targetId,
                group == null ? "" : group.getGroupName(), group == null ? "" : group.getGroupAvatar(), false)
                : ConversationManager.getInstance().createPrivateConversation(last, targetId,
                last != null && !last.isMeSend() ? last.getFromNickName() : "",
                last != null && !last.isMeSend() ? last.getFromAvatar() : "", false);
        if (last != null) {
            entity.setLastMessage(last);
            entity.setLastMsgId(last.getsMsgId());
            entity.setDialogTime(last.getLocalSendTime());
        }
        // The row is stored before the friend lookup, so it exists even if the lookup fails; a
        // failure is only logged.
        ConversationStore.saveConversation(entity);
        if (!isGroup) {
            // the peer as the user knows him: remark or nickname, avatar, pinned and muted
            TaskExecutor.getInstance().execute(() -> request(new FriendInfoApi().setUserUid(getCurrentUser().getUid()).setFriendUserUid(targetId),
                    new ResponseClass<HttpData<FriendInfoApi.Response>>() {
                    }, friend -> {
                        // the row as it is now: it may have changed while the answer came (a draft, a message)
                        ConversationEntity current = ConversationManager.getInstance().findConversation(targetId);
                        if (friend == null || current == null) {
                            return;
                        }
                        // A non-empty remark wins over the nickname; for example, an empty remark
                        // and the nickname set give the nickname.
                        current.setUserName(TextUtils.isEmpty(friend.getRemarks()) ? friend.getNickname() : friend.getRemarks());
                        current.setAvatar(friend.getAvatar());
                        // msgTop 1 pins at the current time and any other value unpins. msgNoPromt
                        // 1 turns do-not-disturb on and any other value turns it off.
                        current.setPinnedTime(friend.getMsgTop() == 1 ? Clock.now() : 0);
                        current.setDnd(friend.getMsgNoPromt() == 1);
                        ConversationStore.saveConversation(current);
                    }, (code, message) -> ImLogger.w("MessageRepository", "好友信息获取失败: " + code + " " + message)));
        }
    }

    /**
     * Sends a message the app made (MsgBean.obtain*): stored as pending with the time now, the
     * chat screen told, then sent; types with a file are sent once their upload is done.
     */
    public void sendMessage(MsgBean msgBean) {
        // Status 1 and the current time are set before storing, so the saved row already shows the
        // message as pending at its send time.
        msgBean.setSendStatus(1);
        msgBean.setLocalSendTime(Clock.now());
        MessageFacade.getInstance().saveGroupMessage(msgBean, msgBean.getTargetId());
        CallbackUtils.attachCallback(msgBean, true);
        // Types 0, 10, 6, 18, 12 and 21 go out at once. Any other type is dispatched here only if
        // its upload status is already 1.
        switch (msgBean.getMessageType()) {
            case 0:
            case 10:
            case 6:
            case 18:
            case 12:
            case 21:
                MessageDispatcher.getInstance().dispatch(msgBean);
                break;
            default:
                // An unfinished upload is only stored and attached here. updateUploadedMessage is
                // the method in this class that dispatches it afterwards.
                if (msgBean.getUploadFileStatus() == 1) {
                    MessageDispatcher.getInstance().dispatch(msgBean);
                }
                break;
        }
    }

    /**
     * The TCP servers from the boot info: the main address first, then the list, each once.
     */
    public synchronized void setTcpServers(String tcpAddress, List<String> tcpList) {
        // For example, address a with list [b, a, c] gives nodes a, b, c: repeats are dropped,
        // empty entries are skipped and the order is kept.
        List<NodeInfo> nodes = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        if (!TextUtils.isEmpty(tcpAddress)) {
            seen.add(tcpAddress);
            nodes.add(new NodeInfo(tcpAddress, 0));
        }
        if (tcpList != null) {
            for (String server : tcpList) {
                if (!TextUtils.isEmpty(server) && !seen.contains(server)) {
                    seen.add(server);
                    nodes.add(new NodeInfo(server, 0));
                }
            }
        }
        // The shared list is swapped only after the new one is complete, and under this object's
        // lock, so getTcpNodes never sees a half-filled list.
        tcpNodes.clear();
        tcpNodes.addAll(nodes);
        // The bootstrap is told after every replacement, including an empty one when neither
        // argument names a server.
        ImClientBootstrap.getInstance().update();
    }

    /**
     * Watches the quality of the navigation's IM servers while connected: a better one takes the
     * connection over; when the list or the navigation nodes go bad, the enterprise is raced again
     * and its new boot applied. Without a list (a server given by domain) nothing is watched.
     */
    public synchronized void watchServerQuality(IMServerListEntity servers) {
        if (servers == null) {
            return;
        }
        // The detector and its listener are created once. Later calls only replace the watched
        // list and start detection again with it.
        if (qualityDetector == null) {
            qualityDetector = new NetworkQualityDetectorImpl(getAppContext());
            qualityDetector.setDetectionListener(new NetworkQualityDetector.NetworkQualityListener() {
                @Override
                public void onNeedRefreshIMServerList() {
                    raceAgain();
                }

                @Override
                public void onNeedRefreshNavigationNodes() {
                    raceAgain();
                }

                @Override
                public void onBetterServerFound(IMServerListEntity.IMServerEndpoint server) {
                    // The better server goes first and the current nodes follow, and setTcpServers
                    // drops it from the rest if it was already there. For example, nodes [a, b]
                    // with better server b give [b, a], and then resetConnect is called.
                    List<String> others = new ArrayList<>();
                    for (NodeInfo node : getTcpNodes()) {
                        others.add(node.getIp());
                    }
                    setTcpServers(server.getTcpUrl(), others);
                    ImClientBootstrap.getInstance().resetConnect();
                }
            });
        }
        watchedServers = servers;
        qualityDetector.startDetection(servers);
    }

    private void raceAgain() {
        // Races the saved enterprise id with the last watched list. A race that yields no boot
        // info changes nothing.
        RacingManager.getInstance().startRacing(getAppContext(), AppSettings.getInstance().getEnterpriseId(), watchedServers, false,
                (bootInfo, errors, reason, errorCode) -> {
                    if (bootInfo == null) {
                        return;
                    }
                    // The boot info is saved, its TCP servers replace the list, and the watch
                    // restarts on its server list, reusing the same detector.
                    AppSettings.getInstance().saveBootInfo(bootInfo);
                    setTcpServers(bootInfo.getTcpAddress(), bootInfo.getTcpList());
                    watchServerQuality(bootInfo.getIMServerListEntity());
                });
    }

    /**
     * What the connection went through, for the quality watch: success (on "host:port"), a failed
     * connect, or a key exchange that timed out.
     */
    public void recordConnection(String server, boolean connected, boolean timeout) {
        NetworkQualityDetectorImpl detector = qualityDetector;
        if (detector == null) {
            return;
        }
        // Failures are split into timeouts and other failures. Neither of them changes the
        // detector's current server.
        if (!connected) {
            if (timeout) {
                detector.recordConnectionTimeout();
            } else {
                detector.recordConnectionFailure();
            }
            return;
        }
        detector.recordConnectionSuccess();
        IMServerListEntity servers = watchedServers;
        // A success also points the detector at the watched endpoint whose TCP url equals server.
        // server must not be null here, because equals is called on it.
        if (servers != null && servers.getImServers() != null) {
            for (IMServerListEntity.IMServerEndpoint endpoint : servers.getImServers()) {
                if (endpoint != null && server.equals(endpoint.getTcpUrl())) {
                    detector.updateCurrentServer(endpoint);
                }
            }
        }
    }

    public void setTcpAddress(String tcpAddress, List<String> tcpList) {
        setTcpServers(tcpAddress, tcpList);
    }

    public synchronized List<NodeInfo> getTcpNodes() {
        // The copy is taken under the lock, so callers can iterate it while setTcpServers runs.
        return new ArrayList<>(tcpNodes);
    }

    /**
     * The token goes to the config and onto every request of the TCP tunnel.
     */
    public void setToken(String token) {
        config.token = token;
        // A null or empty token removes the header rather than sending it empty.
        if (TextUtils.isEmpty(token)) {
            TcpHttpClient.removeGlobalHeader("token");
        } else {
            TcpHttpClient.addGlobalHeader("token", token);
        }
    }

    /**
     * Logs the user in to the IM server: keeps user and token, then connects, or, when already
     * connected, sends the auth message again; a connection still being made (the login screen's
     * login, then the main screen's) authenticates once it stands.
     */
    public void login(String userId, String token) {
        // userId serves as both the user id and the app key.
        config.userId = userId;
        config.appKey = userId;
        // the SDK's logout (GroupSettingsManager.reloadGroups) closes this user's databases and caches under its app key
        GroupSettingsManager.getConfig().setAppKey(userId);
        user.uid = userId;
        // The map is reset to hold only this user: the same User object that updateUserInfo fills.
        accountMap.clear();
        accountMap.put(userId, user);
        // The token header is set before connecting or authenticating again.
        setToken(token);
        ImClientBootstrap bootstrap = ImClientBootstrap.getInstance();
        // An active bootstrap that is not yet connected gets no auth message here.
        if (bootstrap.isActive()) {
            if (isConnected()) {
                bootstrap.sendAuthMessage();
            }
        } else {
            bootstrap.connect();
        }
    }

    /**
     * Fills the profile of the logged-in user.
     */
    public void updateUserInfo(String nickName, String realName, String avatar, String roleName, String roleNameEn, String headWearUrl) {
        // Only the profile fields change; the uid stays as login set it.
        user.nickName = nickName;
        user.realName = realName;
        user.avatar = avatar;
        user.roleName = roleName;
        user.roleNameEn = roleNameEn;
        user.headWearUrl = headWearUrl;
    }

    /**
     * The profile after it changed: the account name is the user's real name in messages.
     */
    public void updateUserInfo(String userName, String nickName, String avatar) {
        // roleName, roleNameEn and headWearUrl keep their values.
        user.realName = userName;
        user.nickName = nickName;
        user.avatar = avatar;
    }

    /**
     * Logout: the connection closes and the user, token and callbacks are forgotten.
     */
    public void clear() {
        // The connection closes first, before the token and the user are cleared.
        ImClientBootstrap.getInstance().close();
        synchronized (this) {
            if (qualityDetector != null) {
                // The detector is stopped but kept, so a later watchServerQuality starts it again
                // with the same listener.
                qualityDetector.stopDetection();
            }
            watchedServers = null;
        }
        // Pending tunnel requests are dropped before the token header is removed.
        TcpHttpClient.clearAllRequests();
        setToken(null);
        config.userId = null;
        config.appKey = null;
        user.uid = null;
        accountMap.clear();
        lastMsgIds.clear();
        // Takes the map's lock, as every other accessor in this class does.
        synchronized (receiveCallbacks) {
            receiveCallbacks.clear();
        }
        // Returns to connecting, the starting value, so isConnected stays false until the next
        // success.
        connectStatus = IMConnectStatus.CONNECT_STATE_CONNECTING;
    }

    public boolean isConnected() {
        return connectStatus == IMConnectStatus.CONNECT_STATE_SUCCESSFUL;
    }

    public void setConnected(boolean connected) {
        // false maps to the failure state, not to connecting; for example, setConnected(false)
        // right after clear moves the status from connecting to failure.
        setConnectStatus(connected ? IMConnectStatus.CONNECT_STATE_SUCCESSFUL : IMConnectStatus.CONNECT_STATE_FAILURE);
    }

    @IMConnectStatus.ConnectStatus
    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(@IMConnectStatus.ConnectStatus int status) {
        // Only a move into the successful state reinitializes the tunnel client's executor. Going
        // from successful to successful does nothing.
        boolean wasConnected = isConnected();
        connectStatus = status;
        ImLogger.info("TCP连接状态更新：" + status);
        if (!wasConnected && isConnected()) {
            TcpHttpClient.reinitializeExecutorService();
        }
    }

    public Map<String, User> getAccountMap() {
        return accountMap;
    }

    /**
     * This getter and the aliases below all return the same User instance, so a change seen
     * through one is seen through all.
     */
    public User getUser() {
        return user;
    }

    public User getCurrentUser() {
        return user;
    }

    public User getAccount() {
        return user;
    }

    public User getUserInfo() {
        return user;
    }

    public User getLoginInfo() {
        return user;
    }

    public User getLoginUser() {
        return user;
    }

    public User getSession() {
        return user;
    }

    public String getDeviceId() {
        // A missing context or a null Android id gives an empty string, so callers never get null.
        Context ctx = getContext();
        if (ctx == null) {
            return "";
        }
        String id = android.provider.Settings.Secure.getString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public ArrayMap<String, ReceiveCallback> getReceiveCallbacks() {
        return receiveCallbacks;
    }

    public void addReceiveCallback(String key, ReceiveCallback callback) {
        synchronized (receiveCallbacks) {
            // A second put under the same key replaces the earlier callback.
            receiveCallbacks.put(key, callback);
        }
    }

    public void removeReceiveCallback(String key) {
        synchronized (receiveCallbacks) {
            receiveCallbacks.remove(key);
        }
    }

    public boolean hasReceiveCallback(String key) {
        synchronized (receiveCallbacks) {
            return receiveCallbacks.containsKey(key);
        }
    }

    public void updateLastMsgId(String targetId, String sMsgId) {
        // Null ids are ignored; the concurrent map would reject them with an exception.
        if (targetId != null && sMsgId != null) {
            lastMsgIds.put(targetId, sMsgId);
        }
    }

    public String getLastMsgId(String targetId) {
        // A null target gives null instead of the map's exception.
        return targetId == null ? null : lastMsgIds.get(targetId);
    }

    /**
     * The chat screen says which conversation it shows, so that its messages are not notified.
     */
    public void setOpenChat(String chatId) {
        openChatId = chatId;
    }

    public boolean isChatOpen(String chatId) {
        // Null never matches, so while no chat is open every id counts as closed.
        return chatId != null && chatId.equals(openChatId);
    }

    /**
     * A GIF keeps its original as its thumbnail (only the name's ending counts, in any case).
     */
    public boolean shouldUseOriginalAsThumb(String path) {
        // For example, a.GIF counts and a.gifv does not.
        return path != null && path.toLowerCase().endsWith(".gif");
    }

    /**
     * A group's system messages go to the receive callbacks while its chat is open.
     */
    public boolean isGroupCallbackEnabled(String groupId) {
        return isChatOpen(groupId);
    }

    public boolean isChatVisible(String chatId) {
        // Uses the same test as isChatOpen.
        return isChatOpen(chatId);
    }

    /**
     * The SDK's config; the intervals default to NettyConfig.
     */
    public static class Config {
        /**
         * The outer class writes token, userId and appKey directly in setToken, login and clear;
         * there are no setters for them.
         */
        private String token;
        private String userId;
        private String appKey;
        private String baseUrl;
        /**
         * Only the base url, the heartbeat interval and the resend interval have setters; the
         * other values keep their defaults.
         */
        private int heartbeatInterval = NettyConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;
        private int lostHeartbeatCount = NettyConfig.DEFAULT_CONNECTION_UNAVAILABLE_LOST_HEARTBEAT_COUNT;
        private int reconnectCount = NettyConfig.DEFAULT_RECONNECT_COUNT;
        private int resendCount = NettyConfig.DEFAULT_RESEND_COUNT;
        private int resendInterval = NettyConfig.DEFAULT_RESEND_INTERVAL;
        private boolean periodReconnect = NettyConfig.OPEN_PERIOD_RECONNECT;
        private int maxLevel = 3;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public Config setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public int getHeartbeatInterval() {
            return heartbeatInterval;
        }

        public Config setHeartbeatInterval(int heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public int getLostHeartbeatCount() {
            return lostHeartbeatCount;
        }

        public int getReconnectCount() {
            return reconnectCount;
        }

        public int getResendCount() {
            return resendCount;
        }

        public Config setResendInterval(int resendInterval) {
            this.resendInterval = resendInterval;
            return this;
        }

        public int getResendInterval() {
            return resendInterval;
        }

        public boolean isPeriodReconnect() {
            return periodReconnect;
        }

        public int getMaxLevel() {
            return maxLevel;
        }
    }

    /**
     * Heartbeat settings: a fixed interval, or a random one between the dynamic bounds.
     */
    public static class Settings {
        private boolean dynamicHeartbeat = NettyConfig.DEFAULT_ENABLE_DYNAMIC_HEARTBEAT;
        private int dynamicHeartbeatMinInterval = NettyConfig.DEFAULT_DYNAMIC_HEARTBEAT_MIN_INTERVAL;
        private int dynamicHeartbeatMaxInterval = NettyConfig.DEFAULT_DYNAMIC_HEARTBEAT_MAX_INTERVAL;

        public boolean isDynamicHeartbeat() {
            return dynamicHeartbeat;
        }

        public void setDynamicHeartbeat(boolean dynamicHeartbeat) {
            this.dynamicHeartbeat = dynamicHeartbeat;
        }

        public int getHeartbeatInterval() {
            // Not stored here: it reads the singleton's Config, so setHeartbeatInterval there
            // changes what this returns.
            return getInstance().getConfig().getHeartbeatInterval();
        }

        public int getDynamicHeartbeatMinInterval() {
            return dynamicHeartbeatMinInterval;
        }

        public int getDynamicHeartbeatMaxInterval() {
            return dynamicHeartbeatMaxInterval;
        }
    }

    public static class ConnectionConfig {
        private boolean directConnect;
        private boolean ipMode;

        public void setDirectConnect(boolean directConnect) {
            this.directConnect = directConnect;
        }

        public boolean isDirectConnect() {
            return directConnect;
        }

        public void setIpMode(boolean ipMode) {
            this.ipMode = ipMode;
        }

        public boolean isIpMode() {
            return ipMode;
        }
    }

    /**
     * The user's message alerts: notify, sound ("voice") and vibration ("shock").
     */
    public static class NotificationSettings {
        /**
         * All three start true until refresh reads the stored values. They are volatile, so a
         * refresh on one thread is seen on the others.
         */
        private volatile boolean notifyOpen = true;
        private volatile boolean voiceOpen = true;
        private volatile boolean shockOpen = true;

        public boolean isEnabled() {
            return notifyOpen;
        }

        public void setNotifyOpen(boolean notifyOpen) {
            this.notifyOpen = notifyOpen;
        }

        public boolean isVoiceOpen() {
            return voiceOpen;
        }

        public void setVoiceOpen(boolean voiceOpen) {
            this.voiceOpen = voiceOpen;
        }

        public boolean isShockOpen() {
            return shockOpen;
        }

        public void setShockOpen(boolean shockOpen) {
            this.shockOpen = shockOpen;
        }

        /** takes the current user's stored alert settings again (AppSettings, per user) */
        public void refresh() {
            // The uid is read at call time, so after logout it passes null to AppSettings.
            String uid = getInstance().getCurrentUser().getUid();
            notifyOpen = AppSettings.getInstance().isOpenNotify(uid);
            voiceOpen = AppSettings.getInstance().isOpenVoice(uid);
            shockOpen = AppSettings.getInstance().isOpenShock(uid);
        }
    }

    /**
     * The logged-in user, read under the several names the callers use for its id.
     */
    public static class User {
        /**
         * MessageRepository writes these fields directly in login, updateUserInfo and clear; the
         * class has no setters.
         */
        private String uid;
        private String nickName;
        private String realName;
        private String avatar;
        private String roleName;
        private String roleNameEn;
        private String headWearUrl;

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return uid;
        }

        public String getUserUid() {
            return uid;
        }

        public String getUserUID() {
            return uid;
        }

        public String getAccountId() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        /** the login account, as the account search compares it */
        public String getUserName() {
            // Not a field: read on each call from the login stored in AppSettings, and null when
            // none is stored.
            com.garmevo.base.http.model.LoginModel login = AppSettings.getInstance().getLoginInfo();
            return login == null ? null : login.getUserName();
        }

        public String getRealName() {
            return realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getRoleNameEn() {
            return roleNameEn;
        }

        public String getHeadWearUrl() {
            return headWearUrl;
        }
    }
}
