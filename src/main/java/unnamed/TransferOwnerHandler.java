/*
 * Applies a group-owner transfer from the server. The new owner's uid is compared with the current
 * user's, to pick system message type 2061 when they match and 206 otherwise. The message records
 * the old owner as sender and the new owner as the single operated user. The old owner's role
 * becomes 0 and the new owner's 2, each written through MessageFacade and then GroupMsgUtil. The
 * message is saved, delivered to an open chat and notified only when the group's inform status is
 * on and shouldDisplay allows it. When the current user is the new owner, an open chat receives it
 * either way.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemMsgContent;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.garmevo.imsdk.proto.message.TransferOwnerMessage;

import java.util.ArrayList;
import java.util.List;

//群主转让
public class TransferOwnerHandler implements MessageHandler {
    @Override
    public void handle(IMServerMessage message, boolean b) {
        long sTime = message.getSendTime();
        TransferOwnerMessage transferOwnerMessage = message.getTransferOwnerMessage();
        String sMsgId = message.getSMsgId();
        GroupEntity g = GroupDao.getInstance().getGroup(transferOwnerMessage.getGid());
        // An unknown group gets a fresh entity with only its id set, so later reads of it use the
        // entity's defaults.
        if (g == null) {
            g = new GroupEntity();
            g.setGroupId(transferOwnerMessage.getGid());
        }

        int flag = 0;
        MsgBean msg;
        // Marks the case where the current user is the new owner.
        if (MessageRepository.getInstance().getCurrentUser().getUid().equals(transferOwnerMessage.getUid())) {
            flag = 1;
            msg = MsgBean.createBaseSystemMsg(2061);
        } else {
            msg = MsgBean.createBaseSystemMsg(206);
        }

        msg.setsMsgId(sMsgId);
        msg.setLocalSendTime(sTime);
        msg.setMessage_mode(1);
        SystemMsgContent systemMsgContent = new SystemMsgContent();
        msg.setFromUid(transferOwnerMessage.getGid());//转让群主时，当前的群消息keyid为群id
        msg.setFromRealUid(transferOwnerMessage.getOldUid());
        msg.setFromRealName(transferOwnerMessage.getOldNick());
        msg.setFromNickName(transferOwnerMessage.getOldNick());
        GroupMsgUtil.fillSenderInfo(msg, transferOwnerMessage.getGid(), transferOwnerMessage.getOldUid());
        List<SystemMsgContent.UserInfo> operatedUsers = new ArrayList<>();

        SystemMsgContent.UserInfo u = new SystemMsgContent.UserInfo(transferOwnerMessage.getUid(), transferOwnerMessage.getNick());
        GroupMsgUtil.fillUserInfo(u, transferOwnerMessage.getGid(), transferOwnerMessage.getUid());
        operatedUsers.add(u);//转让群主时，userInfos固定size=1
        systemMsgContent.setOperatedUsers(operatedUsers);
        // Stays false when the group's inform status is off, which also keeps the message from
        // being saved below.
        boolean needDisplay = false;
        if (g.isGroupInformStatus()) {
            needDisplay = GroupMsgUtil.shouldDisplay(transferOwnerMessage.getInformSwitch(), transferOwnerMessage.getInformUidList());
        }
        systemMsgContent.setNeedDisplay(needDisplay);
        // The content is kept both as a JSON string and as the object, so readers of either form
        // see the same data.
        msg.setContent(SystemMsgContent.toJson(systemMsgContent));
        msg.setSystemMsgContent(systemMsgContent);
        //更新群成员关系
        GroupMember oldOwner = MessageFacade.getInstance().getGroupMember(g.getGroupId(), transferOwnerMessage.getOldUid());
        oldOwner.setRole(0);
        // Saved with addGroupMember's true flag; updateMemberRole then applies the same role
        // separately.
        MessageFacade.getInstance().addGroupMember(g.getGroupId(), oldOwner);
        //更新群成员表
        GroupMsgUtil.updateMemberRole(g.getGroupId(), transferOwnerMessage.getOldUid(), 0);
        GroupMember newOwner = MessageFacade.getInstance().getGroupMember(g.getGroupId(), transferOwnerMessage.getUid());
        // Role 2 is given only after the old owner was lowered to 0.
        newOwner.setRole(2);
        MessageFacade.getInstance().addGroupMember(g.getGroupId(), newOwner);
        GroupMsgUtil.updateMemberRole(g.getGroupId(), transferOwnerMessage.getUid(), 2);
        if (needDisplay) {
            // Only displayed notices are stored; a hidden one is never saved.
            MessageFacade.getInstance().saveGroupMessage(msg, g.getGroupId());
            // The callback fires only if this group's chat is currently open.
            if (MessageRepository.getInstance().isChatOpen(g.getGroupId()))
                CallbackUtils.receiveMessageCallback(msg, g.getGroupId());
            MsgNotificationUtil.
                    playSoundOrNotify(msg, g.getGroupId(), g.getGroupName(), g.getGroupAvatar(),
                            true,
                            false);

        }
        // When the current user is the new owner and the chat is open, a message that was not
        // displayed still reaches the chat; a displayed one was delivered above.
        if (flag == 1 && !needDisplay && MessageRepository.getInstance().isChatOpen(g.getGroupId())) {//自己
            CallbackUtils.receiveMessageCallback(msg, g.getGroupId());
        }
    }
}
