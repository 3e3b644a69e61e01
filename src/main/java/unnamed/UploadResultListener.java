package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * Told how a media message's upload ended: 2 uploaded (the message then goes out), -1 failed.
 */
public interface UploadResultListener {
    void onUploadResult(MsgBean msgBean, int status);
}
