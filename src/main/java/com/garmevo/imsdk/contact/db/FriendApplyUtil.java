/*
 * Keeps the logged-in user's friend applications in the local database, each with an isRead flag:
 * 0 for entries counted as unread, 1 once read, and -1 for deleted. Bulk inserts and the read path
 * both check the stored flag first, so a -1 set earlier is not overwritten. The unread count
 * covers entries whose BeStatus and isRead are both 0. Every DAO access goes through the session
 * for the current user id. insert, insertAll, the unread count and the deleted lookup catch
 * exceptions and drop them, while read lets its query failure through.
 */
package com.garmevo.imsdk.contact.db;

import com.garmevo.imsdk.contact.db.greendao.FriendApplyEntityDao;
import com.garmevo.imsdk.contact.model.FriendApplyEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Clock;
import unnamed.MessageRepository;

public class FriendApplyUtil {
    private static FriendApplyUtil friendApplyUtil;

    public static FriendApplyUtil getInstance() {
        synchronized (FriendApplyUtil.class) {
            if (null == friendApplyUtil) {
                friendApplyUtil = new FriendApplyUtil();
            }
            return friendApplyUtil;
        }
    }

    private FriendApplyUtil() {

    }

    private static String getUserId() {
        return MessageRepository.getInstance().getLoginUser().getUserId();
    }

    public static FriendApplyEntityDao getFriendApplyEntityDao() {
        return ContactDaoManager.getInstance().getDaoSession(getUserId()).getFriendApplyEntityDao();
    }

    /**
     * Writes one entry in its own transaction and replaces any stored row with the same key.
     */
    public void insert(FriendApplyEntity friendApplyEntity) {
        try {
            getFriendApplyEntityDao().insertOrReplaceInTx(friendApplyEntity);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public void insertAll(List<FriendApplyEntity> friendApplyEntities) {
        try {
            // an entry marked as deleted (-1) keeps its mark
            Map<String, FriendApplyEntity> deleted = getDeletedFriendApply();
            // Example: a stored entry with hash key "a" has isRead -1, and the incoming list holds
            // "a" with isRead 0. The incoming entity is set to -1 before the replace, so it stays
            // deleted.
            for (FriendApplyEntity entity : friendApplyEntities) {
                if (deleted.containsKey(entity.getHashKey())) {
                    entity.setIsRead(-1);
                }
            }
            // The true argument makes greenDAO write the row keys back into the entities.
            getFriendApplyEntityDao().insertOrReplaceInTx(friendApplyEntities, true);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public int getUnReadFriendApply() {
        int ret = 0;
        try {
            List<FriendApplyEntity> resultsList = getFriendApplyEntityDao().queryBuilder().
                    where(FriendApplyEntityDao.Properties.BeStatus.eq(0),
                            FriendApplyEntityDao.Properties.IsRead.eq(0)).list();
            // Counts by loading the matching rows and taking the list size. If the query fails,
            // the count stays 0.
            ret = resultsList.size();
        } catch (Exception e) {
            e.getMessage();
        }
        return ret;
    }

    public void read(int userId, String hashKey) {
        List<FriendApplyEntity> resultsList = getFriendApplyEntityDao().queryBuilder().
                where(FriendApplyEntityDao.Properties.HashKey.eq(hashKey)).list();
        FriendApplyEntity friendApplyEntity;
        // Only the first match is used when several rows share the hash key.
        if (resultsList.size() > 0) {
            // an entry marked as deleted (-1) keeps its mark
            if (resultsList.get(0).getIsRead() != -1) {
                resultsList.get(0).setIsRead(1);
            }
            friendApplyEntity = resultsList.get(0);
        } else {
            // With no stored row, a new entry is built from the hash key, the user id, the current
            // time as a string and 1.
            friendApplyEntity = new FriendApplyEntity(hashKey, userId, Clock.now() + "", 1);
        }
        insert(friendApplyEntity);
    }

    public Map<String, FriendApplyEntity> getDeletedFriendApply() {
        Map<String, FriendApplyEntity> fritendApplys = new HashMap<>();
        try {
            List<FriendApplyEntity> resultsList = getFriendApplyEntityDao().queryBuilder()
                    .where(FriendApplyEntityDao.Properties.IsRead.eq(-1))
                    .list();
            if (null != resultsList && !resultsList.isEmpty()) {
                for (FriendApplyEntity friendApplyEntity : resultsList) {
                    // A later row with the same hash key replaces an earlier one in the map.
                    fritendApplys.put(friendApplyEntity.getHashKey(), friendApplyEntity);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return fritendApplys;
    }


}
