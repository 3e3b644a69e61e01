/*
 * Sends a new avatar URL for a group and copies it to two local places: the group row in GroupDao
 * and the conversation row that ConversationManager finds by groupId. Each copy is made only if
 * that row exists, so either, both or neither may change. The callback gets no data, only success
 * or the server's code and message.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupAvatarModifyApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Sets the group's avatar (/biz/group/updateGroupAvatar); the stored group and its conversation
 * follow.
 */
public class GroupAvatarTask extends ApiTask<Object> {

    public String groupId;
    public String avatarUrl;
    public GroupCallback callback;

    public GroupAvatarTask(String groupId, String avatarUrl, GroupCallback callback) {
        this.groupId = groupId;
        this.avatarUrl = avatarUrl;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // avatarUrl is sent as given, with no null or empty check here.
        return new GroupAvatarModifyApi().setGroupId(groupId).setUserUid(uid()).setGroupAvatar(avatarUrl);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        if (group != null) {
            group.setGroupAvatar(avatarUrl);
            GroupDao.getInstance().saveGroup(group);
        }
        // The group conversation is looked up by the group id itself, so the conversation row's
        // avatar ends up matching the group row's.
        ConversationEntity conversation = ConversationManager.getInstance().findConversation(groupId);
        if (conversation != null) {
            conversation.setAvatar(avatarUrl);
            ConversationManager.getInstance().save(conversation);
        }
    }

    @Override
    public void onSuccess(Object data) {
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
