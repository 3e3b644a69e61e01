package unnamed;

import com.garmevo.imsdk.db.greendao.auto.RoleConfigEntityDao;

/**
 * The role-config table of the current user's IM database.
 */
public class RoleConfigDao {

    private RoleConfigDao() {
    }

    public static RoleConfigEntityDao getEntityDao() {
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid()).getRoleConfigEntityDao();
    }
}
