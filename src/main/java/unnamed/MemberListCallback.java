package unnamed;

import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.List;

/**
 * The members of a group that a search found.
 */
public interface MemberListCallback {
    void onResult(List<GroupMember> list);
}
