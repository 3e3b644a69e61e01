/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android.room

import android.content.Context
import io.livekit.android.ConnectOptions
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import io.livekit.android.util.FlowObservable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Room(
    val context: Context,
    val options: RoomOptions,
    val overrides: LiveKitOverrides
) : FlowObservable {

    enum class State { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING }

    val events = EventListenable<RoomEvent>()

    val localParticipant = LocalParticipant()

    private val remoteParticipantsFlow = MutableStateFlow<Map<String, RemoteParticipant>>(emptyMap())

    val remoteParticipants: Map<String, RemoteParticipant>
        get() = remoteParticipantsFlow.value

    var state = State.DISCONNECTED
        private set

    /** what the app asked: the server url and token of the last connect, the connect options */
    var url: String? = null
        private set
    var token: String? = null
        private set
    var connectOptions: ConnectOptions? = null
        private set
    var released = false
        private set

    suspend fun connect(url: String, token: String, options: ConnectOptions = ConnectOptions()) {
        this.url = url
        this.token = token
        this.connectOptions = options
        state = State.CONNECTED
        localParticipant.setMicrophoneEnabled(options.audio)
        localParticipant.setCameraEnabled(options.video)
    }

    fun disconnect() {
        if (state == State.DISCONNECTED) return
        state = State.DISCONNECTED
        events.mutable.tryEmit(RoomEvent.Disconnected(this, null))
    }

    fun initVideoRenderer(viewRenderer: TextureViewRenderer) {
    }

    fun release() {
        disconnect()
        released = true
    }

    override fun flowOf(propertyName: String): StateFlow<*>? =
        if (propertyName == "remoteParticipants") remoteParticipantsFlow else null
}
