package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.List;

/**
 * The messages that were sent again.
 */
public interface ForwardListCallback {
    void onSuccess(List<MsgBean> messages);

    void onFail(int code, String message);
}
