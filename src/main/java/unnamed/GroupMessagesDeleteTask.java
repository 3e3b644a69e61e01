/*
 * Deletes a set of group messages on the server and then from local storage. request() sends the
 * ids, with the group as receiver and a scope chosen by onlyMine. store then removes the same ids
 * from the group's stored messages through MessageFacade.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.MessageDeleteApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Deletes messages of a group (/biz/message/deleteMsg); with onlyMine only for the user, else for
 * everyone. The stored messages go.
 */
public class GroupMessagesDeleteTask extends ApiTask<Object> {

    public String groupId;
    public ArrayList<String> messageIds;
    public boolean onlyMine;
    public GroupCallback callback;

    public GroupMessagesDeleteTask(String groupId, ArrayList<String> messageIds, boolean onlyMine, GroupCallback callback) {
        this.groupId = groupId;
        this.messageIds = messageIds;
        this.onlyMine = onlyMine;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // onlyMine true sends operation status 0 and false sends 1; the chat type is sent as the
        // string "1".
        return new MessageDeleteApi().setUserUid(uid()).setReceiveId(groupId).setsMsgIdList(messageIds).setChatType("1")
                .setOperationStatus(onlyMine ? 0 : 1);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // Local deletion uses the same ids whichever scope was chosen, so the messages go locally
        // in both cases; messageIds must be non-null here, or toArray throws.
        MessageFacade.getInstance().deleteMessagesByIds(groupId, messageIds.toArray(new String[0]));
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
