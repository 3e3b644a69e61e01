package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;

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
}
