/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android.renderer

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.TextureView
import org.webrtc.VideoFrame
import org.webrtc.VideoSink

open class TextureViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs), VideoSink {
    override fun onFrame(frame: VideoFrame) {
    }
}

open class SurfaceViewRenderer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), VideoSink {
    override fun onFrame(frame: VideoFrame) {
    }
}
