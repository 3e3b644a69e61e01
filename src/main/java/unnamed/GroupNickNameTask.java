/*
 * Sends the current user's new nickname for a group to the server, then records it on the stored
 * group row. The GroupCallback is told only success, or the failure code and message; the nickname
 * it set is not passed back.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupNickNameModifyApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Sets the user's own nickname in the group (/biz/group/groupNickName); the stored group follows.
 */
public class GroupNickNameTask extends ApiTask<Object> {

    public String groupId;
    public String nickName;
    public GroupCallback callback;

    public GroupNickNameTask(String groupId, String nickName, GroupCallback callback) {
        this.groupId = groupId;
        this.nickName = nickName;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // nickName goes to the server as given; this class does no trimming and no empty check.
        return new GroupNickNameModifyApi().setGroupId(groupId).setUserUid(uid()).setGroupNickName(nickName);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // A group not yet stored is left alone and no row is created, so the nickname shows
        // locally only where a row already exists.
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        if (group != null) {
            group.setNicknameInGroup(nickName);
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
