/*
 * Sends the delete request for one conversation, naming its peer and dialog type, and passes the
 * outcome to the callback along with the same entity.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.ConversationEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ConversationDelApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Deletes a conversation on the server (/biz/dialogs/delDialog); the caller removes the row.
 */
public class ConversationUpdateTask extends ApiTask<Object> {

    public ConversationEntity entity;
    public ConversationActionCallback callback;

    public ConversationUpdateTask(ConversationEntity entity, ConversationActionCallback callback) {
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The entity must be set, with its peer uid and dialog type, before request() runs; a null
        // entity fails here.
        return new ConversationDelApi().setUserUid(uid()).setPeerUid(entity.getPeerUid()).setDialogType(entity.getDialogType());
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            // The entity is handed back so the caller knows which row to remove.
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
