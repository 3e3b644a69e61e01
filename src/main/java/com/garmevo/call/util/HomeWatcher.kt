/*
 * Registers a receiver for the system's close-system-dialogs broadcast on the given context. The
 * "reason" extra "homekey" goes to onHomePressed and "recentapps" goes to onRecentAppsPressed; any
 * other reason is ignored. The registered flag pairs startWatch with stopWatch, so repeated calls
 * do nothing and unregisterReceiver never runs for a receiver that is not registered.
 */
package com.garmevo.call.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Tells when the user presses the home key or opens the recent apps, from the system's
 * close-system-dialogs broadcast and its reason.
 */
class HomeWatcher(private val context: Context, private val listener: OnHomePressedListener) {

    interface OnHomePressedListener {
        fun onHomePressed()
        fun onRecentAppsPressed()
    }

    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getStringExtra("reason")) {
                "homekey" -> listener.onHomePressed()
                "recentapps" -> listener.onRecentAppsPressed()
            }
        }
    }

    fun startWatch() {
        if (registered) return
        @Suppress("DEPRECATION")
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // The overload that takes a flag exists from Android 13 (TIRAMISU), where the receiver is
        // marked exported; earlier versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        registered = true
    }

    fun stopWatch() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }
}
