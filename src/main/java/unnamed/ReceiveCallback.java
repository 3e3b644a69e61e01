package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Told of each message received, with the conversation it belongs to.
 */
public interface ReceiveCallback {
    void onReceive(MsgBean msgBean, String targetId);
}
