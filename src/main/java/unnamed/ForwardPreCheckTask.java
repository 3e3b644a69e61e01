/*
 * Asks the server, for the current user, whether forwardCount messages may be forwarded to the
 * given dialogs. The server's answer, or the failure code and message, goes to the callback.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.MessageForwardPreCheckApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.List;

/**
 * The server\'s check of a forward to the given dialogs before it is sent
 * (/biz/message/messageForwardPrecheck).
 */
public class ForwardPreCheckTask extends ApiTask<MessageForwardPreCheckApi.Response> {

    public List<MessageForwardPreCheckApi.Body> dialogs;
    public int forwardCount;
    public ForwardPreCheckCallback callback;

    public ForwardPreCheckTask(List<MessageForwardPreCheckApi.Body> dialogs, int forwardCount, ForwardPreCheckCallback callback) {
        this.dialogs = dialogs;
        this.forwardCount = forwardCount;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // uid() is inherited from ApiTask. The dialogs and the count are sent as they are at the
        // moment the request is built.
        return new MessageForwardPreCheckApi().setUserUid(uid()).setDialogs(dialogs).setForwardCount(forwardCount);
    }

    @Override
    public ResponseClass<HttpData<MessageForwardPreCheckApi.Response>> responseClass() {
        return new ResponseClass<HttpData<MessageForwardPreCheckApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(MessageForwardPreCheckApi.Response data) {
        // Unlike FetchTask, the response is passed on unchanged, so the callback may receive null.
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFail(int code, String message) {
        // When no callback was given, both success and failure are dropped.
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
