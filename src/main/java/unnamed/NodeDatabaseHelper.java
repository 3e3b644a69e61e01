/*
 * Stores per-server node records (domain, success count, total time) in a single SQLite table and
 * reads them back. Each of the four data methods takes the same static lock, opens the database
 * and closes it in a finally block, so these calls run one at a time across threads and helper
 * instances. insertOrUpdate upserts a batch keyed by server id plus domain, queryNodes returns a
 * server's nodes best first, and queryDomains returns only their domains. Errors are printed and
 * swallowed, so readers get an empty or partial list instead of an exception.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.garmevo.base.dynamic.model.NodeModel;

import java.util.ArrayList;
import java.util.List;

public class NodeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so the lock is shared by every instance of the helper in the process.
     */
    private static final byte[] LOCK = new byte[1];

    public NodeDatabaseHelper(@Nullable Context context,
                              @Nullable String name,
                              @Nullable SQLiteDatabase.CursorFactory factory,
                              int version) {
        // The name, factory and version arguments are ignored, so every instance opens the same
        // database file at version 1.
        super(context, "id_node_info.db", null, 1);
    }

    public NodeDatabaseHelper(Context context) {
        this(context, null, null, 0);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No unique constraint covers server_id plus domain; keeping that pair unique depends on
        // insertOrUpdate checking for a match before it inserts.
        String sql = "CREATE TABLE node (id INTEGER PRIMARY KEY,server_id TEXT,domain TEXT,success_times INTEGER,total_time LONG);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade drops and recreates the table, so any version change discards all stored
        // rows.
        if (oldVersion != newVersion) {
            db.beginTransaction();

            String sql = "DROP TABLE IF EXISTS node;";
            db.execSQL(sql);

            db.setTransactionSuccessful();
            db.endTransaction();

            onCreate(db);
        }
    }

    public void insertOrUpdate(List<NodeModel> list) {
        synchronized (LOCK) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            try {
                db.beginTransaction();
                // One ContentValues object is reused and cleared for each model, so no column from
                // the previous model carries over into the next.
                for (NodeModel model : list) {
                    values.clear();
                    values.put("server_id", model.getServerId());
                    values.put("domain", model.getNodeAddress());
                    values.put("success_times", model.getSuccessTimes());
                    values.put("total_time", model.getTotalTime());
                    // A row matching both the server id and the domain is updated in place;
                    // otherwise a new row is inserted.
                    Cursor query = db.query("node", null,
                            "server_id = ? AND domain = ?", new String[]{model.getServerId(), model.getNodeAddress()}, null, null, null);
                    if (query != null && query.moveToFirst()) {
                        db.update("node", values,
                                "server_id = ? AND domain = ?", new String[]{model.getServerId(), model.getNodeAddress()});
                    } else {
                        db.insert("node", null, values);
                    }
                    if (query != null) {
                        query.close();
                    }
                }
                // This is reached only if every model was written; an exception skips it, so
                // endTransaction rolls back the whole batch, not just the failing model.
                db.setTransactionSuccessful();
                "insertOrUpdate: 数据更新成功，原数据 ".concat(list.toString());
            } catch (Exception e) {
                e.printStackTrace();
                "insertOrUpdate: 更新数据库异常 ".concat(e.toString());
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

    public void deleteByServerId(String serverId) {
        synchronized (LOCK) {
            SQLiteDatabase db = this.getWritableDatabase();
            try {
                db.delete("node", "server_id = ?", new String[]{serverId});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.close();
            }
        }
    }

    public List<NodeModel> queryNodes(String serverId) {
        synchronized (LOCK) {
            SQLiteDatabase db = this.getReadableDatabase();
            List<NodeModel> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.query("node",
                        new String[]{"server_id", "domain", "success_times", "total_time"},
                        "server_id = ?",
                        new String[]{serverId},
                        null, null, "success_times DESC, total_time ASC");
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        NodeModel model = new NodeModel();
                        model.setServerId(cursor.getString(cursor.getColumnIndexOrThrow("server_id")));
                        model.setNodeAddress(cursor.getString(cursor.getColumnIndexOrThrow("domain")));
                        model.setSuccessTimes(cursor.getInt(cursor.getColumnIndexOrThrow("success_times")));
                        model.setTotalTime(cursor.getLong(cursor.getColumnIndexOrThrow("total_time")));
                        result.add(model);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            // The return sits outside the try, so an exception partway through reading yields only
            // the rows read so far.
            return result;
        }
    }

    public List<String> queryDomains(String serverId) {
        synchronized (LOCK) {
            SQLiteDatabase db = this.getReadableDatabase();
            List<String> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                cursor = db.query("node",
                        new String[]{"domain"},
                        "server_id = ?",
                        new String[]{serverId},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        result.add(cursor.getString(cursor.getColumnIndexOrThrow("domain")));
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                db.close();
            }
            return result;
        }
    }

}
