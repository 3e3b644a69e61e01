/*
 * One request of the shared API-task flow. request builds the call for this group and user, store
 * marks the locally stored group as informed, and the success or failure hook passes the outcome
 * to the optional callback.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupCloseServerMsgNotifySetApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Subscribes to the group's server notifications (/biz/group/updateGroupMessageInformStatus, status
 * 1); the stored group follows.
 */
public class PushSubscribeTask extends ApiTask<Object> {

    public String groupId;
    public PushCallback callback;

    public PushSubscribeTask(String groupId, PushCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupCloseServerMsgNotifySetApi().setGroupId(groupId).setUserUid(uid()).setStatus(1);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // Only a group already stored is updated; an unknown id leaves storage untouched.
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        if (group != null) {
            group.setMessageInform(true);
            GroupDao.getInstance().saveGroup(group);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A null callback is allowed; the result is then dropped.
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
