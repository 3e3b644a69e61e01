/*
 * Maps GroupEntity objects to rows of the quoted "group" SQLite table through greenDAO's
 * AbstractDao, keyed by the String GROUP_ID column. Properties gives each field an ordinal and a
 * column name, and the other parts use the same order. createTable declares the 25 columns in that
 * order, the two bindValues overloads write an entity into statement slots 1 to 25, and the two
 * readEntity methods read cursor columns offset+0 to offset+24. All four must stay in step: adding
 * or moving a column in one place and not the others shifts every later value into the wrong
 * field. Booleans are stored as INTEGER 1 or 0.
 */
package com.garmevo.imsdk.db.greendao.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.db.greendao.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class GroupEntityDao extends AbstractDao<GroupEntity, String> {

    /**
     * This is the table name greenDAO uses; the SQL below wraps it in double quotes because GROUP
     * is an SQLite keyword and would not parse bare.
     */
    public static final String TABLENAME = "group";

    /**
     * Properties of entity GroupEntity.
     */
    public static class Properties {
        /**
         * Each ordinal matches the column's position in createTable and its cursor offset in
         * readEntity. Only GroupId has the primary-key flag set to true, which makes groupId the
         * key that getKey, readKey and hasKey work with.
         */
        public final static Property MyId = new Property(0, String.class, "myId", false, "MY_ID");
        public final static Property GroupId = new Property(1, String.class, "groupId", true, "GROUP_ID");
        public final static Property GroupAvatar = new Property(2, String.class, "groupAvatar", false, "GROUP_AVATAR");
        public final static Property GroupName = new Property(3, String.class, "groupName", false, "GROUP_NAME");
        /**
         * Primitive int, long and boolean properties map to INTEGER NOT NULL columns, while String
         * properties map to TEXT columns that accept NULL.
         */
        public final static Property GroupStatus = new Property(4, int.class, "groupStatus", false, "GROUP_STATUS");
        public final static Property MemberCount = new Property(5, int.class, "memberCount", false, "MEMBER_COUNT");
        public final static Property NicknameInGroup = new Property(6, String.class, "nicknameInGroup", false, "NICKNAME_IN_GROUP");
        public final static Property MsgNoPromt = new Property(7, boolean.class, "msgNoPromt", false, "MSG_NO_PROMT");
        public final static Property MsgTop = new Property(8, boolean.class, "msgTop", false, "MSG_TOP");
        public final static Property UserGroupRole = new Property(9, int.class, "userGroupRole", false, "USER_GROUP_ROLE");
        public final static Property UserUid = new Property(10, String.class, "userUid", false, "USER_UID");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property CreateTime = new Property(12, long.class, "createTime", false, "CREATE_TIME");
        public final static Property MaxMemberCount = new Property(13, int.class, "maxMemberCount", false, "MAX_MEMBER_COUNT");
        public final static Property IsGroupChat = new Property(14, boolean.class, "isGroupChat", false, "IS_GROUP_CHAT");
        public final static Property IsNeedVerify = new Property(15, boolean.class, "isNeedVerify", false, "IS_NEED_VERIFY");
        public final static Property IsPrivateChat = new Property(16, boolean.class, "isPrivateChat", false, "IS_PRIVATE_CHAT");
        public final static Property IsNetCall = new Property(17, boolean.class, "isNetCall", false, "IS_NET_CALL");
        public final static Property IsMessageInform = new Property(18, boolean.class, "isMessageInform", false, "IS_MESSAGE_INFORM");
        public final static Property IsShowHistory = new Property(19, boolean.class, "isShowHistory", false, "IS_SHOW_HISTORY");
        public final static Property IsActiveEnabled = new Property(20, boolean.class, "isActiveEnabled", false, "IS_ACTIVE_ENABLED");
        public final static Property IsGroupInformStatus = new Property(21, boolean.class, "isGroupInformStatus", false, "IS_GROUP_INFORM_STATUS");
        public final static Property LocalSendTime = new Property(22, long.class, "localSendTime", false, "LOCAL_SEND_TIME");
        public final static Property IsShowQrCode = new Property(23, boolean.class, "isShowQrCode", false, "IS_SHOW_QR_CODE");
        public final static Property IsCloseSearchUser = new Property(24, boolean.class, "isCloseSearchUser", false, "IS_CLOSE_SEARCH_USER");
    }


    public GroupEntityDao(DaoConfig daoHolder) {
        super(daoHolder);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public GroupEntityDao(DaoConfig daoHolder, DaoSession daoSession) {
        super(daoHolder, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the prefix is "IF NOT EXISTS ", and it is reused for the index
        // below. A repeated createTable is then a no-op. When it is false, a second call fails
        // because the table and index already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_ID is the only column with PRIMARY KEY NOT NULL. Every primitive field is NOT NULL
        // too, which is why bindValues always binds those slots but may leave text slots unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"group\" (" + //
                "\"MY_ID\" TEXT," + // 0: myId
                "\"GROUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: groupId
                "\"GROUP_AVATAR\" TEXT," + // 2: groupAvatar
                "\"GROUP_NAME\" TEXT," + // 3: groupName
                "\"GROUP_STATUS\" INTEGER NOT NULL ," + // 4: groupStatus
                "\"MEMBER_COUNT\" INTEGER NOT NULL ," + // 5: memberCount
                "\"NICKNAME_IN_GROUP\" TEXT," + // 6: nicknameInGroup
                "\"MSG_NO_PROMT\" INTEGER NOT NULL ," + // 7: msgNoPromt
                "\"MSG_TOP\" INTEGER NOT NULL ," + // 8: msgTop
                "\"USER_GROUP_ROLE\" INTEGER NOT NULL ," + // 9: userGroupRole
                "\"USER_UID\" TEXT," + // 10: userUid
                "\"AVATAR\" TEXT," + // 11: avatar
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 12: createTime
                "\"MAX_MEMBER_COUNT\" INTEGER NOT NULL ," + // 13: maxMemberCount
                "\"IS_GROUP_CHAT\" INTEGER NOT NULL ," + // 14: isGroupChat
                "\"IS_NEED_VERIFY\" INTEGER NOT NULL ," + // 15: isNeedVerify
                "\"IS_PRIVATE_CHAT\" INTEGER NOT NULL ," + // 16: isPrivateChat
                "\"IS_NET_CALL\" INTEGER NOT NULL ," + // 17: isNetCall
                "\"IS_MESSAGE_INFORM\" INTEGER NOT NULL ," + // 18: isMessageInform
                "\"IS_SHOW_HISTORY\" INTEGER NOT NULL ," + // 19: isShowHistory
                "\"IS_ACTIVE_ENABLED\" INTEGER NOT NULL ," + // 20: isActiveEnabled
                "\"IS_GROUP_INFORM_STATUS\" INTEGER NOT NULL ," + // 21: isGroupInformStatus
                "\"LOCAL_SEND_TIME\" INTEGER NOT NULL ," + // 22: localSendTime
                "\"IS_SHOW_QR_CODE\" INTEGER NOT NULL ," + // 23: isShowQrCode
                "\"IS_CLOSE_SEARCH_USER\" INTEGER NOT NULL );"); // 24: isCloseSearchUser
        // Adds a unique index over the (MY_ID, GROUP_ID) pair, sorted ascending on both. A second
        // row with the same pair is rejected.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_group_MY_ID_GROUP_ID ON \"group\"" +
                " (\"MY_ID\" ASC,\"GROUP_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, execSQL fails. When it is true,
        // dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group\"";
        db.execSQL(sql);
    }

    /**
     * Fills an Android SQLiteStatement for an insert or update. Slot n carries the Properties
     * ordinal n-1, because SQLite binding indices start at 1.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        // Clearing first matters when a statement is reused: a null String field is simply skipped
        // below. Without this, that slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(1, myId);
        }
 
        String groupId = entity.getGroupId();
        // A null groupId leaves slot 2 NULL, which the NOT NULL primary key column rejects on
        // insert.
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(3, groupAvatar);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        // int values are widened to long, since bindLong is the integer binder SQLite statements
        // offer.
        stmt.bindLong(5, entity.getGroupStatus());
        stmt.bindLong(6, entity.getMemberCount());
 
        String nicknameInGroup = entity.getNicknameInGroup();
        if (nicknameInGroup != null) {
            stmt.bindString(7, nicknameInGroup);
        }
        // Booleans become 1L for true and 0L for false; for example, msgNoPromt true writes 1 to
        // MSG_NO_PROMT. readEntity turns any nonzero value back into true.
        stmt.bindLong(8, entity.getMsgNoPromt() ? 1L: 0L);
        stmt.bindLong(9, entity.getMsgTop() ? 1L: 0L);
        stmt.bindLong(10, entity.getUserGroupRole());
 
        String userUid = entity.getUserUid();
        if (userUid != null) {
            stmt.bindString(11, userUid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
        // createTime and, further down, localSendTime are bound as their raw long values with no
        // conversion.
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getMaxMemberCount());
        stmt.bindLong(15, entity.getIsGroupChat() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsNeedVerify() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsPrivateChat() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsNetCall() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsMessageInform() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsShowHistory() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsActiveEnabled() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsGroupInformStatus() ? 1L: 0L);
        stmt.bindLong(23, entity.getLocalSendTime());
        stmt.bindLong(24, entity.getIsShowQrCode() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsCloseSearchUser() ? 1L: 0L);
    }

    /**
     * Same slot-by-slot bindings as the SQLiteStatement overload, made through greenDAO's
     * DatabaseStatement wrapper. A column change has to be applied to both overloads identically.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        stmt.clearBindings();
 
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(1, myId);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(2, groupId);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(3, groupAvatar);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(4, groupName);
        }
        stmt.bindLong(5, entity.getGroupStatus());
        stmt.bindLong(6, entity.getMemberCount());
 
        String nicknameInGroup = entity.getNicknameInGroup();
        if (nicknameInGroup != null) {
            stmt.bindString(7, nicknameInGroup);
        }
        stmt.bindLong(8, entity.getMsgNoPromt() ? 1L: 0L);
        stmt.bindLong(9, entity.getMsgTop() ? 1L: 0L);
        stmt.bindLong(10, entity.getUserGroupRole());
 
        String userUid = entity.getUserUid();
        if (userUid != null) {
            stmt.bindString(11, userUid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }
        stmt.bindLong(13, entity.getCreateTime());
        stmt.bindLong(14, entity.getMaxMemberCount());
        stmt.bindLong(15, entity.getIsGroupChat() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsNeedVerify() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsPrivateChat() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsNetCall() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsMessageInform() ? 1L: 0L);
        stmt.bindLong(20, entity.getIsShowHistory() ? 1L: 0L);
        stmt.bindLong(21, entity.getIsActiveEnabled() ? 1L: 0L);
        stmt.bindLong(22, entity.getIsGroupInformStatus() ? 1L: 0L);
        stmt.bindLong(23, entity.getLocalSendTime());
        stmt.bindLong(24, entity.getIsShowQrCode() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsCloseSearchUser() ? 1L: 0L);
    }

    /**
     * The key is GROUP_ID, the second column, so it is read at offset + 1. For example, with
     * offset 0 it reads cursor column 1, and a NULL there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity, passing columns offset+0 to offset+24 in constructor-argument
        // order. Text columns become null when NULL, numeric columns are read directly, and a
        // boolean is true whenever the stored short is nonzero, so 1 gives true and 0 gives false.
        GroupEntity entity = new GroupEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // myId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupAvatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupName
            cursor.getInt(offset + 4), // groupStatus
            cursor.getInt(offset + 5), // memberCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nicknameInGroup
            cursor.getShort(offset + 7) != 0, // msgNoPromt
            cursor.getShort(offset + 8) != 0, // msgTop
            cursor.getInt(offset + 9), // userGroupRole
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userUid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avatar
            cursor.getLong(offset + 12), // createTime
            cursor.getInt(offset + 13), // maxMemberCount
            cursor.getShort(offset + 14) != 0, // isGroupChat
            cursor.getShort(offset + 15) != 0, // isNeedVerify
            cursor.getShort(offset + 16) != 0, // isPrivateChat
            cursor.getShort(offset + 17) != 0, // isNetCall
            cursor.getShort(offset + 18) != 0, // isMessageInform
            cursor.getShort(offset + 19) != 0, // isShowHistory
            cursor.getShort(offset + 20) != 0, // isActiveEnabled
            cursor.getShort(offset + 21) != 0, // isGroupInformStatus
            cursor.getLong(offset + 22), // localSendTime
            cursor.getShort(offset + 23) != 0, // isShowQrCode
            cursor.getShort(offset + 24) != 0 // isCloseSearchUser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        // Overwrites an existing entity's fields through its setters, using the same column
        // mapping as the constructor path above. Both readEntity methods must change together.
        entity.setMyId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupStatus(cursor.getInt(offset + 4));
        entity.setMemberCount(cursor.getInt(offset + 5));
        entity.setNicknameInGroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsgNoPromt(cursor.getShort(offset + 7) != 0);
        entity.setMsgTop(cursor.getShort(offset + 8) != 0);
        entity.setUserGroupRole(cursor.getInt(offset + 9));
        entity.setUserUid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.getLong(offset + 12));
        entity.setMaxMemberCount(cursor.getInt(offset + 13));
        entity.setIsGroupChat(cursor.getShort(offset + 14) != 0);
        entity.setIsNeedVerify(cursor.getShort(offset + 15) != 0);
        entity.setIsPrivateChat(cursor.getShort(offset + 16) != 0);
        entity.setIsNetCall(cursor.getShort(offset + 17) != 0);
        entity.setIsMessageInform(cursor.getShort(offset + 18) != 0);
        entity.setIsShowHistory(cursor.getShort(offset + 19) != 0);
        entity.setIsActiveEnabled(cursor.getShort(offset + 20) != 0);
        entity.setIsGroupInformStatus(cursor.getShort(offset + 21) != 0);
        entity.setLocalSendTime(cursor.getLong(offset + 22));
        entity.setIsShowQrCode(cursor.getShort(offset + 23) != 0);
        entity.setIsCloseSearchUser(cursor.getShort(offset + 24) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(GroupEntity entity, long rowId) {
        // The key is the entity's own groupId, not SQLite's row id. The rowId argument is
        // therefore not used, and the entity is returned unchanged as its key.
        return entity.getGroupId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GroupEntity entity) {
        // A null entity gives a null key instead of a call on null.
        if(entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public final boolean isEntityUpdateable() {
        // Returns true so that greenDAO may update objects of this type in place, which relies on
        // the setter-based readEntity above.
        return true;
    }
    
    @Override
    public boolean hasKey(GroupEntity entity) {
        // Reports whether the primary key is set: an entity whose groupId is null counts as having
        // no key.
        return entity.getGroupId() != null;
    }
    
}
