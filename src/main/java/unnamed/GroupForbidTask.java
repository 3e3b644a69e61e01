/*
 * Mutes or unmutes a whole group on the server, sending flag as operation type 1 or 0. Unlike
 * GroupActiveLevelTask and GroupCallSwitchTask, it has no store override, so no local row records
 * the mute. Callers learn the outcome only through the GroupCallback.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupSaveGroupForbidApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Mutes the whole group or lifts it (/biz/group/groupForbidSendMsg, operation type 1 or 0).
 */
public class GroupForbidTask extends ApiTask<Object> {

    public String groupId;
    public boolean flag;
    public GroupCallback callback;

    public GroupForbidTask(String groupId, boolean flag, GroupCallback callback) {
        this.groupId = groupId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // true sends operation type 1 (mute the group) and false sends 0 (lift the mute).
        return new GroupSaveGroupForbidApi().setGroupId(groupId).setUserUid(uid()).setOperationType(flag ? 1 : 0);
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
