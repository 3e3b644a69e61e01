/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

import java.util.Collections;

/** offers the software codecs by name; the encoders themselves are native and are not made here */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return new VideoCodecInfo[]{
                new VideoCodecInfo("VP8", Collections.emptyMap()),
                new VideoCodecInfo("H264", Collections.emptyMap())};
    }
}
