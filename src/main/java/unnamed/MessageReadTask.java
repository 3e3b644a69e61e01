/*
 * Reports one message as read through the ApiTask steps. request builds the call from the
 * message's own fields. store marks the local copy read and saves it under its target id.
 * onSuccess and onFail pass the outcome to the callback when one was given.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.MessageReadApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Tells the server that the user read a message (/biz/message/readMessage); the stored message is
 * marked read.
 */
public class MessageReadTask extends ApiTask<Object> {

    public MsgBean msgBean;
    public ForwardDetailCallback callback;

    public MessageReadTask(MsgBean msgBean, ForwardDetailCallback callback) {
        this.msgBean = msgBean;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The chat type is the message mode as text. The group id field always carries the
        // message's target id.
        return new MessageReadApi().setUserUid(uid()).setSmsgId(msgBean.getsMsgId()).setSendMsgUserUid(msgBean.getFromUid())
                .setGroupId(msgBean.getTargetId()).setChatType(String.valueOf(msgBean.getMessage_mode()));
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // Only the local flag changes; the data the server returned is ignored.
        msgBean.setIsRead(1);
        MessageFacade.getInstance().saveMessage(msgBean, msgBean.getTargetId());
    }

    @Override
    public void onSuccess(Object data) {
        // callback may be null, and then the outcome is dropped.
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
