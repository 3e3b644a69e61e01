/*
 * A Runnable that asks the server to delete the given message ids of one conversation and, only
 * when the response reports success, removes the same ids through MessageFacade. run waits for the
 * response, since post returns it.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.MessageDeleteApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Deletes messages of a conversation for the user: on the server (/biz/message/deleteMsg), then
 * the stored ones. A failure of the request leaves them stored.
 */
public class MessageDeleteTask implements Runnable {

    public String conversationId;
    public String[] messageIds;

    public MessageDeleteTask(String conversationId, String[] messageIds) {
        this.conversationId = conversationId;
        this.messageIds = messageIds;
    }

    @Override
    public void run() {
        // A null or empty id list sends nothing.
        if (messageIds == null || messageIds.length == 0) {
            return;
        }
        MsgBean last = MessageFacade.getInstance().getLastMessage(conversationId);
        // The chat type sent is the MESSAGE_MODE of the conversation's last stored message, or "0"
        // when none is stored.
        String chatType = last == null ? "0" : String.valueOf(last.getMessage_mode());
        try {
            HttpData<Object> result = SDKHttpEngine.post(new MessageDeleteApi()
                            .setUserUid(GroupSettingsManager.getInstance().getCurrentUser().getUid())
                            .setReceiveId(conversationId).setChatType(chatType).setOperationStatus(0)
                            .setsMsgIdList(new ArrayList<>(Arrays.asList(messageIds))),
                    new ResponseClass<HttpData<Object>>() {
                    });
            if (result != null && result.isSucceed()) {
                MessageFacade.getInstance().deleteMessagesByIds(conversationId, messageIds);
            }
        } catch (Exception e) {
            ImLogger.w("MessageDeleteTask", "删除消息失败: " + e.getMessage());
        }
    }
}
