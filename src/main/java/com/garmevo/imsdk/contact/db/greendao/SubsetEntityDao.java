/*
 * Maps SubsetEntity objects to rows of the SUBSET_ENTITY table and back, keyed by the string
 * ugUuid. createTable and dropTable manage the schema. The bindValues overloads write an entity
 * into statement parameters, and readKey and readEntity rebuild entities from cursor rows. Three
 * nullable TEXT columns are backed by String fields, while ugOrder (a long) and ugType and delFlag
 * (ints) are NOT NULL INTEGER columns. The column order is shared by the schema, the 1-based bind
 * indexes, the cursor offsets and the Properties ordinals, so they must change together.
 */
package com.garmevo.imsdk.contact.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.contact.model.SubsetEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class SubsetEntityDao extends AbstractDao<SubsetEntity, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SUBSET_ENTITY";

    public SubsetEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SubsetEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UG_ORDER, UG_TYPE and DEL_FLAG are NOT NULL to match their primitive fields; UG_NAME and
        // UG_UPDATE_DATE_TIME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSET_ENTITY\" (" +
                "\"UG_UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: ugUuid
                "\"UG_NAME\" TEXT," + // 1: ugName
                "\"UG_UPDATE_DATE_TIME\" TEXT," + // 2: ugUpdateDateTime
                "\"UG_ORDER\" INTEGER NOT NULL ," + // 3: ugOrder
                "\"UG_TYPE\" INTEGER NOT NULL ," + // 4: ugType
                "\"DEL_FLAG\" INTEGER NOT NULL );"); // 5: delFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSET_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, SubsetEntity entity) {
        // Clears bindings from the statement's previous use so that a null String field becomes
        // NULL rather than a leftover value.
        stmt.clearBindings();
 
        String ugUuid = entity.getUgUuid();
        if (ugUuid != null) {
            // A null ugUuid stays NULL at index 1, which the NOT NULL primary key rejects.
            stmt.bindString(1, ugUuid);
        }
 
        String ugName = entity.getUgName();
        if (ugName != null) {
            stmt.bindString(2, ugName);
        }
 
        String ugUpdateDateTime = entity.getUgUpdateDateTime();
        if (ugUpdateDateTime != null) {
            stmt.bindString(3, ugUpdateDateTime);
        }
        // The primitive fields are always bound; ugOrder is a long and is bound as is, while
        // ugType and delFlag widen from int.
        stmt.bindLong(4, entity.getUgOrder());
        stmt.bindLong(5, entity.getUgType());
        stmt.bindLong(6, entity.getDelFlag());
    }

    /**
     * This overload must stay in step with the DatabaseStatement one above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SubsetEntity entity) {
        // Same six indexes and null handling as the DatabaseStatement overload, for the
        // SQLiteStatement type.
        stmt.clearBindings();
 
        String ugUuid = entity.getUgUuid();
        if (ugUuid != null) {
            stmt.bindString(1, ugUuid);
        }
 
        String ugName = entity.getUgName();
        if (ugName != null) {
            stmt.bindString(2, ugName);
        }
 
        String ugUpdateDateTime = entity.getUgUpdateDateTime();
        if (ugUpdateDateTime != null) {
            stmt.bindString(3, ugUpdateDateTime);
        }
        stmt.bindLong(4, entity.getUgOrder());
        stmt.bindLong(5, entity.getUgType());
        stmt.bindLong(6, entity.getDelFlag());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks this table's first column in the cursor row, so the key is at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SubsetEntity readEntity(Cursor cursor, int offset) {
        // ugOrder is read with getLong to keep its full long range; the other NOT NULL columns use
        // getInt without a null check. With offset 2, for example, delFlag is read from column 7.
        SubsetEntity entity = new SubsetEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ugUuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ugName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ugUpdateDateTime
            cursor.getLong(offset + 3), // ugOrder
            cursor.getInt(offset + 4), // ugType
            cursor.getInt(offset + 5) // delFlag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SubsetEntity entity, int offset) {
        // Overwrites an existing instance using the same column positions as the constructor form.
        entity.setUgUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUgName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUgUpdateDateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUgOrder(cursor.getLong(offset + 3));
        entity.setUgType(cursor.getInt(offset + 4));
        entity.setDelFlag(cursor.getInt(offset + 5));
     }
    
    @Override
    public String getKey(SubsetEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUgUuid();
        } else {
            return null;
        }
    }

    @Override
    public final String updateKeyAfterInsert(SubsetEntity entity, long rowId) {
        // The key is the caller's ugUuid, so the rowId returned by the insert is ignored.
        return entity.getUgUuid();
    }
    
    @Override
    public boolean hasKey(SubsetEntity entity) {
        // An entity counts as keyed only when ugUuid is non-null.
        return entity.getUgUuid() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity SubsetEntity, for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 5 mirror the column order; UgOrder is declared as long.class to match
         * getLong, and UgUuid is the only primary-key property.
         */
        public final static Property UgUuid = new Property(0, String.class, "ugUuid", true, "UG_UUID");
        public final static Property UgName = new Property(1, String.class, "ugName", false, "UG_NAME");
        public final static Property UgUpdateDateTime = new Property(2, String.class, "ugUpdateDateTime", false, "UG_UPDATE_DATE_TIME");
        public final static Property UgOrder = new Property(3, long.class, "ugOrder", false, "UG_ORDER");
        public final static Property UgType = new Property(4, int.class, "ugType", false, "UG_TYPE");
        public final static Property DelFlag = new Property(5, int.class, "delFlag", false, "DEL_FLAG");
    };

}
