/*
 * Removes one member from a group on the server, then flags that member as deleted in the local
 * member store. The single userId is wrapped in a one-element list for the API. The GroupCallback
 * gets only success, or the failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupKickOutPersonApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.Collections;

/**
 * Removes one member from the group (/biz/group/kickGroupMember); the stored member goes too.
 */
public class GroupRemoveTask extends ApiTask<Object> {

    public String groupId;
    public String userId;
    public GroupCallback callback;

    public GroupRemoveTask(String groupId, String userId, GroupCallback callback) {
        this.groupId = groupId;
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // delMemberMsg is sent as false on every call, and this class offers no way to change it.
        return new GroupKickOutPersonApi().setGroupId(groupId).setUserUid(uid()).setGroupMemberUidList(Collections.singletonList(userId)).setDelMemberMsg(false);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        GroupMember member = MessageFacade.getInstance().getGroupMember(groupId, userId);
        if (member != null) {
            // The member is marked with isDel 1 and saved through updateGroupMember, not deleted
            // here; a member that is not stored locally is skipped.
            member.setIsDel(1);
            MessageFacade.getInstance().updateGroupMember(groupId, member);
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
