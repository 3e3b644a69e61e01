/*
 * Turns an invite-join-group server message into a local system message of type 230. The message
 * is saved and a notification is raised when the group's inform status is on. The receive callback
 * is fired separately when callbacks are enabled for the group. The group record is looked up
 * locally and, if absent, replaced by a bare entity that holds only the group id.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemMsgContent;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.garmevo.imsdk.proto.message.InviteJoinGroupNoFriendMessage;

import java.util.ArrayList;
import java.util.List;

public class InviteJoinGroupNoFriendHandler implements MessageHandler{


    @Override
    public void handle(IMServerMessage serverMessage, boolean updateConversation) {

        long sendTime = serverMessage.getSendTime();
        InviteJoinGroupNoFriendMessage inviteJoinGroupNoFriendMessage = serverMessage.getInviteJoinGroupNoFriendMessage();
        String currentTimeStr = serverMessage.getSMsgId();
        GroupEntity saveGroupEntity = GroupDao.getInstance().getGroup(inviteJoinGroupNoFriendMessage.getGid());
        // With a fresh entity, the inform-status check below and the name and avatar passed to the
        // notifier are whatever a new GroupEntity holds.
        if (saveGroupEntity == null) {
            saveGroupEntity = new GroupEntity();
            saveGroupEntity.setGroupId(inviteJoinGroupNoFriendMessage.getGid());
        }
        MsgBean groupMsgBean = MsgBean.createBaseSystemMsg(230);
        groupMsgBean.setsMsgId(currentTimeStr);
        groupMsgBean.setLocalSendTime(sendTime);
        groupMsgBean.setMessage_mode(1);

        SystemMsgContent content = new SystemMsgContent();
        // The message is addressed as coming from the group itself, while the real-sender fields
        // carry the uid and nick from the server message.
        groupMsgBean.setFromUid(inviteJoinGroupNoFriendMessage.getGid());
        groupMsgBean.setFromRealUid(inviteJoinGroupNoFriendMessage.getUid());
        groupMsgBean.setFromRealName(inviteJoinGroupNoFriendMessage.getNick());
        groupMsgBean.setFromNickName(inviteJoinGroupNoFriendMessage.getNick());
        GroupMsgUtil.fillSenderInfo(groupMsgBean, inviteJoinGroupNoFriendMessage.getGid(), inviteJoinGroupNoFriendMessage.getUid());
        List<SystemMsgContent.UserInfo> userInfoList = new ArrayList<>();
        // The operated user is the operateUid and operateNick pair, which is passed with the group
        // id to fillOperatedUserInfo.
        SystemMsgContent.UserInfo userInfo = new SystemMsgContent.UserInfo(inviteJoinGroupNoFriendMessage.getOperateUid(), inviteJoinGroupNoFriendMessage.getOperateNick());
        GroupMsgUtil.fillOperatedUserInfo(userInfo, inviteJoinGroupNoFriendMessage.getGid(), inviteJoinGroupNoFriendMessage.getOperateUid());
        userInfoList.add(userInfo);
        content.setOperatedUsers(userInfoList);
        // Content is set twice, as a JSON string and as the object, so both forms on the bean
        // agree.
        groupMsgBean.setContent(SystemMsgContent.toJson(content));
        groupMsgBean.setSystemMsgContent(content);

        if (saveGroupEntity.isGroupInformStatus()) {
            MessageFacade.getInstance().saveGroupMessage(groupMsgBean, saveGroupEntity.getGroupId());

            MsgNotificationUtil.playSoundOrNotify(groupMsgBean, saveGroupEntity.getGroupId(), saveGroupEntity.getGroupName(), saveGroupEntity.getGroupAvatar(), true, false);
        }
        // This check does not depend on inform status, so a group with inform status off can still
        // deliver the callback.
        if (MessageRepository.getInstance().isGroupCallbackEnabled(inviteJoinGroupNoFriendMessage.getGid())) {
            CallbackUtils.receiveMessageCallback(groupMsgBean, saveGroupEntity.getGroupId());
        }

    }
}
