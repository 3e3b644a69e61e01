package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoAudioFrameParam;

import java.nio.ByteBuffer;

/**
 * Callback for custom audio process.
 */
public abstract class IZegoCustomAudioProcessHandler {
    /**
     * Raw data callback for capturing audio.
     *
     * @param data        Required audio data pointer. The length of the data is `dataLength`.
     * @param dataLength  Data length.
     * @param param       Audio frame parameters. See {@link ZegoAudioFrameParam}.
     * @param timestamp   The timestamp in milliseconds.
     */
    public void onProcessCapturedAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param,
            double timestamp) {

    }

    /**
     * Remote audio data callback.
     *
     * @param data        Required audio data pointer. The length of the data is `dataLength`.
     * @param dataLength  Data length.
     * @param param       Audio frame parameters. See {@link ZegoAudioFrameParam}.
     * @param streamID    Stream ID.
     * @param timestamp   Timestamp in milliseconds.
     */
    public void onProcessRemoteAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, String streamID,
            double timestamp) {

    }

    /**
     * Raw data callback for playing audio.
     *
     * @param data        Required audio data pointer. The length of the data is `dataLength`.
     * @param dataLength  Data length.
     * @param param       Audio frame parameters. See {@link ZegoAudioFrameParam}.
     * @param timestamp   Timestamp in milliseconds.
     */
    public void onProcessPlaybackAudioData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param,
            double timestamp) {

    }

    /**
     * Aligned audio data callback before playing.
     *
     * @param data        Required audio data pointer. The length of the data is `dataLength`.
     * @param dataLength  Data length.
     * @param param       Audio frame parameters. See {@link ZegoAudioFrameParam}.
     */
    public void onAlignedAudioAuxData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {

    }

    /**
     * Used the headphone to capture the raw data callback for monitor.
     *
     * @param data        Required audio data pointer. The length of the data is `dataLength`.
     * @param dataLength  Data length.
     * @param param       Audio frame parameters. See {@link ZegoAudioFrameParam}.
     * @param timestamp   Timestamp in milliseconds.
     */
    public void onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(ByteBuffer data, int dataLength,
            ZegoAudioFrameParam param, double timestamp) {

    }
}
