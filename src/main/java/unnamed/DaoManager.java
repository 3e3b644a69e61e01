/*
 * Keeps one greenDAO session per user id, opened on first use and cached along with its database
 * so later calls reuse both. The temp-message methods always go through the session of the
 * repository's current user, so they read and write that user's file only. The temp table is keyed
 * by fp: an insert replaces any row with the same fp, and entries without an fp are ignored.
 * closeAll closes every cached session and database and empties both maps, after which the next
 * getDaoSession opens a fresh one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.imsdk.db.greendao.GreenDaoContext;
import com.garmevo.imsdk.db.greendao.MessageTempEntity;
import com.garmevo.imsdk.db.greendao.auto.DaoMaster;
import com.garmevo.imsdk.db.greendao.auto.DaoSession;

import org.greenrobot.greendao.database.Database;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM database, one per user (databases/&lt;uid&gt;/im.db through GreenDaoContext), opened
 * encrypted with the key stored under "keyDao" as the contact database is; and the table of the
 * messages still waiting for their send result.
 */
public class DaoManager {

    private static final String DB_NAME = "im.db";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile DaoManager instance;

    /**
     * Keyed by uid, with a null uid stored under ""; databases holds the same keys so closeAll can
     * close what was opened.
     */
    private final Map<String, DaoSession> sessions = new ConcurrentHashMap<>();

    private final Map<String, Database> databases = new ConcurrentHashMap<>();

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession(String uid) {
        // A null uid shares the "" entry, and its file, with an empty uid.
        String key = uid == null ? "" : uid;
        DaoSession session = sessions.get(key);
        // Synchronized check-then-open, so two threads asking for the same uid cannot open the
        // file twice.
        if (session == null) {
            Context context = MessageRepository.getInstance().getContext();
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(new GreenDaoContext(context, key), DB_NAME);
            // The key is read at open time only; sessions already cached keep the database opened
            // with the earlier key.
            Database db = helper.getEncryptedWritableDb(SPUtils.getInstance().getString("keyDao"));
            session = new DaoMaster(db).newSession();
            sessions.put(key, session);
            databases.put(key, db);
        }
        return session;
    }

    private DaoSession currentSession() {
        return getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid());
    }

    public void insertTempMessage(MessageTempEntity entity) {
        // fp is the table key, so an entity without one cannot be stored or replaced and is
        // dropped.
        if (entity == null || TextUtils.isEmpty(entity.getFp())) {
            return;
        }
        currentSession().getMessageTempEntityDao().insertOrReplace(entity);
    }

    public void saveTempMessage(MessageTempEntity entity) {
        insertTempMessage(entity);
    }

    public void insertMessageTemp(MessageTempEntity entity) {
        insertTempMessage(entity);
    }

    public void deleteMessageTemp(MessageTempEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getFp())) {
            return;
        }
        // Only fp is used; a row is deleted even if the entity's other fields differ from it.
        currentSession().getMessageTempEntityDao().deleteByKey(entity.getFp());
    }

    public List<MessageTempEntity> getTempMessages() {
        return currentSession().getMessageTempEntityDao().loadAll();
    }

    public void clearTemp() {
        currentSession().getMessageTempEntityDao().deleteAll();
    }

    /**
     * Closes every open database (logout); the next access opens them again.
     */
    public synchronized void closeAll() {
        for (DaoSession session : sessions.values()) {
            // Clears the session's identity scope, so no cached entities survive into a reopened
            // session.
            session.clear();
        }
        for (Database db : databases.values()) {
            db.close();
        }
        sessions.clear();
        databases.clear();
    }
}
