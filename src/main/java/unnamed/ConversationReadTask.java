/*
 * Sends the read request for one conversation. store() then zeroes the unread count and read tag
 * of the matching stored row and saves it again, and the callback hears of success or the failure
 * code.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ConversationReadApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Marks a conversation read on the server (/biz/dialogs/settingReaded) when the user opens it; the
 * row\'s unread count goes to 0.
 */
public class ConversationReadTask extends ApiTask<Object> {

    public String sessionId;
    public String appKey;
    public int type;
    public Callback callback;

    public ConversationReadTask(String sessionId, String appKey, int type, Callback callback) {
        this.sessionId = sessionId;
        this.appKey = appKey;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // appKey is sent as the user id and sessionId as the peer, and store() looks the row up by
        // that same sessionId.
        return new ConversationReadApi().setUserUid(appKey).setPeerUid(sessionId).setDialogType(type);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        ConversationEntity entity = ConversationManager.getInstance().findConversation(sessionId);
        // With no stored row there is nothing to clear. Read tag 0 also undoes a mark-as-unread
        // (tag 1).
        if (entity != null) {
            entity.setUnReadCount(0);
            entity.setReadTag(0);
            ConversationManager.getInstance().save(entity);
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

    public interface Callback {
        void onSuccess();

        void onFail(int code, String message);
    }
}
