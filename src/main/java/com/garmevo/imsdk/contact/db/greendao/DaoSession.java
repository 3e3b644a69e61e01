/*
 * Creates one DAO per contact table for a single session. The constructor clones each DaoConfig
 * from the master's map and gives the clone an identity scope of the requested type, builds each
 * DAO on its clone, and registers it under its entity class so the base session can route generic
 * calls to it. clear empties the five caches kept in those cloned configs.
 */
package com.garmevo.imsdk.contact.db.greendao;

import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.contact.model.RoleConfigEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.contact.model.FriendApplyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the contact database: one DAO per table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config clones; they hold the identity scopes that clear() empties.
     */
    private final DaoConfig contactEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig roleConfigEntityDaoConfig;
    private final DaoConfig subsetEntityDaoConfig;
    private final DaoConfig friendApplyEntityDaoConfig;

    private final ContactEntityDao contactEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final RoleConfigEntityDao roleConfigEntityDao;
    private final SubsetEntityDao subsetEntityDao;
    private final FriendApplyEntityDao friendApplyEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Each session works on its own clone, and initIdentityScope then sets up that clone's
        // scope for the given type; all five configs are prepared the same way.
        contactEntityDaoConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactEntityDaoConfig.initIdentityScope(type);

        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);

        roleConfigEntityDaoConfig = daoConfigMap.get(RoleConfigEntityDao.class).clone();
        roleConfigEntityDaoConfig.initIdentityScope(type);

        subsetEntityDaoConfig = daoConfigMap.get(SubsetEntityDao.class).clone();
        subsetEntityDaoConfig.initIdentityScope(type);

        friendApplyEntityDaoConfig = daoConfigMap.get(FriendApplyEntityDao.class).clone();
        friendApplyEntityDaoConfig.initIdentityScope(type);

        // DAOs are built after all configs are ready, and each receives this session as its owner.
        contactEntityDao = new ContactEntityDao(contactEntityDaoConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        roleConfigEntityDao = new RoleConfigEntityDao(roleConfigEntityDaoConfig, this);
        subsetEntityDao = new SubsetEntityDao(subsetEntityDaoConfig, this);
        friendApplyEntityDao = new FriendApplyEntityDao(friendApplyEntityDaoConfig, this);

        // Registration maps each entity class to its DAO, which the base session's generic insert,
        // load and delete methods use to find the right DAO.
        registerDao(ContactEntity.class, contactEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(RoleConfigEntity.class, roleConfigEntityDao);
        registerDao(SubsetEntity.class, subsetEntityDao);
        registerDao(FriendApplyEntity.class, friendApplyEntityDao);
    }

    /**
     * Empties the cached entities of every DAO's identity scope without touching the database, so
     * later loads build fresh objects from the tables.
     */
    public void clear() {
        contactEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        roleConfigEntityDaoConfig.clearIdentityScope();
        subsetEntityDaoConfig.clearIdentityScope();
        friendApplyEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same DAO instance on every call for the life of this session.
     */
    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public RoleConfigEntityDao getRoleConfigEntityDao() {
        return roleConfigEntityDao;
    }

    public SubsetEntityDao getSubsetEntityDao() {
        return subsetEntityDao;
    }

    public FriendApplyEntityDao getFriendApplyEntityDao() {
        return friendApplyEntityDao;
    }
}
