package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.GroupGetMemberInfoApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.model.ResponseClass;

import java.util.concurrent.Callable;

/**
 * One member of a group as the server has it (/biz/groupMember/getMemberByGidUid); null when the
 * server has no such member.
 */
public class GroupMemberFetcher implements Callable<GroupMember> {

    private final String groupId;

    private final String userUid;

    public GroupMemberFetcher(String groupId, String userUid) {
        this.groupId = groupId;
        this.userUid = userUid;
    }

    @Override
    public GroupMember call() throws Exception {
        HttpData<GroupMember> data = SDKHttpEngine.post(new GroupGetMemberInfoApi().setGroupId(groupId).setUserUid(userUid),
                new ResponseClass<HttpData<GroupMember>>() {
                });
        return data != null && data.isSucceed() ? data.getData() : null;
    }
}
