/*
 * Keeps the conversation for m_con_id up to date when a message arrives or is sent, then decides
 * whether to alert the user. Each entry point first creates or updates the conversation, then
 * checks who sent the message and whether the app is in the foreground. Depending on that, it
 * shows the message through ConversationStore or sounds an alert through PushNotifier.
 */
package com.garmevo.imsdk.netty.im.utils;

import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MsgBean;

import unnamed.ConversationManager;
import unnamed.ConversationStore;
import unnamed.MessageRepository;
import unnamed.PushNotifier;

public class MsgNotificationUtil {

    /**
     * A received call request updates the conversation with empty sender name and avatar;
     * otherwise the conversation is only created if missing. Other users' messages are shown only
     * while the app is in the background, and notification settings and do-not-disturb are not
     * checked on this path.
     */
    public static void playSoundOrNotifyWithCallRequest(MsgBean msgBean, String m_con_id, boolean isGroup, boolean isMe,
        boolean isReceive) {
        if (isReceive) {
            createOrUpdateConversation(msgBean, m_con_id, "", "", isGroup, isMe);
        } else {
            if (ConversationManager.getInstance().findConversation(m_con_id) == null) {
                MessageRepository.getInstance().createConversation(m_con_id, isGroup);
            }
        }

        if (!isMe) {
            boolean isAppRunningForeground =
                PushNotifier.isAppInForeground(MessageRepository.getInstance().getAppContext());
            if (!isAppRunningForeground) {
                ConversationStore.showMessage(msgBean);
            }
        }
    }

    public static void playSoundOrNotify(MsgBean msgBean, String m_con_id, String senderName, String senderAvatar,
        boolean isGroup, boolean isMe) {
        ConversationEntity conversation =
            createOrUpdateConversation(msgBean, m_con_id, senderName, senderAvatar, isGroup, isMe);
        // Alerts only for other users' messages, only when notifications are enabled and only when
        // the conversation is not on do-not-disturb; the voice and shock flags are passed through
        // from the settings.
        if (!isMe
            && MessageRepository.getInstance().getNotificationSettings().isEnabled()
            && conversation != null
            && !conversation.isDnd()) {
            boolean isAppRunningForeground =
                PushNotifier.isAppInForeground(MessageRepository.getInstance().getAppContext());
            // In the background the alert also shows the message through the passed callback. In
            // the foreground only a sound is played, and only when this chat is not the open one,
            // so an open chat stays silent.
            if (!isAppRunningForeground) {
                PushNotifier.getInstance()
                    .notifyWithSound(MessageRepository.getInstance().getAppContext(),
                        MessageRepository.getInstance().getNotificationSettings().isVoiceOpen(),
                        MessageRepository.getInstance().getNotificationSettings().isShockOpen(),
                        () -> ConversationStore.showMessage(msgBean));
            } else {
                boolean isChatOpen = MessageRepository.getInstance().isChatOpen(m_con_id);
                if (!isChatOpen) {
                    PushNotifier.getInstance()
                        .notifyWithSound(MessageRepository.getInstance().getAppContext(),
                            MessageRepository.getInstance().getNotificationSettings().isVoiceOpen(),
                            MessageRepository.getInstance().getNotificationSettings().isShockOpen(), null);
                }
            }
        }
    }

    /**
     * Creates the conversation when it is missing, then updates and saves it; returns the saved
     * entity.
     */
    private static ConversationEntity createOrUpdateConversation(MsgBean msgBean, String m_con_id, String senderName,
        String senderAvatar, boolean isGroup, boolean isMe) {
        ConversationEntity conversationEntity = null;

        if (!isGroup && !isMe && !TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderAvatar)) {
            senderName = senderName;
            senderAvatar = senderAvatar;
        } else if (isGroup && !TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderAvatar)) {
        } else if (isGroup && !TextUtils.isEmpty(senderName) && !TextUtils.isEmpty(senderAvatar)) {
        }

        // The lookup only decides whether the conversation must be created first; the create calls
        // below supply the entity that is updated and returned.
        conversationEntity = ConversationManager.getInstance().findConversation(m_con_id);
        if (conversationEntity == null) {
            MessageRepository.getInstance().createConversation(m_con_id, isGroup);
        }
        // Unread counting needs a message from another user whose send status is not 4. For
        // example, an incoming message with status 4 adds no unread, and own messages never do.
        boolean addUnRead = (!isMe && msgBean.getSendStatus() != 4);

        if (isGroup) {
            conversationEntity =
                ConversationManager.getInstance().createGroupConversation(msgBean, m_con_id, senderName,
                    senderAvatar, addUnRead);
        } else {
            // Own private messages pass an empty name and avatar and never add unread; group
            // messages use the given sender name and avatar even when the message is one's own.
            if (isMe) {
                conversationEntity = ConversationManager.getInstance().createPrivateConversation(msgBean, m_con_id,
                    "", "", false);
            } else {
                conversationEntity = ConversationManager.getInstance().createPrivateConversation(msgBean, m_con_id,
                    senderName, senderAvatar, addUnRead);
            }
        }
        conversationEntity.setLastMsgId(msgBean.getsMsgId());
        conversationEntity.setLastMessage(msgBean);
        conversationEntity.setDialogTime(msgBean.getLocalSendTime());

        ConversationStore.saveConversation(conversationEntity);

        return conversationEntity;
    }
}
