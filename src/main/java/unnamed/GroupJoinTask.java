/*
 * Asks to join a group by reusing the invite endpoint with a one-entry member list that names the
 * current user. The nickname comes from GroupSettingsManager's current user and the uid from
 * uid(), so both must be available when request runs. No local row is written; the callback only
 * learns success or failure.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupInvitePersonApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.Collections;

/**
 * Joins a group (from its QR code or link): the user asks to be let in
 * (/biz/group/groupMemberInviteJoin with the user as the one invited).
 */
public class GroupJoinTask extends ApiTask<Object> {

    public String groupId;
    public String remark;
    public GroupCallback callback;

    public GroupJoinTask(String groupId, String remark, GroupCallback callback) {
        this.groupId = groupId;
        this.remark = remark;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // singletonList gives a fixed one-element list, so the requester is both the acting user
        // and the only person invited.
        return new GroupInvitePersonApi().setUserUid(uid()).setGroupId(groupId).setInviteDesc(remark)
                .setGroupMemberParams(Collections.singletonList(new GroupInvitePersonApi.Request(GroupSettingsManager.getInstance().getCurrentUser().getNickName(), uid())));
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
