/*
 * Open helper for the contact database. On a schema version change it clears the user's contact
 * sync timestamp. It then passes the contact, group, role config, subset and friend apply DAO
 * classes to MigrationContactHelper.migrate.
 */
package com.garmevo.imsdk.contact.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.imsdk.contact.db.greendao.ContactEntityDao;
import com.garmevo.imsdk.contact.db.greendao.DaoMaster;
import com.garmevo.imsdk.contact.db.greendao.FriendApplyEntityDao;
import com.garmevo.imsdk.contact.db.greendao.GroupEntityDao;
import com.garmevo.imsdk.contact.db.greendao.RoleConfigEntityDao;
import com.garmevo.imsdk.contact.db.greendao.SubsetEntityDao;

import org.greenrobot.greendao.database.Database;

public class UpgradeContactHelper extends DaoMaster.OpenHelper {
    /**
     * Used only to build the per-user preference key for the sync time.
     */
    private String mUserId;

    public UpgradeContactHelper(Context context, String name, String userId, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        mUserId = userId;
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        StringBuilder sb = new StringBuilder();
        sb.append("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion).append(" by migrating all tables data");
        // reset the sync time so the contact list is fetched again in full
        String sp_key = "ContactList_lastSyncTime_" + mUserId;
        // Example: user id 42 gives the key ContactList_lastSyncTime_42, which is stored as the
        // string "0". The reset is written before migrate runs, so it persists even if migration
        // throws.
        SPUtils.getInstance().put(sp_key, "0");
        MigrationContactHelper.getInstance().migrate(db,
                ContactEntityDao.class,
                GroupEntityDao.class,
                RoleConfigEntityDao.class,
                SubsetEntityDao.class,
                FriendApplyEntityDao.class
        );
    }
}
