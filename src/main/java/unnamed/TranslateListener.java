package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Told by TranslateMessageManager, on the main thread, how the translation of a message goes.
 */
public interface TranslateListener {
    void onLocalTranslateError(MsgBean msgBean, int position);

    void onTranslateResult(MsgBean msgBean, int position, int speed);

    void onTranslateError(MsgBean msgBean, int position, int speed);

    void onTranslateStateChanged(MsgBean msgBean);
}
