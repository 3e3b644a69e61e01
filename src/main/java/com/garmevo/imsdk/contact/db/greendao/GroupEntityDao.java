/*
 * Maps GroupEntity objects to rows of the GROUP_ENTITY table and back, keyed by the string group
 * id. createTable and dropTable manage the schema. The bindValues overloads write an entity into
 * statement parameters, and readKey and readEntity rebuild entities from a cursor. The table mixes
 * nullable TEXT columns, held as String fields, with NOT NULL INTEGER columns, held as primitive
 * int fields, and each method treats the two kinds differently. The order of the ten columns is
 * shared by the schema, the bind indexes, the cursor offsets and the Properties ordinals, so all
 * of them must change together.
 */
package com.garmevo.imsdk.contact.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.contact.model.GroupEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class GroupEntityDao extends AbstractDao<GroupEntity, String> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_ENTITY";

    public GroupEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_TOP, MSG_NO_PROMT, GROUP_STATUS and LEAVE_GROUP_STATUS are NOT NULL to match their
        // primitive int fields; the TEXT columns other than GROUP_ID may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_ENTITY\" (" +
                "\"GROUP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: groupId
                "\"GROUP_NAME\" TEXT," + // 1: groupName
                "\"GROUP_AVATAR\" TEXT," + // 2: groupAvatar
                "\"MSG_TOP\" INTEGER NOT NULL ," + // 3: msgTop
                "\"MSG_NO_PROMT\" INTEGER NOT NULL ," + // 4: msgNoPromt
                "\"PINYIN\" TEXT," + // 5: pinyin
                "\"JIANPIN\" TEXT," + // 6: jianpin
                "\"WORD\" TEXT," + // 7: word
                "\"GROUP_STATUS\" INTEGER NOT NULL ," + // 8: groupStatus
                "\"LEAVE_GROUP_STATUS\" INTEGER NOT NULL );"); // 9: leaveGroupStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, GroupEntity entity) {
        // Clears bindings left on a reused statement; otherwise a null String field would keep the
        // previous group's value instead of becoming NULL.
        stmt.clearBindings();
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            // Bind indexes are the column position plus one, so groupId at column 0 binds at index
            // 1. A null id leaves NULL here, which the NOT NULL primary key rejects.
            stmt.bindString(1, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(3, groupAvatar);
        }
        // The int fields cannot be null, so they are bound without a check; each value widens to
        // long.
        stmt.bindLong(4, entity.getMsgTop());
        stmt.bindLong(5, entity.getMsgNoPromt());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String jianpin = entity.getJianpin();
        if (jianpin != null) {
            stmt.bindString(7, jianpin);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(8, word);
        }
        // Indexes 9 and 10 hold columns 8 and 9, the last two in the CREATE TABLE list.
        stmt.bindLong(9, entity.getGroupStatus());
        stmt.bindLong(10, entity.getLeaveGroupStatus());
    }

    /**
     * This overload must stay in step with the DatabaseStatement one above: same indexes and the same
     * null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, GroupEntity entity) {
        // Uses the same ten indexes as the DatabaseStatement overload, with nulls skipped only for
        // the String fields.
        stmt.clearBindings();
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(1, groupId);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
 
        String groupAvatar = entity.getGroupAvatar();
        if (groupAvatar != null) {
            stmt.bindString(3, groupAvatar);
        }
        stmt.bindLong(4, entity.getMsgTop());
        stmt.bindLong(5, entity.getMsgNoPromt());
 
        String pinyin = entity.getPinyin();
        if (pinyin != null) {
            stmt.bindString(6, pinyin);
        }
 
        String jianpin = entity.getJianpin();
        if (jianpin != null) {
            stmt.bindString(7, jianpin);
        }
 
        String word = entity.getWord();
        if (word != null) {
            stmt.bindString(8, word);
        }
        stmt.bindLong(9, entity.getGroupStatus());
        stmt.bindLong(10, entity.getLeaveGroupStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the key is at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GroupEntity readEntity(Cursor cursor, int offset) {
        // String columns get an isNull check, while the NOT NULL integer columns are read directly
        // with getInt. With offset 0, groupStatus comes from column 8 and leaveGroupStatus from
        // column 9.
        GroupEntity entity = new GroupEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupAvatar
            cursor.getInt(offset + 3), // msgTop
            cursor.getInt(offset + 4), // msgNoPromt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pinyin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // jianpin
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // word
            cursor.getInt(offset + 8), // groupStatus
            cursor.getInt(offset + 9) // leaveGroupStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupEntity entity, int offset) {
        // Overwrites every field of an existing instance from the same column positions the
        // constructor form uses.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgTop(cursor.getInt(offset + 3));
        entity.setMsgNoPromt(cursor.getInt(offset + 4));
        entity.setPinyin(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJianpin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWord(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroupStatus(cursor.getInt(offset + 8));
        entity.setLeaveGroupStatus(cursor.getInt(offset + 9));
     }
    
    @Override
    public String getKey(GroupEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    @Override
    public final String updateKeyAfterInsert(GroupEntity entity, long rowId) {
        // The string group id is the key, so the SQLite rowId is ignored and the entity keeps the
        // key it already had.
        return entity.getGroupId();
    }
    
    @Override
    public boolean hasKey(GroupEntity entity) {
        // An entity is keyed only when its group id is non-null.
        return entity.getGroupId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity GroupEntity, for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 9 mirror the column order; the int.class entries are the NOT NULL columns,
         * and GroupId is the only one marked as primary key.
         */
        public final static Property GroupId = new Property(0, String.class, "groupId", true, "GROUP_ID");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupAvatar = new Property(2, String.class, "groupAvatar", false, "GROUP_AVATAR");
        public final static Property MsgTop = new Property(3, int.class, "msgTop", false, "MSG_TOP");
        public final static Property MsgNoPromt = new Property(4, int.class, "msgNoPromt", false, "MSG_NO_PROMT");
        public final static Property Pinyin = new Property(5, String.class, "pinyin", false, "PINYIN");
        public final static Property Jianpin = new Property(6, String.class, "jianpin", false, "JIANPIN");
        public final static Property Word = new Property(7, String.class, "word", false, "WORD");
        public final static Property GroupStatus = new Property(8, int.class, "groupStatus", false, "GROUP_STATUS");
        public final static Property LeaveGroupStatus = new Property(9, int.class, "leaveGroupStatus", false, "LEAVE_GROUP_STATUS");
    };

}
