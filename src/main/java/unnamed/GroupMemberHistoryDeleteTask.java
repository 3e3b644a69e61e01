/*
 * Deletes the given members' messages in a group on the server, then removes the same members'
 * messages from local storage. store goes through userIds and, for each one, asks MessageFacade to
 * delete that member's messages in the group older than Long.MAX_VALUE. The callback gets plain
 * success or the server's failure.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupDelMemberHistoryApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Deletes the messages of the given members in the group (/biz/group/deleteGroupMemberHistory).
 */
public class GroupMemberHistoryDeleteTask extends ApiTask<Object> {

    public String groupId;
    public ArrayList<String> userIds;
    public GroupCallback callback;

    public GroupMemberHistoryDeleteTask(String groupId, ArrayList<String> userIds, GroupCallback callback) {
        this.groupId = groupId;
        this.userIds = userIds;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupDelMemberHistoryApi().setGroupId(groupId).setUserUid(uid()).setTargetUidList(userIds);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // userIds must not be null here; an empty list deletes nothing locally.
        for (String userId : userIds) {
            // With Long.MAX_VALUE as the cutoff, no message is new enough to be kept, so all of
            // the member's messages in this group are removed.
            MessageFacade.getInstance().deleteMessagesBefore(groupId, userId, Long.MAX_VALUE);
        }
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
