package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.netty.model.GroupMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The stored members of a group, for a member list or a search: those whose name holds the keyword
 * (all without one), of the given roles (userTypes: the role numbers as text; all without them).
 * Query type 2 gives one page (pageSize members of page currentPage, from 0); query type 3, the
 * default, gives all. The callback gets them on the main thread.
 */
public class MemberListTask implements Runnable {

    public String groupId;
    public int pageSize;
    public MemberQueryCallback callback;
    public int currentPage;
    public String keyword;
    public Set<String> userTypes;
    public int queryType = 3;

    public MemberListTask(String groupId, int pageSize, MemberQueryCallback callback) {
        this.groupId = groupId;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setUserTypes(Set<String> userTypes) {
        this.userTypes = userTypes;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    @Override
    public void run() {
        List<GroupMember> stored = TextUtils.isEmpty(keyword)
                ? MessageFacade.getInstance().getGroupMembers(groupId)
                : MessageFacade.getInstance().searchGroupMembers(groupId, keyword, true, true, true);
        List<GroupMember> matching = new ArrayList<>();
        if (stored != null) {
            for (GroupMember member : stored) {
                if (userTypes == null || userTypes.isEmpty() || userTypes.contains(String.valueOf(member.getRole()))) {
                    matching.add(member);
                }
            }
        }
        List<GroupMember> result = matching;
        if (queryType == 2 && pageSize > 0) {
            int from = Math.min(currentPage * pageSize, matching.size());
            result = new ArrayList<>(matching.subList(from, Math.min(from + pageSize, matching.size())));
        }
        List<GroupMember> members = result;
        GroupSettingsManager.getInstance().getHandler().post(() -> callback.onResult(members));
    }
}
