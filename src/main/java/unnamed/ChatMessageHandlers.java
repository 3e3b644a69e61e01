package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.ImClientBootstrap;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.netty.model.MsgBean;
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
