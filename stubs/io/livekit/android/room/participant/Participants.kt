/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android.room.participant

import android.content.Intent
import io.livekit.android.events.EventListenable
import io.livekit.android.events.ParticipantEvent
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalScreencastVideoTrack
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.LocalVideoTrackOptions
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

enum class ConnectionQuality { EXCELLENT, GOOD, POOR, UNKNOWN }

open class Participant(var identity: String? = null, var name: String? = null) {
    val events = EventListenable<ParticipantEvent>()
    internal val publications = LinkedHashMap<Track.Source, TrackPublication>()

    fun getTrackPublication(source: Track.Source): TrackPublication? = publications[source]

    fun isMicrophoneEnabled(): Boolean = publications[Track.Source.MICROPHONE]?.muted == false

    fun isCameraEnabled(): Boolean = publications[Track.Source.CAMERA]?.muted == false
}

class RemoteParticipant(identity: String? = null, name: String? = null) : Participant(identity, name)

class LocalParticipant : Participant() {

    suspend fun setMicrophoneEnabled(enabled: Boolean) {
        setEnabled(Track.Source.MICROPHONE, enabled)
    }

    suspend fun setCameraEnabled(enabled: Boolean) {
        setEnabled(Track.Source.CAMERA, enabled)
    }

    /**
     * Only creates or flips a local publication's muted flag, with no capture or server call,
     * unlike the SDK, which captures and publishes the track.
     */
    private fun setEnabled(source: Track.Source, enabled: Boolean) {
        val publication = publications[source]
        if (publication != null) {
            publication.muted = !enabled
            return
        }
        if (!enabled) return
        val track = if (source == Track.Source.CAMERA) LocalVideoTrack("camera", LocalVideoTrackOptions(CameraPosition.FRONT))
        else Track("microphone", Track.Kind.AUDIO)
        track.source = source
        publications[source] = TrackPublication(track, muted = false)
    }

    fun createScreencastTrack(name: String = "screencast", mediaProjectionPermissionResultData: Intent): LocalScreencastVideoTrack =
        LocalScreencastVideoTrack(name, mediaProjectionPermissionResultData)

    /**
     * Only records the track under its source, sending nothing, unlike the SDK's server publish.
     */
    suspend fun publishVideoTrack(track: LocalVideoTrack) {
        publications[track.source] = TrackPublication(track, muted = false)
    }

    fun unpublishTrack(track: Track) {
        publications.entries.removeAll { it.value.track === track }
    }
}
