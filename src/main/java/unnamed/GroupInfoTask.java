/*
 * Refreshes one group conversation from the server's group info. The ConversationEntity passed in
 * supplies the group id through getPeerUid. store updates that same object in place, and it is the
 * very object given to the callback, so the caller's reference shows the new name, avatar and
 * do-not-disturb. withMembers is passed to GroupReloadTask.saveGroup unchanged.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Refreshes a group conversation from the server\'s group info (/biz/group/getGroupInfo): name,
 * avatar, do-not-disturb and pin; the row is saved.
 */
public class GroupInfoTask extends ApiTask<GroupGetInfoApi.Response> {

    public ConversationEntity entity;
    public boolean withMembers;
    public ConversationActionCallback callback;

    public GroupInfoTask(ConversationEntity entity, boolean withMembers, ConversationActionCallback callback) {
        this.entity = entity;
        this.withMembers = withMembers;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // entity must not be null, because its peer uid is read here as the group id.
        return new GroupGetInfoApi().setGroupId(entity.getPeerUid()).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetInfoApi.Response data) {
        GroupReloadTask.saveGroup(data, withMembers);
        if (data != null) {
            entity.setUserName(data.getGroupName());
            entity.setAvatar(data.getGroupAvatar());
            // Only the value 1 counts as do-not-disturb; 0 or any other number clears it.
            entity.setDnd(data.getMsgNoPromt() == 1);
            ConversationManager.getInstance().save(entity);
        }
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            // The entity is handed on even when the response was null; in that case it keeps its
            // old values.
            callback.onSuccess(entity);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
