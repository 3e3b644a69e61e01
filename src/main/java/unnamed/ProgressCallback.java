package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Told of a media message's upload progress (MsgBean.getProgress(), in percent).
 */
public interface ProgressCallback {
    void onProgressChanged(MsgBean msgBean);
}
