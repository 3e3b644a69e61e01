/*
 * Asks the server for the current user's forbid status in one group. The response is typed as
 * GroupGetGroupForbidStatusApi.Response, but onSuccess calls the GroupCallback without it and this
 * class stores nothing. A caller therefore learns only whether the request succeeded, or the
 * failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetGroupForbidStatusApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * The user's mute state in the group (/biz/group/getGroupForbidState).
 */
public class GroupSettingsLoadTask extends ApiTask<GroupGetGroupForbidStatusApi.Response> {

    public String groupId;
    public GroupCallback callback;

    public GroupSettingsLoadTask(String groupId, GroupCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The request carries just the group id and the current user's uid from uid().
        return new GroupGetGroupForbidStatusApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetGroupForbidStatusApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetGroupForbidStatusApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(GroupGetGroupForbidStatusApi.Response data) {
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
