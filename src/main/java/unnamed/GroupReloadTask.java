/*
 * Refreshes a group from the server's group info and writes it into local storage. The task is a
 * thin wrapper: request() asks for the current user's view of the group, store hands the response
 * to the static saveGroup, and the GroupCallback learns only success or failure. GroupMembersTask
 * calls saveGroup too, for its returned list. saveGroup upserts the group row, updates the name
 * cache in GroupSettingsManager, and converts and stores each member when asked.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads a group from the server (/biz/group/getGroupInfo) and stores it: the group row, and, with
 * withMembers, its members.
 */
public class GroupReloadTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public boolean withMembers;
    public GroupCallback callback;

    public GroupReloadTask(String groupId, boolean withMembers, GroupCallback callback) {
        this.groupId = groupId;
        this.withMembers = withMembers;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetInfoApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetInfoApi.Response data) {
        // The member list that saveGroup returns is not used here.
        saveGroup(data, withMembers);
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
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

    /**
     * The group row of the user from the server's group info, its name in the name cache, and, with
     * withMembers, its members (added, or updated when stored). Returns the members it stored.
     */
    public static List<GroupMember> saveGroup(GroupGetInfoApi.Response info, boolean withMembers) {
        List<GroupMember> members = new ArrayList<>();
        // Without a group id there is nothing to key the row on, so a null info, or one with a
        // null or empty id, stores nothing and returns the empty list.
        if (info == null || TextUtils.isEmpty(info.getGroupId())) {
            return members;
        }
        GroupEntity group = GroupDao.getInstance().getGroup(info.getGroupId());
        // A new row gets the group id, and the current user's uid as myId; an existing row keeps
        // both, and only the fields below are overwritten.
        if (group == null) {
            group = new GroupEntity();
            group.setGroupId(info.getGroupId());
            group.setMyId(GroupSettingsManager.getInstance().getCurrentUser().getUid());
        }
        group.setGroupName(info.getGroupName());
        group.setGroupAvatar(info.getGroupAvatar());
        group.setMemberCount(info.getMemberCount());
        group.setUserGroupRole(info.getUserGroupRole());
        group.setNicknameInGroup(info.getNicknameInGroup());
        group.setGroupStatus(info.getGroupStatus());
        // Only status 1 counts as on: 1 gives true, while 0 or any other value gives false.
        group.setIsGroupInformStatus(info.getGroupInformStatus() == 1);
        GroupDao.getInstance().saveGroup(group);
        GroupSettingsManager.getInstance().updateGroupName(info.getGroupId(), info.getGroupName());
        if (withMembers && info.getGroupMemberList() != null) {
            for (GroupGetInfoApi.Response.GroupMemberListDTO dto : info.getGroupMemberList()) {
                // Each DTO becomes a GroupMember by serializing it to JSON and parsing it back, so
                // fields carry over by matching JSON names; members come back in the server's
                // order.
                GroupMember member = GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(dto), GroupMember.class);
                MessageFacade.getInstance().addGroupMember(info.getGroupId(), member);
                members.add(member);
            }
        }
        return members;
    }
}
