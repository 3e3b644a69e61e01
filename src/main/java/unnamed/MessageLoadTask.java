/*
 * Runs on its own thread to fetch one page of a conversation's history and store only the messages
 * it does not already have. run builds a group or single-chat request from the fields the
 * constructor set, then posts it synchronously on this thread. Each returned row is converted to a
 * MsgBean and saved, unless a message with the same server id is already stored for the
 * conversation, so overlapping pages leave no duplicates. A failed, empty or thrown result ends
 * the thread with at most a logged warning, and nothing is reported back to the caller.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.FindGroupMessageApi;
import com.garmevo.imsdk.http.api.FindSingleMessageApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.util.HistoryMessageUtil;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Pulls one page (count messages) of a conversation's history from the server, from the anchor
 * message on (/biz/message/findGroupMessage for a group, /biz/message/findSingleMessage for a
 * user), and stores the messages it does not have yet. type is the server's direction from the
 * anchor.
 */
public class MessageLoadTask extends Thread {

    public String conversationId;
    public boolean isGroup;
    public boolean refreshMembers;
    /**
     * The message the page is counted from. When it is null, the request's end id is sent as null.
     */
    public MsgBean anchor;
    /**
     * Sent unchanged, as text, in the request's isThanMsgId field.
     */
    public int type;
    public int count;

    public MessageLoadTask(String conversationId, boolean isGroup, boolean refreshMembers, MsgBean anchor, int type, int count) {
        this.conversationId = conversationId;
        this.isGroup = isGroup;
        this.refreshMembers = refreshMembers;
        this.anchor = anchor;
        this.type = type;
        this.count = count;
    }

    @Override
    public void run() {
        // The current user is read when the thread runs, so the uid is the one logged in at that
        // moment, not when the task was built.
        String uid = GroupSettingsManager.getInstance().getCurrentUser().getUid();
        String anchorId = anchor == null ? null : anchor.getsMsgId();
        // Both branches ask for page 1 from offset 0 with count rows. Only the API and the field
        // naming the peer differ: group id for a group, from uid for a user.
        IRequestApi api = isGroup
                ? new FindGroupMessageApi().setUserUid(uid).setGroupId(conversationId).setEndSMsgId(anchorId)
                .setIsThanMsgId(String.valueOf(type)).setPageNumber(1).setPageStart(0).setPageSize(count)
                : new FindSingleMessageApi().setUserUid(uid).setFromUid(conversationId).setEndSMsgId(anchorId)
                .setIsThanMsgId(String.valueOf(type)).setPageNumber(1).setPageStart(0).setPageSize(count);
        try {
            HttpData<FindSingleMessageApi.Response> result = SDKHttpEngine.post(api,
                    new ResponseClass<HttpData<FindSingleMessageApi.Response>>() {
                    });
            // Any missing piece means there is nothing to store, and the thread returns without
            // logging.
            if (result == null || !result.isSucceed() || result.getData() == null || result.getData().getRows() == null) {
                return;
            }
            for (FindSingleMessageApi.Response.RowsBean row : result.getData().getRows()) {
                // A group passes its conversation id to the converter as the group; a private chat
                // passes an empty string.
                MsgBean msgBean = HistoryMessageUtil.toMsgBean(row, isGroup ? conversationId : "", true);
                // A null conversion is skipped. The id check stops a re-fetched page from storing
                // a message twice.
                if (msgBean != null && !MessageFacade.getInstance().hasMessageWithId(conversationId, msgBean.getsMsgId())) {
                    MessageFacade.getInstance().saveMessage(msgBean, conversationId);
                }
            }
        } catch (Exception e) {
            // Network and parse errors are only logged, so the thread ends normally either way.
            ImLogger.w("MessageLoadTask", "拉取历史消息失败: " + e.getMessage());
        }
    }
}
