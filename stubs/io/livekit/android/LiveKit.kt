/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    /** every room made, in order (what the app asked of each is kept on the room) */
    @JvmStatic
    val rooms = ArrayList<Room>()

    fun create(appContext: Context, options: RoomOptions = RoomOptions(), overrides: LiveKitOverrides = LiveKitOverrides()): Room {
        val room = Room(appContext, options, overrides)
        rooms.add(room)
        return room
    }
}
