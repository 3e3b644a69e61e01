package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * The message after its translation was stored.
 */
public interface TranslateCallback {
    void onSuccess(MsgBean msgBean);

    void onFail(int code, String message);
}
