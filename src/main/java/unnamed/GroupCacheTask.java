/*
 * Fetches a group's info and stores it through GroupReloadTask.saveGroup. It then copies the name
 * and avatar into the existing conversation row for groupId. keepName stops the server's group
 * name from overwriting the conversation's own name. onSuccess does not pass on the server
 * response: it reloads the conversation from ConversationManager, so the callback gets the saved
 * row, or null if there is none.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Refreshes the group conversation of groupId from the server\'s group info
 * (/biz/group/getGroupInfo); with keepName the row keeps its own name.
 */
public class GroupCacheTask extends ApiTask<GroupGetInfoApi.Response> {

    public String groupId;
    public boolean keepName;
    public ConversationActionCallback callback;

    public GroupCacheTask(String groupId, boolean keepName, ConversationActionCallback callback) {
        this.groupId = groupId;
        this.keepName = keepName;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetInfoApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetInfoApi.Response data) {
        // This passes false, where GroupInfoFetchTask passes true and GroupInfoTask passes its
        // withMembers flag.
        GroupReloadTask.saveGroup(data, false);
        ConversationEntity entity = ConversationManager.getInstance().findConversation(groupId);
        // Both values must be non-null. A missing conversation is not created, and a null response
        // leaves the row untouched.
        if (data != null && entity != null) {
            // Example: with keepName true, a row named "Friends" keeps that name even if the
            // server says "Team", but its avatar is still replaced.
            if (!keepName) {
                entity.setUserName(data.getGroupName());
            }
            entity.setAvatar(data.getGroupAvatar());
            ConversationManager.getInstance().save(entity);
        }
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            callback.onSuccess(ConversationManager.getInstance().findConversation(groupId));
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
