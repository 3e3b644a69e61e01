/*
 * Fetches one group's info for the current user and passes the whole response to
 * GroupReloadTask.saveGroup. It then tells an optional GroupCallback whether the request
 * succeeded. The response itself is not given to the callback, so callers read the refreshed
 * stored group instead.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Loads the group\'s name and avatar from the server (/biz/group/getGroupInfo) into the stored
 * group.
 */
public class GroupTitleLoadTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public GroupCallback callback;

    public GroupTitleLoadTask(String groupId, GroupCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetInfoApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetInfoApi.Response data) {
        // The false argument is passed through unchanged to GroupReloadTask.saveGroup, which alone
        // decides what it means.
        GroupReloadTask.saveGroup(data, false);
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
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
