package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * The message after a read, recall or delete went through the server.
 */
public interface ForwardDetailCallback {
    void onSuccess(MsgBean msgBean);

    void onFail(int code, String message);
}
