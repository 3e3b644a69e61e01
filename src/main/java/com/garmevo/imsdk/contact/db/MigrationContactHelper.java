/*
 * For each DAO class passed in, rebuilds its table in place: the old table is renamed to a _TEMP
 * copy, the DAO's static createTable builds the current schema, rows are copied back through the
 * columns both schemas share, and the copy is dropped. A table that doesn't exist yet is only
 * created. The shared column list comes from comparing the DAO's configured columns with the
 * column names an empty query on the old table reports.
 */
package com.garmevo.imsdk.contact.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Moves the rows of the given tables into their new schema: each table is copied aside, recreated
 * and refilled with the columns both versions have.
 */
public class MigrationContactHelper {
    private static final MigrationContactHelper INSTANCE = new MigrationContactHelper();

    public static MigrationContactHelper getInstance() {
        return INSTANCE;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            String table = config.tablename;
            String temp = table + "_TEMP";
            // A table that was never created has no rows to keep, so it is built fresh and the
            // loop moves on to the next DAO.
            if (!tableExists(db, table)) {
                createTable(db, daoClass);
                continue;
            }
            List<String> oldColumns = columns(db, table);
            // Clears a _TEMP table left by a run that stopped before its final drop, so the rename
            // below cannot clash with it.
            db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
            db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + temp + "\"");
            createTable(db, daoClass);
            List<String> shared = new ArrayList<>();
            // Keeps the new schema's column order and only the names the old table also has; e.g.
            // old (A, B, C) and new (A, C, D) give "A","C", and D is left out of the INSERT.
            for (String column : config.allColumns) {
                if (oldColumns.contains(column)) {
                    shared.add("\"" + column + "\"");
                }
            }
            // With no shared columns the old rows are discarded rather than copied, since an empty
            // column list would not be valid SQL.
            if (!shared.isEmpty()) {
                String list = TextUtils.join(",", shared);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        try {
            daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create the table of " + daoClass.getName(), e);
        }
    }

    private static boolean tableExists(Database db, String table) {
        // Counts the sqlite_master rows of type table with that name; a count above zero means the
        // table exists.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but the cursor still reports the table's column names, in table
        // order.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return cursor == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }
}
