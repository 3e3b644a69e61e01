/*
 * Stores the role configuration list for the logged-in user and reads it back. A single lazily
 * created instance parses a JSON array into RoleConfigEntity objects and rewrites the role config
 * table through the DAO from the current user's session. Reads return every stored row.
 */
package com.garmevo.imsdk.contact.db;

import com.google.gson.reflect.TypeToken;
import com.garmevo.imsdk.contact.db.greendao.RoleConfigEntityDao;
import com.garmevo.imsdk.contact.model.RoleConfigEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


import com.blankj.utilcode.util.GsonUtils;
import unnamed.MessageRepository;

public class ContactRoleConfigUtil {
    public static final String tableName = "ROLE_CONFIG_ENTITY";
    private static ContactRoleConfigUtil roleConfigUtil;
    public static final String ROLE_ID = "ROLE_ID";
    public static final String EN_NAME = "EN_NAME";
    public static final String SHOW_ROLE_NAME = "SHOW_ROLE_NAME";
    public static final String ROLE_NAME = "ROLE_NAME";

    private ContactRoleConfigUtil() {
    }

    /**
     * Creates the shared instance on the first call. The class lock makes concurrent first calls
     * get the same object.
     */
    public static ContactRoleConfigUtil getInstance() {
        synchronized (ContactRoleConfigUtil.class) {
            if (null == roleConfigUtil) {
                roleConfigUtil = new ContactRoleConfigUtil();
            }
            return roleConfigUtil;
        }
    }


    private static String getUserId() {
        return MessageRepository.getInstance().getLoginUser().getUserId();
    }

    /**
     * The DAO is resolved on every call, so it follows whichever user is logged in at that moment.
     */
    public static RoleConfigEntityDao getRoleConfigEntityDao() {
        return ContactDaoManager.getInstance().getDaoSession(getUserId()).getRoleConfigEntityDao();
    }


    public void insertAll(String roleConfigStr) {
        try {
            Type listType = new TypeToken<List<RoleConfigEntity>>() {
            }.getType();
            List<RoleConfigEntity> roleConfigEntities = GsonUtils.getGson().fromJson(roleConfigStr, listType);
            // Gson returns null for empty input or the JSON literal null, and returning here
            // leaves the stored rows untouched. A parse exception is thrown before deleteAll, so
            // malformed JSON also leaves the table as it was.
            if (roleConfigEntities == null) {
                return;
            }
            RoleConfigEntityDao roleConfigEntityDao = getRoleConfigEntityDao();
            // the table is replaced as a whole
            roleConfigEntityDao.deleteAll();
            roleConfigEntityDao.insertOrReplaceInTx(roleConfigEntities, true);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    public List<RoleConfigEntity> getAllRoleConfig() {
        List<RoleConfigEntity> list = new ArrayList<>();
        // The query result is copied into a new list, so callers can change the returned list
        // freely.
        list.addAll(getRoleConfigEntityDao().queryBuilder().list());
        return list;
    }

}
