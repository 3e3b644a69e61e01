/* Stand-in for the LiveKit Android SDK (io.livekit:livekit-android 1.x), whose work is native WebRTC that cannot load under Robolectric: only the members the app calls; it records what it is asked to do and connects to nothing. */
package io.livekit.android.util

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** an object whose properties can be watched as flows */
interface FlowObservable {
    fun flowOf(propertyName: String): StateFlow<*>?
}

/** the property's values as a flow: the owner's own flow when it keeps one, else its current value */
@Suppress("UNCHECKED_CAST")
val <T> KProperty0<T>.flow: StateFlow<T>
    get() {
        val owner = (this as? CallableReference)?.boundReceiver as? FlowObservable
        return (owner?.flowOf(name) as? StateFlow<T>) ?: MutableStateFlow(get())
    }
