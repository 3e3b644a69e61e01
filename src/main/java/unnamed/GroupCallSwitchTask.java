/*
 * Turns calling on or off for a group on the server and copies the flag into the local group row's
 * netCall field. request encodes flag as 1 or 0, and store updates only a row that GroupDao
 * already holds. The callback gets plain success, or the server's failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupCloseCallSetApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Turns the group's calls on or off (/biz/group/updateGroupNetCallStatus); the stored group
 * follows.
 */
public class GroupCallSwitchTask extends ApiTask<Object> {

    public String groupId;
    public boolean flag;
    public GroupCallback callback;

    public GroupCallSwitchTask(String groupId, boolean flag, GroupCallback callback) {
        this.groupId = groupId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // true is sent as status 1 and false as status 0.
        return new GroupCloseCallSetApi().setGroupId(groupId).setUserUid(uid()).setStatus(flag ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // If there is no row for groupId, nothing is written locally.
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        if (group != null) {
            group.setNetCall(flag);
            GroupDao.getInstance().saveGroup(group);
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
