/*
 * Supplies a group's member list to a GroupMembersCallback, either from the local store or from
 * the server. run() skips the request when useLocal is set and the store already holds members.
 * Otherwise super.run() makes the server call, store hands the response to
 * GroupReloadTask.saveGroup with members included, and onSuccess passes on the list that saveGroup
 * returned.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * A group\'s members: the stored ones when useLocal is set and some are stored, else the server\'s
 * (/biz/group/getGroupInfo), which are then stored. A task without a callback only syncs.
 */
public class GroupMembersTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public boolean useLocal;
    public GroupMembersCallback callback;

    public GroupMembersTask(String groupId, boolean useLocal, GroupMembersCallback callback) {
        this.groupId = groupId;
        this.useLocal = useLocal;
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
        // Replaces members with what saveGroup stored; for a null response, or one without a group
        // id, that is an empty list.
        members = GroupReloadTask.saveGroup(data, true);
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            callback.onSuccess(members);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }

    private List<GroupMember> members = new ArrayList<>();

    @Override
    public void run() {
        if (useLocal) {
            List<GroupMember> stored = MessageFacade.getInstance().getGroupMembers(groupId);
            // A null or empty stored list falls through to the server, so with useLocal set a
            // group with no stored members still ends in a server call.
            if (stored != null && !stored.isEmpty()) {
                members = stored;
                // The stored list goes out through a posted onSuccess, which ignores its null
                // argument and reads the members field; on this path no request is made and store
                // does not run.
                post(() -> onSuccess(null));
                return;
            }
        }
        super.run();
    }
}
