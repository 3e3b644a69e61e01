/*
 * Delivers IM client events to registered listeners on the main thread. These events are
 * connection-state changes, online-status changes, incoming messages, and each stage of an
 * outgoing message: attached, progress, success, failure and cancel. Every method posts its work
 * through CThreadPoolExecutor.runOnMainThread or through MessageRepository's main handler.
 * Connection events fan out to every callback in CallbackRegistry, while message events go to one
 * chat or message callback, looked up by the message's target id and chosen by message type.
 * Success and failure first refresh the stored conversation through updateConversation, and attach
 * and success also store the target id and fp as a temp message entity.
 */
package com.garmevo.imsdk.netty.im.utils;

import android.util.ArrayMap;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.db.greendao.MessageTempEntity;
import com.garmevo.imsdk.netty.im.callback.ImClientConnectStatusCallback;
import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.Set;

import unnamed.CallbackRegistry;
import unnamed.ConversationManager;
import unnamed.ConversationStore;
import unnamed.DaoManager;
import unnamed.GroupDao;
import unnamed.MessageRepository;
import unnamed.OnlineStatusCallback;
import unnamed.ReceiveCallback;

public class CallbackUtils {

    /**
     * Returns without notifying anyone when the registry's connect-status collection is null, and
     * skips null entries in it; the other connect-status methods below use the same fan-out with a
     * different callback method.
     */
    public static void onConnectFailedCallback() {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (CallbackRegistry.getInstance().getConnectStatusCallbacks() == null) return;
                for (ImClientConnectStatusCallback callback : CallbackRegistry.getInstance()
                    .getConnectStatusCallbacks()) {
                    if (callback != null) {
                        callback.onConnectFailed();
                    }
                }
            }
        });
    }

    public static void onTokenExpiredCallback() {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (CallbackRegistry.getInstance().getConnectStatusCallbacks() == null) return;
                for (ImClientConnectStatusCallback callback : CallbackRegistry.getInstance()
                    .getConnectStatusCallbacks()) {
                    if (callback != null) {
                        callback.onTokenExpired();
                    }
                }
            }
        });
    }

    public static void onConnectingCallback() {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (CallbackRegistry.getInstance().getConnectStatusCallbacks() == null) return;
                for (ImClientConnectStatusCallback callback : CallbackRegistry.getInstance()
                    .getConnectStatusCallbacks()) {
                    if (callback != null) {
                        callback.onConnecting();
                    }
                }
            }
        });
    }

    /**
     * Posts through MessageRepository's main handler and passes isOnline, userId and platform
     * unchanged to each non-null online-status callback.
     */
    public static void updateOnlineStatus(boolean isOnline, String userId, String platform) {
        MessageRepository.getInstance().getMainHandler().post(() -> {
            for (OnlineStatusCallback callback : CallbackRegistry.getInstance().getOnlineStatusCallbacks()) {
                if (callback != null) {
                    callback.onStatusChanged(isOnline, userId, platform);
                }
            }
        });
    }

    /**
     * Reports that an outgoing message has been attached, routed by message type and translation
     * status; isUpdate reaches only the message callback.
     */
    public static void attachCallback(MsgBean msgBean, boolean isUpdate) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Types 0 and 10 with translateStatus 1 take their own path: unlike the ordinary
                // chat path below, they store a temp entity before the chat callback. For example,
                // type 10 with translateStatus 1 stores it, while type 10 with translateStatus 0
                // falls through and reaches the chat callback without storing anything.
                if (msgBean.getMessageType() == 0 || msgBean.getMessageType() == 10) {
                    if (msgBean.getTranslateStatus() == 1) {
                        DaoManager.getInstance().insertTempMessage(new MessageTempEntity(msgBean.getTargetId(), msgBean.getFp()));
                        if (CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()) == null) return;
                        CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()).onAttached(msgBean);
                        return;
                    }
                }

                // These message types are reported to the chat callback, all others to the message callback
                if (msgBean.getMessageType() == 0
                        || msgBean.getMessageType() == 10
                        || msgBean.getMessageType() == 18
                        || msgBean.getMessageType() == 12
                        || msgBean.getMessageType() == 21 ) {
                    if (CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()).onAttached(msgBean);
                } else {
                    // Only non-chat types store the temp entity here. For example, type 5 stores
                    // it and then calls onAttached(msgBean, isUpdate) on the message callback if
                    // one is registered for its target.
                    DaoManager.getInstance().insertTempMessage(new MessageTempEntity(msgBean.getTargetId(), msgBean.getFp()));
                    if (CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()).onAttached(msgBean, isUpdate);
                }
            }
        });
    }

    /**
     * Records the message's server id as the last id for its target before fanning out to every
     * non-null receive callback; callbacks receive the targetId argument, not msgBean's own target
     * id.
     */
    public static void receiveMessageCallback(MsgBean msgBean, String targetId) {
        MessageRepository.getInstance().getMainHandler().post(() -> {
            MessageRepository.getInstance().updateLastMsgId(msgBean.getTargetId(), msgBean.getsMsgId());
            ArrayMap<String, ReceiveCallback> callbackArrayMap = MessageRepository.getInstance().getReceiveCallbacks();
            Set<String> keySet = callbackArrayMap.keySet();
            for (String key : keySet) {
                ReceiveCallback receiveCallback = callbackArrayMap.get(key);
                if (receiveCallback != null) {
                    receiveCallback.onReceive(msgBean, targetId);
                }
            }
        });
    }

    public static void onConnectedCallback(final boolean hasAuth) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (CallbackRegistry.getInstance().getConnectStatusCallbacks() == null) return;
                for (ImClientConnectStatusCallback callback : CallbackRegistry.getInstance()
                    .getConnectStatusCallbacks()) {
                    if (callback != null) {
                        callback.onConnected(hasAuth);
                    }
                }
            }
        });
    }

    /**
     * Cancellation goes only to the message callback for the target, whatever the message type;
     * nothing happens when none is registered.
     */
    public static void cancelCallback(MsgBean msgBean) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()) == null) return;
                CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()).onCanceled(msgBean);
            }
        });
    }

    public static void successCallback(MsgBean msgBean) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                // A null msgBean returns before anything is stored or reported.
                if (msgBean == null) return;
                // Conversation refresh, temp entity save and last-id update happen before the
                // callback lookup, so stored state is updated even when no callback is registered
                // for the target.
                updateConversation(msgBean);
                DaoManager.getInstance().saveTempMessage(new MessageTempEntity(msgBean.getTargetId(), msgBean.getFp()));
                MessageRepository.getInstance().updateLastMsgId(msgBean.getTargetId(), msgBean.getsMsgId());
                // Same type split as attachCallback: types 0, 10, 18, 12 and 21 go to the chat
                // callback, all others to the message callback.
                if (msgBean.getMessageType() == 0
                        || msgBean.getMessageType() == 10
                        || msgBean.getMessageType() == 18
                        || msgBean.getMessageType() == 12
                        || msgBean.getMessageType() == 21 ) {
                    if (CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()).onSuccess(msgBean);
                } else {
                    if (CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()).onSuccess(msgBean);
                }
            }
        });
    }

    /**
     * Progress reaches only the message callback for the target; total and completedSize are
     * passed through unchanged.
     */
    public static void progressCallback(MsgBean msgBean, long total, long completedSize) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()) == null) return;
                CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()).onProgress(msgBean, total,
                    completedSize);
            }
        });
    }

    /**
     * Like successCallback it refreshes the conversation and splits by type, but stores no temp
     * entity and leaves the last message id untouched; th is handed to onError.
     */
    public static void failCallback(MsgBean msgBean, Throwable th) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override public void run() {
                if (msgBean == null) return;
                updateConversation(msgBean);
                if (msgBean.getMessageType() == 0
                        || msgBean.getMessageType() == 10
                        || msgBean.getMessageType() == 18
                        || msgBean.getMessageType() == 12
                        || msgBean.getMessageType() == 21 ) {
                    if (CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()).onError(msgBean, th);
                } else {
                    if (CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()) == null) return;
                    CallbackRegistry.getInstance().getMessageCallback(msgBean.getTargetId()).onError(msgBean, th);
                }
            }
        });
    }

    /**
     * This single-argument form reports to the chat callback for any message type, with a null
     * Throwable, and does not touch the conversation.
     */
    public static void failCallback(MsgBean msgBean) {
        CThreadPoolExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()) == null) return;
                CallbackRegistry.getInstance().getChatCallback(msgBean.getTargetId()).onError(msgBean, null);
            }
        });
    }

    /**
     * Brings the conversation for bean's target in line with bean, where message_mode 1 marks a
     * group. A missing conversation is only created here; the last message id, message, dialog
     * time and save apply only when one already existed.
     */
    private static void updateConversation(MsgBean bean) {
        ConversationEntity conversationEntity =
            ConversationManager.getInstance().findConversation(bean.getTargetId());
        boolean isGroup = bean.getMessage_mode() == 1;
        if (conversationEntity == null) {
            MessageRepository.getInstance().createConversation(bean.getTargetId(), isGroup);
        } else {
            // Group name and avatar stay empty strings when no group row exists for the target id;
            // they are used only on the group branch.
            GroupEntity groupEntity = GroupDao.getInstance().getGroup(bean.getTargetId());
            String groupName = "";
            String groupAvatar = "";
            if (groupEntity != null) {
                groupName = groupEntity.getGroupName();
                groupAvatar = groupEntity.getGroupAvatar();
            }
            // Every branch passes false as the last argument, so this path adds no unread count;
            // own private messages pass empty name and avatar, received ones the sender's nickname
            // and avatar.
            if (isGroup) {
                conversationEntity =
                    ConversationManager.getInstance().createGroupConversation(bean, bean.getTargetId(), groupName,
                        groupAvatar, false);
            } else if (bean.isMeSend()) {
                conversationEntity =
                    ConversationManager.getInstance().createPrivateConversation(bean, bean.getTargetId(), "", "",
                        false);
            } else {
                conversationEntity = ConversationManager.getInstance().createPrivateConversation(bean,
                    bean.getTargetId(), bean.getFromNickName(), bean.getFromAvatar(), false);
            }
            // The entity returned by the create call, not the one found above, is the one updated
            // and saved; dialog time is the message's local send time.
            conversationEntity.setLastMsgId(bean.getsMsgId());
            conversationEntity.setLastMessage(bean);
            conversationEntity.setDialogTime(bean.getLocalSendTime());
            new StringBuilder().append("updateConversation: ---------------------->").append(bean.getSendStatus());
            ConversationStore.saveConversation(conversationEntity);
        }
    }
}
