package unnamed;

import com.garmevo.imsdk.netty.model.GroupMember;

/**
 * One member of a group as the server gives it.
 */
public interface GroupMemberCallback {
    void onSuccess(GroupMember member);

    void onFail(int code, String message);
}
