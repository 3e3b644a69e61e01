/*
 * A ContextWrapper that puts database files in a subdirectory named after a user id, inside the
 * base context's database location, so each user gets separate databases under the same name. The
 * id comes from the constructor. If that id is empty, getDatabasePath fills it from a "loginInfo"
 * JSON string in SPUtils storage. Both openOrCreateDatabase overloads resolve their file through
 * getDatabasePath.
 */
package com.garmevo.imsdk.db.greendao;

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
    private String currentUserId;

    public GreenDaoContext(Context base) {
        super(base);
        mContext = base;
    }

    public GreenDaoContext(Context base, String userId) {
        super(base);
        mContext = base;
        this.currentUserId = userId;
    }

    /**
     * 获得数据库路径，如果不存在，则创建对象
     */
    @Override
    public File getDatabasePath(String name) {
        // 获取数据库文件存放的目录
        if (TextUtils.isEmpty(currentUserId)) {
            // Runs on every call while the id is empty. A missing "loginInfo", or a JSON parse or
            // missing-key failure, leaves it "", so the lookup is tried again next time.
            String str = SPUtils.getInstance().getString("loginInfo", "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    currentUserId = jsonObject.getString("userUID");
                } catch (Exception ignored) {
                    currentUserId = "";
                }
            } else {
                currentUserId = "";
            }
        }

        // The base context's database path for the id is used as a directory and created if
        // absent. For example, id "u1" and name "im.db" give <database dir>/u1/im.db.
        File dir = mContext.getDatabasePath(currentUserId);
        if (!dir.exists()) dir.mkdirs();

        StringBuffer stringBuffer = new StringBuffer();

        stringBuffer.append(dir.getPath())
                .append(File.separator)
                .append(name);

        File result = new File(stringBuffer.toString());
        return result;
    }

    /**
     * 在当前用户的数据库目录下打开数据库
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // The mode argument is ignored here; the File-based SQLiteDatabase call creates the file
        // if it does not exist.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    /**
     * 在当前用户的数据库目录下打开数据库
     *
     * @see ContextWrapper#openOrCreateDatabase(String, int,
     * SQLiteDatabase.CursorFactory, DatabaseErrorHandler)
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        // Turns Context mode bits into SQLiteDatabase open flags, always with create-if-necessary,
        // adding write-ahead logging and no-localized-collators only when they are requested.
        int flags = SQLiteDatabase.CREATE_IF_NECESSARY;
        if ((mode & Context.MODE_ENABLE_WRITE_AHEAD_LOGGING) != 0) flags |= SQLiteDatabase.ENABLE_WRITE_AHEAD_LOGGING;
        if ((mode & Context.MODE_NO_LOCALIZED_COLLATORS) != 0) flags |= SQLiteDatabase.NO_LOCALIZED_COLLATORS;
        return SQLiteDatabase.openDatabase(getDatabasePath(name).getPath(), factory, flags, errorHandler);
    }
}
