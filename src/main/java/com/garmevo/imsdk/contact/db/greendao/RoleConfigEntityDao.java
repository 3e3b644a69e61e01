/*
 * Maps RoleConfigEntity objects to rows of the ROLE_CONFIG_ENTITY table and back, keyed by the
 * string enName. createTable and dropTable manage the schema. The bindValues overloads write an
 * entity's fields into statement parameters, and readKey and readEntity copy cursor columns back.
 * Every non-key field is a nullable boxed type, and the Boolean showRoleName is stored as an
 * INTEGER 1 or 0. The column order is shared by the schema, the bind indexes, the cursor offsets
 * and the Properties ordinals.
 */
package com.garmevo.imsdk.contact.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garmevo.imsdk.contact.model.RoleConfigEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

public class RoleConfigEntityDao extends AbstractDao<RoleConfigEntity, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ROLE_CONFIG_ENTITY";

    public RoleConfigEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RoleConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean type, so SHOW_ROLE_NAME is an INTEGER column; all columns except
        // EN_NAME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLE_CONFIG_ENTITY\" (" +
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
    public final void bindValues(DatabaseStatement stmt, RoleConfigEntity entity) {
        // Drops the previous entity's bindings so that any null field here binds as NULL instead
        // of a stale value.
        stmt.clearBindings();
 
        String enName = entity.getEnName();
        if (enName != null) {
            // A null enName is left unbound and becomes NULL, which the NOT NULL primary key
            // rejects.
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
            // true is stored as 1 and false as 0, and a null Boolean is stored as NULL, so the
            // column has three states.
            stmt.bindLong(4, showRoleName ? 1L: 0L);
        }
    }

    /**
     * This overload must stay in step with the DatabaseStatement one above.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RoleConfigEntity entity) {
        // Binds the same four indexes with the same null and boolean handling as the
        // DatabaseStatement overload.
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
        // The key column sits at offset + 0, where offset is this table's first column in the
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public RoleConfigEntity readEntity(Cursor cursor, int offset) {
        // The last column is turned back into a Boolean by testing for non-zero, so a stored 1
        // reads as true, 0 as false, and NULL as null.
        RoleConfigEntity entity = new RoleConfigEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // enName
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // roleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // roleName
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // showRoleName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoleConfigEntity entity, int offset) {
        // Refills an existing instance from the same positions as the constructor form above.
        entity.setEnName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRoleId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setRoleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowRoleName(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    public String getKey(RoleConfigEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getEnName();
        } else {
            return null;
        }
    }

    @Override
    public final String updateKeyAfterInsert(RoleConfigEntity entity, long rowId) {
        // enName is supplied by the caller, so the insert rowId is not used and the existing key
        // is returned.
        return entity.getEnName();
    }
    
    @Override
    public boolean hasKey(RoleConfigEntity entity) {
        return entity.getEnName() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity RoleConfigEntity, for referencing column names. */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order; EnName is the only primary-key property.
         */
        public final static Property EnName = new Property(0, String.class, "enName", true, "EN_NAME");
        public final static Property RoleId = new Property(1, Integer.class, "roleId", false, "ROLE_ID");
        public final static Property RoleName = new Property(2, String.class, "roleName", false, "ROLE_NAME");
        public final static Property ShowRoleName = new Property(3, Boolean.class, "showRoleName", false, "SHOW_ROLE_NAME");
    };

}
