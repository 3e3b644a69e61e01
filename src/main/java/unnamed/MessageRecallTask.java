/*
 * Recalls one message through the ApiTask steps. request sends the message's ids, the current
 * user's nickname as operator and status 1. store marks the local copy recalled and, only when
 * notify is set, dispatches the message again. The optional callback gets the outcome.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.MessageWithdrawApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Recalls a message (/biz/message/messageRecall); stored as recalled, and, with notify, the chat is
 * told.
 */
public class MessageRecallTask extends ApiTask<Object> {

    public MsgBean msgBean;
    public boolean notify;
    public ForwardDetailCallback callback;

    public MessageRecallTask(MsgBean msgBean, boolean notify, ForwardDetailCallback callback) {
        this.msgBean = msgBean;
        this.notify = notify;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // The status is always 1, and the nickname is read when the request is built rather than
        // when the task was made.
        return new MessageWithdrawApi().setUserUid(uid()).setsMsgId(msgBean.getsMsgId()).setUid(msgBean.getFromUid())
                .setReceiveId(msgBean.getTargetId()).setChatType(String.valueOf(msgBean.getMessage_mode())).setStatus(1)
                .setOperateNick(GroupSettingsManager.getInstance().getCurrentUser().getNickName());
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        MessageFacade.getInstance().recallMessage(msgBean);
        // With notify false only the stored copy changes and nothing is dispatched.
        if (notify) {
            MessageDispatcher.getInstance().dispatch(msgBean);
        }
    }

    @Override
    public void onSuccess(Object data) {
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
