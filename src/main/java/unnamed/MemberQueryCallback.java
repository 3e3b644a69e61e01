package unnamed;

import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;

/**
 * The stored members of a group that a member query found.
 */
public interface MemberQueryCallback {
    void onResult(List<GroupMember> members);
}
