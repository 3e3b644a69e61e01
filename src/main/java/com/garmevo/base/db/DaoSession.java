/*
 * Holds one session's DAO for sensitive words. The constructor copies the master's config, gives
 * the copy its own identity scope of the requested type, and registers the DAO so session-level
 * calls such as insertOrReplace route to it by entity class.
 */
package com.garmevo.base.db;

import com.garmevo.base.db.model.SensitiveWordEntity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig sensitiveWordEntityDaoConfig;

    private final SensitiveWordEntityDao sensitiveWordEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        // Cloned so this session's identity cache is separate from the config shared through
        // DaoMaster; if the DAO was never registered, get yields null and clone throws.
        sensitiveWordEntityDaoConfig = daoConfigMap.get(SensitiveWordEntityDao.class).clone();
        sensitiveWordEntityDaoConfig.initIdentityScope(type);
        sensitiveWordEntityDao = new SensitiveWordEntityDao(sensitiveWordEntityDaoConfig, this);
        registerDao(SensitiveWordEntity.class, sensitiveWordEntityDao);
    }

    public SensitiveWordEntityDao getSensitiveWordEntityDao() {
        return sensitiveWordEntityDao;
    }

    public void clear() {
        // Empties the cached entities, so later loads read from the database again.
        sensitiveWordEntityDaoConfig.clearIdentityScope();
    }
}
