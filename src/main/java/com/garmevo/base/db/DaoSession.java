package com.garmevo.base.db;

import com.garmevo.base.db.model.SensitiveWordEntity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import unnamed.AbstractDao;
import unnamed.DaoConfig;
import unnamed.DaoHolder;
import unnamed.DbConnection;

public class DaoSession extends DaoHolder {

    private final DaoConfig sensitiveWordEntityDaoConfig;

    private final SensitiveWordEntityDao sensitiveWordEntityDao;

    public DaoSession(DbConnection db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                              daoConfigMap) {
        super(db);
        // The map must hold an entry for SensitiveWordEntityDao.class, which the DaoMaster
        // constructor registers. Otherwise get returns null and this line throws.
        sensitiveWordEntityDaoConfig = daoConfigMap.get(SensitiveWordEntityDao.class).clone();
        sensitiveWordEntityDaoConfig.d(type);
        sensitiveWordEntityDao = new SensitiveWordEntityDao(sensitiveWordEntityDaoConfig, this);
        registerDao(SensitiveWordEntity.class, sensitiveWordEntityDao);
    }

    public SensitiveWordEntityDao getSensitiveWordEntityDao() {
        return sensitiveWordEntityDao;
    }

    public void clear() {
        sensitiveWordEntityDaoConfig.a();
    }
}
