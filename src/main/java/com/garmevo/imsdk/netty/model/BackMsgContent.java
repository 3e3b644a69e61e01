/*
 * Decodes a BackDelMessage payload from a MsgBean into the flags needed to show it: which message
 * it targets, which group member (if any) was acted on, whether that member is the current user,
 * whether the current user counts as owner, and whether the notice is shown at all. fromJson is
 * the only code here that fills these fields. It reads the current user from MessageRepository,
 * member names from MessageFacade, and ownership and visibility from GroupMsgUtil. On a parse
 * failure or any other uncaught exception it returns null, not a partly filled object.
 */
package com.garmevo.imsdk.netty.model;

import android.text.TextUtils;

import com.garmevo.imsdk.proto.message.BackDelMessage;

import unnamed.MessageFacade;
import unnamed.MessageRepository;
import unnamed.GroupMsgUtil;

public class BackMsgContent {
    private String sMsgId;
    private boolean isGroupOperate;
    private String groupOperatedId;
    private String groupOperatedNick;
    private boolean isSelfBeOperated;
    private boolean isSelfRoleOwner;
    /**
     * Stays false unless fromJson or setShow sets it, so an instance made with the no-arg
     * constructor is hidden by default.
     */
    private boolean isShow;

    public boolean isSelfBeOperated() {
        return isSelfBeOperated;
    }

    public boolean isSelfRoleOwner() {
        return isSelfRoleOwner;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setGroupOperatedId(String groupOperatedId) {
        this.groupOperatedId = groupOperatedId;
    }

    public String getGroupOperatedNick() {
        return groupOperatedNick;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setGroupOperatedNick(String groupOperatedNick) {
        this.groupOperatedNick = groupOperatedNick;
    }

    public String getGroupOperatedId() {
        return groupOperatedId;
    }

    @Override
    public String toString() {
        return "BackMsgContent{" +
                "sMsgId='" + sMsgId + '\'' +
                ", isGroupOperate=" + isGroupOperate +
                ", groupOperatedId='" + groupOperatedId + '\'' +
                ", groupOperatedNick='" + groupOperatedNick + '\'' +
                ", isSelfBeOperated=" + isSelfBeOperated +
                ", isSelfRoleOwner=" + isSelfRoleOwner +
                ", isShow=" + isShow +
                '}';
    }

    /**
     * Parses msgBean's content bytes and fills the flags. Only message mode 1 runs the group
     * logic, and there the target id is used as the group id; any other mode is always shown.
     * Example: mode 1, ext "u1", current user "u1", inform switch 0 gives groupOperate,
     * selfBeOperated and selfRoleOwner all true, with visibility taken from
     * GroupMsgUtil.isVisibleTo(0, uid list).
     */
    public static BackMsgContent fromJson(MsgBean msgBean) {
        try {
            BackDelMessage backDelMessage = BackDelMessage.parseFrom(msgBean.getContentByte());
            BackMsgContent backMsgContent = new BackMsgContent();
            backMsgContent.setsMsgId(backDelMessage.getSMsgId());
            if (msgBean.getMessage_mode() == 1) {
                String ext = backDelMessage.getExt();
                // An empty ext leaves the operated-member fields null and the owner flag false,
                // but visibility below is still computed.
                if (!TextUtils.isEmpty(ext)) {
                    backMsgContent.setGroupOperate(true);
                    backMsgContent.setGroupOperatedId(ext);
                    // If no user info or user id is stored, isSelfBeOperated stays false instead
                    // of failing.
                    if (MessageRepository.getInstance().getUserInfo() != null &&
                            MessageRepository.getInstance().getUserInfo().getUserId() != null) {
                        backMsgContent.setSelfBeOperated(MessageRepository.getInstance().getUserInfo().getUserId().equals(ext));
                    }
                    // Names are tried in order: remarks, then nickname in group, then the sender
                    // nickname carried by the message. Any exception here, including the
                    // NullPointerException a null member would raise, stores an empty nickname
                    // instead of aborting the whole parse.
                    try {
                        GroupMember member = MessageFacade.getInstance().getGroupMember(msgBean.getTargetId(), ext);
                        String nickName = member.getRemarks();
                        if (TextUtils.isEmpty(nickName)) {
                            nickName = member.getNicknameInGroup();
                            if (TextUtils.isEmpty(nickName)) {
                                //如果没有获取到 --> 使用自带的
                                nickName = msgBean.getFromNickName();
                            }
                        }
                        backMsgContent.setGroupOperatedNick(nickName);
                    } catch (Exception exception) {
                        backMsgContent.setGroupOperatedNick("");
                    }

                    // Inform switch 0 sets the owner flag without asking GroupMsgUtil; any other
                    // value checks whether the current user owns the target group.
                    if(backDelMessage.getInformSwitch()==0) {
                        backMsgContent.setSelfRoleOwner(true);
                    } else {
                        backMsgContent.setSelfRoleOwner(GroupMsgUtil.isGroupOwner(msgBean.getTargetId()));
                    }
                }
                // Runs for every mode-1 message, even when ext is empty. Switch value 2 always
                // hides the notice; every other value is left to GroupMsgUtil.isVisibleTo with the
                // switch and the uid list.
                if (backDelMessage.getInformSwitch() == 2) {
                    //这种不需要知道 全部过滤
                    backMsgContent.setShow(false);
                } else {
                    //看删除人 显示范围的权限
                    backMsgContent.setShow(
                            GroupMsgUtil.isVisibleTo(backDelMessage.getInformSwitch(), backDelMessage.getInformUidList())
                    );
                }
            } else {
                backMsgContent.setShow(true);
            }
            return backMsgContent;
        } catch (Exception e) {
            // Invalid bytes, or any failure above that the inner catch does not handle, end here,
            // so callers get null and must check for it.
            e.printStackTrace();
        }
        return null;
    }

    public void setSelfBeOperated(boolean selfBeOperated) {
        isSelfBeOperated = selfBeOperated;
    }

    public void setSelfRoleOwner(boolean selfRoleOwner) {
        isSelfRoleOwner = selfRoleOwner;
    }

    public void setGroupOperate(boolean groupOperate) {
        isGroupOperate = groupOperate;
    }

    public boolean isGroupOperate() {
        return isGroupOperate;
    }

    public void setsMsgId(String sMsgId) {
        this.sMsgId = sMsgId;
    }

    public String getsMsgId() {
        return sMsgId;
    }
}
