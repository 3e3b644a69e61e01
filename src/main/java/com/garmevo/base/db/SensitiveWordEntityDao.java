/*
 * Maps SensitiveWordEntity to the SENSITIVE_WORD_ENTITY table for greenDAO. Properties gives
 * column ordinals and names, and createTable and dropTable emit the DDL that DaoMaster runs.
 * bindValues writes an entity into statement parameters 1 to 7, and readEntity and readKey read
 * columns back from a cursor starting at an offset. Column positions must agree across the
 * Properties ordinals, the CREATE statement, the bind indexes (ordinal + 1) and the cursor reads
 * (offset + ordinal), so changing one means changing all four.
 */
package com.garmevo.base.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.base.db.model.SensitiveWordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SensitiveWordEntityDao extends AbstractDao<SensitiveWordEntity, Long> {

    public static final String TABLENAME = "SENSITIVE_WORD_ENTITY";

    public static class Properties {
        /**
         * Id is the primary key in column _id; as a primitive long it is never null, so an entity
         * whose id was never set carries 0.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property FilterType = new Property(1, int.class, "filterType", false, "FILTER_TYPE");
        public final static Property SceneType = new Property(2, int.class, "sceneType", false, "SCENE_TYPE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        /**
         * The three String properties map to nullable TEXT columns, while the int properties map
         * to NOT NULL INTEGER columns.
         */
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property WordText = new Property(5, String.class, "wordText", false, "WORD_TEXT");
        public final static Property Server = new Property(6, String.class, "server", false, "SERVER");
    }

    public SensitiveWordEntityDao(DaoConfig config) {
        super(config);
    }

    public SensitiveWordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "SENSITIVE_WORD_ENTITY"; with false it starts CREATE TABLE "SENSITIVE_WORD_ENTITY" and
        // fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SENSITIVE_WORD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"FILTER_TYPE\" INTEGER NOT NULL ," + // 1: filterType
                "\"SCENE_TYPE\" INTEGER NOT NULL ," + // 2: sceneType
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"UPDATE_TIME\" TEXT," + // 4: updateTime
                "\"WORD_TEXT\" TEXT," + // 5: wordText
                "\"SERVER\" TEXT);"); // 6: server
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSITIVE_WORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, SensitiveWordEntity entity) {
        // Statements are reused, and null strings below are skipped rather than bound, so clearing
        // first makes a skipped slot bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above each property ordinal. The id is always bound, so an
        // insert stores the entity's own id; two new entities both left at 0 share key 0, and
        // insertOrReplace keeps only the last one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFilterType());
        stmt.bindLong(3, entity.getSceneType());
        stmt.bindLong(4, entity.getStatus());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }

        String wordText = entity.getWordText();
        if (wordText != null) {
            stmt.bindString(6, wordText);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(7, server);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SensitiveWordEntity entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // the two must stay in step.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getFilterType());
        stmt.bindLong(3, entity.getSceneType());
        stmt.bindLong(4, entity.getStatus());

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }

        String wordText = entity.getWordText();
        if (wordText != null) {
            stmt.bindString(6, wordText);
        }

        String server = entity.getServer();
        if (server != null) {
            stmt.bindString(7, server);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read from
        // offset + 0.
        return cursor.getLong(offset + 0);
    }

    @Override
    public SensitiveWordEntity readEntity(Cursor cursor, int offset) {
        SensitiveWordEntity entity = new SensitiveWordEntity(
                cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // filterType
                cursor.getInt(offset + 2), // sceneType
                cursor.getInt(offset + 3), // status
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // updateTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // wordText
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // server
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SensitiveWordEntity entity, int offset) {
        // Refreshes every field of an existing object instead of allocating a new one; column
        // positions match the constructor-based overload.
        entity.setId(cursor.getLong(offset + 0));
        entity.setFilterType(cursor.getInt(offset + 1));
        entity.setSceneType(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWordText(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServer(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    public final Long updateKeyAfterInsert(SensitiveWordEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the SQLite row id returned by the insert is the key
        // value, and it is written back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SensitiveWordEntity entity) {
        // A null entity gives a null key; for any other entity the primitive id is boxed, so the
        // result is never null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensitiveWordEntity entity) {
        // Always throws UnsupportedOperationException, so any call path that asks whether an
        // entity has a key fails here.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that the entity's fields may be written back, as
        // updateKeyAfterInsert and the object-reusing readEntity do.
        return true;
    }

}
