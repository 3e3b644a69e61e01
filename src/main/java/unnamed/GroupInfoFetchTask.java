/*
 * Loads a group's info, saves it through GroupReloadTask.saveGroup with the flag set to true, then
 * gives the raw response to the callback. Unlike GroupCacheTask and GroupInfoTask, it touches no
 * conversation row. The callback sees the server's object, not a reloaded local row.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * A group\'s information from the server (/biz/group/getGroupInfo), stored, then handed on.
 */
public class GroupInfoFetchTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public GroupInfoCallback callback;

    public GroupInfoFetchTask(String groupId, GroupInfoCallback callback) {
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
        // This passes true where GroupCacheTask passes false; what the flag changes is decided
        // inside GroupReloadTask.saveGroup.
        GroupReloadTask.saveGroup(data, true);
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
