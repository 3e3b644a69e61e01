/*
 * Turns a server notice that a red packet was received into a local system message. The message
 * type and the sender fields depend on whether the current account is the receiver, and an extra
 * flag comes from the packet type. It then resolves the conversation id and, when the message is
 * to be shown, saves it, plays a sound or notifies, and hands it to an open chat. Private chats
 * (target type 1) always go through. Group notices go through only when the locally stored group
 * has its inform status set; otherwise nothing is saved.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemMsgContent;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.garmevo.imsdk.proto.message.ReceiveRedPacketMessage;

public class RedPacketMessageHandler implements MessageHandler {

    @Override
    public void handle(IMServerMessage proto, boolean needUpdate) {
        ReceiveRedPacketMessage message = proto.getReceiveRedPacketMessage();
        long sendTime = proto.getSendTime();

        MsgBean messageBean;
        // If the current account received the packet, the line uses type 239 and names the sender;
        // otherwise it uses type 2391 and names the receiver.
        if (message.getReceiveUserId().equals(MessageRepository.getInstance().getAccount().getUserId())) {
            //自己领取
            messageBean = MsgBean.createBaseSystemMsg(239);
            messageBean.setFromRealUid(message.getSendUserId());
            messageBean.setFromRealName(message.getSendUserName());
            messageBean.setFromNickName(message.getSendUserName());
        } else {
            messageBean = MsgBean.createBaseSystemMsg(2391);
            messageBean.setFromRealUid(message.getReceiveUserId());
            messageBean.setFromRealName(message.getReceiveUserName());
            messageBean.setFromNickName(message.getReceiveUserName());
        }
        // The line carries the server's message id and send time rather than local values.
        messageBean.setsMsgId(proto.getSMsgId());
        messageBean.setLocalSendTime(sendTime);


        SystemMsgContent systemMsgContent = new SystemMsgContent();
        // Packet type 1 always stores extra "0"; other types store "1" only when getAllReceiveFlag
        // is true.
        if (1 == message.getRedPacketType()) {
            systemMsgContent.setExtra("0");
        } else {
            systemMsgContent.setExtra(message.getAllReceiveFlag() ? "1" : "0");
        }
        String sessionId = null;
        // private chats are always shown; group chats follow the group's inform setting
        boolean flag = true;
        if (message.getTargetType() == 1) {
            messageBean.setMessage_mode(0);
            sessionId = message.getTargetId();
            // The private-chat target may be our own account; the conversation is then keyed by
            // the sender, so the line lands in the chat with that user.
            if (sessionId.equals(MessageRepository.getInstance().getAccount().getUserId())) {
                sessionId = message.getSendUserId();
            }
        } else {
            messageBean.setMessage_mode(1);
            sessionId = message.getTargetId();
            GroupEntity groupInfo = GroupDao.getInstance().queryGroup(sessionId);
            // A group missing from the local store counts as not informing, so the notice is
            // neither displayed nor saved.
            flag = groupInfo != null ? groupInfo.isGroupInformStatus() : false;
            systemMsgContent.setNeedDisplay(flag);
        }

        String systemMsgContentString = SystemMsgContent.toJson(systemMsgContent);
        messageBean.setContent(systemMsgContentString);
        messageBean.setSystemMsgContent(systemMsgContent);
        // targetId and fromUid both take the conversation id, while fromRealUid keeps the actual
        // user set above.
        messageBean.setTargetId(sessionId);
        messageBean.setFromUid(sessionId);
        if (flag) {
            MessageFacade.getInstance().saveGroupMessage(messageBean, sessionId);
            // the conversation takes the line as its last message (quietly: it is a system line)
            MsgNotificationUtil.playSoundOrNotify(messageBean, sessionId, "", "", message.getTargetType() != 1, true);
            // The live callback fires only while that conversation's chat is visible; otherwise
            // the message reaches the user only through the saved row and the sound or
            // notification.
            if (MessageRepository.getInstance().isChatVisible(sessionId)) {
                CallbackUtils.receiveMessageCallback(messageBean, sessionId);
            }
        }
    }

}
