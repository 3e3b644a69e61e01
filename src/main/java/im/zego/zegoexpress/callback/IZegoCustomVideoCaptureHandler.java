package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.entity.ZegoTrafficControlInfo;

/**
 * Custom video capture event callback.
 */
public abstract class IZegoCustomVideoCaptureHandler {

    /**
     * Custom video capture start callback.
     *
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onStart(ZegoPublishChannel channel) {

    }

    /**
     * Custom video capture stop callback.
     *
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onStop(ZegoPublishChannel channel) {

    }

    /**
     * Real-time traffic control notification for encoded video data.
     *
     * @param trafficControlInfo Real-time traffic control information, see {@link ZegoTrafficControlInfo}.
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onEncodedDataTrafficControl(ZegoTrafficControlInfo trafficControlInfo, ZegoPublishChannel channel) {

    }
}
