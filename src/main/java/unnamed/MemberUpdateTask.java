/*
 * An ApiTask for one group. request asks for the group's info with the current user's uid. store
 * saves the answer and fills the result field, and onSuccess hands that field to the callback.
 * onFail gives the callback an empty list rather than null.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Syncs a group\'s members from the server (/biz/group/getGroupInfo): with deleteAll the stored
 * members go first; the result is all members, or only peerUid\'s when it is set and queryAll is
 * not.
 */
public class MemberUpdateTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public String peerUid;
    public boolean isBackgroundSync;
    public boolean isQueryAll;
    public boolean isDeleteAll;
    public MemberListCallback callback;

    public MemberUpdateTask(String groupId, String peerUid, boolean isBackgroundSync, boolean isQueryAll, boolean isDeleteAll, MemberListCallback callback) {
        this.groupId = groupId;
        this.peerUid = peerUid;
        this.isBackgroundSync = isBackgroundSync;
        this.isQueryAll = isQueryAll;
        this.isDeleteAll = isDeleteAll;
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
        // With deleteAll, every stored member is marked deleted (isDel 1) and written back before
        // the server's members are saved by saveGroup.
        if (isDeleteAll) {
            for (GroupMember member : MessageFacade.getInstance().getGroupMembers(groupId)) {
                member.setIsDel(1);
                MessageFacade.getInstance().updateGroupMember(groupId, member);
            }
        }
        // A fresh list on each store, so a second run does not keep members from an earlier one.
        result = new ArrayList<>();
        for (GroupMember member : GroupReloadTask.saveGroup(data, true)) {
            // Either queryAll or an empty peerUid keeps every saved member. Otherwise only members
            // whose uid equals peerUid are kept: with peerUid u1 and saved members u1 and u2, the
            // result is [u1].
            if (isQueryAll || TextUtils.isEmpty(peerUid) || peerUid.equals(member.getUserUid())) {
                result.add(member);
            }
        }
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            callback.onResult(result);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onResult(new ArrayList<>());
        }
    }

    /**
     * Starts as an empty list, so the callback gets a list rather than null.
     */
    private List<GroupMember> result = new ArrayList<>();
}
