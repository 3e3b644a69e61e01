/*
 * Reads a group's mute settings from the server and passes the response to the callback unchanged.
 * There is no store override here, so nothing is written locally. The GroupDataCallback gets
 * exactly the object the response parsed into.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetForbidApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * A group\'s mute settings (/biz/group/groupForbid).
 */
public class GroupForbidFetchTask extends ApiTask<GroupGetForbidApi.Response> {

    public String groupId;
    public GroupDataCallback callback;

    public GroupForbidFetchTask(String groupId, GroupDataCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The current uid() is sent as the user asking.
        return new GroupGetForbidApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetForbidApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetForbidApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(GroupGetForbidApi.Response data) {
        // The callback may be null, and then the result is dropped.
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
