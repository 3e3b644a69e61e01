package im.zego.zegoexpress.callback;

import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.constants.ZegoPublishChannel;

/**
 * Custom video process event callback.
 */
public abstract class IZegoCustomVideoProcessHandler {

    /**
     * Custom video process start callback.
     *
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onStart(ZegoPublishChannel channel) {

    }

    /**
     * Custom video process stop callback.
     *
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onStop(ZegoPublishChannel channel) {

    }

    /**
     * Gets the video capture image data callback for Texture2D format.
     *
     * @param textureID   Texture ID.
     * @param width       The width of the data in pixel.
     * @param height      The height of the data in pixel.
     * @param referenceTimeMillisecond Reference time stamp, in milliseconds.
     * @param channel Publishing stream channel. See {@link ZegoPublishChannel}.
     */
    public void onCapturedUnprocessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond,
            ZegoPublishChannel channel) {

    }

    /**
     * Custom video process input SurfaceTexture.
     *
     * @param  width The width of video process in pixel.
     * @param  height The height of video process in pixel.
     * @param  channel Publishing stream channel. See {@link ZegoPublishChannel}.
     * @return SurfaceTexture Texture process input, null by default.
     */
    public SurfaceTexture getCustomVideoProcessInputSurfaceTexture(int width, int height, ZegoPublishChannel channel) {
        // This base handler never supplies an input texture. A subclass that wants to receive
        // frames through a SurfaceTexture must override this and return one that is sized for the
        // given width and height and tied to that publish channel, since this default is the same
        // for every channel.
        return null;
    }
}
