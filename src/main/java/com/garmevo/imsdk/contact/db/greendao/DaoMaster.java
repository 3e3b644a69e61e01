/*
 * Ties the contact database's five DAO classes together: each is registered with the base master,
 * which keeps a DaoConfig per class, and those configs are handed to every DaoSession it creates.
 * createAllTables and dropAllTables call each DAO's static table method in the same fixed order.
 * OpenHelper builds all tables when the database is first created and defines no upgrade step of
 * its own.
 */
package com.garmevo.imsdk.contact.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the contact database (schema version {@value #SCHEMA_VERSION}): creates and drops
 * its tables and opens sessions on it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and OpenHelper; on open, SQLite's stored user_version is compared
     * with it to decide between creating and upgrading.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates the underlying database tables. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ContactEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        RoleConfigEntityDao.createTable(db, ifNotExists);
        SubsetEntityDao.createTable(db, ifNotExists);
        FriendApplyEntityDao.createTable(db, ifNotExists);
    }

    /** Drops the underlying database tables. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ContactEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        RoleConfigEntityDao.dropTable(db, ifExists);
        SubsetEntityDao.dropTable(db, ifExists);
        FriendApplyEntityDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a plain Android database in greenDAO's StandardDatabase so the other constructor can
     * take it.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets a DaoConfig in daoConfigMap; a DAO missing here would make
        // DaoSession's constructor throw when it clones that class's config.
        registerDaoClass(ContactEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(RoleConfigEntityDao.class);
        registerDaoClass(SubsetEntityDao.class);
        registerDaoClass(FriendApplyEntityDao.class);
    }

    /**
     * The Session identity scope caches entities per session, so loading the same key twice in one
     * session gives the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a newly created database, where none of
            // these tables exist yet.
            createAllTables(db, false);
        }
    }
}
