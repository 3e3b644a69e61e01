/*
 * Mutes or unmutes a set of members of a group on the server. operationType and expireTime are
 * sent as the caller gives them, with no mapping or range check here, and userIds is sent as the
 * list of targets. No local state changes; the GroupStateCallback gets plain success, or the
 * server's code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupSaveMemberForbidApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Mutes (operation type 1) or unmutes members of a group for expireTime minutes
 * (/biz/group/saveGroupMemberForbidV2).
 */
public class GroupMemberForbidTask extends ApiTask<Object> {

    public String groupId;
    public int operationType;
    public int expireTime;
    public ArrayList<String> userIds;
    public GroupStateCallback callback;

    public GroupMemberForbidTask(String groupId, int operationType, int expireTime, ArrayList<String> userIds, GroupStateCallback callback) {
        this.groupId = groupId;
        this.operationType = operationType;
        this.expireTime = expireTime;
        this.userIds = userIds;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // Example: with expireTime in minutes, as the class comment says, 60 asks for a one-hour
        // mute for every uid in userIds.
        return new GroupSaveMemberForbidApi().setGroupId(groupId).setUserUid(uid()).setOperationType(operationType).setExpireTime(expireTime).setForbidUidList(userIds);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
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
