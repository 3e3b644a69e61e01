/*
 * Maps ConversationEntity objects to rows of the conversation table for greenDAO's AbstractDao. It
 * creates and drops the table together with a unique (MY_ID, PEER_UID) index, writes an entity's
 * 17 fields into a statement, and rebuilds entities from a cursor. One column order ties
 * everything together: the Property ordinals, the CREATE TABLE column list, the 1-based bind
 * positions and the 0-based cursor offsets all follow the same sequence. Adding, removing or
 * reordering a field therefore means changing each of these in step.
 */
package com.garmevo.imsdk.db.greendao.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.db.greendao.ConversationEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "conversation".
*/
public class ConversationEntityDao extends AbstractDao<ConversationEntity, Long> {

    /**
     * The SQL below writes the table name out literally instead of reading this constant, so a
     * rename has to touch both.
     */
    public static final String TABLENAME = "conversation";

    /**
     * Properties of entity ConversationEntity, referencing its column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset readEntity uses and is one less than the bind
         * position in bindValues. Id is the only primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MyId = new Property(1, String.class, "myId", false, "MY_ID");
        public final static Property DialogType = new Property(2, int.class, "dialogType", false, "DIALOG_TYPE");
        public final static Property PeerUid = new Property(3, String.class, "peerUid", false, "PEER_UID");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property DialogTime = new Property(6, long.class, "dialogTime", false, "DIALOG_TIME");
        public final static Property LastMsgId = new Property(7, String.class, "lastMsgId", false, "LAST_MSG_ID");
        public final static Property UnReadCount = new Property(8, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property PinnedTime = new Property(9, long.class, "pinnedTime", false, "PINNED_TIME");
        public final static Property Dnd = new Property(10, boolean.class, "dnd", false, "DND");
        public final static Property RoleName = new Property(11, String.class, "roleName", false, "ROLE_NAME");
        public final static Property RoleNameEn = new Property(12, String.class, "roleNameEn", false, "ROLE_NAME_EN");
        public final static Property HeadWearUrl = new Property(13, String.class, "headWearUrl", false, "HEAD_WEAR_URL");
        /**
         * Apart from Id, DelFlag is the only numeric property with a boxed type, matching its
         * nullable DEL_FLAG column; the other int, long and boolean columns are NOT NULL.
         */
        public final static Property DelFlag = new Property(14, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property ReadTag = new Property(15, int.class, "readTag", false, "READ_TAG");
        public final static Property Draft = new Property(16, String.class, "draft", false, "DRAFT");
    }


    public ConversationEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * DaoSession uses this form so the DAO is bound to the session that owns its configuration.
     */
    public ConversationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is applied to both the table and its index. With true, a repeated call
        // leaves an existing schema alone; with false, a second call fails on the table that
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY it is the SQLite rowid, and AUTOINCREMENT keeps ids
        // of deleted rows from being reused. The unique index created afterwards allows one row
        // per (MY_ID, PEER_UID) pair. SQLite treats NULLs as distinct there, so rows with a NULL
        // in either column never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"conversation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_ID\" TEXT," + // 1: myId
                "\"DIALOG_TYPE\" INTEGER NOT NULL ," + // 2: dialogType
                "\"PEER_UID\" TEXT," + // 3: peerUid
                "\"USER_NAME\" TEXT," + // 4: userName
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"DIALOG_TIME\" INTEGER NOT NULL ," + // 6: dialogTime
                "\"LAST_MSG_ID\" TEXT," + // 7: lastMsgId
                "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 8: unReadCount
                "\"PINNED_TIME\" INTEGER NOT NULL ," + // 9: pinnedTime
                "\"DND\" INTEGER NOT NULL ," + // 10: dnd
                "\"ROLE_NAME\" TEXT," + // 11: roleName
                "\"ROLE_NAME_EN\" TEXT," + // 12: roleNameEn
                "\"HEAD_WEAR_URL\" TEXT," + // 13: headWearUrl
                "\"DEL_FLAG\" INTEGER," + // 14: delFlag
                "\"READ_TAG\" INTEGER NOT NULL ," + // 15: readTag
                "\"DRAFT\" TEXT);"); // 16: draft
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_conversation_MY_ID_PEER_UID ON \"conversation\"" +
                " (\"MY_ID\" ASC,\"PEER_UID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its unique index, so no separate DROP INDEX
        // is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"conversation\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ConversationEntity entity) {
        // Clearing first means every parameter skipped below for a null field reads as SQL NULL
        // rather than a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so an insert lets SQLite assign the next rowid; a
        // set id writes that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(2, myId);
        }
        // Primitive fields are always bound. Positions sit one above the Property ordinal, e.g.
        // dialogType is ordinal 2 and parameter 3.
        stmt.bindLong(3, entity.getDialogType());
 
        String peerUid = entity.getPeerUid();
        if (peerUid != null) {
            stmt.bindString(4, peerUid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getDialogTime());
 
        String lastMsgId = entity.getLastMsgId();
        if (lastMsgId != null) {
            stmt.bindString(8, lastMsgId);
        }
        stmt.bindLong(9, entity.getUnReadCount());
        stmt.bindLong(10, entity.getPinnedTime());
        // Booleans are stored as 1 or 0; readEntity turns any nonzero value back into true.
        stmt.bindLong(11, entity.getDnd() ? 1L: 0L);
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(12, roleName);
        }
 
        String roleNameEn = entity.getRoleNameEn();
        if (roleNameEn != null) {
            stmt.bindString(13, roleNameEn);
        }
 
        String headWearUrl = entity.getHeadWearUrl();
        if (headWearUrl != null) {
            stmt.bindString(14, headWearUrl);
        }
 
        // A null delFlag stays NULL in the column instead of becoming 0.
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(15, delFlag);
        }
        stmt.bindLong(16, entity.getReadTag());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }
    }

    /**
     * Binds the same values as the SQLiteStatement overload, but through greenDAO's Database
     * abstraction; both overloads must change together whenever a column changes.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, ConversationEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String myId = entity.getMyId();
        if (myId != null) {
            stmt.bindString(2, myId);
        }
        stmt.bindLong(3, entity.getDialogType());
 
        String peerUid = entity.getPeerUid();
        if (peerUid != null) {
            stmt.bindString(4, peerUid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
        stmt.bindLong(7, entity.getDialogTime());
 
        String lastMsgId = entity.getLastMsgId();
        if (lastMsgId != null) {
            stmt.bindString(8, lastMsgId);
        }
        stmt.bindLong(9, entity.getUnReadCount());
        stmt.bindLong(10, entity.getPinnedTime());
        stmt.bindLong(11, entity.getDnd() ? 1L: 0L);
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(12, roleName);
        }
 
        String roleNameEn = entity.getRoleNameEn();
        if (roleNameEn != null) {
            stmt.bindString(13, roleNameEn);
        }
 
        String headWearUrl = entity.getHeadWearUrl();
        if (headWearUrl != null) {
            stmt.bindString(14, headWearUrl);
        }
 
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(15, delFlag);
        }
        stmt.bindLong(16, entity.getReadTag());
 
        String draft = entity.getDraft();
        if (draft != null) {
            stmt.bindString(17, draft);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column is NULL. The offset lets this entity's columns start
        // anywhere within a wider result row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ConversationEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose argument order must match
        // the column order. Nullable columns go through isNull so that NULL becomes null, while
        // NOT NULL columns are read directly.
        ConversationEntity entity = new ConversationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // myId
            cursor.getInt(offset + 2), // dialogType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // peerUid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.getLong(offset + 6), // dialogTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastMsgId
            cursor.getInt(offset + 8), // unReadCount
            cursor.getLong(offset + 9), // pinnedTime
            cursor.getShort(offset + 10) != 0, // dnd
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // roleName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // roleNameEn
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // headWearUrl
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // delFlag
            cursor.getInt(offset + 15), // readTag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // draft
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ConversationEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, so the same object stays in
        // use. Each column is handled by the same rules as the constructor variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDialogType(cursor.getInt(offset + 2));
        entity.setPeerUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDialogTime(cursor.getLong(offset + 6));
        entity.setLastMsgId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUnReadCount(cursor.getInt(offset + 8));
        entity.setPinnedTime(cursor.getLong(offset + 9));
        // Maps a stored 1 to true and 0 to false, mirroring bindValues.
        entity.setDnd(cursor.getShort(offset + 10) != 0);
        entity.setRoleName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRoleNameEn(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHeadWearUrl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDelFlag(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setReadTag(cursor.getInt(offset + 15));
        entity.setDraft(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ConversationEntity entity, long rowId) {
        // After an insert, the new rowid becomes the entity's id, so hasKey then returns true and
        // later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ConversationEntity entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConversationEntity entity) {
        // Requires a non-null entity. It returns false while the entity has no id, as before its
        // first insert.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that update calls are allowed for this entity type.
        return true;
    }
    
}
