/*
 * Wires the greenDAO schema at version 1 to its single SensitiveWordEntity table. Static helpers
 * create or drop that table, and the constructor registers its DAO config, which newSession passes
 * to each DaoSession. OpenHelper builds the table when a new database file is created.
 * DevOpenHelper handles any version change by dropping and recreating everything, so stored rows
 * are lost. newDevSession chains helper, writable database, master and session in that order.
 */
package com.garmevo.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both AbstractDaoMaster and DatabaseOpenHelper; raising it makes an existing
     * database run onUpgrade, which in DevOpenHelper wipes every row.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        SensitiveWordEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        SensitiveWordEntityDao.dropTable(db, ifExists);
    }

    public static DaoSession newDevSession(Context context, String name) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, name);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        return daoMaster.newSession();
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Must happen before any session is made, because newSession passes daoConfigMap and it
        // only holds classes registered here.
        registerDaoClass(SensitiveWordEntityDao.class);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities loaded by key within that session, so repeated loads of
        // one id return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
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
            // Plain CREATE TABLE without IF NOT EXISTS, so this would fail if the table were
            // already present.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            new StringBuilder().append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // IF EXISTS keeps a missing table from aborting the upgrade before onCreate recreates
            // it.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
