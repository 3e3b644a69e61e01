/*
 * Asks the server, on behalf of the current user, to make ownerUid the owner of groupId. It
 * reports the outcome to an optional GroupCallback. Unlike the other group tasks here it overrides
 * no store, so it changes no local record.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupTransferKingApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Hands the group to another member as its owner (/biz/group/groupTransferOwner).
 */
public class GroupTransferOwnerTask extends ApiTask<Object> {

    public String groupId;
    public String ownerUid;
    public GroupCallback callback;

    public GroupTransferOwnerTask(String groupId, String ownerUid, GroupCallback callback) {
        this.groupId = groupId;
        this.ownerUid = ownerUid;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // ownerUid is sent exactly as given; nothing here checks it against the group's members.
        return new GroupTransferKingApi().setGroupId(groupId).setUserUid(uid()).setOwnerUid(ownerUid);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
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
