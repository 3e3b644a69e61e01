/*
 * An ApiTask that quits a group or, when dissolve is true, dissolves it. Both requests carry the
 * group id and the current user's uid. On a stored result it drops the group's local settings and
 * posts a group-changed event with the flag true. onSuccess and onFail only pass the outcome to
 * the optional callback.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupDelApi;
import com.garmevo.imsdk.http.api.GroupQuitApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Leaves the group, or, for its owner (dissolve), dissolves it (/biz/group/quitGroup,
 * /biz/group/dissolutionGroup); then the group is cleared locally and the app told this user is out of it.
 */
public class MemberChangeTask extends ApiTask<Object> {

    public String groupId;
    public boolean dissolve;
    public GroupCallback callback;

    public MemberChangeTask(String groupId, boolean dissolve, GroupCallback callback) {
        this.groupId = groupId;
        this.dissolve = dissolve;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The dissolve flag alone picks between the two endpoints; the rest of the task is the
        // same for both.
        return dissolve ? new GroupDelApi().setGroupId(groupId).setUserUid(uid()) : new GroupQuitApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        // The anonymous subclass keeps the generic type HttpData<Object> visible at runtime, so
        // the response can be parsed into it.
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // The group's local settings go first, then the change event, so listeners that react to
        // the event no longer find the old settings.
        GroupSettingsManager.getInstance().clearGroup(groupId);
        GroupEventHandler.postGroupChanged(groupId, true);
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
