/*
 * Sends a new group name with the current user's uid. In store it copies title into three local
 * places: the stored group entity, the conversation whose id is the group id (as its userName),
 * and GroupSettingsManager's name for the group. The callback gets the name that was sent, not one
 * read back from the server.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupNameModifyApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Renames the group (/biz/group/groupName); the stored group, its conversation and the name cache
 * follow.
 */
public class GroupTitleTask extends ApiTask<Object> {

    public String groupId;
    public String title;
    public GroupTitleCallback callback;

    public GroupTitleTask(String groupId, String title, GroupTitleCallback callback) {
        this.groupId = groupId;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupNameModifyApi().setGroupId(groupId).setUserUid(uid()).setGroupName(title);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        // A missing group and a missing conversation are each skipped on their own, so one absent
        // record does not stop the other updates.
        if (group != null) {
            group.setGroupName(title);
            GroupDao.getInstance().saveGroup(group);
        }
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(groupId);
        if (conversation != null) {
            conversation.setUserName(title);
            ConversationManager.getInstance().save(conversation);
        }
        // This runs even when neither the group nor the conversation exists locally.
        GroupSettingsManager.getInstance().updateGroupName(groupId, title);
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            // title is the requested name, because the response body is an untyped Object with no
            // name to read.
            callback.onSuccess(title);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
