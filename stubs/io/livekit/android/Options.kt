/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android

import io.livekit.android.audio.AudioSwitchHandler
import okhttp3.OkHttpClient
import org.webrtc.VideoEncoderFactory

data class RoomOptions(
    val adaptiveStream: Boolean = false,
    val dynacast: Boolean = false
)

data class LiveKitOverrides(
    val okHttpClient: OkHttpClient? = null,
    val videoEncoderFactory: VideoEncoderFactory? = null,
    val audioHandler: AudioSwitchHandler? = null
)

data class ConnectOptions(
    val autoSubscribe: Boolean = true,
    val audio: Boolean = false,
    val video: Boolean = false
)
