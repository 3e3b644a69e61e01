/*
 * Fetches one group member by group id and user uid and writes it into the member store through
 * MessageFacade.addGroupMember. request() sends the userUid field rather than uid(), so the member
 * refreshed can be anyone in the group, not just the current user. The GroupCallback receives no
 * member data, only success or the failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetMemberInfoApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Refreshes one member of a group (the receipt\'s user) from the server
 * (/biz/groupMember/getMemberByGidUid) into the stored members.
 */
public class GroupMemberRefreshTask extends ApiTask<GroupMember> {

    public String groupId;
    public String userUid;
    public GroupCallback callback;

    public GroupMemberRefreshTask(String groupId, String userUid, GroupCallback callback) {
        this.groupId = groupId;
        this.userUid = userUid;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetMemberInfoApi().setGroupId(groupId).setUserUid(userUid);
    }

    @Override
    public ResponseClass<HttpData<GroupMember>> responseClass() {
        return new ResponseClass<HttpData<GroupMember>>() {
        };
    }

    @Override
    public void store(GroupMember data) {
        // A null body stores nothing.
        if (data != null) {
            MessageFacade.getInstance().addGroupMember(groupId, data);
        }
    }

    @Override
    public void onSuccess(GroupMember data) {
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
