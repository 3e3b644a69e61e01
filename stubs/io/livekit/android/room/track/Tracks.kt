/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android.room.track

import android.app.Notification
import android.content.Intent
import org.webrtc.VideoSink

enum class CameraPosition { FRONT, BACK }

data class LocalVideoTrackOptions(val position: CameraPosition? = CameraPosition.FRONT)

open class Track(val name: String, val kind: Kind) {
    enum class Kind { AUDIO, VIDEO, UNKNOWN }
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, UNKNOWN }

    var source: Source = Source.UNKNOWN
    var enabled: Boolean = true

    open fun stop() {
        enabled = false
    }
}

open class VideoTrack(name: String) : Track(name, Kind.VIDEO) {
    /** the views the track is drawn into */
    val sinks = ArrayList<VideoSink>()

    fun addRenderer(renderer: VideoSink) {
        if (!sinks.contains(renderer)) sinks.add(renderer)
    }

    fun removeRenderer(renderer: VideoSink) {
        sinks.remove(renderer)
    }
}

open class LocalVideoTrack(name: String, var options: LocalVideoTrackOptions = LocalVideoTrackOptions()) : VideoTrack(name) {
    init {
        source = Source.CAMERA
    }

    fun switchCamera(deviceId: String? = null, position: CameraPosition? = null) {
        options = options.copy(position = position)
    }
}

class LocalScreencastVideoTrack(name: String, val mediaProjectionPermissionResultData: Intent) : LocalVideoTrack(name) {
    var capturing = false
        private set

    init {
        source = Source.SCREEN_SHARE
    }

    fun startForegroundService(notificationId: Int?, notification: Notification?): Boolean = true

    fun startCapture() {
        capturing = true
    }

    override fun stop() {
        capturing = false
        super.stop()
    }
}

class TrackPublication(val track: Track?, var muted: Boolean = false)
