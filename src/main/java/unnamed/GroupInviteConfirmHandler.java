/*
 * GroupInviteConfirmHandler handles a server push confirming a group invitation and turns it into
 * a local group system message. For status 1 it makes sure the group exists locally, choosing a
 * placeholder when it is new, and picks a system message type from the confirmation type. It
 * builds a message naming the operator and invited users, then decides whether to save and notify.
 * Listeners, receive callbacks and group-change subscribers are told at the end. The operator's
 * member record is fetched on a background thread and is not awaited.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.im.utils.CThreadPoolExecutor;
import com.garmevo.imsdk.netty.im.utils.CallbackUtils;
import com.garmevo.imsdk.netty.im.utils.MsgNotificationUtil;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemMsgContent;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.garmevo.imsdk.proto.message.InviteConfirmGroupMessage;
import com.garmevo.imsdk.proto.message.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupInviteConfirmHandler implements MessageHandler {

    @Override
    public void handle(IMServerMessage message,boolean sync) {
        // Messages with any other status are ignored.
        if (message.getInviteConfirmGroupMessage().getStatus() == 1) {
            handleInviteConfirm(message.getSendTime(), message.getInviteConfirmGroupMessage(), message.getSMsgId());
        }
    }
    /**
     * 清除该群的本地消息数据
     */
    public final void clearGroupData(String groupId) {
        // Failures are only printed, so handling of the invitation continues after a failed clear.
        try {
            MessageRepository.getInstance().clearGroupMessages(groupId);
            MessageRepository.getInstance().clearConversation(groupId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleInviteConfirm(long sendTime, InviteConfirmGroupMessage inviteConfirmGroupMessage, String msgId) {
        // A group not in the local store gets a placeholder entity built from the group id, name
        // and avatar in the message, with status -1.
        GroupEntity groupEntity = GroupDao.getInstance().queryGroup(inviteConfirmGroupMessage.getGid());
        boolean isNewGroup = groupEntity == null;
        if (groupEntity == null) {
            groupEntity = new GroupEntity();
            groupEntity.setGroupId(inviteConfirmGroupMessage.getGid());
            groupEntity.setGroupName(inviteConfirmGroupMessage.getGName());
            groupEntity.setGroupAvatar(inviteConfirmGroupMessage.getGHeader());
            groupEntity.setGroupStatus(-1);
        }
        // The group is saved whether it is new or already known.
        GroupDao.getInstance().saveGroup(groupEntity);

        if (MessageRepository.getInstance().getConversationListener() != null)
            MessageRepository.getInstance().getConversationListener().onChanged();
        // 按确认类型选择系统消息类型
        int type;
        // Confirmation types 1, 2, 4 and 5 map to fixed message types; any other type depends on
        // whether the operator uid is the current user.
        switch (inviteConfirmGroupMessage.getType()) {
            case 1:
                type = 2154;
                break;
            case 2:
                type = 2153;
                break;
            case 4:
                type = 2152;
                break;
            case 5:
                type = 2155;
                break;
            default:
                if (inviteConfirmGroupMessage.getUid().equals(MessageRepository.getInstance().getCurrentUser().getUid())) {
                    type = 2151;
                } else {
                    type = 215;
                }
        }

        // Local messages and the conversation of this group are cleared only when the group
        // was not yet known locally.
        if (isNewGroup)
            clearGroupData(inviteConfirmGroupMessage.getGid());
        // The message is addressed from the group id, with the operator as the real sender.
        MsgBean msgBean = MsgBean.createBaseSystemMsg(type);
        msgBean.setsMsgId(msgId);
        msgBean.setLocalSendTime(sendTime);
        msgBean.setMessage_mode(1);
        SystemMsgContent msgContent = new SystemMsgContent();
        msgBean.setFromUid(inviteConfirmGroupMessage.getGid());
        msgBean.setFromRealUid(inviteConfirmGroupMessage.getUid());
        msgBean.setFromRealName(inviteConfirmGroupMessage.getNick());
        msgBean.setFromNickName(inviteConfirmGroupMessage.getNick());
        // The fetch runs in the background and is not awaited, so fillSenderInfo below works from
        // whatever member data is already stored.
        CThreadPoolExecutor.runInBackground(() -> {
            fetchOperatorInfo(inviteConfirmGroupMessage);
        });
        GroupMsgUtil.fillSenderInfo(msgBean, inviteConfirmGroupMessage.getGid(), inviteConfirmGroupMessage.getUid());
        boolean isMyInClude = false;
        // Collects every invited user into the content, and records whether the current user is
        // among them.
        if (inviteConfirmGroupMessage.getInviteUidList() != null && !inviteConfirmGroupMessage.getInviteUidList().isEmpty()) {
            List<SystemMsgContent.UserInfo> userInfoList = new ArrayList<>();
            for (UserInfo inviteUid : inviteConfirmGroupMessage.getInviteUidList()) {
                if (inviteUid.getUId().equals(MessageRepository.getInstance().getCurrentUser().getUid()))
                    isMyInClude = true;
                SystemMsgContent.UserInfo userInfo = new SystemMsgContent.UserInfo(inviteUid.getUId(), inviteUid.getUNick());
                GroupMsgUtil.fillUserInfo(userInfo, inviteConfirmGroupMessage.getGid(), inviteUid.getUId());
                userInfoList.add(userInfo);
            }
            msgContent.setOperatedUsers(userInfoList);
        }

        boolean needDisplay = false;
        // 非静默消息且群开启提醒时才判断是否显示
        if (!inviteConfirmGroupMessage.getIsSilence() && groupEntity.isGroupInformStatus()) {
            // Only reached for non-silent messages in groups with notifications on; otherwise
            // needDisplay stays false.
            needDisplay = GroupMsgUtil.shouldDisplay(inviteConfirmGroupMessage.getInformSwitch(), inviteConfirmGroupMessage.getInformUidList());
        }
        msgContent.setNeedDisplay(needDisplay);
        msgBean.setContent(SystemMsgContent.toJson(msgContent));
        msgBean.setSystemMsgContent(msgContent);
        // Only a displayed message is saved to the group. If it is not displayed but the current
        // user was invited, a notification still plays, without the message being saved.
        if (needDisplay) {
            MessageFacade.getInstance().saveGroupMessage(msgBean, groupEntity.getGroupId());
            MsgNotificationUtil.playSoundOrNotify(msgBean, groupEntity.getGroupId(), groupEntity.getGroupName(), groupEntity.getGroupAvatar(), true, false);
        } else if (isMyInClude) {
            MsgNotificationUtil.playSoundOrNotify(msgBean, groupEntity.getGroupId(), groupEntity.getGroupName(), groupEntity.getGroupAvatar(), true, false);
        }
        // The receive callback fires only if one is registered for this group, and it fires
        // whether or not the message was displayed.
        if (MessageRepository.getInstance().hasReceiveCallback(groupEntity.getGroupId()))
            CallbackUtils.receiveMessageCallback(msgBean, groupEntity.getGroupId());
        if (null != MessageRepository.getInstance().getConversationListener())
            MessageRepository.getInstance().getConversationListener().onChanged();
        // Group-change subscribers are told for every status-1 confirmation, new group or not.
        GroupEventHandler.postGroupChanged(inviteConfirmGroupMessage.getGid(), false);
    }

    /**
     * 获取操作者的群成员信息
     */
    public static void fetchOperatorInfo(InviteConfirmGroupMessage inviteConfirmGroupMessage) {
        try {
            // Any exception is logged and swallowed; on success the member's uid is set to the
            // operator uid before it is stored.
            GroupMemberFetcher fetcher = new GroupMemberFetcher(inviteConfirmGroupMessage.getGid(), inviteConfirmGroupMessage.getUid());
            GroupMember groupMember = fetcher.call();
            if (groupMember != null) {
                groupMember.setUserUid(inviteConfirmGroupMessage.getUid());
                MessageFacade.getInstance().addGroupMember(inviteConfirmGroupMessage.getGid(), groupMember);
            }
        } catch (Exception e) {
            ImLogger.d("异步获取操作者信息失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

}
