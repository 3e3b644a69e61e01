/*
 * Wraps a Context so that each database file is placed in a subdirectory named after a user id,
 * which keeps each user's databases apart. The id comes from the constructor. When that is empty,
 * it comes from the userUID field of the loginInfo JSON saved through SPUtils. Both
 * openOrCreateDatabase overloads resolve their file through getDatabasePath.
 */
package com.garmevo.imsdk.contact.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.io.File;

import org.json.JSONObject;

public class GreenDaoContext extends ContextWrapper {

    private Context mContext;
    /**
     * getDatabasePath fills this in when it is empty. Once it is non-empty, it is kept for the
     * life of this object.
     */
    private String currentUserId;

    public GreenDaoContext(Context context) {
        super(context);
        this.mContext = context;
    }

    public GreenDaoContext(Context base, String currentUserId) {
        super(base);
        this.mContext = base;
        this.currentUserId = currentUserId;

    }

    @Override
    public File getDatabasePath(String name) {
        if (TextUtils.isEmpty(currentUserId)) {
            String loginInfo = SPUtils.getInstance().getString("loginInfo", "");
            if (!TextUtils.isEmpty(loginInfo)) {
                // A malformed JSON string or a missing userUID key throws here, and the id is then
                // left empty.
                try {
                    JSONObject jsonObject = new JSONObject(loginInfo);
                    currentUserId = jsonObject.getString("userUID");
                } catch (Exception e) {
                    currentUserId="";
                }
            } else {
                currentUserId="";
            }
        }
        // each user gets their own database directory
        File dbDir = mContext.getDatabasePath(currentUserId);
        // mkdirs also creates any missing parent directories.
        if (!dbDir.exists()) {
            dbDir.mkdirs();
        }
        StringBuffer dbPath = new StringBuffer();
        // Example: id u1 and name contact.db give the database path for u1 followed by
        // /contact.db.
        dbPath.append(dbDir.getPath()).append(File.separator).append(name);
        File file = new File(dbPath.toString());
        return file;
    }

    /**
     * Both overloads go through getDatabasePath so the per-user path applies.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Rebuilds the SQLiteDatabase flags from the Context mode bits. The database is always
        // created if it is absent, and write-ahead logging or no-localized-collators is added only
        // when its mode bit is set.
        int flags = SQLiteDatabase.CREATE_IF_NECESSARY;
        if ((mode & Context.MODE_ENABLE_WRITE_AHEAD_LOGGING) != 0) flags |= SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING;
        if ((mode & Context.MODE_NO_LOCALIZED_COLLATORS) != 0) flags |= SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        return SQLiteDatabase.openDatabase(getDatabasePath(name).getPath(), factory, flags, errorHandler);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // This overload does not read mode, so WAL or collator bits passed here have no effect.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

}
