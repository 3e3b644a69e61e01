/*
 * Keeps one lazily opened, encrypted greenDAO database that serves reads and writes of contacts,
 * contact subsets and groups. Every public method takes a userUid, but that value only counts when
 * the database is first opened. After that, each call reuses the same daoMaster and daoSession
 * until release() drops them, and the next call opens the database again. Simple lookups and
 * updates go through greenDAO query builders. Joins with the role configuration table use raw SQL,
 * and the two wrapperData helpers turn each cursor row into an entity. Large reads are fetched
 * page by page until a page comes back empty.
 */
package com.garmevo.imsdk.contact.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.garmevo.base.http.api.UserInfoApi;
import com.garmevo.imsdk.contact.adapter.ContactSubsetAdapter;
import com.garmevo.imsdk.contact.db.greendao.ContactEntityDao;
import com.garmevo.imsdk.contact.db.greendao.DaoMaster;
import com.garmevo.imsdk.contact.db.greendao.DaoSession;
import com.garmevo.imsdk.contact.db.greendao.GroupEntityDao;
import com.garmevo.imsdk.contact.db.greendao.RoleConfigEntityDao;
import com.garmevo.imsdk.contact.db.greendao.SubsetEntityDao;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ContactComparator;
import unnamed.AppSettings;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.database.Database;

public class ContactDaoManager {
    /**
     * The single instance, created on the first getInstance() call and never replaced afterwards.
     */
    private static ContactDaoManager greenDaoManager;
    /**
     * Created by getDaoMaster on first use. release() sets it back to null, so the next access
     * opens the database again, possibly for another user.
     */
    private DaoMaster daoMaster;
    /**
     * Shared by every DAO getter. closeSession() nulls it, and getDaoSession rebuilds it from
     * daoMaster.
     */
    private DaoSession daoSession;
    /**
     * Kept so that closeHelper() can close the open helper during release().
     */
    private UpgradeContactHelper helper;

    /**
     * Read only while the database is being opened. If init() was never called, getDaoMaster falls
     * back to the application context from Utils.getApp().
     */
    private Context context;

    /**
     * Must run before the first database access to have any effect, because the context is only
     * read while daoMaster is still null.
     */
    public void init(Context context){
        this.context = context;
    }

    private ContactDaoManager() {

    }

    /**
     * Creation is checked again under the class lock, so concurrent first callers still end up
     * sharing one instance.
     */
    public static ContactDaoManager getInstance() {
        if (greenDaoManager == null) {
            synchronized (ContactDaoManager.class) {
                if (greenDaoManager == null) {
                    greenDaoManager = new ContactDaoManager();
                }
            }
        }
        return greenDaoManager;
    }

    /**
     * 获取db.
     */
    private synchronized DaoMaster getDaoMaster(String userUid){
        // The block runs once per open, so a later userUid argument is ignored until release()
        // clears daoMaster. The method is synchronized on the instance, which keeps two threads
        // from opening the file at the same time.
        if (daoMaster == null) {
            if(context==null){
                context = Utils.getApp();
            }
            // An empty userUid falls back to the uid of the user stored in AppSettings. If that
            // user is missing too, the empty value is passed on as it stands.
            if(TextUtils.isEmpty(userUid)){
                UserInfoApi.UserInfo userInfo = AppSettings.getInstance().getUserInfo();
                if(userInfo != null){
                    userUid= userInfo.getUserUid();
                }
            }

            // The file contact.db is opened through a context built for this uid. The password
            // comes from SPUtils storage under keyDao and opens an encrypted writable database.
            GreenDaoContext greenDaoContext = new GreenDaoContext(context, userUid);
            helper = new UpgradeContactHelper(greenDaoContext, "contact.db", userUid,null);
            String password = SPUtils.getInstance().getString("keyDao");
            Database db = helper.getEncryptedWritableDb(password);
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Creates the session from daoMaster on first use. The private DAO getters only call this when
     * daoSession is null, so only direct calls here, as made by the raw-query methods, clear the
     * session's entity cache before returning it.
     */
    public DaoSession getDaoSession(String userUid) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(userUid);
            }
            daoSession = daoMaster.newSession();
        }
        daoSession.clear(); //避免缓存影响，清空缓存
        return daoSession;
    }

    /**
     * Calls generatePy() before the write, so the row is stored with fields derived from its
     * current text. The subset and group overloads below save their entity unchanged. An existing
     * row with the same key is overwritten.
     */
    public void insertOrReplace(String userUid,ContactEntity contactEntity) {
        contactEntity.generatePy();
        // The return value is not needed, because getDaoSession stores the new session in
        // daoSession itself.
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        daoSession.insertOrReplace(contactEntity);
    }

    public void insertOrReplace(String userUid,SubsetEntity subsetEntity) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        daoSession.insertOrReplace(subsetEntity);
    }

    public void insertOrReplace(String userUid,GroupEntity groupEntity) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        daoSession.insertOrReplace(groupEntity);
    }

    /**
     * Deletes every subset row in one call. Contacts that still point at those subset ids keep
     * their UgUuid.
     */
    public void clearSubsets(String userUid) {
        SubsetEntityDao subsetEntityDao = getSubsetDao(userUid);
        subsetEntityDao.deleteAll();
    }

    public void clearGroups(String userUid) {
        GroupEntityDao groupEntityDao = getGroupDao(userUid);
        groupEntityDao.deleteAll();
    }
    /**
     * A null groupId selects the subset whose UgType is -1, the one getAllSubsetFriends treats as
     * the default; any other value matches UgUuid. Only the first match is returned, or null when
     * nothing matches.
     */
    public SubsetEntity getSubset(String userUid, String groupId) {
        SubsetEntityDao contactDao = getSubsetDao(userUid);
        QueryBuilder<SubsetEntity> queryBuilder = contactDao.queryBuilder();
        if (groupId == null) {
            queryBuilder.where(SubsetEntityDao.Properties.UgType.eq(-1));
        } else {
            queryBuilder.where(SubsetEntityDao.Properties.UgUuid.eq(groupId));
        }

        List<SubsetEntity> list = queryBuilder.list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns every group row from one query, in the order the database gives them.
     */
    public List<GroupEntity> getGroups(String userUid) {
        GroupEntityDao contactDao = getGroupDao(userUid);
        QueryBuilder<GroupEntity> queryBuilder = contactDao.queryBuilder();
        List<GroupEntity> contactEntities = queryBuilder.list();
        return contactEntities;
    }

    /**
     * Reads the whole group table in pages of 300, moving the offset by 300 each time and stopping
     * at the first empty page. With 650 rows the queries return 300, 300, 50 and then 0 rows, so
     * four queries run and 650 rows come back.
     */
    public List<GroupEntity> getGroupPages(String userUid) {
        GroupEntityDao dao = getGroupDao(userUid);
        QueryBuilder<GroupEntity> queryBuilders = dao.queryBuilder();

        int pageSize = 300;
        int page = 1;
        List<GroupEntity> result = new ArrayList<>();
        boolean hasNextPage = true;

        while (hasNextPage) {
            List<GroupEntity> friends = queryBuilders
                    .limit(pageSize)
                    .offset((page - 1) * pageSize)
                    .list();

            if (friends.isEmpty()) {
                hasNextPage = false;
            } else {
                result.addAll(friends);
                page++;
            }
        }

        return result;
    }

    /**
     * Matches GroupId against the given ids. Returns null, not an empty list, when no row matches,
     * so callers must check for null.
     */
    public List<GroupEntity> getGroups(String userUid, List<String> groupIds) {
        GroupEntityDao dao = getGroupDao(userUid);
        QueryBuilder<GroupEntity> queryBuilder = dao.queryBuilder();

        queryBuilder.where(GroupEntityDao.Properties.GroupId.in(groupIds));
        List<GroupEntity> list = queryBuilder.list();
        if(list!=null&& !list.isEmpty()){
            return list;
        }
        return null;
    }

    /**
     * Returns the first group whose GroupId equals groupId, or null when there is none.
     */
    public GroupEntity getGroup(String userUid, String groupId) {
        GroupEntityDao dao = getGroupDao(userUid);
        QueryBuilder<GroupEntity> queryBuilder = dao.queryBuilder();

        queryBuilder.where(GroupEntityDao.Properties.GroupId.eq(groupId));
        List<GroupEntity> list = queryBuilder.list();
        if(list!=null&& !list.isEmpty()){
            return list.get(0);
        }
        return null;
    }

    /**
     * Subsets come back ordered by UgOrder ascending. getAllSubsetFriends uses this list's order
     * to order its result nodes.
     */
    public List<SubsetEntity> getSubsets(String userUid) {
        SubsetEntityDao contactDao = getSubsetDao(userUid);
        QueryBuilder<SubsetEntity> queryBuilder = contactDao.queryBuilder();
        List<SubsetEntity> contactEntities = queryBuilder
                .orderAsc(SubsetEntityDao.Properties.UgOrder)
                .list();
        return contactEntities;
    }

    /**
     * A null subsetId asks whether the UgType -1 subset exists, because getSubset treats null that
     * way.
     */
    public boolean hasSubset(String userUid, String subsetId) {
        SubsetEntity subsetEntity = getSubset(userUid, subsetId);
        return subsetEntity != null;
    }

    /**
     * Each DAO getter creates daoSession only when it is missing. Unlike a direct getDaoSession
     * call, it leaves the session cache as it is.
     */
    private SubsetEntityDao getSubsetDao(String userUid) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        return daoSession.getSubsetEntityDao();
    }

    private GroupEntityDao getGroupDao(String userUid) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        return daoSession.getGroupEntityDao();
    }

    private ContactEntityDao getContactDao(String userUid) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        return daoSession.getContactEntityDao();
    }

    private RoleConfigEntityDao getRoleConfigEntityDao(String userUid) {
        if (daoSession == null) {
            getDaoSession(userUid);
        }
        return daoSession.getRoleConfigEntityDao();
    }

    /**
     * Returns false without touching the database when either uid is empty. Otherwise it is true
     * when at least one contact row has FriendUserUID equal to friendId.
     */
    public boolean hasFriend(String userUid, String friendId) {
        boolean temp = false;
        if(!TextUtils.isEmpty(userUid) && !TextUtils.isEmpty(friendId)){
            ContactEntityDao contactDao = getContactDao(userUid);
            QueryBuilder<ContactEntity> queryBuilder = contactDao.queryBuilder()
                    .where(ContactEntityDao.Properties.FriendUserUID.eq(friendId));

            List<ContactEntity> list = queryBuilder.list();
            temp = list.size() > 0;
        }

        return temp;
    }
    /**
     * Like getGroups with ids, this returns null rather than an empty list when no contact
     * matches.
     */
    public List<ContactEntity> getFriends(String userUid, List<String> friendIds) {
        ContactEntityDao contactDao = getContactDao(userUid);
        QueryBuilder<ContactEntity> queryBuilder = contactDao.queryBuilder();

        queryBuilder.where(ContactEntityDao.Properties.FriendUserUID.in(friendIds));
        List<ContactEntity> list = queryBuilder.list();
        if(list!=null&& !list.isEmpty()){
            return list;
        }
        return null;
    }

    /**
     * Reads contacts with UserType 0, leaving out FriendUserUID 100002, joined with their role
     * row, 300 rows per page, and converts each row with wrapperData(Cursor). The loop ends at the
     * first page that yields no row. A page whose query throws also ends it, since the exception
     * is caught and hasData stays false. Results are sorted with ContactComparator only when
     * isDispose is true; otherwise they stay in query order.
     */
    public List<ContactEntity> getFriendPages(String userUid,boolean isDispose) {
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        String contactTableName = contactEntityDao.getTablename();
        RoleConfigEntityDao roleConfigEntityDao = ContactRoleConfigUtil.getRoleConfigEntityDao();
        String roleConfigTableName = roleConfigEntityDao.getTablename();
        List<ContactEntity> result = new ArrayList<>();
        int pageSize = 300;
        int page = 1;
        boolean hasNextPage = true;
        while (hasNextPage) {
            // The role table is joined with LEFT JOIN, so contacts with no matching ROLE_ID still
            // appear, with null role columns. Page n uses OFFSET (n - 1) * 300, so page 3 starts
            // at row 600.
            String query = "SELECT " + SQL_JOIN_CONTACT + "," + SQL_JOIN_ROLE + " "
                    + " FROM " + contactTableName + " LEFT JOIN ROLE_CONFIG_ENTITY ON " + contactTableName + "." + ContactEntityDao.Properties.RoleId.columnName + " = " + roleConfigTableName + ".ROLE_ID"
                    + " WHERE "
                    + ContactEntityDao.Properties.UserType.columnName + " = 0 AND "
                    + ContactEntityDao.Properties.FriendUserUID.columnName + " <> 100002 "
                    + "LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize;
            Cursor cursor = null;
            boolean hasData=false;
            try {
                cursor = database.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        ContactEntity contactEntity = wrapperData(cursor);
                        result.add(contactEntity);
                        hasData=true;
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (!hasData) {
                hasNextPage = false;
            } else {
                page++;
            }
        }
        if(isDispose){
            Collections.sort(result, new ContactComparator());
        }
        return result;
    }

    /**
     * Returns contacts with UserType 0 whose DisableStatus is not 4, the value unsubscribeFriend
     * writes. They are fetched 300 at a time until an empty page and then sorted with
     * ContactComparator.
     */
    public List<ContactEntity> getFriendsNoDisabledPages(String userUid) {
        ContactEntityDao dao = getContactDao(userUid);
        QueryBuilder<ContactEntity> friendQueryBuilder = dao.queryBuilder();

        int pageSize = 300;
        int page = 1;
        List<ContactEntity> result = new ArrayList<>();
        boolean hasNextPage = true;

        while (hasNextPage) {
            List<ContactEntity> friends = friendQueryBuilder
                    .where(ContactEntityDao.Properties.DisableStatus.notEq(4))
                    .where(ContactEntityDao.Properties.UserType.eq(0))
                    .limit(pageSize)
                    .offset((page - 1) * pageSize)
                    .list();

            if (friends.isEmpty()) {
                hasNextPage = false;
            } else {
                result.addAll(friends);
                page++;
            }
        }
        Collections.sort(result, new ContactComparator());

        return result;
    }

    /**
     * 搜索好友，排除联系人名称
     */
    public List<ContactEntity> searchFriendByKeyExcludeUserName(String userUid,String key) {
        // Matches the key as a substring of Nickname or Remarks, but not UserName, among contacts
        // with UserType 0 and a DisableStatus other than 4. The key goes between % signs as given,
        // so any % or _ inside it keeps its LIKE meaning.
        ContactEntityDao contactDao = getContactDao(userUid);
        List<ContactEntity> friendList = contactDao.queryBuilder()
                .whereOr(ContactEntityDao.Properties.Nickname.like("%" + key + "%"),
                        ContactEntityDao.Properties.Remarks.like("%" + key + "%"))
                .where(ContactEntityDao.Properties.DisableStatus.notEq(4))
                .where(ContactEntityDao.Properties.UserType.eq(0))
                .list();
        Collections.sort(friendList, new ContactComparator());
        return friendList;
    }

    /**
     * 搜索好友
     */
    public List<ContactEntity> searchFriendByKeyNoSystemUser(String userUid,String key) {
        // Same filter as searchFriendByKeyExcludeUserName, with UserName added as a third column
        // the key may match.
        ContactEntityDao contactDao = getContactDao(userUid);
        List<ContactEntity> friendList = contactDao.queryBuilder()
                .whereOr(ContactEntityDao.Properties.Nickname.like("%" + key + "%"),
                        ContactEntityDao.Properties.Remarks.like("%" + key + "%"),
                        ContactEntityDao.Properties.UserName.like("%" + key + "%"))
                .where(ContactEntityDao.Properties.DisableStatus.notEq(4))
                .where(ContactEntityDao.Properties.UserType.eq(0))
                .list();
        Collections.sort(friendList, new ContactComparator());
        return friendList;
    }

    /**
     * Column list shared by the raw joined queries. wrapperData(Cursor) reads each of these
     * columns by name, so any field it reads must be listed here, or getColumnIndex returns -1 for
     * it.
     */
    private static final String SQL_JOIN_CONTACT = "CONTACT_ENTITY.FRIEND_USER_UID,CONTACT_ENTITY.NICKNAME,CONTACT_ENTITY.REMARKS,CONTACT_ENTITY.DESC_REMARK,CONTACT_ENTITY.USER_NAME," +
            "CONTACT_ENTITY.AVATAR,CONTACT_ENTITY.MSG_TOP,CONTACT_ENTITY.MSG_NO_PROMT,CONTACT_ENTITY.PINYIN,CONTACT_ENTITY.JIANPIN," +
            "CONTACT_ENTITY.WORD,CONTACT_ENTITY.DISABLE_STATUS,CONTACT_ENTITY.USER_TYPE,CONTACT_ENTITY.ONLINE_STATUS,CONTACT_ENTITY.UG_UUID,CONTACT_ENTITY.STATUS,CONTACT_ENTITY.LATEST_IP," +
            "CONTACT_ENTITY.LATEST_AREA";

    /**
     * Role columns appended after SQL_JOIN_CONTACT. wrapperData copies EN_NAME and ROLE_NAME only
     * when SHOW_ROLE_NAME is 1.
     */
    private static final String SQL_JOIN_ROLE = "ROLE_CONFIG_ENTITY.EN_NAME,ROLE_CONFIG_ENTITY.ROLE_NAME,ROLE_CONFIG_ENTITY.SHOW_ROLE_NAME ";
    /**
     * 搜索好友
     */
    public List<ContactEntity> searchFriendByKey(String userUid,String key) {
        // Unlike the greenDAO searches, this one also matches the pinyin columns of nickname and
        // remarks. It keeps contacts with UserType 0 or 1 instead of only 0, and still leaves out
        // DisableStatus 4. All five placeholders receive the same %key% value.
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        String contactTableName = contactEntityDao.getTablename();
        RoleConfigEntityDao roleConfigEntityDao = ContactRoleConfigUtil.getRoleConfigEntityDao();
        String roleConfigTableName = roleConfigEntityDao.getTablename();
        String query = "SELECT " + SQL_JOIN_CONTACT + "," + SQL_JOIN_ROLE + " "
                + " FROM " + contactTableName + " LEFT JOIN ROLE_CONFIG_ENTITY ON " + contactTableName + "." + ContactEntityDao.Properties.RoleId.columnName + " = " + roleConfigTableName + ".ROLE_ID"
                + " WHERE "
                + "(" + contactTableName+ "." + ContactEntityDao.Properties.Nickname.columnName +" LIKE ? OR "
                + contactTableName+ "." + ContactEntityDao.Properties.Remarks.columnName +" LIKE ? OR "
                + contactTableName+ "." + ContactEntityDao.Properties.UserName.columnName +" LIKE ? OR "
                + contactTableName+ "." + ContactEntityDao.Properties.NicknamePinyin.columnName +" LIKE ? OR "
                + contactTableName+ "." + ContactEntityDao.Properties.RemarksPinyin.columnName +" LIKE ?) AND "
                + contactTableName+ "." + ContactEntityDao.Properties.DisableStatus.columnName +" != 4 AND "
                + contactTableName+ "." + ContactEntityDao.Properties.UserType.columnName +" IN (0, 1)";
        // 搜索关键字作为参数绑定，避免拼接进SQL
        String likeKey = "%" + key + "%";
        List<ContactEntity> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[]{likeKey, likeKey, likeKey, likeKey, likeKey});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContactEntity contactEntity = wrapperData(cursor);
                    result.add(contactEntity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Rows are sorted with ContactComparator after the query. If the query throws, the list
        // holds only the rows read before the exception, possibly none.
        Collections.sort(result, new ContactComparator());
        return result;
    }

    /**
     * 搜索群聊
     */
    public List<GroupEntity> searchGroupByKey(String userUid,String key) {
        // Matches the key as a substring of GroupName and sorts the groups with ContactComparator.
        // The null check below returns an empty list in place of null.
        GroupEntityDao contactDao = getGroupDao(userUid);
        List<GroupEntity> groupList = contactDao.queryBuilder()
                .where(GroupEntityDao.Properties.GroupName.like("%" + key + "%"))
                .list();
        if (groupList == null) {
            return new ArrayList<GroupEntity>();
        }
        Collections.sort(groupList, new ContactComparator());
        return groupList;
    }

    /**
     * 按分组查找联系人列表
     */
    public List<ContactEntity> getFriendsWithSubset(String userUid,String ugUuid,boolean isHaveDefault) {
        // With isHaveDefault true, the filter also accepts contacts whose UgUuid is NULL, so the
        // default subset can show contacts never assigned to one. The argument passes through
        // String.valueOf, so a null ugUuid is bound as the text "null". With isHaveDefault false
        // such a call matches no contact unless the column holds that text. With true, the IS NULL
        // branch still returns the unassigned contacts.
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        String contactTableName = contactEntityDao.getTablename();
        RoleConfigEntityDao roleConfigEntityDao = ContactRoleConfigUtil.getRoleConfigEntityDao();
        String roleConfigTableName = roleConfigEntityDao.getTablename();
        String whereClause = "";
        if (isHaveDefault) {
            whereClause = "(" + contactTableName + "." + ContactEntityDao.Properties.UgUuid.columnName + " = ? OR " + contactTableName + "." + ContactEntityDao.Properties.UgUuid.columnName + " IS NULL)";
        } else {
            whereClause = contactTableName + "." + ContactEntityDao.Properties.UgUuid.columnName + " = ?";
        }

        String query = "SELECT " + SQL_JOIN_CONTACT + "," + SQL_JOIN_ROLE + " "
                + " FROM " + contactTableName + " LEFT JOIN ROLE_CONFIG_ENTITY ON " + contactTableName + "." + ContactEntityDao.Properties.RoleId.columnName + " = " + roleConfigTableName + ".ROLE_ID"
                + " WHERE "
                + ContactEntityDao.Properties.UserType.columnName + " = 0 AND "
                + ContactEntityDao.Properties.FriendUserUID.columnName + " <> 100002 AND "
                + whereClause;

        List<ContactEntity> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, new String[]{String.valueOf(ugUuid)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContactEntity contactEntity = wrapperData(cursor);
                    result.add(contactEntity);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Ordering comes from ContactComparator here, not from the SQL.
        Collections.sort(result, new ContactComparator());

        return result;
    }

    /**
     * Builds one map entry and one empty node list per subset, keyed by UgUuid, and remembers the
     * UgUuid of the subset with UgType -1 as the default. If several subsets have -1, the last one
     * in UgOrder wins. The maps and the ordered list then go to queryAllSubsetFriends, which fills
     * the lists.
     */
    public List<ContactSubsetAdapter.SubsetNode> getAllSubsetFriends(String userUid,int pageSize) {
        List<SubsetEntity> subsets= getSubsets(userUid);
        Map<String, SubsetEntity> subsetMap = new HashMap<>();
        Map<String, List<BaseNode>> nodeMap = new HashMap<>();
        String defaultGroupName = null;
        for (SubsetEntity subset : subsets) {
            if(-1==subset.getUgType()){
                defaultGroupName=subset.getUgUuid();
            }
            subsetMap.put(subset.getUgUuid(), subset);
            nodeMap.put(subset.getUgUuid(), new ArrayList<>());
        }
        return queryAllSubsetFriends(userUid,subsetMap, nodeMap,pageSize,subsets, defaultGroupName);
    }
    /**
     * Reads all contacts except FriendUserUID 100002, with their subset and role rows joined in,
     * pageSize rows at a time. Each row is filed into nodeMap through the three-argument
     * wrapperData. Within a subset, nodes keep the SQL order: OnlineStatus descending, then
     * DisableStatus ascending. The loop stops at the first empty page, so with pageSize 0 no
     * contact is read. Unlike the other raw queries, the role DAO here comes from this session.
     */
    public List<ContactSubsetAdapter.SubsetNode> queryAllSubsetFriends(String userUid,Map<String, SubsetEntity> subsetMap, Map<String, List<BaseNode>> nodeMap,int pageSize,
                                                                        List<SubsetEntity> subsets, String defaultGroupName) {
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        SubsetEntityDao subsetEntityDao = getSubsetDao(userUid);
        RoleConfigEntityDao roleConfigEntityDao = getRoleConfigEntityDao(userUid);

        int page = 1;
        boolean hasNextPage = true;

        List<ContactSubsetAdapter.SubsetNode> childLists = new ArrayList<>();
        try {
            while (hasNextPage) {
                // r.* and s.* bring in every role and subset column, including SHOW_ROLE_NAME,
                // EN_NAME and ROLE_NAME, which wrapperData reads by name.
                String queryBuilder = "SELECT r.*,s.*,c."
                        + ContactEntityDao.Properties.FriendUserUID.columnName + ",c."
                        + ContactEntityDao.Properties.Nickname.columnName + ",c."
                        + ContactEntityDao.Properties.Remarks.columnName + ",c."
                        + ContactEntityDao.Properties.DescRemark.columnName + ",c."
                        + ContactEntityDao.Properties.UserName.columnName + ",c."
                        + ContactEntityDao.Properties.Avatar.columnName + ",c."
                        + ContactEntityDao.Properties.MsgTop.columnName + ",c."
                        + ContactEntityDao.Properties.MsgNoPromt.columnName + ",c."
                        + ContactEntityDao.Properties.Pinyin.columnName + ",c."
                        + ContactEntityDao.Properties.Jianpin.columnName + ",c."
                        + ContactEntityDao.Properties.Word.columnName + ",c."
                        + ContactEntityDao.Properties.DisableStatus.columnName + ",c."
                        + ContactEntityDao.Properties.UserType.columnName + ",c."
                        + ContactEntityDao.Properties.OnlineStatus.columnName + ",c."
                        + ContactEntityDao.Properties.UgUuid.columnName + ",c."
                        + ContactEntityDao.Properties.Status.columnName
                        + " FROM " + contactEntityDao.getTablename() + " c"
                        + " LEFT JOIN " + subsetEntityDao.getTablename() + " s ON c." + ContactEntityDao.Properties.UgUuid.columnName + " = s." + SubsetEntityDao.Properties.UgUuid.columnName
                        + " LEFT JOIN " + roleConfigEntityDao.getTablename() + " r ON c." + ContactEntityDao.Properties.RoleId.columnName + " = r." + RoleConfigEntityDao.Properties.RoleId.columnName
                        + " WHERE " + ContactEntityDao.Properties.FriendUserUID.columnName + " <> 100002"
                        + " ORDER BY " + ContactEntityDao.Properties.OnlineStatus.columnName + " DESC, " + ContactEntityDao.Properties.DisableStatus.columnName
                        + " LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize;

                Cursor cursor = null;
                try {
                    // A page with no row clears hasNextPage. Otherwise rows are filed one at a
                    // time, and the cursor is closed in finally whatever happens.
                    cursor = database.rawQuery(queryBuilder, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            wrapperData(cursor,nodeMap,defaultGroupName);
                        } while (cursor.moveToNext());
                    } else {
                        hasNextPage = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // a page whose query threw ends the loop too (a closed database throws on every page)
                    hasNextPage = false;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // page also advances after the last pass, but by then hasNextPage already stops
                // the loop.
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each subset becomes one SubsetNode even when no contact landed in it, so empty subsets
        // still appear in the result.
        for (Map.Entry<String, List<BaseNode>> entry : nodeMap.entrySet()) {
            String subsetId = entry.getKey();
            List<BaseNode> nodes = entry.getValue();
            SubsetEntity subsetEntity = subsetMap.get(subsetId);
            childLists.add(new ContactSubsetAdapter.SubsetNode(subsetEntity, nodes));
        }
        // Nodes are ordered by their subset's index in the UgOrder-sorted subsets list, and a
        // subset not found there gets Integer.MAX_VALUE and goes last. For subsets A, B and C at
        // indexes 0, 1 and 2, the result is A, B, C whatever order the HashMap iterated them in.
        Collections.sort(childLists, Comparator.comparingInt(subsetItem -> {
            int index = subsets.indexOf(subsetItem.getSubset());
            return index == -1 ? Integer.MAX_VALUE : index;
        }));


        return childLists;
    }

    /**
     * 从查询结果的当前行读取联系人数据
     */
    @SuppressLint("Range")
    private ContactEntity wrapperData(Cursor cursor) {
        // Fills a new ContactEntity from the current row, looking up each column by name, so it
        // works for any query that selects SQL_JOIN_CONTACT and SQL_JOIN_ROLE. It does not move
        // the cursor.
        ContactEntity contactsEntity = new ContactEntity();
        contactsEntity.setFriendUserUID(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.FriendUserUID.columnName)));
        contactsEntity.setNickname(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Nickname.columnName)));
        contactsEntity.setRemarks(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Remarks.columnName)));
        contactsEntity.setDescRemark(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.DescRemark.columnName)));
        contactsEntity.setUserName(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.UserName.columnName)));
        contactsEntity.setAvatar(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Avatar.columnName)));
        contactsEntity.setMsgTop(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.MsgTop.columnName)));
        contactsEntity.setMsgNoPromt(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.MsgNoPromt.columnName)));
        contactsEntity.setPinyin(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Pinyin.columnName)));
        contactsEntity.setJianpin(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Jianpin.columnName)));
        contactsEntity.setWord(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Word.columnName)));
        contactsEntity.setDisableStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.DisableStatus.columnName)));
        contactsEntity.setUserType(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.UserType.columnName)));
        contactsEntity.setOnlineStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.OnlineStatus.columnName)));
        contactsEntity.setUgUuid(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.UgUuid.columnName)));
        contactsEntity.setLatestIp(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.LatestIp.columnName)));
        contactsEntity.setLatestArea(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.LatestArea.columnName)));
        // Role names are copied only when SHOW_ROLE_NAME equals 1; otherwise they stay unset on
        // the new entity.
        Integer showRoleName = cursor.getInt(cursor.getColumnIndex("SHOW_ROLE_NAME"));
        if(showRoleName != null && showRoleName==1){
            contactsEntity.setRoleNameEn(cursor.getString(cursor.getColumnIndex("EN_NAME")));
            contactsEntity.setRoleName(cursor.getString(cursor.getColumnIndex("ROLE_NAME")));
        }
        contactsEntity.setStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.Status.columnName)));
        return contactsEntity;
    }

    /**
     * 包装联系人数据并添加到子节点列表中
     */
    @SuppressLint("Range")
    private void wrapperData(Cursor cursor,Map<String, List<BaseNode>> nodeMap,String defaultGroupName) {
        // Unlike the single-argument version, this one reads no LatestIp or LatestArea, which the
        // grouped query does not select. It adds the contact to a list instead of returning it.
        ContactEntity contactsEntity = new ContactEntity();
        String ugUuid = cursor.getString(cursor.getColumnIndex(SubsetEntityDao.Properties.UgUuid.columnName));
        contactsEntity.setUgUuid(ugUuid);
        contactsEntity.setFriendUserUID(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.FriendUserUID.columnName)));
        contactsEntity.setNickname(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Nickname.columnName)));
        contactsEntity.setAvatar(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Avatar.columnName)));
        contactsEntity.setDescRemark(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.DescRemark.columnName)));
        contactsEntity.setDisableStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.DisableStatus.columnName)));
        contactsEntity.setJianpin(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Jianpin.columnName)));
        contactsEntity.setMsgNoPromt(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.MsgNoPromt.columnName)));
        contactsEntity.setMsgTop(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.MsgTop.columnName)));
        contactsEntity.setOnlineStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.OnlineStatus.columnName)));
        contactsEntity.setPinyin(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Pinyin.columnName)));
        contactsEntity.setRemarks(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Remarks.columnName)));
        contactsEntity.setStatus(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.Status.columnName)));
        Integer showRoleName = cursor.getInt(cursor.getColumnIndex("SHOW_ROLE_NAME"));
        if(showRoleName != null && showRoleName==1){
            contactsEntity.setRoleNameEn(cursor.getString(cursor.getColumnIndex("EN_NAME")));
            contactsEntity.setRoleName(cursor.getString(cursor.getColumnIndex("ROLE_NAME")));
        }
        contactsEntity.setUserName(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.UserName.columnName)));
        contactsEntity.setWord(cursor.getString(cursor.getColumnIndex(ContactEntityDao.Properties.Word.columnName)));
        contactsEntity.setUserType(cursor.getInt(cursor.getColumnIndex(ContactEntityDao.Properties.UserType.columnName)));

        // The second constructor argument is the entity's isOnline() result, taken after
        // OnlineStatus was set above.
        ContactSubsetAdapter.ContactNode item = new ContactSubsetAdapter.ContactNode(contactsEntity, contactsEntity.isOnline());
        List<BaseNode> nodes=null;
        // A contact with no UgUuid goes to the default subset's list. If its UgUuid has no key in
        // nodeMap, or no default subset exists, nodes stays null and the row is dropped.
        if (ugUuid == null) {
            nodes =  nodeMap.get(defaultGroupName);// 直接放到默认分组
        } else {
            nodes = nodeMap.get(ugUuid);
        }
        if (nodes != null) {
            nodes.add(item);
        }

    }

    /**
     * 获取好友详情
     */
    public ContactEntity getFriendInfo(String userUid,String id) {
        // Returns null at once for an empty userUid or id, before the database is opened.
        if(TextUtils.isEmpty(userUid))return null;
        if(TextUtils.isEmpty(id))return null;
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        String contactTableName = contactEntityDao.getTablename();
        RoleConfigEntityDao roleConfigEntityDao = ContactRoleConfigUtil.getRoleConfigEntityDao();
        String roleConfigTableName = roleConfigEntityDao.getTablename();
        String query = "SELECT " + SQL_JOIN_CONTACT + "," + SQL_JOIN_ROLE + " "
                + " FROM " + contactTableName + " LEFT JOIN ROLE_CONFIG_ENTITY ON " + contactTableName + "." + ContactEntityDao.Properties.RoleId.columnName + " = " + roleConfigTableName + ".ROLE_ID"
                + " WHERE "
                + ContactEntityDao.Properties.FriendUserUID.columnName + " = ?";
        Cursor cursor = null;
        ContactEntity contactEntity=null;
        try {
            cursor = database.rawQuery(query, new String[]{id});
            // The loop keeps only the last row, so if several rows share this FriendUserUID the
            // last one read is returned. The result is null when none matches or the query throws.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    contactEntity= wrapperData(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactEntity;
    }

    /**
     * 获取好友详情
     */
    public ContactEntity getFriend(String userUid,String friendUserUID) {
        // Same query as getFriendInfo but without the empty-argument checks. A null friendUserUID
        // is bound as the text "null" through String.valueOf.
        Database database = getDaoSession(userUid).getDatabase();
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        String contactTableName = contactEntityDao.getTablename();
        RoleConfigEntityDao roleConfigEntityDao = ContactRoleConfigUtil.getRoleConfigEntityDao();
        String roleConfigTableName = roleConfigEntityDao.getTablename();
        String query = "SELECT " + SQL_JOIN_CONTACT + "," + SQL_JOIN_ROLE + " "
                + " FROM " + contactTableName + " LEFT JOIN ROLE_CONFIG_ENTITY ON " + contactTableName + "." + ContactEntityDao.Properties.RoleId.columnName + " = " + roleConfigTableName + ".ROLE_ID"
                + " WHERE "
                + ContactEntityDao.Properties.FriendUserUID.columnName + " = ?";
        Cursor cursor = null;
        ContactEntity contactEntity=null;
        try {
            cursor = database.rawQuery(query, new String[]{String.valueOf(friendUserUID)});
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    contactEntity= wrapperData(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactEntity;
    }
    /**
     * 获取分组详细信息
     */
    public SubsetEntity getFriendSubset(String userUid,String id) {
        // Finds the friend with getFriend, then its subset by UgUuid. A friend with a null UgUuid
        // therefore yields the UgType -1 subset, because getSubset treats null that way.
        ContactEntity contactEntity = getFriend(userUid,id);
        if(contactEntity != null){
            return getSubset(userUid,contactEntity.getUgUuid());
        }else{
            return null;
        }
    }
    /**
     * 更新好友分组id
     */
    public void updateSubsetId(String userUid,String id, String ugUuid) {
        // unique() returns null when no contact matches and throws greenDAO's DaoException when
        // more than one does. The same holds for every update method below that uses unique().
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            contactEntity.setUgUuid(ugUuid);
            contactEntityDao.update(contactEntity);
        }
    }

    /**
     * 更新分组名称
     */
    public void updateSubsetName(String userUid,String id, String ugName) {
        // Renames the subset with this UgUuid; nothing happens when no such subset exists.
        SubsetEntityDao subsetEntityDao = getSubsetDao(userUid);
        SubsetEntity subsetEntity = subsetEntityDao.queryBuilder()
                .where(SubsetEntityDao.Properties.UgUuid.eq(id))
                .unique();
        if (subsetEntity != null) {
            subsetEntity.setUgName(ugName);
            subsetEntityDao.update(subsetEntity);
        }
    }
    /**
     * 更新分组顺序
     */
    public void updateSubsetIndex(String userUid,String id, long ugOrder) {
        // Stores only this subset's new UgOrder; other subsets keep theirs, and getSubsets
        // reflects the change on its next read.
        SubsetEntityDao subsetEntityDao = getSubsetDao(userUid);
        SubsetEntity subsetEntity = subsetEntityDao.queryBuilder()
                .where(SubsetEntityDao.Properties.UgUuid.eq(id))
                .unique();
        if (subsetEntity != null) {
            subsetEntity.setUgOrder(ugOrder);
            subsetEntityDao.update(subsetEntity);
        }
    }
    /**
     * Removes every subset row with this UgUuid in one transaction. Its contacts are not moved
     * here; updateAfterDeleteSubset does that.
     */
    public void deleteSubset(String userUid,String id) {
        SubsetEntityDao subsetEntityDao = getSubsetDao(userUid);
        List<SubsetEntity> subsets = subsetEntityDao.queryBuilder().where(SubsetEntityDao.Properties.UgUuid.eq(id)).list();
        subsetEntityDao.deleteInTx(subsets);
    }

    /**
     * Marks the contact with DisableStatus 4 instead of deleting it, and the searches and
     * getFriendsNoDisabledPages skip rows with that status. insertOrReplace writes the whole
     * entity back.
     */
    public void unsubscribeFriend(String userUid,String id) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            contactEntity.setDisableStatus(4);
            contactEntityDao.insertOrReplace(contactEntity);
        }
    }

    /**
     * Deletes all rows with this FriendUserUID in one transaction; an unknown id deletes nothing.
     */
    public void deleteFriend(String userUid,String id) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        List<ContactEntity> contacts = contactEntityDao.queryBuilder().where(ContactEntityDao.Properties.FriendUserUID.eq(id)).list();
        contactEntityDao.deleteInTx(contacts);
    }

    /**
     * Deletes all group rows with this GroupId in one transaction; an unknown id deletes nothing.
     */
    public void deleteGroup(String userUid, String id) {
        GroupEntityDao groupEntityDao = getGroupDao(userUid);
        List<GroupEntity> groups = groupEntityDao.queryBuilder().where(GroupEntityDao.Properties.GroupId.eq(id)).list();
        groupEntityDao.deleteInTx(groups);
    }

    /**
     * Moves UserType 0 contacts from ugUuid to the UgType -1 subset, or to a null UgUuid when no
     * such subset exists. getAllSubsetFriends files null-subset contacts under the default anyway.
     * Each contact is written with its own update.
     */
    public void updateAfterDeleteSubset(String userUid,String ugUuid) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        List<ContactEntity> contacts = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.UserType.eq(0))
                .where(ContactEntityDao.Properties.UgUuid.eq(ugUuid)).list();
        if (contacts != null && !contacts.isEmpty()) {
            SubsetEntity subsetEntity = getSubset(userUid,null);
            for (ContactEntity contact : contacts) {
                contact.setUgUuid(subsetEntity != null ? subsetEntity.getUgUuid() : null);
                contactEntityDao.update(contact);
            }
        }
    }


    /**
     * 更新好友备注信息
     */
    public void updateRemark(String userUid,String id, String remarks, String descRemark) {
        // Calls generatePy() after setting the remarks so the derived fields follow them, as
        // insertOrReplace does before each save.
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            contactEntity.setRemarks(remarks);
            contactEntity.setDescRemark(descRemark);
            contactEntity.generatePy();
            contactEntityDao.update(contactEntity);
        }
    }
    /**
     * Writes only when the IP or the area differs. Objects.equals treats null as equal to null, so
     * passing nulls for a contact that has neither writes nothing.
     */
    public void updateIp(String userUid,String id, String latestIp, String latestArea) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            if (!Objects.equals(latestIp, contactEntity.getLatestIp()) || !Objects.equals(latestArea, contactEntity.getLatestArea())) {
                contactEntity.setLatestIp(latestIp);
                contactEntity.setLatestArea(latestArea);
                contactEntityDao.update(contactEntity);
            }
        }
    }
    /**
     * A null or empty nickName, or the current one, leaves the name unchanged, but the row is
     * still written back with insertOrReplace.
     */
    public void updateNickName(String userUid,String id, String nickName) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            if (!TextUtils.isEmpty(nickName) && !nickName.equals(contactEntity.getNickname())) {
                contactEntity.setNickname(nickName);
                contactEntity.generatePy();
            }
            contactEntityDao.insertOrReplace(contactEntity);
        }
    }
    /**
     * Avatar and nickname are each replaced only when non-empty and different. generatePy() runs
     * only when the name changed, and the row is written back in every case.
     */
    public void updateAvatarAndName(String userUid,String id, String avatar, String nickName) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            if (!TextUtils.isEmpty(avatar) && !avatar.equals(contactEntity.getAvatar())) {
                contactEntity.setAvatar(avatar);
            }
            if (!TextUtils.isEmpty(nickName) && !nickName.equals(contactEntity.getNickname())) {
                contactEntity.setNickname(nickName);
                contactEntity.generatePy();
            }
            contactEntityDao.insertOrReplace(contactEntity);
        }
    }

    /**
     * Stores msgTop exactly as given; an unknown id is ignored.
     */
    public void updateMsgTop(String userUid,String id, int msgTop) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            contactEntity.setMsgTop(msgTop);
            contactEntityDao.update(contactEntity);
        }
    }

    /**
     * Skips the write when the status already matches, so repeated identical updates cost no
     * database write.
     */
    public void updateOnlineStatus(String userUid,String id, int onlineStatus) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            if(contactEntity.getOnlineStatus()!=onlineStatus){
                contactEntity.setOnlineStatus(onlineStatus);
                contactEntityDao.update(contactEntity);
            }
        }
    }
    /**
     * Same pattern as updateMsgTop, applied to msgNoPromt.
     */
    public void updateMsgNoPromt(String userUid,String id, int msgNoPromt) {
        ContactEntityDao contactEntityDao = getContactDao(userUid);
        ContactEntity contactEntity = contactEntityDao.queryBuilder()
                .where(ContactEntityDao.Properties.FriendUserUID.eq(id))
                .unique();
        if (contactEntity != null) {
            contactEntity.setMsgNoPromt(msgNoPromt);
            contactEntityDao.update(contactEntity);
        }
    }

    /**
     * Clears the session's entity cache and drops it, so the next getDaoSession call creates a new
     * session.
     */
    private void closeSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * Closes the open helper and forgets it.
     */
    private void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }

    /**
     * Closes the helper first, then drops the session.
     */
    private void closeConnection() {
        closeHelper();
        closeSession();
    }

    /**
     * Afterwards daoMaster and daoSession are both null, so the next call opens the database
     * again, rereading userUid and the stored password. The context field is kept. The master's
     * database is closed after the helper has been.
     */
    public void release(){
        closeConnection();
        if (daoMaster != null) {
            Database database = daoMaster.getDatabase();
            database.close();
        }
        daoMaster = null;
    }
}
