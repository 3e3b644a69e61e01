/*
 * Builds and holds one DAO per entity type for a single session. Each DAO gets its own copy of the
 * master's configuration, with an identity scope of the requested type, so cached objects are not
 * shared between sessions. Entity classes are registered against their DAOs so the base session
 * can route entity-level calls. clear empties all five caches.
 */
package com.garmevo.imsdk.db.greendao.auto;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.ConversationLastMsgEntity;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.db.greendao.MessageTempEntity;
import com.garmevo.imsdk.db.greendao.RoleConfigEntity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * Holds the DAO instances of one session and their configurations.
 */
public class DaoSession extends AbstractDaoSession {

    private final ConversationEntityDao conversationEntityDao;
    private final ConversationLastMsgEntityDao conversationLastMsgEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final MessageTempEntityDao messageTempEntityDao;
    private final RoleConfigEntityDao roleConfigEntityDao;
    /**
     * These are per-session configuration copies; they own the identity scopes that clear()
     * empties.
     */
    private final DaoConfig conversationEntityDaoConfig;
    private final DaoConfig conversationLastMsgEntityDaoConfig;
    private final DaoConfig groupEntityDaoConfig;
    private final DaoConfig messageTempEntityDaoConfig;
    private final DaoConfig roleConfigEntityDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared configuration untouched. The class must have been
        // registered by DaoMaster, or get yields null and clone throws.
        conversationEntityDaoConfig = daoConfigMap.get(ConversationEntityDao.class).clone();
        conversationEntityDaoConfig.initIdentityScope(type);

        conversationLastMsgEntityDaoConfig = daoConfigMap.get(ConversationLastMsgEntityDao.class).clone();
        conversationLastMsgEntityDaoConfig.initIdentityScope(type);

        groupEntityDaoConfig = daoConfigMap.get(GroupEntityDao.class).clone();
        groupEntityDaoConfig.initIdentityScope(type);

        messageTempEntityDaoConfig = daoConfigMap.get(MessageTempEntityDao.class).clone();
        messageTempEntityDaoConfig.initIdentityScope(type);

        roleConfigEntityDaoConfig = daoConfigMap.get(RoleConfigEntityDao.class).clone();
        roleConfigEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every configuration has its identity scope, because each
        // constructor takes its finished config along with this session.
        conversationEntityDao = new ConversationEntityDao(conversationEntityDaoConfig, this);
        conversationLastMsgEntityDao = new ConversationLastMsgEntityDao(conversationLastMsgEntityDaoConfig, this);
        groupEntityDao = new GroupEntityDao(groupEntityDaoConfig, this);
        messageTempEntityDao = new MessageTempEntityDao(messageTempEntityDaoConfig, this);
        roleConfigEntityDao = new RoleConfigEntityDao(roleConfigEntityDaoConfig, this);

        // Mapping each entity class to its DAO lets the base session's generic entity methods find
        // the right DAO from an object's class.
        registerDao(ConversationEntity.class, conversationEntityDao);
        registerDao(ConversationLastMsgEntity.class, conversationLastMsgEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(MessageTempEntity.class, messageTempEntityDao);
        registerDao(RoleConfigEntity.class, roleConfigEntityDao);
    }
    
    public void clear() {
        // Empties each identity scope, so later loads read rows from the database instead of
        // returning cached objects.
        conversationEntityDaoConfig.clearIdentityScope();
        conversationLastMsgEntityDaoConfig.clearIdentityScope();
        groupEntityDaoConfig.clearIdentityScope();
        messageTempEntityDaoConfig.clearIdentityScope();
        roleConfigEntityDaoConfig.clearIdentityScope();
    }

    public ConversationEntityDao getConversationEntityDao() {
        return conversationEntityDao;
    }

    public ConversationLastMsgEntityDao getConversationLastMsgEntityDao() {
        return conversationLastMsgEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public MessageTempEntityDao getMessageTempEntityDao() {
        return messageTempEntityDao;
    }

    public RoleConfigEntityDao getRoleConfigEntityDao() {
        return roleConfigEntityDao;
    }

}
