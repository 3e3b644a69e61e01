/*
 * Keeps each group's members in a SQLite table of their own, named from the group id, inside the
 * database reached through the current user's DaoSession. saveMember, activateMember,
 * updateMember, updateScores, listMembers and getMember first make sure the table is present: they
 * create it when tableExists reports it missing, and otherwise run upgradeTable to add newer
 * columns. isMember and searchMembers instead return false or an empty list when the table is
 * absent. tableExists answers are memoised in a static map that every instance shares. Writes go
 * through upsertMember and setMemberActive, which look up the row by userUid before choosing
 * update or insert. The list and single-member reads join ROLE_CONFIG_ENTITY on roleId to fill in
 * role names.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.auto.DaoSession;
import com.garmevo.imsdk.netty.model.GroupMember;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 群成员本地数据库
 */
public class GroupMemberDao {

    /**
     * Maps a group id to "1" (table found) or "0" (not found), as recorded by tableExists. Only
     * "1" skips the lookup, so a group cached as "0" is queried again on every call. Because the
     * map is static, every instance shares it, and dropTable removes its group's entry so that a
     * later check queries again.
     */
    public static Map<String,String> tableExistsCache = new ConcurrentHashMap<>();

    // region 创建表
    public static String tableName(String groupId) {
        // One table per group: groupId "123" gives "member_123". The id is concatenated into every
        // SQL string that names the table, so it must form a valid SQL identifier.
        return "member_" + groupId;
    }

    /**
     * IF NOT EXISTS makes repeat calls no-ops. userUid as primary key allows one row per user in a
     * group, and the integer columns default to 0, so an insert that omits them (as
     * setMemberActive's does) reads back 0. This method does not update the existence cache; the
     * next tableExists call queries sqlite_master and records "1".
     */
    public void createTable(Database db, String groupId) {
        try {
            db.execSQL("create table IF NOT EXISTS " + tableName(groupId) + "(" +
                    "userUid VARCHAR (50) primary key," +
                    "userName VARCHAR (50)," +
                    "userNickname VARCHAR (50)," +
                    "userAvatar text," +
                    "remarks VARCHAR (50) ," +
                    "nicknameInGroup VARCHAR (50)," +
                    "role integer DEFAULT (0)," +
                    "status integer DEFAULT (0)," +
                    "disableStatus integer DEFAULT (0)," +
                    "activityScore integer DEFAULT (0)," +
                    "dailyScore integer DEFAULT (0)," +
                    "roleName text," +
                    "roleNameEn text," +
                    "headWearUrl text," +
                    "roleId integer DEFAULT (0)" +
                    ")"
            );
        }catch (Exception e) {
            // A failure is only printed, so callers go on to read or write the table as if it had
            // been created.
            e.printStackTrace();
        }
    }

    /**
     * Answers from the cache when it holds "1"; otherwise it asks sqlite_master whether a table
     * with the group's name exists and caches the answer as that same string.
     */
    public boolean tableExists(String groupId, Database db){
        String flag=tableExistsCache.get(groupId);
        if(flag!=null){
            if(flag.equals("1")) {
                return true;
            }
        }
        Cursor cursor = db.rawQuery("select count(*) from sqlite_master WHERE type='table' AND name='" + tableName(groupId) + "'", new String[]{});
        if (cursor != null && cursor.moveToFirst()){
            // count(*) comes back as "1" when the table exists and "0" otherwise, because table
            // names are unique in sqlite_master.
            if(cursor.getString(0).equals("1")){
                cursor.close();
                tableExistsCache.put(groupId,"1");
                return true;
            } else{
                cursor.close();
                tableExistsCache.put(groupId,"0");
                return false;
            }
        }
        cursor.close();
        return false;
    }

    /**
     * Same check against the current user's database, for callers that hold no Database of their
     * own.
     */
    public boolean isTableReady(String groupId) {
        return tableExists(groupId, getDaoSession().getDatabase());
    }

    /**
     * Null-tolerant close used by the finally blocks; any exception from close is discarded, so it
     * cannot replace an exception that is already propagating.
     */
    public void closeCursor(Cursor cursor) {
        if (null != cursor) {
            try {
                cursor.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Forgets every group's cached existence, so each next tableExists call goes back to
     * sqlite_master.
     */
    public static void clearTableCache() {
        tableExistsCache.clear();
    }

    /**
     * Drops the group's table from the current user's database, then its cache entry; without that
     * removal a cached "1" would keep reporting the dropped table as present. Unlike most methods
     * here, an SQL failure propagates to the caller.
     */
    public void dropTable(String groupId) {
        DaoSession holder = getDaoSession();
        SQLiteDatabase db = (SQLiteDatabase) holder.getDatabase().getRawDatabase();
        String sql = "DROP TABLE IF EXISTS " + tableName(groupId);
        db.execSQL(sql);
        tableExistsCache.remove(groupId);
    }

    // adds any columns the existing table lacks; a failed alter stops the remaining steps
    public final void upgradeTable(Database db, String groupId) {
        Cursor cursor = null;
        try {
            try {
                // Each probe selects one column; when SQLite rejects the query because the column
                // is missing, the catch adds it. roleName, roleNameEn and headWearUrl are judged
                // only by roleName, so the three are added together.
                cursor = db.rawQuery("select member.roleName from " + tableName(groupId) + " as member", new String[]{});
            } catch (Exception e) {
                String sql = "alter table " + tableName(groupId) + " add column roleName text";
                db.execSQL(sql);
                db.execSQL("alter table " + tableName(groupId) + " add column roleNameEn text");
                db.execSQL("alter table " + tableName(groupId) + " add column headWearUrl text");
            }
            try {
                // The previous probe's cursor is closed before the variable is reassigned, since
                // only the last one reaches the finally block.
                closeCursor(cursor);
                cursor = db.rawQuery("select member.roleId from " + tableName(groupId) + " as member", new String[]{});
            } catch (Exception e) {
                db.execSQL("alter table " + tableName(groupId) + " add column roleId integer DEFAULT (0)");
            }
            try {
                closeCursor(cursor);
                // Probing activityScore also settles dailyScore; both columns are added when
                // activityScore is missing.
                cursor = db.rawQuery("select member.activityScore from " + tableName(groupId) + " as member", new String[]{});
            } catch (Exception e) {
                db.execSQL("alter table " + tableName(groupId) + " add column activityScore integer DEFAULT (0)");
                db.execSQL("alter table " + tableName(groupId) + " add column dailyScore integer DEFAULT (0)");
            }
        } catch (Exception ex) {
            // Any failure, a failed alter included, ends here without being rethrown, so the
            // caller proceeds as if the table had every column.
            ex.getMessage();
        } finally {
            closeCursor(cursor);
        }

    }

    // endregion

    // region DAO
    public final DaoSession getDaoSession() {
        // Resolved anew on each call from the current user's uid, so reads and writes go through
        // whatever session DaoManager returns for that uid; MessageRepository must have a current
        // user at call time.
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUserUid());
    }

    /**
     * Writes one member row and reports whether a row was changed. With action true the call only
     * updates, so a member with no row is skipped and false is returned; with action false it also
     * inserts. Empty text fields and a negative role are left out, so an update keeps the stored
     * values and an insert gets NULL or the column default. synchronized makes the existence check
     * and the write that follows a single step for calls on the same instance.
     */
    public final synchronized boolean upsertMember(String groupId, Database db, GroupMember dbGroupMember, boolean action, boolean isRefreshGroup, boolean active) {
        ContentValues contentValues = new ContentValues();
        // A member without a userUid has no key to match or insert under, so nothing is written.
        if (TextUtils.isEmpty(dbGroupMember.getUserUid())) {
            return false;
        }
        contentValues.put("userUid", dbGroupMember.getUserUid());
        if (!TextUtils.isEmpty(dbGroupMember.getUserName())) {
            contentValues.put("userName", dbGroupMember.getUserName());
        }
        if (!TextUtils.isEmpty(dbGroupMember.getUserNickname())) {
            contentValues.put("userNickname", dbGroupMember.getUserNickname());
        }
        if (!TextUtils.isEmpty(dbGroupMember.getUserAvatar())) {
            contentValues.put("userAvatar", dbGroupMember.getUserAvatar());
        }
        if (!TextUtils.isEmpty(dbGroupMember.getRemarks())) {
            contentValues.put("remarks", dbGroupMember.getRemarks());
        }
        if (!TextUtils.isEmpty(dbGroupMember.getNicknameInGroup())) {
            contentValues.put("nicknameInGroup", dbGroupMember.getNicknameInGroup());
        }
        // A negative role leaves the column as it is: role -1 keeps the old role on an update, and
        // an insert gets the default 0.
        if (dbGroupMember.getRole() >= 0) {
            contentValues.put("role", dbGroupMember.getRole());
        }
        // status is written on every insert, and on updates only when isRefreshGroup is set;
        // active gives 0 and inactive 1, and listMembers and searchMembers return only status 0
        // rows.
        if (!action || isRefreshGroup) {
            contentValues.put("status", active ? 0 : 1);
        }

        // These fields skip the emptiness checks above, so their current values always replace the
        // stored ones.
        contentValues.put("disableStatus", dbGroupMember.getDisableStatus());
        contentValues.put("roleName", dbGroupMember.getRoleName());
        contentValues.put("roleNameEn", dbGroupMember.getRoleNameEn());
        contentValues.put("headWearUrl", dbGroupMember.getHeadWearUrl());
        contentValues.put("roleId", dbGroupMember.getRoleId());

        SQLiteDatabase database = (SQLiteDatabase) db.getRawDatabase();
        long result = 0;
        // Looks up the row by primary key; a match leads to an update, and otherwise an insert
        // happens only when action is false.
        String sql = String.format("select * from %s where userUid=?", tableName(groupId));
        Cursor cursor = database.rawQuery(sql, new String[]{dbGroupMember.getUserUid()});
        if (null != cursor && cursor.getCount() > 0) {
            result = database.update(tableName(groupId), contentValues, "userUid=?", new String[]{dbGroupMember.getUserUid()});
        } else if (!action) {
            result = database.insert(tableName(groupId), null, contentValues);
        }
        if (null != cursor) {
            cursor.close();
        }
        // update returns the number of rows changed, and insert returns the new row id or -1 on
        // failure, so both success cases are positive.
        return result > 0;
    }
    // region CRUD

    /**
     * 保存群成员
     *
     */
    public boolean saveMember(String groupId, GroupMember dbGroupMember, boolean active) {
        DaoSession holder = getDaoSession();
        Database db = holder.getDatabase();
        // Creates the table on first use and upgrades an existing one, so the write below can rely
        // on every column being present.
        boolean isTableExist = tableExists(groupId, db);
        if (!isTableExist) {
            createTable(db, groupId);
        } else {
            upgradeTable(holder.getDatabase(), groupId);
        }
        // Passing action false and isRefreshGroup true means the member is inserted if absent and
        // its status is always set from active.
        return upsertMember(groupId, db, dbGroupMember, false, true, active);
    }

    /**
     * 设置激活状态
     *
     */
    public boolean activateMember(String groupId, String userUid) {
        DaoSession holder = getDaoSession();
        Database db = holder.getDatabase();
        boolean isTableExist = tableExists(groupId, db);
        if (!isTableExist) {
            createTable(db, groupId);
        } else {
            upgradeTable(holder.getDatabase(), groupId);
        }
        // Unlike saveMember, this writes only userUid and status, inserting a bare row when the
        // member is unknown.
        return setMemberActive(groupId, userUid, db);
    }

    /**
     * Sets status to 1 for the user. When no row exists it creates one holding just userUid and
     * status, so the other columns take NULL or their 0 defaults. Status 1 falls outside the
     * status = 0 filter of listMembers and searchMembers, so the row drops out of their results.
     * Returns true when update changed a row or insert produced a row id.
     */
    public final synchronized boolean setMemberActive(String groupId, String userUid, Database db) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("userUid", userUid);
        contentValues.put("status", 1);
        SQLiteDatabase database = (SQLiteDatabase) db.getRawDatabase();
        Cursor cursor = database.query(tableName(groupId), new String[]{"userUid"}, "userUid=?", new String[]{userUid}, null, null, null);
        long result = 0;
        if (null != cursor && cursor.getCount() > 0) {
            result = database.update(tableName(groupId), contentValues, "userUid=?", new String[]{userUid});
        } else {
            result = database.insert(tableName(groupId), null, contentValues);
        }
        if (null != cursor) cursor.close();
        if (result <= 0) {
            return false;
        }
        return true;
    }

    // 获取群成员列表
    public List<GroupMember> listMembers(String groupId) {
        // Returns the members with status 0, highest role first. On any failure the list holds the
        // members read up to that point, or none.
        List<GroupMember> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            DaoSession holder = getDaoSession();
            SQLiteDatabase db = (SQLiteDatabase) holder.getDatabase().getRawDatabase();
            boolean isTableExist = tableExists(groupId, holder.getDatabase());
            if (!isTableExist) {
                createTable(holder.getDatabase(), groupId);
            } else {
                upgradeTable(holder.getDatabase(), groupId);
            }
            String tablename = tableName(groupId);
            // The join is LEFT, so a member whose roleId has no config row still appears, with
            // NULL role columns; roles 2, 0, 1 come back ordered 2, 1, 0.
            String resultSql = "SELECT " +
                    tablename +".userUid, " +
                    tablename +".userName, " +
                    tablename +".userNickname, " +
                    tablename +".userAvatar, " +
                    tablename +".remarks, " +
                    tablename +".nicknameInGroup, " +
                    tablename +".role, " +
                    tablename +".status, " +
                    tablename +".disableStatus, " +
                    tablename +".activityScore, " +
                    tablename +".dailyScore, " +
                    "ROLE_CONFIG_ENTITY.EN_NAME, " +
                    "ROLE_CONFIG_ENTITY.ROLE_NAME, " +
                    "ROLE_CONFIG_ENTITY.SHOW_ROLE_NAME" +
                    " FROM " + tablename +
                    " LEFT JOIN ROLE_CONFIG_ENTITY" +
                    " ON " +tablename +".roleId = " +
                    "ROLE_CONFIG_ENTITY.ROLE_ID" +
                    " WHERE " + tablename +".status = 0 " +
                    "ORDER BY " + tablename +".role DESC"; // 根据成员群角色降序
            cursor = db.rawQuery(resultSql, null);
            if (null != cursor && cursor.getCount() > 0) {
                // getCount() > 0 guarantees a first row, so the do-while can read that row before
                // its first moveToNext.
                cursor.moveToFirst();
                do {
                    readBasicMember(result, cursor);
                } while (cursor.moveToNext());
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Projection used by searchMembers: the member table's own columns that readFullMember reads,
     * so role names and headWearUrl come from the stored columns rather than from
     * ROLE_CONFIG_ENTITY. status is not among them; the search only filters on it.
     */
    public final String[] getBasicColumns() {
        return new String[]{
                "userUid",
                "userName",
                "userNickname",
                "userAvatar",
                "remarks",
                "nicknameInGroup",
                "role",
                "disableStatus",
                "activityScore",
                "dailyScore",
                "roleName",
                "roleNameEn",
                "headWearUrl",
                "roleId"
        };
    }

    /**
     * Builds a member from one row of the listMembers join and appends it; the cursor must carry
     * ROLE_NAME, EN_NAME and SHOW_ROLE_NAME as well as the member columns. The Range lint is
     * suppressed because getColumnIndex may return -1 for a missing column.
     */
    @SuppressLint("Range")
    public final void readBasicMember(List<GroupMember> result, Cursor cursor) {

        String userUid = cursor.getString(cursor.getColumnIndex("userUid"));
        String userName = cursor.getString(cursor.getColumnIndex("userName"));
        String userNickname = cursor.getString(cursor.getColumnIndex("userNickname"));
        String userAvatar = cursor.getString(cursor.getColumnIndex("userAvatar"));
        String remarks = cursor.getString(cursor.getColumnIndex("remarks"));
        String nicknameInGroup = cursor.getString(cursor.getColumnIndex("nicknameInGroup"));
        int role = cursor.getInt(cursor.getColumnIndex("role"));
        int disableStatus = cursor.getInt(cursor.getColumnIndex("disableStatus"));
        int activityScore = cursor.getInt(cursor.getColumnIndex("activityScore"));
        int dailyScore = cursor.getInt(cursor.getColumnIndex("dailyScore"));

        // Both names are read from the joined config row; the stored roleName and roleNameEn
        // columns play no part on this path.
        String roleName = cursor.getString(cursor.getColumnIndex("ROLE_NAME"));
        String roleNameEn = cursor.getString(cursor.getColumnIndex("EN_NAME"));
        Integer showName = cursor.getInt(cursor.getColumnIndex("SHOW_ROLE_NAME"));
        GroupMember cacheMember = new GroupMember();
        cacheMember.setUserUid(userUid);
        cacheMember.setUserName(userName);
        cacheMember.setUserNickname(userNickname);
        cacheMember.setUserAvatar(userAvatar);
        cacheMember.setRemarks(remarks);
        cacheMember.setNicknameInGroup(nicknameInGroup);
        cacheMember.setRole(role);
        cacheMember.setDisableStatus(disableStatus);
        cacheMember.setActivityScore(activityScore);
        cacheMember.setDailyScore(dailyScore);
        // Names are applied only when the config row's SHOW_ROLE_NAME is 1; otherwise they are
        // left unset on the new member.
        if(showName != null && showName == 1){
            cacheMember.setRoleName(roleName);
            cacheMember.setRoleNameEn(roleNameEn);
        }

        result.add(cacheMember);
    }

    /**
     * Builds a member from a plain member-table row, as projected by getBasicColumns, and appends
     * it. Role names and headWearUrl are the values upsertMember stored, with no SHOW_ROLE_NAME
     * check.
     */
    @SuppressLint("Range")
    public final void readFullMember(List<GroupMember> result, Cursor cursor) {
        String userUid = cursor.getString(cursor.getColumnIndex("userUid"));
        String userName = cursor.getString(cursor.getColumnIndex("userName"));
        String roleName = cursor.getString(cursor.getColumnIndex("roleName"));
        String roleNameEn = cursor.getString(cursor.getColumnIndex("roleNameEn"));
        String headWearUrl = cursor.getString(cursor.getColumnIndex("headWearUrl"));
        String userNickname = cursor.getString(cursor.getColumnIndex("userNickname"));
        String userAvatar = cursor.getString(cursor.getColumnIndex("userAvatar"));
        String remarks = cursor.getString(cursor.getColumnIndex("remarks"));
        String nicknameInGroup = cursor.getString(cursor.getColumnIndex("nicknameInGroup"));
        int role = cursor.getInt(cursor.getColumnIndex("role"));
        int activityScore = cursor.getInt(cursor.getColumnIndex("activityScore"));
        int dailyScore = cursor.getInt(cursor.getColumnIndex("dailyScore"));
        int disableStatus = cursor.getInt(cursor.getColumnIndex("disableStatus"));

        int roleId=cursor.getInt(cursor.getColumnIndex("roleId"));
        GroupMember cacheMember = new GroupMember();
        cacheMember.setUserUid(userUid);
        cacheMember.setUserName(userName);
        cacheMember.setUserNickname(userNickname);
        cacheMember.setUserAvatar(userAvatar);
        cacheMember.setRemarks(remarks);
        cacheMember.setNicknameInGroup(nicknameInGroup);
        cacheMember.setRole(role);
        cacheMember.setDisableStatus(disableStatus);
        cacheMember.setActivityScore(activityScore);
        cacheMember.setDailyScore(dailyScore);
        cacheMember.setRoleName(roleName);
        cacheMember.setRoleNameEn(roleNameEn);
        cacheMember.setHeadWearUrl(headWearUrl);
        cacheMember.setRoleId(roleId);

        result.add(cacheMember);
    }

    /**
     * Reports whether any row exists for the user, whatever its status, and does not create the
     * table when it is missing.
     */
    public boolean isMember(String groupId, String userUid) {
        DaoSession holder = getDaoSession();
        Database db = holder.getDatabase();
        boolean isTableExist = tableExists(groupId, db);
        if (!isTableExist) {
            return false;
        }

        SQLiteDatabase database = (SQLiteDatabase) db.getRawDatabase();
        Cursor cursor = database.query(tableName(groupId), new String[]{"userUid"}, "userUid=?", new String[]{userUid}, null, null, null);
        boolean result = false;
        if (null != cursor && cursor.getCount() > 0) {
            result = true;
        }
        if (null != cursor) {
            cursor.close();
        }
        return result;
    }

    /**
     * Never returns null: if no row matches or reading fails, the object comes back with only the
     * fields set so far, or none. Unlike readBasicMember, it sets role names to empty strings when
     * SHOW_ROLE_NAME is not 1, and it fills in roleId.
     */
    @SuppressLint("Range")
    public GroupMember getMember(String groupId, String userUid) {
        GroupMember cacheMember = new GroupMember();
        Cursor cursor = null;
        try {
            DaoSession holder = getDaoSession();
            boolean isTableExist = tableExists(groupId, holder.getDatabase());
            if (!isTableExist) {
                createTable(holder.getDatabase(), groupId);
            } else {
                upgradeTable(holder.getDatabase(), groupId);
            }

            Database connection = holder.getDatabase();
            String tablename = tableName(groupId);
            String resultSql = "SELECT " +
                    tablename +".userUid," +
                    tablename +".userName," +
                    tablename +".userNickname," +
                    tablename +".userAvatar," +
                    tablename +".remarks," +
                    tablename +".nicknameInGroup," +
                    tablename +".role," +
                    tablename +".roleId," +
                    tablename +".disableStatus," +
                    tablename +".activityScore," +
                    tablename +".dailyScore," +
                    "ROLE_CONFIG_ENTITY.EN_NAME," +
                    "ROLE_CONFIG_ENTITY.ROLE_NAME," +
                    "ROLE_CONFIG_ENTITY.SHOW_ROLE_NAME " +
                    " FROM " + tablename +
                    " LEFT JOIN ROLE_CONFIG_ENTITY" +
                    " ON " +tablename +".roleId = "+
                    RoleConfigDao.getEntityDao().getTablename()+".ROLE_ID" +
                    " WHERE " + tablename +".userUid" + "=?";

            // userUid is bound as a parameter, and because it is the primary key at most one row
            // matches.
            cursor = connection.rawQuery(resultSql, new String[]{userUid});

            if (null != cursor && cursor.getCount() > 0) {
                // The loop walks from the last row back to the first and overwrites the same
                // object each time, so if several rows matched, the first row's values would
                // remain.
                cursor.moveToLast();
                do {

                    String userUidUser = cursor.getString(cursor.getColumnIndex("userUid"));
                    String userName = cursor.getString(cursor.getColumnIndex("userName"));
                    String userNickname  = cursor.getString(cursor.getColumnIndex("userNickname"));
                    String userAvatar  = cursor.getString(cursor.getColumnIndex("userAvatar"));
                    String remarks = cursor.getString(cursor.getColumnIndex("remarks"));
                    String nicknameInGroup = cursor.getString(cursor.getColumnIndex("nicknameInGroup"));
                    int role = cursor.getInt(cursor.getColumnIndex("role"));
                    int roleId = cursor.getInt(cursor.getColumnIndex("roleId"));
                    int disableStatus = cursor.getInt(cursor.getColumnIndex("disableStatus"));
                    int activityScore = cursor.getInt(cursor.getColumnIndex("activityScore"));
                    int dailyScore = cursor.getInt(cursor.getColumnIndex("dailyScore"));
                    Integer showName = cursor.getInt(cursor.getColumnIndex("SHOW_ROLE_NAME"));
                    String roleNameEn = "", roleName="";
                    if(showName != null && showName == 1){
                        roleName = cursor.getString(cursor.getColumnIndex("ROLE_NAME"));
                        roleNameEn = cursor.getString(cursor.getColumnIndex("EN_NAME"));
                    }

                    cacheMember.setUserUid(userUidUser);
                    cacheMember.setUserName(userName);
                    cacheMember.setUserNickname(userNickname);
                    cacheMember.setUserAvatar(userAvatar);
                    cacheMember.setRemarks(remarks);
                    cacheMember.setNicknameInGroup(nicknameInGroup);
                    cacheMember.setRole(role);
                    cacheMember.setDisableStatus(disableStatus);
                    cacheMember.setActivityScore(activityScore);
                    cacheMember.setDailyScore(dailyScore);
                    cacheMember.setRoleId(roleId);
                    cacheMember.setRoleName(roleName);
                    cacheMember.setRoleNameEn(roleNameEn);
                }while (cursor.moveToPrevious());
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return cacheMember;
    }

    /**
     * Substring search over remarks, nicknameInGroup and userNickname among status 0 members; it
     * returns an empty list, without creating the table, when the table is missing. Role 3 is
     * always excluded, role 1 unless isIncludeAdmin, role 2 unless isIncludeOwner, and the current
     * user unless isIncludeSelf.
     */
    public List<GroupMember> searchMembers(String groupId, String keyWord, boolean isIncludeSelf, boolean isIncludeAdmin, boolean isIncludeOwner) {
        List<GroupMember> result = new ArrayList<>();
        DaoSession holder = getDaoSession();
        boolean isTableExist = tableExists(groupId, holder.getDatabase());
        if (!isTableExist) {
            return result;
        }
        SQLiteDatabase db = (SQLiteDatabase) holder.getDatabase().getRawDatabase();
        Cursor cursor = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("status")
                    .append("=0 and (")
                    .append("remarks")
                    .append(" like ? or ")
                    .append("nicknameInGroup")
                    .append(" like ? or ")
                    .append("userNickname")
                    .append(" like ?)");
            if(!isIncludeSelf){
                sb.append(" and ")
                        .append("userUid")
                        .append(" !=")
                        .append(MessageRepository.getInstance().getCurrentUser().getUserUid());
            }
            if(!isIncludeAdmin){
                sb.append(" and ")
                        .append("role")
                        .append(" !=")
                        .append(1);
            }
            if(!isIncludeOwner){
                sb.append(" and ")
                        .append("role")
                        .append(" !=")
                        .append(2);
            }
            sb.append(" and ")
                    .append("role")
                    .append(" !=")
                    .append(3);

            String whereStr = sb.toString();
            // The same pattern fills all three placeholders: keyWord "ab" becomes "%ab%", which
            // matches any value containing ab. A % or _ inside keyWord keeps its LIKE meaning.
            String baseKeyWord = "%" + keyWord + "%";
            String[] searchConstraint = new String[]{baseKeyWord, baseKeyWord, baseKeyWord};
            // Only the getBasicColumns projection is read, so rows are built with readFullMember
            // rather than the join-based readBasicMember.
            cursor = db.query(tableName(groupId), getBasicColumns(), whereStr, searchConstraint, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    readFullMember(result, cursor);
                } while (cursor.moveToNext());
                cursor.close();
            }
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        return result;
    }

    /**
     * Update-only counterpart of saveMember: action true means an unknown member is not inserted
     * and false is returned, and status changes only when isRefreshGroup is set.
     */
    public boolean updateMember(String groupId, GroupMember dbGroupMember, boolean isRefreshGroup, boolean active){
        DaoSession holder = getDaoSession();
        Database db = holder.getDatabase();
        boolean isTableExist = tableExists(groupId, db);
        if (!isTableExist) {
            createTable(db, groupId);
        } else {
            upgradeTable(holder.getDatabase(), groupId);
        }
        return upsertMember(groupId, db, dbGroupMember, true, isRefreshGroup, active);
    }

    // 更新分数
    public void updateScores(String groupId, String userUid, long activityScore, long dailyScore){
        DaoSession holder = getDaoSession();
        Database db = holder.getDatabase();
        boolean isTableExist = tableExists(groupId, db);
        if (!isTableExist) {
            createTable(db, groupId);
        } else {
            upgradeTable(holder.getDatabase(), groupId);
        }
        // Only the two score columns change. A user with no row is left alone, because the update
        // matches nothing and its count is ignored.
        ContentValues contentValues = new ContentValues();
        contentValues.put("activityScore",activityScore);
        contentValues.put("dailyScore",dailyScore);
        SQLiteDatabase database = (SQLiteDatabase) db.getRawDatabase();
        database.update(tableName(groupId), contentValues, "userUid=?", new String[]{userUid});

    }
    // endregion
}
