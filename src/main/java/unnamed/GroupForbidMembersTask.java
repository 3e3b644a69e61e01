/*
 * Lists a group's muted members from the server and hands the list to the callback without storing
 * it. A null list from the server is replaced by a new empty ArrayList, so callers can loop over
 * the result without a null check.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupFindAllForbidApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The muted members of a group (/biz/group/findAllForbid).
 */
public class GroupForbidMembersTask extends ApiTask<List<GroupFindAllForbidApi.Response>> {

    public String groupId;
    public GroupListCallback callback;

    public GroupForbidMembersTask(String groupId, GroupListCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The current uid() is sent as the user asking.
        return new GroupFindAllForbidApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<List<GroupFindAllForbidApi.Response>>> responseClass() {
        return new ResponseClass<HttpData<List<GroupFindAllForbidApi.Response>>>() {
        };
    }

    @Override
    public void onSuccess(List<GroupFindAllForbidApi.Response> data) {
        if (callback != null) {
            // Example: a response with no data gives the callback an empty list, not null.
            callback.onSuccess(data == null ? new ArrayList<>() : data);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
