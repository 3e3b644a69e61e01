/*
 * Sets do-not-disturb for a group conversation on the server and copies it into the local
 * conversation row. The row is looked up by the group id in both store and onSuccess. The callback
 * therefore gets the newly saved row, or null if the group has no local conversation. Failures
 * pass the server's code and message through unchanged.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ConversationDndGroupApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Sets do-not-disturb of a group conversation (/biz/message/groupChatNoPromt); the row follows.
 */
public class GroupDndTask extends ApiTask<Object> {

    public String groupId;
    public boolean dnd;
    public ConversationActionCallback callback;

    public GroupDndTask(String groupId, boolean dnd, ConversationActionCallback callback) {
        this.groupId = groupId;
        this.dnd = dnd;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // dnd true is sent as status 1 and false as 0.
        return new ConversationDndGroupApi().setUserUid(uid()).setGroupId(groupId).setStatus(dnd ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // A missing conversation is left alone; no row is created.
        ConversationEntity entity = ConversationManager.getInstance().findConversation(groupId);
        if (entity != null) {
            entity.setDnd(dnd);
            ConversationManager.getInstance().save(entity);
        }
    }

    @Override
    public void onSuccess(Object data) {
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
