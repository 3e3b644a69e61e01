/*
 * Loads the signed-in user's conversations on a background thread: first from the local database
 * in pages posted to the listener, then, when asked, from the server in pages of 100. Server pages
 * get their last message, read state and local drafts, are saved, and are passed on. Deleted
 * conversations are removed from the database and reported one at a time. Every listener callback
 * is posted to the main handler, and the static notify methods look up the conversation listener
 * only when they run. The read marks in lastReadMsgIds and the retry budget in retryCount are
 * instance state shared across these steps.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.ConversationLastMsgEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.ConversationListApi;
import com.garmevo.imsdk.http.api.FindSingleMessageApi;
import com.hjq.http.model.ResponseClass;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.util.HistoryMessageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConversationSyncTask extends Thread {
    /**
     * Set at construction. When false, run stops after the local load, and a local failure left
     * after all retries is reported through postCompletion.
     */
    public final boolean syncFromServer;
    /**
     * Page size for every server request; page n starts at offset (n - 1) * 100, so page 3 starts
     * at 200.
     */
    public final int pageSize = 100;
    /**
     * Retry budget for loadLocalConversations, shared by its count-mismatch and exception paths,
     * so one task makes at most three extra loads.
     */
    public int retryCount = 3;
    /**
     * Maps peer uid to last read message id, both as decimal strings. It is read from and written
     * back to the readTag entry of PendingMessageStore.
     */
    public Map<String, String> lastReadMsgIds = new HashMap<>();

    public ConversationSyncTask(boolean syncFromServer) {
        this.syncFromServer = syncFromServer;
    }

    /**
     * Requests page 1, then every later page the server reports, and passes each through
     * attachLastMessages before posting it. Only a successful first response stores the new sync
     * time, posts the unread total, clears the role flag and saves the read marks. A failed
     * response or any exception, including a non-numeric stored sync time or read mark, ends in
     * postCompletion.
     */
    public final void syncServerConversations() {
        try {
            String lastReadMsgIdsStr = PendingMessageStore.getInstance().getString("readTag", "");
            if (!TextUtils.isEmpty(lastReadMsgIdsStr)) {
                // A stored JSON object replaces the empty default map; an empty entry keeps the
                // map empty, which turns off the read-mark check in attachLastMessages.
                this.lastReadMsgIds = GsonProvider.getGson().fromJson(lastReadMsgIdsStr, new TypeToken<Map<String, String>>() {
                }.getType());
            }
            ImLogger.info("拉取服务器存储的会话");
            // 上次同步的时间
            String SP_LAST_SYNC_TIME = "conversation_lastSyncTime_" + MessageRepository.getInstance().getCurrentUser().getUid();
            // Holds the time written at the end of the last successful sync; "0" means none has
            // finished for this user.
            String lastSyncTime = SPUtils.getInstance().getString(SP_LAST_SYNC_TIME, "0");
            //查询用户uid
            String userUid = MessageRepository.getInstance().getCurrentUser().getUid();
            com.garmevo.imsdk.http.api.ConversationListApi api = new ConversationListApi();
            // 构建请求对象
            api.setUserUid(userUid).setPageStart(0).setPageNumber(1).setPageSize(pageSize);
            long conversionCount = ConversationLastMsgDao.getInstance().countByUid(userUid);
            String SP_ROLE_ID = SP_LAST_SYNC_TIME + "_roleId";
            // Defaults to true, so any sync before the first successful one fetches the full list.
            boolean updateByRole = SPUtils.getInstance().getBoolean(SP_ROLE_ID, true);
            // 删除本地数据库再次请求会队列 所有设置lastSyncTime = 0
            if (!"0".equals(lastSyncTime) && conversionCount > 0 && !updateByRole) {
                api.setLastSyncTime(Long.parseLong(lastSyncTime));
            }
            HttpData<com.garmevo.imsdk.http.api.ConversationListApi.Response> result = SDKHttpEngine.post(api, new ResponseClass<HttpData<ConversationListApi.Response>>() {
            });
            if (result != null && result.isSucceed() && result.getData() != null) {
                // 解析数据，更新操作时间，把所有会话细节取回来
                if (result.getData().getItems() != null) {
                    ImLogger.info("拉取会话列表成功， 页数：1，分页会话数：" + result.getData().getItems().size());
                    // The third argument is true when a stored time exists and the role flag is
                    // cleared; it does not look at the stored row count.
                    postConversations(attachLastMessages(result.getData().getItems()), true, !"0".equals(lastSyncTime) && !updateByRole);
                }
                int totalPage = result.getData().getPages();
                // Later pages are fetched one by one on this thread; a failed page yields an empty
                // list, which is still posted as a non-first page.
                if (totalPage > 1) {
                    for (int i = 2; i <= totalPage; i++) {
                        postConversations(attachLastMessages(fetchPage(i, (i - 1) * pageSize, !"0".equals(lastSyncTime) && conversionCount > 0 && !updateByRole ? Long.parseLong(lastSyncTime) : 0L)), false, !"0".equals(lastSyncTime) && !updateByRole);
                    }
                }
                // Written only after every page has been posted, so an exception part-way leaves
                // the old time for the next run.
                SPUtils.getInstance().put(SP_LAST_SYNC_TIME, "" + Clock.now());
                ImLogger.info("拉取会话列表成功，会话总数：" + result.getData().getTotalCount());
                // Reads back what attachLastMessages saved, so the unread callback sees the merged
                // local state; a null result becomes an empty list.
                List<ConversationEntity> all = ConversationDao.getInstance().getAllByUid(MessageRepository.getInstance().getCurrentUser().getUid());
                List<ConversationEntity> newList = all == null ? new ArrayList<>() : all;
                postUnreadCount(result.getData().getUnReadTotalCount(), newList);
                SPUtils.getInstance().put(SP_ROLE_ID, false);
                PendingMessageStore.getInstance().putString("readTag", GsonProvider.getGson().toJson(this.lastReadMsgIds));
                // Returning here skips postCompletion, which is reached only on failure.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ImLogger.error("拉取会话列表失败：" + e.getMessage());
        }
        postCompletion();
    }

    /**
     * Posts notifyCompletion, which reports onSyncFailed to the listener.
     */
    public final void postCompletion() {
        MessageRepository.getInstance().getMainHandler().post(ConversationSyncTask::notifyCompletion);
    }

    /**
     * Changes and returns the given list. Each entry gets its last message and read state, deleted
     * entries are removed from storage and then from the list, and the rest are saved in batches
     * together with their last-message rows.
     */
    public final List<ConversationEntity> attachLastMessages(List<ConversationEntity> list) {
        List<ConversationLastMsgEntity> lastMessageToInsert = new ArrayList<>();
        List<ConversationEntity> conversationToInsert = new ArrayList<>();
        List<ConversationEntity> conversationToDelete = new ArrayList<>();
        boolean groupExit = false;

        for (ConversationEntity conversation : list) {
            // The retype happens first, so the deletion check, the saved row and the posted list
            // all see type 6.
            if (conversation.getDialogType() == 5 && conversation.getPeerUid().equals("100009")) {
                conversation.setDialogType(6);
            }
            // Called before the deletion check, so deleted entries also have their last-message
            // fields updated.
            Pair<String, MsgBean> lastMessageInfo = resolveLastMessage(conversation, conversation.getMessageDialogHistory());
            ConversationLastMsgEntity lastMsgEntity = new ConversationLastMsgEntity();
            // A deleted entry is removed from the database at once and reported alone through
            // onConversationDeleted; it gets no last-message row and is dropped from the returned
            // list after the loop.
            if (1 == conversation.getDelFlag()) {
                conversationToDelete.add(conversation);
                ConversationDao.getInstance().deleteByPeerUid(conversation.getPeerUid());
                if (conversation.getDialogType() == 1) { //群聊
                    String SP_LAST_SYNC_TIME = "GroupMemberList_lastSyncTime_" + conversation.getMyId() + conversation.getPeerUid();
                    // Resets the stored member-list sync time for this peer to "0".
                    SPUtils.getInstance().put(SP_LAST_SYNC_TIME, "0");
                    groupExit = true;
                }
                postConversation(conversation);
                continue;
            }

            // When no message could be parsed, a row holding only the peer uid is still saved.
            if (lastMessageInfo.second == null) {
                lastMsgEntity.setPeerUid(lastMessageInfo.first);
                lastMessageToInsert.add(lastMsgEntity);
            } else {
                // Copies the MsgBean into the entity through a JSON round trip, so only fields
                // whose names match carry over.
                lastMsgEntity = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(lastMessageInfo.second), ConversationLastMsgEntity.class);
                lastMsgEntity.setPeerUid(lastMessageInfo.first);
                lastMessageToInsert.add(lastMsgEntity);
            }

            if (!TextUtils.isEmpty(conversation.getPeerUid())) {
                // Skipped while no read marks are loaded. A peer with no mark counts as mark 0 and
                // a missing last message id as 0, so a conversation with neither is shown read. A
                // non-numeric id throws and fails the whole sync.
                if (!lastReadMsgIds.isEmpty()) {
                    String readMsgIdStr = lastReadMsgIds.get(conversation.getPeerUid());
                    if (TextUtils.isEmpty(readMsgIdStr)) {
                        readMsgIdStr = "0";
                    }
                    long readMsgId = Long.parseLong(readMsgIdStr);
                    // With mark 120 and last id 118, the conversation is shown read. With last id
                    // 130, the mark stays at 120 and the unread count is kept.
                    if (readMsgId >= Long.parseLong(TextUtils.isEmpty(conversation.getLastMsgId()) ? "0" : conversation.getLastMsgId())) {
                        conversation.setReadTag(0);
                        conversation.setUnReadCount(0);
                    } else {
                        // Writing the mark back gives a peer that had none an explicit "0" entry,
                        // which is saved at the end of a successful sync.
                        lastReadMsgIds.put(conversation.getPeerUid(), readMsgIdStr);
                    }
                }
            }
            // the server keeps no drafts: a draft stored here stays until it is sent or cleared
            ConversationEntity stored = ConversationManager.getInstance().findConversation(conversation.getPeerUid());
            // The server's draft wins whenever it is non-empty.
            if (stored != null && TextUtils.isEmpty(conversation.getDraft())) {
                conversation.setDraft(stored.getDraft());
            }
            conversationToInsert.add(conversation);
        }

        // Both batches are written once per page rather than once per entry.
        if (!lastMessageToInsert.isEmpty()) {
            ConversationLastMsgDao.getInstance().saveAll(lastMessageToInsert);
        }
        if (!conversationToInsert.isEmpty()) {
            // 批量保存会话列表
            ConversationDao.getInstance().saveAll(conversationToInsert);
        }

        if (!conversationToDelete.isEmpty()) {
            // Deleted entries are removed only after the loop, because removing them inside the
            // for-each would throw ConcurrentModificationException.
            list.removeAll(conversationToDelete);
            // onGroupExited fires at most once per page, however many dialog type 1 entries were
            // deleted, and only if a listener is set.
            if (ImListenerManager.getInstance().getGroupChangeListener() != null && groupExit) {
                ImListenerManager.getInstance().getGroupChangeListener().onGroupExited();
            }
        }
        return list;
    }

    /**
     * Fetches one server page: i is the 1-based page number and pageStart the item offset. A zero
     * lastSyncTime leaves the sync time unset. A failed or empty response returns a new empty
     * list, though the HTTP call itself can still throw.
     */
    public final List<ConversationEntity> fetchPage(int i, int pageStart, long lastSyncTime) throws Exception {
        ConversationListApi api = new ConversationListApi();
        // 构建请求对象
        api.setUserUid(MessageRepository.getInstance().getCurrentUser().getUid()).setPageStart(pageStart).setPageNumber(i).setPageSize(pageSize);
        if (lastSyncTime != 0) {
            api.setLastSyncTime(lastSyncTime);
        }
        HttpData<com.garmevo.imsdk.http.api.ConversationListApi.Response> result = SDKHttpEngine.post(api, new ResponseClass<HttpData<ConversationListApi.Response>>() {
        });
        // 解析数据，更新操作时间，把所有会话细节取回来
        if (result == null || !result.isSucceed() || result.getData() == null || result.getData().getItems() == null) {
            return new ArrayList<>();
        }
        ImLogger.info("拉取会话列表成功， 页数：" + i + "，分页会话数：" + result.getData().getItems().size());
        return result.getData().getItems();
    }

    /**
     * oldList is the full snapshot taken before paging and is sent with every page.
     */
    public final void postPage(List<ConversationEntity> oldList, List<ConversationEntity> newList, boolean firstPage, boolean lastPage) {
        MessageRepository.getInstance().getMainHandler().post(() -> notifyConversationPage(oldList, newList, firstPage, lastPage));
    }

    public final void postConversations(List<ConversationEntity> list, boolean firstPage, boolean updateByRole) {
        MessageRepository.getInstance().getMainHandler().post(() -> notifyConversationList(list, firstPage, updateByRole));
    }

    public final void postUnreadCount(int unReadTotalCount, List<ConversationEntity> all) {
        MessageRepository.getInstance().getMainHandler().post(() -> notifyUnreadCount(unReadTotalCount, all));
    }

    public final void postConversation(ConversationEntity conversation) {
        MessageRepository.getInstance().getMainHandler().post(() -> notifyConversation(conversation));
    }

    @Override
    public void run() {
        ImLogger.info("拉取本地存储的会话");
        loadLocalConversations();
        if (!syncFromServer) {
            return;
        }
        syncServerConversations();
    }

    /**
     * Pages through stored conversations with a cursor made of the last row's id and dialog time,
     * posting each page as it arrives. It then checks that the pages add up to the stored count.
     */
    public final void loadLocalConversations() {
        try {
            List<ConversationEntity> oldList = ConversationDao.getInstance().getAllByUid(MessageRepository.getInstance().getCurrentUser().getUid());
            if (oldList == null) {
                oldList = new ArrayList<>();
            }
            List<ConversationEntity> allList = new ArrayList<>();
            // 第一次用这个数据库查询表更新会话列表,分页查询
            long totalCount = ConversationDao.getInstance().countByUid(MessageRepository.getInstance().getCurrentUser().getUid());
            long allIndex = 0;
            // 本地没有会话时直接回调空列表
            if (totalCount == 0) {
                // An empty store still gets one callback, flagged as both first and last.
                postPage(new ArrayList<>(), new ArrayList<>(), true, true);
                return;
            }
            int limit = 300; //首次只返回300个
            // The cursor starts at id -1 and the current time for the first query.
            long time = -1L;
            long startSeq = System.currentTimeMillis();
            int page = 0;
            boolean first = true;
            boolean last = false;
            long onePageTimeIndex;
            while (!last) {
                page++;
                onePageTimeIndex = System.currentTimeMillis();
                List<ConversationEntity> newList = ConversationDao.getInstance().getAllByUidWithLastMsg(MessageRepository.getInstance().getCurrentUser().getUid(), time, limit, startSeq);
                allIndex += (System.currentTimeMillis() - onePageTimeIndex);
                // A short page ends paging. For example, 650 rows give 300, then 350 under the
                // 5000 limit, so two pages; exactly 300 rows give a full first page and then an
                // empty second page posted as the last.
                if (newList.isEmpty() || newList.size() < limit) {
                    last = true;
                } else {
                    // The next query continues after this row's id and dialog time.
                    time = newList.get(newList.size() - 1).getId();
                    startSeq = newList.get(newList.size() - 1).getDialogTime();
                }
                allList.addAll(newList);
                postPage(oldList, newList, first, last);
                if (first) {
                    limit = 5000; //首次页查询完之后，这个limit可以调大，后续可以一次性全查出来
                    first = false;
                }
            }
            ImLogger.info("getAllByUidWithLastMsg, totalCount= " + totalCount + ", allList= " + allList.size() + ", startSeq= " + startSeq + ", page= " + page + ", during= " + allIndex + ", perPageDuring= " + (allIndex / page));
            // A count mismatch reloads from scratch, posting every page again with first set,
            // until the shared budget runs out; after that the partial result stands and no
            // failure is posted.
            if (allList.size() != totalCount) {
                if (retryCount > 0) {
                    retryCount--;
                    loadLocalConversations();
                }
            }
        } catch (Exception e) {
            ImLogger.error("ConversationGetListExTask Exception:" + e.getMessage());
            e.printStackTrace();
            // Once retries run out, a failure is posted here only when no server sync follows;
            // with syncFromServer true, run goes on to the server sync.
            if (retryCount > 0) {
                retryCount--;
                loadLocalConversations();
            } else if (!syncFromServer) {
                postCompletion();
            }
        }
    }

    // 从历史消息中解析最新一条消息
    public final Pair<String, MsgBean> resolveLastMessage(ConversationEntity conversation, FindSingleMessageApi.Response.RowsBean item) {
        ImLogger.info("解析会话最新一条消息");
        if (item == null) {
            ImLogger.info("会话没有最新一条消息，认定为用户已在其他设备清空聊天记录");
            conversation.setLastMessage(null);
            conversation.setLastMsgId(null);
            return new Pair<>(conversation.getPeerUid(), null);
        }
        MsgBean lastMsgBean = null;
        try {
            // 消息体
            lastMsgBean = HistoryMessageUtil.toMsgBean(item, "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (lastMsgBean == null) {
            return new Pair<>(conversation.getPeerUid(), null);
        }
        conversation.setLastMessage(lastMsgBean);
        conversation.setLastMsgId(lastMsgBean.getsMsgId());
        if (0 != lastMsgBean.getLocalSendTime()) {
            conversation.setDialogTime(lastMsgBean.getLocalSendTime());
        }
        return new Pair<>(conversation.getPeerUid(), lastMsgBean);
    }

    /**
     * Runs on the main thread. The listener is looked up at delivery time, so a callback that
     * arrives while none is set is dropped; the notify methods below behave the same way.
     */
    public static void notifyCompletion() {
        ConversationListener listener = ImListenerManager.getInstance().getConversationListener();
        if (listener != null) {
            listener.onSyncFailed();
        }
    }

    public static void notifyConversationPage(List<ConversationEntity> oldList, List<ConversationEntity> newList, boolean first, boolean last) {
        ConversationListener listener = ImListenerManager.getInstance().getConversationListener();
        if (listener != null) {
            listener.onLocalConversationsLoaded(oldList, newList, first, last);
        }
    }

    public static void notifyConversationList(List<ConversationEntity> items, boolean firstPage, boolean updateByRole) {
        ConversationListener listener = ImListenerManager.getInstance().getConversationListener();
        if (listener != null) {
            listener.onServerConversationsLoaded(items, firstPage, updateByRole);
        }
    }

    public static void notifyUnreadCount(int unReadTotalCount, List<ConversationEntity> all) {
        ConversationListener listener = ImListenerManager.getInstance().getConversationListener();
        if (listener != null) {
            listener.onUnreadCountChanged(unReadTotalCount, all);
        }
    }

    public static void notifyConversation(ConversationEntity conversation) {
        ConversationListener listener = ImListenerManager.getInstance().getConversationListener();
        if (listener != null) {
            listener.onConversationDeleted(conversation);
        }
    }

}
