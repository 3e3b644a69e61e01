/*
 * Acts as the schema entry point: it registers five DAO classes, creates or drops all of their
 * tables in one pass, and opens sessions over one database. The open helpers pass SCHEMA_VERSION
 * to the platform, so onCreate builds every table on a fresh database. DevOpenHelper answers any
 * version change by dropping and recreating all tables, which discards stored rows. Sessions
 * receive the per-DAO configurations that the constructor registers.
 */
package com.garmevo.imsdk.db.greendao.auto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Master of DAO (schema version 13): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This number is stored in the database file; opening a file that holds a lower version
     * triggers onUpgrade.
     */
    public static final int SCHEMA_VERSION = 13;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO receives the same ifNotExists flag.
        ConversationEntityDao.createTable(db, ifNotExists);
        ConversationLastMsgEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        MessageTempEntityDao.createTable(db, ifNotExists);
        RoleConfigEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ConversationEntityDao.dropTable(db, ifExists);
        ConversationLastMsgEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        MessageTempEntityDao.dropTable(db, ifExists);
        RoleConfigEntityDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs on a database that has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops and recreates all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            StringBuilder builder = new StringBuilder();
            builder.append("Upgrading schema from version ").append(oldVersion)
                    .append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // Drops with IF EXISTS so that a table absent from the old version does not abort the
            // upgrade, then recreates every table at the current version; all rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration adds a DaoConfig to daoConfigMap, and DaoSession's constructor looks
        // up every one of these five classes there.
        registerDaoClass(ConversationEntityDao.class);
        registerDaoClass(ConversationLastMsgEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(MessageTempEntityDao.class);
        registerDaoClass(RoleConfigEntityDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope keeps one in-memory object per loaded key for the lifetime of this
        // session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, so any schema version change wipes the
        // data first.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
}
