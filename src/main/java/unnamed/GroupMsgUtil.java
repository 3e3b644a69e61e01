package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SystemMsgContent;

import java.util.List;

/**
 * Rules of group system messages: who owns a group, and who sees a message whose notice is limited
 * (informSwitch 0: everyone, 1: only the listed uids, 2: nobody).
 */
public class GroupMsgUtil {

    /**
     * The owner's role in a group (1 is admin, 0 member, 3 a robot).
     */
    private static final int ROLE_OWNER = 2;

    private GroupMsgUtil() {
    }

    public static boolean isGroupOwner(String gid) {
        GroupEntity group = GroupDao.getInstance().getGroup(gid);
        return group != null && group.getUserGroupRole() == ROLE_OWNER;
    }

    public static boolean isVisibleTo(int informSwitch, List<String> informUids) {
        if (informSwitch == 0) {
            return true;
        }
        if (informSwitch == 1) {
            String me = MessageRepository.getInstance().getCurrentUser().getUid();
            return informUids != null && me != null && informUids.contains(me);
        }
        return false;
    }

    public static boolean shouldDisplay(int informSwitch, List<String> informUids) {
        return isVisibleTo(informSwitch, informUids);
    }

    /**
     * The sender of a group system message as the group shows them (name, avatar, role), when the
     * member is stored locally.
     */
    public static void fillSenderInfo(MsgBean msgBean, String gid, String uid) {
        GroupMember member = MessageFacade.getInstance().getGroupMember(gid, uid);
        // the store hands back an empty member (no uid) for one it doesn't hold
        if (member == null || member.getUserUid() == null) {
            return;
        }
        msgBean.setFromNickName(member.getRealShowName());
        msgBean.setFromAvatar(member.getUserAvatar());
        msgBean.setRoleName(member.getRoleName());
        msgBean.setRoleNameEn(member.getRoleNameEn());
        msgBean.setHeadWearUrl(member.getHeadWearUrl());
    }

    /**
     * A user named by a group system message as the group shows them; a member not stored locally
     * keeps the message's name and is marked to be looked up.
     */
    public static void fillUserInfo(SystemMsgContent.UserInfo userInfo, String gid, String uid) {
        GroupMember member = MessageFacade.getInstance().getGroupMember(gid, uid);
        if (member == null || member.getUserUid() == null) {
            userInfo.setInquire(true);
            return;
        }
        userInfo.setName(member.getRealShowName());
    }

    public static void fillOperatedUserInfo(SystemMsgContent.UserInfo userInfo, String gid, String uid) {
        fillUserInfo(userInfo, gid, uid);
    }

    /**
     * A role change of the current user is kept on the group's row too.
     */
    public static void updateMemberRole(String gid, String uid, int role) {
        if (uid == null || !uid.equals(MessageRepository.getInstance().getCurrentUser().getUid())) {
            return;
        }
        GroupEntity group = GroupDao.getInstance().getGroup(gid);
        if (group != null) {
            group.setUserGroupRole(role);
            GroupDao.getInstance().saveGroup(group);
        }
    }
}
