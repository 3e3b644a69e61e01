/*
 * Grants or revokes group admin status for a list of member uids in one server call, on behalf of
 * the current user. The GroupCallback gets only success, or the failure code and message. This
 * class defines no store step, so it changes no local member roles itself.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupSetOrRemoveManagerApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Makes the given members admins of the group, or takes it back (/biz/group/groupAdminMember,
 * operation type 1 or 0).
 */
public class GroupMembersUpdateTask extends ApiTask<Object> {

    public String groupId;
    public ArrayList<String> userIds;
    public boolean add;
    public GroupCallback callback;

    public GroupMembersUpdateTask(String groupId, ArrayList<String> userIds, boolean add, GroupCallback callback) {
        this.groupId = groupId;
        this.userIds = userIds;
        this.add = add;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // add true sends operation type 1 and false sends 0; userIds goes as given, so duplicates
        // or an empty list reach the server unchanged.
        return new GroupSetOrRemoveManagerApi().setGroupId(groupId).setUserUid(uid()).setOperationType(add ? 1 : 0).setGroupMemberUidList(userIds);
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
