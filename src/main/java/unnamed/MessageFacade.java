/*
 * Forwards chat-message and group-member operations to one MessageDao and one GroupMemberDao
 * behind a lazily created singleton. Several calls first ask groupStore whether the group's table
 * exists in the current database and pass that flag with GroupMemberDao.tableName for the group.
 * The database and DaoSession are looked up again on every call from DaoManager with the uid
 * MessageRepository reports as current, so results follow the logged-in user. Some methods add
 * their own checks: translation updates touch only messages of type 0 or 10, and a limit of zero
 * or less falls back to the matching unlimited query.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.auto.DaoSession;

import org.greenrobot.greendao.database.Database;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;

import java.util.List;
import java.util.Set;

/**
 * 消息管理类
 */
public class MessageFacade {

    /**
     * 保存当前表
     *
     * @param msgInfo 消息实体
     * @param sToGid  当前登录的群聊id
     * @return 是否成功
     */
    public boolean saveGroupMessage(MsgBean msgInfo, String sToGid) {
        // Passed straight to insertGroupMessage; its boolean result is returned unchanged.
        return messageStore.insertGroupMessage(msgInfo, sToGid);
    }

    /**
     * 查询单独会话中的消息 (非筛选)
     */
    public List<MsgBean> queryChatMessages(String sToGid, Set<String> cancelVisibleUids) {
        return messageStore.queryChatMessages(sToGid, cancelVisibleUids);
    }

    /**
     * 查询聊天记录
     */
    public List<MsgBean> queryMessagesByFilter(String sToGid, String sendUid,
                                               int offset, int limit, Set<String> cancelVisibleUids) {
        // The existence flag comes from the current user's database and is passed with the member
        // table name, so each call costs an extra lookup.
        boolean clear = groupStore.tableExists(sToGid, getDatabase2());
        return messageStore.queryMessagesByFilter(clear, sToGid, sendUid, GroupMemberDao.tableName(sToGid), offset, limit, cancelVisibleUids);
    }

    public List<MsgBean> queryMessagesBySender(String sToGid, String sendUid,
                                               int offset, int limit, Set<String> cancelVisibleUids) {
        boolean clear = groupStore.tableExists(sToGid, getDatabase2());
        // Same flag and table-name preparation as queryMessagesByFilter, but routed to
        // queryMessagesBySender.
        return messageStore.queryMessagesBySender(clear, sToGid, sendUid, GroupMemberDao.tableName(sToGid), offset, limit, cancelVisibleUids);
    }

    /*** 根据消息ID删除消息*/
    public boolean deleteMessage(String sToGid, String sMsgId) {
        return messageStore.deleteMessage(sToGid,sMsgId);
    }


    /*** 查询群聊所有成员列表*/
    public List<GroupMember> getGroupMembers(String sToGid) {
        return groupStore.listMembers(sToGid);
    }

    public List<GroupMember> searchGroupMembers(String sToGid, String keyword, boolean z, boolean z1, boolean z2) {
        // The three boolean flags are passed through unchanged to searchMembers.
        return groupStore.searchMembers(sToGid, keyword, z, z1, z2);
    }

    /**
     * 删除群解散信息  主要是群聊清空消息和删除包含 [是否解散] 群的消息
     */
    public boolean clearChatHistory(String sToGid) {
        // Uses the database of the user who is current at the time of the call.
        return messageStore.clearChatHistory(sToGid,  getDatabase2());
    }

    /** 获取最后一条信息 */
    public MsgBean getLastMessage(String sToGid) {
        boolean clear = groupStore.tableExists(sToGid,  getDatabase2());
        // getDatabase2 is called twice here, and each call resolves the session again.
        return messageStore.getLastMessage(sToGid, clear, GroupMemberDao.tableName(sToGid), getDatabase2());
    }


    /** 获取最新一条信息 */
    public MsgBean getLatestMessage(String sToGid, String me_sUid) {
        boolean clear = groupStore.tableExists(sToGid,  getDatabase2());
        return messageStore.getLatestMessage(sToGid, me_sUid, clear, GroupMemberDao.tableName(sToGid));
    }

    /** 获取群聊中的指定成员 */
    public GroupMember getGroupMember(String sToGid, String me_sUid) {
        return groupStore.getMember(sToGid, me_sUid);
    }

    /** 表是否存在 */
    public boolean isGroupDeleted(String sToGid) {
        // Returns what isTableReady reports for the group, unchanged.
        return groupStore.isTableReady(sToGid);
    }


    /** 获取最早未读消息 */
    public List<MsgBean> queryUnreadMessages(String sToGid, int iUnreadCount, int offset, Set<String> cancelVisibleUids) {
        return messageStore.queryUnreadMessages(sToGid, iUnreadCount, offset, cancelVisibleUids);
    }


    /** 获取已读未读消息 */
    public List<MsgBean> queryUnreadMessagesByUser(boolean me_bIsRead, long me_iTime, String sToGid) {
        return messageStore.queryUnreadMessagesByUser(me_bIsRead, me_iTime, sToGid, GroupMemberDao.tableName(sToGid));
    }

    public boolean containsGroupMember(String sToGid, String me_sUid) {
        // The result is whatever activateMember reports.
        return groupStore.activateMember(sToGid, me_sUid);
    }

    /** 添加一条成员信息 */
    public boolean addGroupMember(String sToGid, GroupMember member) {
        // addGroupMember and updateGroupMember differ only in the true or false third argument to
        // saveMember.
        return groupStore.saveMember(sToGid, member, true);
    }

    /** 更新一条成员信息 */
    public boolean updateGroupMember(String sToGid, GroupMember member) {
        return groupStore.saveMember(sToGid, member, false);
    }

    public boolean isMemberInGroup(String sToGid, String senderUid) {
        return groupStore.isMember(sToGid, senderUid);
    }

    /** 为指定成员添加标签 */
    public boolean updateGroupMemberFlags(String sGid, GroupMember groupMember, boolean canMembersModify, boolean deleteAfterClicked) {
        return groupStore.updateMember(sGid, groupMember, canMembersModify, deleteAfterClicked);
    }


    /** 删除群聊并清空信息数据表和群成员数据表 */
    public void removeGroup(String sGid) {
        // Only the group's table is dropped here; whether message rows are also removed depends on
        // dropTable.
        groupStore.dropTable(sGid);
    }

    /** 更新信息时间戳 */
    public void updateGroupTimestamps(String sGid, String key, long value, long maxValue) {
        // All four values go unchanged to updateScores.
        groupStore.updateScores(sGid, key, value, maxValue);
    }

    public void recallMessage(MsgBean recallMsg) {
        messageStore.recallMessage(recallMsg);
    }




    /*** 事务批量删除*/
    public boolean deleteMessagesByIds(String sGid, String[] messageIds) {
        return messageStore.deleteMessagesByIds(sGid, messageIds);
    }



    // 【常用查询】
    /*** 是否已经发过信息*/
    public boolean hasSentMessage(String sToGid, String me_sUid) {
        return messageStore.hasSentMessage(sToGid, me_sUid);
    }

    public boolean hasMessageFrom(String sToGid, String sUid) {
        return messageStore.hasMessageFrom(sToGid, sUid);
    }

    public List<MsgBean> queryMessagesFrom(String sToGid, String sUid, long time) {
        return messageStore.queryMessagesFrom(sToGid, sUid, time);
    }




    /*** 删除指定ID之前的所有消息*/
    public int deleteMessagesBefore(String sToGid, String me_sUid, long beforeTime) {
        return messageStore.deleteMessagesBefore(sToGid, me_sUid, beforeTime);
    }


    /*** 按时间范围查询消息（带限制）*/
    public List<MsgBean> queryMessagesInRange(long startTime, long endTime, String sToGid, final int limit) {
        // For limit 20 the store gets 20. For 0 or -5 queryMessagesBetween passes 0, so every
        // non-positive limit reaches the store as 0.
        return limit > 0 ? messageStore.queryMessagesInRange(startTime, endTime, sToGid, limit) : queryMessagesBetween(startTime, endTime, sToGid);
    }

    /*** 按时间范围查询消息*/
    public List<MsgBean> queryMessagesBetween(long startTime, long endTime, String sToGid) {
        return messageStore.queryMessagesInRange(startTime, endTime, sToGid, 0);
    }


    public List<MsgBean> queryMessagesInRangeLimited(long startTime, long endTime, String sToGid,final int limit) {
        // The same fallback as queryMessagesInRange: a non-positive limit becomes 0 through
        // queryMessagesPaged, with the member table name added.
        return limit > 0 ? messageStore.queryMessagesInRangeLimited(startTime, endTime, sToGid, GroupMemberDao.tableName(sToGid), limit) : queryMessagesPaged(startTime, endTime, sToGid);

    }

    /*** 查询消息（分页）*/
    public List<MsgBean> queryMessagesPaged(long startTime, long endTime, String sToGid) {
        return messageStore.queryMessagesInRangeLimited(startTime, endTime, sToGid, GroupMemberDao.tableName(sToGid), 0);
    }

    /*** 按发送者类型查询消息*/
    public List<MsgBean> queryNewestMessages(boolean me_bSender, long me_iTime, String sToGid) {
        return messageStore.queryNewestMessages(me_bSender, me_iTime, sToGid);
    }



    /*** 查询特定时间范围内的消息*/
    public List<MsgBean> queryMessagesSince(long startTime, String sToGid) {
        return messageStore.queryMessagesSince(startTime, sToGid);
    }


    /*** 查询指定消息ID之后的消息*/
    public List<MsgBean> queryMessagesAfter(long time, String sGid) {
        return messageStore.queryMessagesAfter(time, sGid, GroupMemberDao.tableName(sGid));
    }
    /*** 查询指定时间之前的消息（分页）*/
    public List<MsgBean> queryMessagesPage(String sToGid, int limit) {
        return messageStore.queryMessagesPage(sToGid, limit);
    }

    /*** 消息更新操作*/
    /*** 更新消息状态*/
    public int updateMessageStatus(String sToGid, String messageId, int status, long timestamp, long sDatabase) {
        // The last long argument is passed through unchanged.
        return messageStore.updateMessageStatus(sToGid, messageId, status, timestamp, sDatabase);
    }

    /*** 更新消息翻译状态*/
    public int updateTranslateStatus(String sGid, String me_sUid, int iTranslateStatus) {
        return messageStore.updateTranslateStatus(sGid, me_sUid, iTranslateStatus);
    }

    /*** 更新消息翻译内容*/
    public int updateTranslateResult(String sToGid, String sUid, String sTranslateContent, int translateStatus) {
        // Reads the message first. A missing message, or a type other than 0 or 10, returns 0
        // without a write. For example, type 10 goes through and type 1 returns 0.
        MsgBean message = messageStore.findMessageById(sToGid, sUid);
        return (message == null || (message.getMessageType() != 0 && message.getMessageType() != 10))
                ? 0
                : messageStore.updateTranslateResult(sToGid, sUid, sTranslateContent, translateStatus);
    }

    /*** 更新消息内容*/
    public int updateMessageContent(String sToGid, String messageId, String content) {
        return messageStore.updateMessageContent(sToGid, messageId, content);
    }

    /*** 更新消息属性（通用）*/
    public int updateMessageAttribute(String sToGid, String messageId, String attrName, int attrValue) {
        return messageStore.updateMessageAttribute(sToGid, messageId, attrName, attrValue);
    }

    public int updateMessageField(String sToGid, String messageId, String value, int type) {
        return messageStore.updateMessageField(sToGid, messageId, value, type);
    }

    /*** 更新消息额外信息*/
    public int updateMessageExtra(String sToGid, String messageId, String extraJson) {
        return messageStore.updateMessageExtra(sToGid, messageId, extraJson);
    }

    /*** 更新消息翻译内容（同步）*/
    public int updateMessageTranslation(String sToGid, String messageId, String translation) {
        return messageStore.updateMessageTranslation(sToGid, messageId, translation);
    }

    public List<SearchMsgModel> searchMessages(String query) {
        return messageStore.searchMessages(query);
    }

    /*** 查询消息详情*/
    public MsgBean findMessageById(String sToGid, String messageId) {
        return messageStore.findMessageById(sToGid, messageId);
    }

    public MsgBean getMessage(String sToGid, String messageId) {
        return messageStore.getMessage(sToGid, messageId);
    }

    /*** 按特定条件查询消息（用于转发页面时）*/
    public MsgBean findMessageByLocalId(String sToGid, String messageId) {
        boolean clear = groupStore.tableExists(sToGid, getDatabase2());
        return messageStore.findMessageByLocalId(sToGid, messageId, clear, GroupMemberDao.tableName(sToGid));
    }

    /*** 检查指定消息ID之后是否有新消息*/
    public boolean hasMessageAfter(String sToGid, long messageId) {
        return messageStore.hasMessageAfter(sToGid, messageId);
    }

    public boolean hasMessageWithId(String sToGid, String messageId) {
        return messageStore.hasMessageWithId(sToGid, messageId);
    }

    public void cleanCache() {
        // Clears static caches in both DAO classes, not only this instance's state.
        MessageDao.clearCache();
        GroupMemberDao.clearTableCache();
    }

    public boolean saveMessage(MsgBean msgInfo, String sToGid) {
        return messageStore.insertMessage(msgInfo, sToGid);
    }

    /*** 翻译&暂停翻译*/
    public synchronized int updateTranslateStatusSynced(String sToGid, String messageId, int translateStatus) {
        // The cache changes before the store, under this instance's lock, so concurrent calls
        // reach both in the same order.
        TranslationCache.getInstance().updateStatus(sToGid, messageId, translateStatus);
        return messageStore.changeTranslateStatus(sToGid, messageId, translateStatus);
    }

    /*** 仅对文本类消息更新翻译状态*/
    public int updateTranslateStatusIfText(String sGid, String sMsgId, int translateStatus) {
        // Same filter as updateTranslateResult, but the write goes to updateTranslateState.
        MsgBean messageExtra = messageStore.findMessageById(sGid, sMsgId);
        return (messageExtra == null || (messageExtra.getMessageType() != 0 && messageExtra.getMessageType() != 10))
                ? 0
                : messageStore.updateTranslateState(sGid, sMsgId, translateStatus);
    }

    /*** 检查表是否为空*/
    public boolean isChatEmpty(String sToGid) {
        return messageStore.isChatEmpty(sToGid);
    }



    /*** 查询单独会话中的消息*/
    public List<MsgBean> queryMessagesExcluding(String sToGid, Set<String> cancelVisibleUids) {
        return messageStore.queryMessagesExcluding(sToGid, cancelVisibleUids);
    }



    /*** 翻译自己发送的消息*/
    public int translateMyMessage(String sToGid, String messageId) {
        MsgBean messageExtra = messageStore.findMessageById(sToGid, messageId);
        // All four conditions must hold: the message exists, was sent by the current user, has
        // type 0 or 10, and has translate status 1. Otherwise 0 is returned.
        if (messageExtra == null || !messageExtra.isMeSend() ||
                (messageExtra.getMessageType() != 0 && messageExtra.getMessageType() != 10) ||
                messageExtra.getTranslateStatus() != 1) {
            return 0;
        }

        // Only the state is changed, from 1 to 3, and the store's count is returned.
        return messageStore.updateTranslateState(sToGid, messageId, 3);
    }

    public static MessageFacade getInstance() {
        // Every call takes the class lock, even after the instance exists.
        synchronized (MessageFacade.class) {
            if (instance == null) {
                instance = new MessageFacade();
            }
            return instance;
        }
    }


    /**
     * Both stores are created once with the singleton and shared by all of its callers.
     */
    public MessageDao messageStore = new MessageDao();
    public GroupMemberDao groupStore = new GroupMemberDao();
    public static volatile MessageFacade instance = null;

    public final Database getDatabase2() {
        return getDaoSession().getDatabase();
    }
    public final DaoSession getDaoSession() {
        // The session is keyed by the current user's uid, so it changes when the reported user
        // changes.
        return DaoManager.getInstance().getDaoSession(MessageRepository.getInstance().getCurrentUser().getUid());
    }
}
