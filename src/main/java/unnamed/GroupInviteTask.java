/*
 * Invites a list of users into an existing group, sending the inviter's uid and a remark. Nothing
 * is stored locally. On success the callback gets back the groupId the task was built with, so the
 * task reports through the same GroupCreateCallback as GroupCreateTask.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupInvitePersonApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Invites users into a group (/biz/group/groupMemberInviteJoin), with the inviter\'s remark.
 */
public class GroupInviteTask extends ApiTask<Object> {

    public String groupId;
    public ArrayList<GroupInvitePersonApi.Request> inviteList;
    public String remark;
    public GroupCreateCallback callback;

    public GroupInviteTask(String groupId, ArrayList<GroupInvitePersonApi.Request> inviteList, String remark, GroupCreateCallback callback) {
        this.groupId = groupId;
        this.inviteList = inviteList;
        this.remark = remark;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // inviteList and remark are sent unchanged, and the current uid() is sent as the inviter.
        return new GroupInvitePersonApi().setUserUid(uid()).setGroupId(groupId).setGroupMemberParams(inviteList).setInviteDesc(remark);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            // The id comes from the task's field, not from the response, which is typed Object and
            // ignored.
            callback.onSuccess(groupId);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
