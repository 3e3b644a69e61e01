/*
 * Lazily opens the encrypted database sensitive.db and stores or reads sensitive-word rows per
 * server through one shared instance. init must run first to supply the Context. The first insert
 * or query then builds the helper, the encrypted database, the DaoMaster and the DaoSession in
 * that order, and keeps each in a field. Queries return one server's rows whose status is 0.
 * release closes the helper and drops session and master, so the next call reopens the database.
 */
package com.garmevo.base.db;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.base.db.model.SensitiveWordEntity;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class SensitiveWordManager {
    private static SensitiveWordManager greenDaoManager;
    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private Context context;
    private DaoMaster.DevOpenHelper helper;


    public void insertOrReplace(String server, List<SensitiveWordEntity> wordEntities) {
        // A null or empty list returns before the database is opened.
        if (wordEntities == null || wordEntities.isEmpty()) {
            return;
        }
        if (daoSession == null) {
            // getDaoSession stores the new session in the field, so its return value is not needed
            // here.
            getDaoSession();
        }
        for (SensitiveWordEntity wordEntity : wordEntities) {
            // The argument replaces whatever server each entity carried; since rows are keyed by
            // id alone, an existing row with the same id is replaced even if it was stored under
            // another server.
            wordEntity.setServer(server);
            daoSession.insertOrReplace(wordEntity);
        }
    }

    public void init(Context _context) {
        this.context = _context;
    }

    public static SensitiveWordManager getInstance() {
        if (greenDaoManager == null) {
            synchronized (SensitiveWordManager.class) {
                if (greenDaoManager == null) {
                    greenDaoManager = new SensitiveWordManager();
                }
            }
        }
        return greenDaoManager;
    }

    private SensitiveWordManager() {

    }


    public List<SensitiveWordEntity> getSensitiveWord(String server) {
        // The two where calls are combined with AND; for server "x" only rows with SERVER = "x"
        // and STATUS = 0 come back.
        return getSensitiveDao().queryBuilder().where(SensitiveWordEntityDao.Properties.Server.eq(server)).where(SensitiveWordEntityDao.Properties.Status.eq(0)).list();
    }

    private SensitiveWordEntityDao getSensitiveDao() {
        if (daoSession == null) {
            getDaoSession();
        }
        return daoSession.getSensitiveWordEntityDao();
    }

    public void insertOrReplace(String server, SensitiveWordEntity wordEntity) {
        if (daoSession == null) {
            getDaoSession();
        }
        wordEntity.setServer(server);
        daoSession.insertOrReplace(wordEntity);
    }

    private DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Uses the Context saved by init, so init must have run before the first database
            // access; a null factory keeps the default cursors.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "sensitive.db", null);
            this.helper = helper;
            // the database is encrypted with the key stored under "keyDao"
            Database sqLiteDatabase = helper.getEncryptedWritableDb(SPUtils.getInstance().getString("keyDao"));
            DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);
            this.daoMaster = daoMaster;
        }
        return daoMaster;
    }

    private DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        // Callers reach this only when the session field was null, so in practice it clears the
        // cache of a newly made session.
        daoSession.clear();
        return daoSession;
    }

    public void release() {
        closeConnection();
        // The helper was closed and the session dropped just above; nulling the master makes the
        // next access build a new helper and reopen the database.
        daoMaster = null;
    }

    private void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    private void closeSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    private void closeConnection() {
        closeHelper();
        closeSession();
    }
}
