package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.proto.message.BackDelMessage;
import com.garmevo.imsdk.proto.message.ChatType;
import com.garmevo.imsdk.proto.message.IMChatMessage;
import com.garmevo.imsdk.proto.message.IMChatMessageToACK;
import com.garmevo.imsdk.proto.message.IMMessage;

/**
 * The handling of a received chat message by its type. Every type is stored the same way: saved
 * in the conversation's messages, confirmed to the server (ToACK), handed to the receive callbacks,
 * and the conversation updated with sound or notification.
 */
public class ChatMessageHandlers {

    private static final ChatMessageHandlers DEFAULT = new ChatMessageHandlers();

    public static ChatMessageHandlers get(IMChatMessage.MessageType type) {
        return DEFAULT;
    }

    public void handle(IMChatMessage chatMessage) {
        MsgBean msgBean = MessageConverter.toMsgBean(chatMessage);
        if (msgBean.getBizCallEvent() != null && msgBean.getBizCallEvent().getStatus() != CallEventDispatcher.STATUS_RECORD) {
            // a call event: confirmed and handed to the call part, not kept as a message (a call's record is)
            sendToAck(chatMessage);
            CallEventDispatcher.dispatch(msgBean.getBizCallEvent());
            return;
        }
        String targetId = msgBean.getTargetId();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        int type = msgBean.getMessageType();
        if (type == MessageType.TYPE_BACK || type == MessageType.TYPE_DEL || type == MessageType.TYPE_BILATERAL_DEL) {
            sendToAck(chatMessage);
            withdrawOrDelete(msgBean, targetId);
            return;
        }
        // a message sent again by the server (no ToACK seen yet) is stored once
        boolean known = MessageFacade.getInstance().findMessageById(targetId, msgBean.getFp()) != null;
        if (!known) {
            MessageFacade.getInstance().saveGroupMessage(msgBean, targetId);
        }
        sendToAck(chatMessage);
        if (known) {
            return;
        }
        CallbackUtils.receiveMessageCallback(msgBean, targetId);
        boolean isGroup = chatMessage.getCType() == ChatType.GroupChat;
        String name = msgBean.getFromNickName();
        String avatar = msgBean.getFromAvatar();
        if (isGroup) {
            // a group's row keeps the group's name and avatar, not its sender's
            GroupEntity group = GroupDao.getInstance().getGroup(targetId);
            com.garmevo.imsdk.contact.model.GroupEntity contactGroup = group != null ? null
                    : ContactDaoManager.getInstance().getGroup(MessageRepository.getInstance().getCurrentUser().getUid(), targetId);
            name = group != null ? group.getGroupName() : contactGroup != null ? contactGroup.getGroupName() : "";
            avatar = group != null ? group.getGroupAvatar() : contactGroup != null ? contactGroup.getGroupAvatar() : "";
        }
        MsgNotificationUtil.playSoundOrNotify(msgBean, targetId, name, avatar, isGroup, msgBean.isMeSend());
    }

    /**
     * A withdraw (the message it names is stored as withdrawn) or a delete for both (the message is
     * deleted): the open chat is handed the withdrawn message, or the delete naming it by sMsgId.
     */
    private static void withdrawOrDelete(MsgBean control, String targetId) {
        String sMsgId = chatMessageId(control);
        MsgBean target = MessageFacade.getInstance().findMessageById(targetId, sMsgId);
        if (control.getMessageType() == MessageType.TYPE_BACK) {
            if (target != null) {
                target.setMessageType(MessageType.TYPE_BACK);
                target.setContent(control.getContentByte());
                MessageFacade.getInstance().recallMessage(target);
                updateLastMessage(targetId, sMsgId, target);
                CallbackUtils.receiveMessageCallback(target, targetId);
            }
            return;
        }
        MessageFacade.getInstance().deleteMessage(targetId, sMsgId);
        updateLastMessage(targetId, sMsgId, null);
        control.setsMsgId(sMsgId);
        CallbackUtils.receiveMessageCallback(control, targetId);
    }

    /**
     * The messages tab after a message of the chat was withdrawn (withdrawn: it shows as such) or
     * deleted (withdrawn null: the message before it), when it was the conversation's last.
     */
    public static void updateLastMessage(String targetId, String sMsgId, MsgBean withdrawn) {
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(targetId);
        if (conversation != null && conversation.getLastMessage() != null
                && TextUtils.equals(conversation.getLastMessage().getsMsgId(), sMsgId)) {
            conversation.setLastMessage(withdrawn != null ? withdrawn : MessageFacade.getInstance().getLastMessage(targetId));
            ConversationStore.saveConversation(conversation);
        }
    }

    private static String chatMessageId(MsgBean control) {
        try {
            return BackDelMessage.parseFrom(control.getContentByte()).getSMsgId();
        } catch (Exception e) {
            return "";
        }
    }

    private static void sendToAck(IMChatMessage chatMessage) {
        IMChatMessageToACK toAck = IMChatMessageToACK.newBuilder()
                .setMsgId(chatMessage.getMsgId())
                .setSMsgId(chatMessage.getSMsgId())
                .setFrom(chatMessage.getFrom())
                .setTo(chatMessage.getTo())
                .setCType(chatMessage.getCType())
                .setToSource(chatMessage.getToSource())
                .build();
        ImClientBootstrap.getInstance().sendMessage(IMMessage.newBuilder()
                .setDataType(IMMessage.DataType.IMChatMessageToACK).setChatMessageToACK(toAck).build());
    }
}
