/*
 * Creates a group owned by the current user with the given member list, saves the new group
 * locally and hands its id to the callback. The current uid() is sent both as the acting user and
 * as the owner. store does not load an existing row: it builds a new GroupEntity from the
 * response. It also sends the name to GroupSettingsManager, so both stores hold the same name.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupCreateApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Creates a group of the current user with the given members (/biz/group/createGroup), stores it
 * and hands on its id.
 */
public class GroupCreateTask extends ApiTask<GroupCreateApi.Response> {

    public String ownerNickname;
    public ArrayList<GroupCreateApi.Request> members;
    public GroupCreateCallback callback;

    public GroupCreateTask(String ownerNickname, ArrayList<GroupCreateApi.Request> members, GroupCreateCallback callback) {
        this.ownerNickname = ownerNickname;
        this.members = members;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // members and ownerNickname are sent unchanged.
        return new GroupCreateApi().setUserUid(uid()).setOwnerUid(uid()).setOwnerNickname(ownerNickname).setGroupMemberParams(members);
    }

    @Override
    public ResponseClass<HttpData<GroupCreateApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupCreateApi.Response>>() {
        };
    }

    @Override
    public void store(GroupCreateApi.Response data) {
        // If the response is missing or its group id is empty, all local writes are skipped;
        // GroupDao.saveGroup would ignore a row without an id in any case.
        if (data != null && !TextUtils.isEmpty(data.getGroupId())) {
            // Only the id, myId (set to uid()), name and avatar are set; every other field keeps
            // GroupEntity's default.
            GroupEntity group = new GroupEntity();
            group.setGroupId(data.getGroupId());
            group.setMyId(uid());
            group.setGroupName(data.getGroupName());
            group.setGroupAvatar(data.getGroupAvatar());
            GroupDao.getInstance().saveGroup(group);
            GroupSettingsManager.getInstance().updateGroupName(data.getGroupId(), data.getGroupName());
        }
    }

    @Override
    public void onSuccess(GroupCreateApi.Response data) {
        if (callback != null) {
            // A null response gives the callback an empty string instead of null, so callers see
            // "" when no id came back.
            callback.onSuccess(data == null ? "" : data.getGroupId());
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
