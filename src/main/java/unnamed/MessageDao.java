/*
 * Keeps the user's chat messages in a SQLite table reached through greenDAO's Database, which
 * MessageFacade supplies on each call. db() creates the table and its time index the first time it
 * sees a given Database object. values() and read() turn a MsgBean into a row and back, in the
 * column order of COLUMNS. query, first, newestPage and update run the SQL whose WHERE clauses the
 * public methods build. Most single-message lookups match the conversation plus either the local
 * fp or the server id, and senders to hide are dropped in Java after the query rather than in SQL.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;
import com.garmevo.imsdk.netty.model.TextMsgContent;

import org.greenrobot.greendao.database.Database;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The current user's chat messages: one table (IM_MESSAGE) in the user's IM database, a row per
 * conversation (TARGET_ID) and local message id (FP). Values always go in as SQL parameters.
 * Lists come back oldest first.
 */
public class MessageDao {

    private static final String TABLE = "IM_MESSAGE";

    /**
     * Column order here is the contract shared by values(), read()'s cursor indexes and
     * insertMessage's placeholders: a new column goes in at the same position in all three, and
     * into isNumeric if it holds a number.
     */
    private static final String[] COLUMNS = {
            "TARGET_ID", "FP", "S_MSG_ID", "DISPLAY_TYPE", "IS_ME_SEND", "LOCAL_SEND_TIME", "IS_READ",
            "FROM_NICK_NAME", "ROLE_NAME", "ROLE_NAME_EN", "HEAD_WEAR_URL", "FROM_REAL_NAME", "FROM_AVATAR",
            "FROM_UID", "FROM_REAL_UID", "GID", "G_NAME", "EXPIRE_TIME", "NOTICE_ID", "QUOTE_ID",
            "SEND_READ_COUNT", "SEND_TOTAL_COUNT", "SEND_STATUS", "CONTENT", "CONTENT_TRANSLATE",
            "MESSAGE_TYPE", "HAVE_READ_TYPE", "MESSAGE_MODE", "UPLOAD_FILE_STATUS", "IS_UPLOAD", "MSG_STATUS",
            "FILE_PATH", "LOCAL_FILE_PATH", "THUMB_PATH", "LOCAL_FILE_THUMB_PATH", "FILE_NAME",
            "FILE_THUMB_NAME", "EXT", "TRANSLATE_STATUS", "FROM_DISABLE_STATUS", "RESULT", "TYPE"};

    /**
     * updateMessageField's field codes.
     */
    public static final int FIELD_S_MSG_ID = 3;

    /**
     * Databases whose table and index were already created; weak keys let an entry go once its
     * Database object is no longer referenced, and the synchronized wrapper lets threads share the
     * map.
     */
    private static final Map<Database, Boolean> ready = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Asks MessageFacade for the database on every call instead of holding it, and runs the CREATE
     * statements once per Database object before handing it back.
     */
    private Database db() {
        Database db = MessageFacade.getInstance().getDatabase2();
        // Two threads can both pass this check; IF NOT EXISTS makes the second creation do
        // nothing.
        if (!ready.containsKey(db)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + TABLE + " (");
            for (String column : COLUMNS) {
                // CONTENT is a BLOB because values() stores it as UTF-8 bytes; columns that
                // isNumeric lists are INTEGER and the rest are TEXT.
                String type = column.equals("CONTENT") ? "BLOB" : isNumeric(column) ? "INTEGER" : "TEXT";
                sql.append(column).append(' ').append(type).append(", ");
            }
            // The key (TARGET_ID, FP) lets insertMessage's INSERT OR REPLACE overwrite a message
            // saved again under the same fp in the same conversation.
            sql.append("PRIMARY KEY (TARGET_ID, FP))");
            db.execSQL(sql.toString());
            // Serves the queries that filter by conversation and then order or range on
            // LOCAL_SEND_TIME.
            db.execSQL("CREATE INDEX IF NOT EXISTS IDX_" + TABLE + "_TIME ON " + TABLE + " (TARGET_ID, LOCAL_SEND_TIME)");
            // Marked only after both statements succeed, so if one throws, the next call tries
            // again.
            ready.put(db, Boolean.TRUE);
        }
        return db;
    }

    /**
     * Also serves as the list of column names updateMessageAttribute accepts, which keeps any
     * other name out of its SQL.
     */
    private static boolean isNumeric(String column) {
        switch (column) {
            case "DISPLAY_TYPE": case "IS_ME_SEND": case "LOCAL_SEND_TIME": case "IS_READ": case "EXPIRE_TIME":
            case "SEND_READ_COUNT": case "SEND_TOTAL_COUNT": case "SEND_STATUS": case "MESSAGE_TYPE":
            case "MESSAGE_MODE": case "UPLOAD_FILE_STATUS": case "IS_UPLOAD": case "MSG_STATUS":
            case "TRANSLATE_STATUS": case "FROM_DISABLE_STATUS": case "TYPE":
                return true;
            default:
                return false;
        }
    }

    /**
     * One value per entry of COLUMNS, in the same order; booleans become 1 or 0 and content
     * becomes UTF-8 bytes, while a null content stays NULL.
     */
    private static Object[] values(MsgBean m, String targetId) {
        return new Object[]{targetId, m.getFp(), m.getsMsgId(), m.getDisplayType(), m.isMeSend() ? 1 : 0,
                m.getLocalSendTime(), m.getIsRead(), m.getFromNickName(), m.getRoleName(), m.getRoleNameEn(),
                m.getHeadWearUrl(), m.getFromRealName(), m.getFromAvatar(), m.getFromUid(), m.getFromRealUid(),
                m.getGid(), m.getgName(), m.getExpireTime(), m.getNoticeID(), m.getQuoteID(), m.getSendReadCount(),
                m.getSendTotalCount(), m.getSendStatus(),
                m.getContent() == null ? null : m.getContent().getBytes(StandardCharsets.UTF_8),
                m.getContentTranslate(), m.getMessageType(), m.getHaveReadType(), m.getMessage_mode(),
                m.getUploadFileStatus(), m.isUpload() ? 1 : 0, m.getMsgStatus(), m.getFilePath(),
                m.getLocalFilePath(), m.getThumbPath(), m.getLocalFileThumbPath(), m.getFileName(),
                m.getFileThumbName(), m.getExt(), m.getTranslateStatus(), m.getFromDisableStatus(), m.getResult(),
                m.getType()};
    }

    private static MsgBean read(Cursor c) {
        // DISPLAY_TYPE (3) and IS_ME_SEND (4) go into the constructor; every other index matches
        // its position in COLUMNS.
        MsgBean m = new MsgBean(c.getInt(3), c.getInt(4) == 1);
        m.setTargetId(c.getString(0));
        m.setFp(c.getString(1));
        m.setsMsgId(c.getString(2));
        m.setLocalSendTime(c.getLong(5));
        m.setIsRead(c.getInt(6));
        m.setFromNickName(c.getString(7));
        m.setRoleName(c.getString(8));
        m.setRoleNameEn(c.getString(9));
        m.setHeadWearUrl(c.getString(10));
        m.setFromRealName(c.getString(11));
        m.setFromAvatar(c.getString(12));
        m.setFromUid(c.getString(13));
        m.setFromRealUid(c.getString(14));
        m.setGid(c.getString(15));
        m.setgName(c.getString(16));
        m.setExpireTime(c.getLong(17));
        m.setNoticeID(c.getString(18));
        m.setQuoteID(c.getString(19));
        m.setSendReadCount(c.getLong(20));
        m.setSendTotalCount(c.getLong(21));
        m.setSendStatus(c.getInt(22));
        byte[] content = c.getBlob(23);
        // Decodes the BLOB written by values() or the update methods back to text; a NULL column
        // gives a null content.
        m.setContent(content == null ? null : new String(content, StandardCharsets.UTF_8));
        m.setContentTranslate(c.getString(24));
        m.setMessageType(c.getInt(25));
        m.setHaveReadType(c.getString(26));
        m.setMessage_mode(c.getInt(27));
        m.setUploadFileStatus(c.getInt(28));
        m.setUpload(c.getInt(29) == 1);
        m.setMsgStatus(c.getInt(30));
        m.setFilePath(c.getString(31));
        m.setLocalFilePath(c.getString(32));
        m.setThumbPath(c.getString(33));
        m.setLocalFileThumbPath(c.getString(34));
        m.setFileName(c.getString(35));
        m.setFileThumbName(c.getString(36));
        m.setExt(c.getString(37));
        m.setTranslateStatus(c.getInt(38));
        m.setFromDisableStatus(c.getInt(39));
        m.setResult(c.getString(40));
        m.setType(c.getInt(41));
        return m;
    }

    private List<MsgBean> query(String where, String orderLimit, Object... args) {
        // Every argument is bound as its String.valueOf text. SQLite still compares numbers
        // numerically, since an INTEGER column applies numeric affinity to a text operand, so
        // LOCAL_SEND_TIME >= '100' compares as a number. The where and orderLimit strings are
        // pasted in as SQL, so only fixed clauses of this class go there.
        String[] params = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            params[i] = String.valueOf(args[i]);
        }
        List<MsgBean> result = new ArrayList<>();
        Cursor cursor = db().rawQuery("SELECT " + TextUtils.join(",", COLUMNS) + " FROM " + TABLE + " WHERE " + where
                + " " + orderLimit, params);
        // The cursor is closed even if read() throws.
        try {
            while (cursor.moveToNext()) {
                result.add(read(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The order may be empty, giving " LIMIT 1" on an unordered match, which is enough for the
     * existence checks below.
     */
    private MsgBean first(String where, String order, Object... args) {
        List<MsgBean> list = query(where, order + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Newest first from the database, handed back oldest first.
     */
    private List<MsgBean> newestPage(String where, int limit, int offset, Object... args) {
        String order = "ORDER BY LOCAL_SEND_TIME DESC";
        // A limit of 0 or less reads the whole match with no LIMIT and ignores offset. Otherwise
        // offset counts from the newest, so limit 20 with offset 20 gives the 21st to 40th newest
        // messages. A negative offset is treated as 0.
        if (limit > 0) {
            order += " LIMIT " + limit + " OFFSET " + Math.max(0, offset);
        }
        List<MsgBean> list = query(where, order, args);
        // Turns the newest-first page into the oldest-first order the callers expect.
        Collections.reverse(list);
        return list;
    }

    /**
     * Drops messages whose FROM_UID is in uids; with no uids, the query's own list comes back
     * unchanged.
     */
    private static List<MsgBean> without(List<MsgBean> list, Set<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return list;
        }
        List<MsgBean> result = new ArrayList<>();
        for (MsgBean m : list) {
            if (!uids.contains(m.getFromUid())) {
                result.add(m);
            }
        }
        return result;
    }

    private int update(String set, String where, Object... args) {
        Database db = db();
        db.execSQL("UPDATE " + TABLE + " SET " + set + " WHERE " + where, args);
        // changes() counts the rows touched by the last statement on this connection, so it must
        // run straight after the UPDATE to return that UPDATE's count.
        Cursor cursor = db.rawQuery("SELECT changes()", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Binds three arguments: the conversation, then the same id twice, matched against the local
     * fp or the server id.
     */
    private static final String BY_ID = "TARGET_ID = ? AND (FP = ? OR S_MSG_ID = ?)";

    public boolean insertGroupMessage(MsgBean msgBean, String targetId) {
        return insertMessage(msgBean, targetId);
    }

    public boolean insertMessage(MsgBean msgBean, String targetId) {
        // The fp is part of the key, so a message without one is refused and false is returned.
        if (msgBean == null || TextUtils.isEmpty(targetId) || TextUtils.isEmpty(msgBean.getFp())) {
            return false;
        }
        // One placeholder per column, e.g. "?,?,?" for three columns; here 42.
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < COLUMNS.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        db().execSQL("INSERT OR REPLACE INTO " + TABLE + " (" + TextUtils.join(",", COLUMNS) + ") VALUES (" + marks + ")",
                values(msgBean, targetId));
        return true;
    }

    public List<MsgBean> queryChatMessages(String targetId, Set<String> cancelVisibleUids) {
        // The whole conversation, oldest first, with no paging.
        return without(query("TARGET_ID = ?", "ORDER BY LOCAL_SEND_TIME", targetId), cancelVisibleUids);
    }

    public List<MsgBean> queryMessagesExcluding(String targetId, Set<String> cancelVisibleUids) {
        return queryChatMessages(targetId, cancelVisibleUids);
    }

    public List<MsgBean> queryMessagesByFilter(boolean memberTableExists, String targetId, String sendUid, String memberTable,
                                               int offset, int limit, Set<String> cancelVisibleUids) {
        // Without a sender, pages the whole conversation; with one, only that sender's messages.
        if (TextUtils.isEmpty(sendUid)) {
            return without(newestPage("TARGET_ID = ?", limit, offset, targetId), cancelVisibleUids);
        }
        return queryMessagesBySender(memberTableExists, targetId, sendUid, memberTable, offset, limit, cancelVisibleUids);
    }

    public List<MsgBean> queryMessagesBySender(boolean memberTableExists, String targetId, String sendUid, String memberTable,
                                               int offset, int limit, Set<String> cancelVisibleUids) {
        return without(newestPage("TARGET_ID = ? AND FROM_UID = ?", limit, offset, targetId, sendUid), cancelVisibleUids);
    }

    public boolean deleteMessage(String targetId, String sMsgId) {
        db().execSQL("DELETE FROM " + TABLE + " WHERE " + BY_ID, new Object[]{targetId, sMsgId, sMsgId});
        return true;
    }

    public boolean clearChatHistory(String targetId, Database database) {
        db().execSQL("DELETE FROM " + TABLE + " WHERE TARGET_ID = ?", new Object[]{targetId});
        return true;
    }

    public MsgBean getLastMessage(String targetId, boolean memberTableExists, String memberTable, Database database) {
        return first("TARGET_ID = ?", "ORDER BY LOCAL_SEND_TIME DESC", targetId);
    }

    public MsgBean getLatestMessage(String targetId, String uid, boolean memberTableExists, String memberTable) {
        return first("TARGET_ID = ? AND FROM_UID = ?", "ORDER BY LOCAL_SEND_TIME DESC", targetId, uid);
    }

    public List<MsgBean> queryUnreadMessages(String targetId, int unreadCount, int offset, Set<String> cancelVisibleUids) {
        // 0 unread gives an empty list. A negative count becomes limit 0, which newestPage reads
        // as no limit, so -1 returns the whole conversation.
        if (unreadCount == 0) {
            return new ArrayList<>();
        }
        return without(newestPage("TARGET_ID = ?", Math.max(unreadCount, 0), offset, targetId), cancelVisibleUids);
    }

    public List<MsgBean> queryUnreadMessagesByUser(boolean read, long time, String targetId, String memberTable) {
        // read true matches IS_READ = 1 and false matches IS_READ = 0; messages sent at exactly
        // time are included.
        return query("TARGET_ID = ? AND IS_READ = ? AND LOCAL_SEND_TIME >= ?", "ORDER BY LOCAL_SEND_TIME",
                targetId, read ? 1 : 0, time);
    }

    /**
     * The recalled message takes the recall's type and content in place of its own.
     */
    public void recallMessage(MsgBean recallMsg) {
        // Prefers the server id and falls back to the fp; BY_ID matches either column.
        String id = TextUtils.isEmpty(recallMsg.getsMsgId()) ? recallMsg.getFp() : recallMsg.getsMsgId();
        update("MESSAGE_TYPE = ?, CONTENT = ?", BY_ID, recallMsg.getMessageType(),
                recallMsg.getContent().getBytes(StandardCharsets.UTF_8), recallMsg.getTargetId(), id, id);
    }

    public boolean deleteMessagesByIds(String targetId, String[] messageIds) {
        if (messageIds == null) {
            return false;
        }
        // One DELETE per id, so unknown or already removed ids are simply skipped; an empty array
        // deletes nothing and still returns true.
        for (String id : messageIds) {
            deleteMessage(targetId, id);
        }
        return true;
    }

    public boolean hasSentMessage(String targetId, String uid) {
        return first("TARGET_ID = ? AND FROM_UID = ?", "", targetId, uid) != null;
    }

    public boolean hasMessageFrom(String targetId, String uid) {
        return hasSentMessage(targetId, uid);
    }

    public List<MsgBean> queryMessagesFrom(String targetId, String uid, long time) {
        return query("TARGET_ID = ? AND FROM_UID = ? AND LOCAL_SEND_TIME >= ?", "ORDER BY LOCAL_SEND_TIME", targetId, uid, time);
    }

    public int deleteMessagesBefore(String targetId, String uid, long beforeTime) {
        Database db = db();
        // Deletes only messages strictly before beforeTime, so one sent at exactly beforeTime
        // stays. Returns the number of rows deleted, read through changes() as in update().
        db.execSQL("DELETE FROM " + TABLE + " WHERE TARGET_ID = ? AND FROM_UID = ? AND LOCAL_SEND_TIME < ?",
                new Object[]{targetId, uid, beforeTime});
        Cursor cursor = db.rawQuery("SELECT changes()", null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<MsgBean> queryMessagesInRange(long startTime, long endTime, String targetId, int limit) {
        // Both bounds are inclusive. Rows are sorted oldest first before LIMIT, so a limit keeps
        // the oldest messages of the range, unlike newestPage.
        String order = "ORDER BY LOCAL_SEND_TIME" + (limit > 0 ? " LIMIT " + limit : "");
        return query("TARGET_ID = ? AND LOCAL_SEND_TIME >= ? AND LOCAL_SEND_TIME <= ?", order, targetId, startTime, endTime);
    }

    public List<MsgBean> queryMessagesInRangeLimited(long startTime, long endTime, String targetId, String memberTable, int limit) {
        return queryMessagesInRange(startTime, endTime, targetId, limit);
    }

    public List<MsgBean> queryNewestMessages(boolean meSend, long time, String targetId) {
        // Strictly after time; IS_ME_SEND is compared with the 1 or 0 that values() stores.
        return query("TARGET_ID = ? AND IS_ME_SEND = ? AND LOCAL_SEND_TIME > ?", "ORDER BY LOCAL_SEND_TIME",
                targetId, meSend ? 1 : 0, time);
    }

    public List<MsgBean> queryMessagesSince(long startTime, String targetId) {
        return query("TARGET_ID = ? AND LOCAL_SEND_TIME >= ?", "ORDER BY LOCAL_SEND_TIME", targetId, startTime);
    }

    public List<MsgBean> queryMessagesAfter(long time, String targetId, String memberTable) {
        return query("TARGET_ID = ? AND LOCAL_SEND_TIME > ?", "ORDER BY LOCAL_SEND_TIME", targetId, time);
    }

    public List<MsgBean> queryMessagesPage(String targetId, int limit) {
        return newestPage("TARGET_ID = ?", limit, 0, targetId);
    }

    public int updateMessageStatus(String targetId, String messageId, int status, long timestamp, long database) {
        // A positive timestamp also moves LOCAL_SEND_TIME, which shifts the message's place in
        // every time-ordered list; 0 or less leaves the time as it was.
        if (timestamp > 0) {
            return update("SEND_STATUS = ?, LOCAL_SEND_TIME = ?", BY_ID, status, timestamp, targetId, messageId, messageId);
        }
        return update("SEND_STATUS = ?", BY_ID, status, targetId, messageId, messageId);
    }

    public int updateTranslateStatus(String targetId, String messageId, int translateStatus) {
        return update("TRANSLATE_STATUS = ?", BY_ID, translateStatus, targetId, messageId, messageId);
    }

    public int changeTranslateStatus(String targetId, String messageId, int translateStatus) {
        return updateTranslateStatus(targetId, messageId, translateStatus);
    }

    public int updateTranslateState(String targetId, String messageId, int translateStatus) {
        return updateTranslateStatus(targetId, messageId, translateStatus);
    }

    /** translatedContent: the text message's whole content (TextMsgContent JSON) with its translation */
    public int updateTranslateResult(String targetId, String messageId, String translatedContent, int translateStatus) {
        // Content and TRANSLATE_STATUS change in one UPDATE statement, so both are written
        // together.
        return update("CONTENT = ?, TRANSLATE_STATUS = ?", BY_ID, translatedContent.getBytes(StandardCharsets.UTF_8),
                translateStatus, targetId, messageId, messageId);
    }

    public int updateMessageTranslation(String targetId, String messageId, String translation) {
        return update("CONTENT_TRANSLATE = ?", BY_ID, translation, targetId, messageId, messageId);
    }

    public int updateMessageContent(String targetId, String messageId, String content) {
        // A null content stores NULL, which read() turns back into a null content.
        return update("CONTENT = ?", BY_ID, content == null ? null : content.getBytes(StandardCharsets.UTF_8), targetId, messageId, messageId);
    }

    public int updateMessageExtra(String targetId, String messageId, String extraJson) {
        return update("EXT = ?", BY_ID, extraJson, targetId, messageId, messageId);
    }

    /**
     * Sets one numeric column, named as the column or as the MsgBean field (e.g. "sendStatus").
     * A name that is no numeric column of the table changes nothing.
     */
    public int updateMessageAttribute(String targetId, String messageId, String attrName, int attrValue) {
        // Splits camelCase before upper-casing: "sendStatus" becomes "send_Status" and then
        // "SEND_STATUS", and "isRead" becomes "IS_READ". A null name becomes the empty string,
        // which matches no column.
        String column = attrName == null ? "" : attrName.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
        // Only names that isNumeric lists reach the SQL text; HAVE_READ_TYPE and the other TEXT
        // columns return 0.
        if (!isNumeric(column)) {
            return 0;
        }
        return update(column + " = ?", BY_ID, attrValue, targetId, messageId, messageId);
    }

    /**
     * Sets the text field that type names; FIELD_S_MSG_ID stores the server's id of the message.
     */
    public int updateMessageField(String targetId, String messageId, String value, int type) {
        if (type == FIELD_S_MSG_ID) {
            // Matched on FP alone, since the server id is the value being set; any other type
            // returns 0 without touching the database.
            return update("S_MSG_ID = ?", "TARGET_ID = ? AND FP = ?", value, targetId, messageId);
        }
        return 0;
    }

    /**
     * Text messages (plain and with mentions) of every conversation whose text holds the query.
     */
    public List<SearchMsgModel> searchMessages(String query) {
        List<SearchMsgModel> result = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            return result;
        }
        // Escapes LIKE's own wildcards so the query matches literally: "50%_off" becomes
        // "%50\%\_off%".
        String pattern = "%" + query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        // CONTENT is a BLOB, so it is cast to text before LIKE, and the match runs over the whole
        // stored content.
        for (MsgBean m : query("MESSAGE_TYPE IN (0, 10) AND CAST(CONTENT AS TEXT) LIKE ? ESCAPE '\\'",
                "ORDER BY LOCAL_SEND_TIME DESC", pattern)) {
            // SQLite's LIKE ignores ASCII case and sees the whole stored content, so each hit is
            // checked again with a case-sensitive contains on the text that TextMsgContent.from
            // extracts.
            if (!TextMsgContent.from(m.getContent()).getContent().contains(query)) {
                continue;
            }
            SearchMsgModel model = new SearchMsgModel();
            model.setMsgBean(m);
            model.setSendTime(m.getLocalSendTime());
            // MESSAGE_MODE 1 marks a group chat, whose conversation id is then given as the group
            // id.
            model.setGroup(m.getMessage_mode() == 1);
            if (m.getMessage_mode() == 1) {
                model.setGroupId(m.getTargetId());
            }
            model.setRoleName(m.getRoleName());
            model.setRoleNameEn(m.getRoleNameEn());
            model.setHeadWearUrl(m.getHeadWearUrl());
            result.add(model);
        }
        return result;
    }

    public MsgBean findMessageById(String targetId, String messageId) {
        // Matches the local fp or the server id, whichever messageId happens to be.
        return first(BY_ID, "", targetId, messageId, messageId);
    }

    public MsgBean getMessage(String targetId, String messageId) {
        return findMessageById(targetId, messageId);
    }

    public MsgBean findMessageByLocalId(String targetId, String messageId, boolean memberTableExists, String memberTable) {
        // Matches the local fp only, not the server id.
        return first("TARGET_ID = ? AND FP = ?", "", targetId, messageId);
    }

    public boolean hasMessageAfter(String targetId, long time) {
        return first("TARGET_ID = ? AND LOCAL_SEND_TIME > ?", "", targetId, time) != null;
    }

    public boolean hasMessageWithId(String targetId, String messageId) {
        return findMessageById(targetId, messageId) != null;
    }

    /**
     * Forgets which databases already hold the table (logout: the next user's database is checked
     * again).
     */
    public static void clearCache() {
        ready.clear();
    }

    public boolean isChatEmpty(String targetId) {
        // True when no row of the conversation exists, found with one LIMIT 1 lookup.
        return first("TARGET_ID = ?", "", targetId) == null;
    }
}
