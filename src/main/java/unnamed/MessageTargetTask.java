/*
 * Builds a delete request for one message and, on success, removes that message id from the local
 * store of the targetId conversation. The caller's callback gets back the original MsgBean on
 * success, or the failure code and text.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.MessageDeleteApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Deletes one message of a conversation (/biz/message/deleteMsg), for both sides when forBoth is
 * set; the stored message goes.
 */
public class MessageTargetTask extends ApiTask<Object> {

    public MsgBean msgBean;
    public String targetId;
    public String sMsgId;
    public boolean forBoth;
    public ForwardDetailCallback callback;

    public MessageTargetTask(MsgBean msgBean, String targetId, String sMsgId, boolean forBoth, ForwardDetailCallback callback) {
        this.msgBean = msgBean;
        this.targetId = targetId;
        this.sMsgId = sMsgId;
        this.forBoth = forBoth;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The chat type is the message mode as a decimal string (mode 2 gives "2"), and the
        // operation status is 1 when forBoth is set, else 0.
        return new MessageDeleteApi().setUserUid(uid()).setReceiveId(targetId).setsMsgId(sMsgId).setMsgId(sMsgId)
                .setChatType(String.valueOf(msgBean.getMessage_mode())).setOperationStatus(forBoth ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        MessageFacade.getInstance().deleteMessagesByIds(targetId, new String[]{sMsgId});
    }

    @Override
    public void onSuccess(Object data) {
        // The callback is optional, so a null one just skips the notification.
        if (callback != null) {
            callback.onSuccess(msgBean);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
