/*
 * Keeps the signed-in user's group rows in a greenDAO table keyed by group id. Each call asks
 * DaoManager for the session of the current user's uid, so reads and writes use the session of
 * whoever is current at call time. On every public path, an empty id is dropped before it reaches
 * the database.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.db.greendao.auto.GroupEntityDao;

/**
 * The current user's group table.
 */
public class GroupDao {

    private static final GroupDao INSTANCE = new GroupDao();

    public static GroupDao getInstance() {
        return INSTANCE;
    }

    /**
     * The session is looked up on each call and not cached, so a change of current user takes
     * effect on the next access.
     */
    private GroupEntityDao dao() {
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid()).getGroupEntityDao();
    }

    public GroupEntity getGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            // A null or empty id returns null without a query.
            return null;
        }
        return dao().load(groupId);
    }

    public GroupEntity queryGroup(String groupId) {
        return getGroup(groupId);
    }

    public void saveGroup(GroupEntity groupEntity) {
        if (groupEntity != null && !TextUtils.isEmpty(groupEntity.getGroupId())) {
            // insertOrReplace overwrites in full any row that has the same group id.
            dao().insertOrReplace(groupEntity);
        }
    }

    /**
     * Stores whether members of the group may chat privately with each other.
     */
    public void setPrivateChatStatus(String groupId, boolean enabled) {
        // If no row exists, nothing changes; the flag is not stored for an unknown group.
        GroupEntity group = getGroup(groupId);
        if (group != null) {
            group.setPrivateChat(enabled);
            saveGroup(group);
        }
    }

    public void removeGroup(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            dao().deleteByKey(groupId);
        }
    }
}
