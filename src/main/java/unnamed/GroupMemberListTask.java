/*
 * Fetches a group's admins and owner for the current user and hands them to a GroupMembersCallback
 * as GroupMember objects. request() builds the call from groupId and uid(), and store converts the
 * response list into the managers field. onSuccess then passes that field, not its own argument,
 * to the callback, so it depends on store having filled the field beforehand.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetManagerListApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The admins and the owner of a group (/biz/groupMember/listGroupManager), as members.
 */
public class GroupMemberListTask extends ApiTask<List<GroupGetManagerListApi.Response>> {

    public String groupId;
    public GroupMembersCallback callback;

    public GroupMemberListTask(String groupId, GroupMembersCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetManagerListApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<List<GroupGetManagerListApi.Response>>> responseClass() {
        return new ResponseClass<HttpData<List<GroupGetManagerListApi.Response>>>() {
        };
    }

    @Override
    public void store(List<GroupGetManagerListApi.Response> data) {
        // A new list each time, so a second run replaces the earlier result rather than appending
        // to it; a null response leaves the list empty, and the callback gets an empty list.
        managers = new ArrayList<>();
        if (data != null) {
            for (GroupGetManagerListApi.Response manager : data) {
                // Round-trips each entry through JSON with the shared Gson: fields whose JSON
                // names match GroupMember's are copied, and the rest stay at their defaults.
                managers.add(GsonProvider.getGson().fromJson(GsonProvider.getGson().toJson(manager), GroupMember.class));
            }
        }
    }

    @Override
    public void onSuccess(List<GroupGetManagerListApi.Response> data) {
        if (callback != null) {
            callback.onSuccess(managers);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }

    /**
     * Starts as an empty list, so onSuccess hands the callback an empty list rather than null if
     * store has not run.
     */
    private List<GroupMember> managers = new ArrayList<>();
}
