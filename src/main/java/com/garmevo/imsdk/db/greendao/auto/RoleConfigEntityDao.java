/*
 * Maps RoleConfigEntity objects to the ROLE_CONFIG_ENTITY table through greenDAO's AbstractDao,
 * keyed by the String EN_NAME column, which is the first column. Every field has a nullable type.
 * Integer and Boolean values are bound only when non-null and read back as null when the cursor
 * column is NULL. The column order EN_NAME, ROLE_ID, ROLE_NAME, SHOW_ROLE_NAME is shared by
 * createTable, binding slots 1 to 4 and cursor offsets 0 to 3.
 */
package com.garmevo.imsdk.db.greendao.auto;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.db.greendao.RoleConfigEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class RoleConfigEntityDao extends AbstractDao<RoleConfigEntity, String> {

    public static final String TABLENAME = "ROLE_CONFIG_ENTITY";

    /**
     * Properties of entity RoleConfigEntity.
     */
    public static class Properties {
        public final static Property EnName = new Property(0, String.class, "enName", true, "EN_NAME");
        /**
         * The boxed Integer type, and Boolean below, let ROLE_ID and SHOW_ROLE_NAME hold NULL,
         * matching their nullable INTEGER columns.
         */
        public final static Property RoleId = new Property(1, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property RoleName = new Property(2, String.class, "roleName", false, "ROLE_NAME");
        public final static Property ShowRoleName = new Property(3, Boolean.class, "showRoleName", false, "SHOW_ROLE_NAME");
    }


    public RoleConfigEntityDao(DaoConfig daoHolder) {
        super(daoHolder);
    }
    
    public RoleConfigEntityDao(DaoConfig daoHolder, DaoSession daoSession) {
        super(daoHolder, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither INTEGER column is NOT NULL, so an unset roleId or showRoleName is stored as NULL
        // rather than 0.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLE_CONFIG_ENTITY\" (" + //
                "\"EN_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: enName
                "\"ROLE_ID\" INTEGER," + // 1: roleId
                "\"ROLE_NAME\" TEXT," + // 2: roleName
                "\"SHOW_ROLE_NAME\" INTEGER);"); // 3: showRoleName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLE_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RoleConfigEntity entity) {
        // Clearing first makes any null field below end up NULL instead of keeping the previous
        // entity's value in a reused statement.
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(1, enName);
        }
 
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            // Unboxes roleId and widens it to long; for example, 3 binds as 3L.
            stmt.bindLong(2, roleId);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(3, roleName);
        }
 
        Boolean showRoleName = entity.getShowRoleName();
        if (showRoleName != null) {
            // A non-null Boolean stores 1 or 0. A null leaves slot 4 NULL, a third state kept
            // apart from false.
            stmt.bindLong(4, showRoleName ? 1L: 0L);
        }
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement; the two overloads
     * must stay identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RoleConfigEntity entity) {
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            stmt.bindString(1, enName);
        }
 
        Integer roleId = entity.getRoleId();
        if (roleId != null) {
            stmt.bindLong(2, roleId);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(3, roleName);
        }
 
        Boolean showRoleName = entity.getShowRoleName();
        if (showRoleName != null) {
            stmt.bindLong(4, showRoleName ? 1L: 0L);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // EN_NAME is the first column, so the key is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RoleConfigEntity readEntity(Cursor cursor, int offset) {
        // The isNull checks keep NULL apart from zero. A NULL ROLE_ID gives a null roleId, and a
        // NULL SHOW_ROLE_NAME gives null rather than false, while a stored 0 gives false.
        RoleConfigEntity entity = new RoleConfigEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // enName
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleName
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // showRoleName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RoleConfigEntity entity, int offset) {
        // Refills an existing entity with the same column mapping and NULL handling as the
        // constructor path above.
        entity.setEnName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowRoleName(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(RoleConfigEntity entity, long rowId) {
        // enName is the key, so the row id of the insert is not used.
        return entity.getEnName();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(RoleConfigEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getEnName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(RoleConfigEntity entity) {
        // An entity whose enName is null counts as having no key.
        return entity.getEnName() != null;
    }
    
}
