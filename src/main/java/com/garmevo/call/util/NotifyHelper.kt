/*
 * Rings the default ringtone and vibrates in a loop until stopNotify. The ringtone field doubles
 * as the on/off state: startNotify returns while it is set, and isNotifying reads it.
 */
package com.garmevo.call.util

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils

/** The ring and vibration of an incoming call. */
object NotifyHelper {

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null

    val isNotifying: Boolean
        get() = ringtone != null

    fun startNotify() {
        if (ringtone != null) return
        val app = Utils.getApp()
        ringtone = RingtoneManager.getRingtone(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        ringtone?.play()
        vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // The waveform waits 0 ms, vibrates 1000 ms and pauses 1000 ms. Repeat index 0 loops the
        // whole pattern until cancel() in stopNotify.
        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0))
    }

    fun stopNotify() {
        ringtone?.stop()
        ringtone = null
        vibrator?.cancel()
        vibrator = null
    }
}
