package unnamed;

import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;

/**
 * The members of a group.
 */
public interface GroupMembersCallback {

    void onSuccess(List<GroupMember> members);

    void onFail(int code, String message);
}
