/*
 * Pulls activity and daily scores for a group's members from the server and copies them onto the
 * locally stored members. request() always asks for page 1 with a page size of 100 and
 * lastSyncTime 0. store walks the returned items and updates each member that MessageFacade
 * already holds. The GroupCallback learns only success, or the failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetMemberActivePointsListApi;
import com.garmevo.imsdk.netty.model.GroupMember;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * The first page of a group\'s member activity (/biz/groupMember/activity/page); the scores go to
 * the stored members.
 */
public class GroupMemberPageTask extends ApiTask<GroupGetMemberActivePointsListApi.Response> {

    public String groupId;
    public boolean isTryLocal;
    public GroupCallback callback;

    public GroupMemberPageTask(String groupId, boolean isTryLocal, GroupCallback callback) {
        this.groupId = groupId;
        this.isTryLocal = isTryLocal;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // Only one page is fetched: in a group of 250 members, at most the 100 members on page 1
        // get scores here, and the rest keep their stored values.
        return new GroupGetMemberActivePointsListApi().setGroupId(groupId).setPageNumber(1).setPageSize(100).setLastSyncTime(0);
    }

    @Override
    public ResponseClass<HttpData<GroupGetMemberActivePointsListApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetMemberActivePointsListApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetMemberActivePointsListApi.Response data) {
        if (data != null && data.getItems() != null) {
            for (GroupGetMemberActivePointsListApi.Response.Records record : data.getItems()) {
                // Members the store does not hold are skipped, not created, so a score for an
                // unknown uid is dropped.
                GroupMember member = MessageFacade.getInstance().getGroupMember(groupId, record.getMemberUid());
                if (member != null) {
                    member.setActivityScore(record.getActivityScore());
                    member.setDailyScore(record.getDailyScore());
                    // the scores alone: updateGroupMember would store the member as out of the group
                    MessageFacade.getInstance().updateGroupTimestamps(groupId, member.getUserUid(), member.getActivityScore(), member.getDailyScore());
                }
            }
        }
    }

    @Override
    public void onSuccess(GroupGetMemberActivePointsListApi.Response data) {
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
}
