/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls. */
package io.livekit.android.dagger

import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.SoftwareVideoDecoderFactory
import org.webrtc.VideoDecoderFactory

object RTCModule {
    /** the override when one is given; otherwise the hardware-first factory on the EGL context, or the software one */
    fun videoDecoderFactory(
        videoHwAccel: Boolean,
        eglContext: EglBase.Context,
        videoDecoderFactoryOverride: VideoDecoderFactory?,
    ): VideoDecoderFactory {
        return videoDecoderFactoryOverride
            ?: if (videoHwAccel) DefaultVideoDecoderFactory(eglContext) else SoftwareVideoDecoderFactory()
    }
}
