/*
 * Sends one group's new-member history setting to the server as status 1 or 0, along with the
 * current user's uid. In store it copies flag into the locally saved group entity. The request,
 * the stored value and the callback all read the three fields set in the constructor.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupNewMemberDisplayHistorySetApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Lets new members see the history or not (/biz/group/isShowHistory); the stored group follows.
 */
public class GroupShowHistoryTask extends ApiTask<Object> {

    public String groupId;
    public boolean flag;
    public GroupCallback callback;

    public GroupShowHistoryTask(String groupId, boolean flag, GroupCallback callback) {
        this.groupId = groupId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // flag true is sent as status 1 and false as 0; uid() comes from ApiTask.
        return new GroupNewMemberDisplayHistorySetApi().setGroupId(groupId).setUserUid(uid()).setStatus(flag ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        // If the group is not in the local store, nothing is written, so only the server has the
        // new setting.
        if (group != null) {
            group.setIsShowHistory(flag);
            GroupDao.getInstance().saveGroup(group);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // callback may be null, and then the outcome goes unreported.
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
