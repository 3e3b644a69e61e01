/*
 * Maps FriendApplyEntity objects to rows of the FRIEND_APPLY_ENTITY table and back, keyed by a
 * string hash key. createTable and dropTable manage the schema. The two bindValues overloads copy
 * an entity's fields into statement parameters, and readKey and readEntity copy cursor columns
 * back out. All of these share one column order: the CREATE TABLE list, the 1-based bind indexes,
 * the 0-based cursor offsets and the Properties ordinals must agree, so adding or moving a column
 * means changing every one of them together.
 */
package com.garmevo.imsdk.contact.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.contact.model.FriendApplyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class FriendApplyEntityDao extends AbstractDao<FriendApplyEntity, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "FRIEND_APPLY_ENTITY";

    public FriendApplyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FriendApplyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only HASH_KEY is NOT NULL; the other three columns accept NULL, which is how a null
        // boxed field on the entity is stored.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_APPLY_ENTITY\" (" +
                "\"HASH_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: hashKey
                "\"BE_STATUS\" INTEGER," + // 1: beStatus
                "\"LATEST_UPDATE_TIME\" TEXT," + // 2: latestUpdateTime
                "\"IS_READ\" INTEGER);"); // 3: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_APPLY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, FriendApplyEntity entity) {
        // A reused statement keeps its earlier bindings, so they are cleared first; a null field
        // is then simply left unbound and goes in as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        String hashKey = entity.getHashKey();
        if (hashKey != null) {
            // Parameter indexes are 1-based, so column 0 binds at 1. A null key leaves this
            // parameter NULL, which the NOT NULL primary key rejects.
            stmt.bindString(1, hashKey);
        }
 
        Integer beStatus = entity.getBeStatus();
        if (beStatus != null) {
            stmt.bindLong(2, beStatus);
        }
 
        String latestUpdateTime = entity.getLatestUpdateTime();
        if (latestUpdateTime != null) {
            stmt.bindString(3, latestUpdateTime);
        }
 
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, FriendApplyEntity entity) {
        // Uses the same index mapping and null skipping as the DatabaseStatement overload, here
        // for the platform SQLiteStatement type.
        stmt.clearBindings();
 
        String hashKey = entity.getHashKey();
        if (hashKey != null) {
            stmt.bindString(1, hashKey);
        }
 
        Integer beStatus = entity.getBeStatus();
        if (beStatus != null) {
            stmt.bindLong(2, beStatus);
        }
 
        String latestUpdateTime = entity.getLatestUpdateTime();
        if (latestUpdateTime != null) {
            stmt.bindString(3, latestUpdateTime);
        }
 
        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(4, isRead);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this table's first column in the cursor row, so the key is
        // always at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendApplyEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so a SQL NULL becomes a null field rather than 0;
        // with offset 4, for example, isRead is read from column 7.
        FriendApplyEntity entity = new FriendApplyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hashKey
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // beStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // latestUpdateTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // isRead
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendApplyEntity entity, int offset) {
        // Refills an existing instance in place, using the same column positions as the
        // constructor form above.
        entity.setHashKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBeStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLatestUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    public String getKey(FriendApplyEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getHashKey();
        } else {
            return null;
        }
    }

    @Override
    public final String updateKeyAfterInsert(FriendApplyEntity entity, long rowId) {
        // The key is the caller's hash key, not an autoincrement id, so rowId is ignored and the
        // entity's own key is returned unchanged.
        return entity.getHashKey();
    }
    
    @Override
    public boolean hasKey(FriendApplyEntity entity) {
        return entity.getHashKey() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity FriendApplyEntity, for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the table's column order; only HashKey is flagged as the primary
         * key.
         */
        public final static Property HashKey = new Property(0, String.class, "hashKey", true, "HASH_KEY");
        public final static Property BeStatus = new Property(1, Integer.class, "beStatus", false, "BE_STATUS");
        public final static Property LatestUpdateTime = new Property(2, String.class, "latestUpdateTime", false, "LATEST_UPDATE_TIME");
        public final static Property IsRead = new Property(3, Integer.class, "isRead", false, "IS_READ");
    };

}
