package com.garmevo.call.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garmevo.call.R
import unnamed.ToastHelper

/** The permissions of a call: microphone and camera, and the overlay for the floating windows. */
object PermissionUtils {

    fun requestCallPermission(granted: () -> Unit, denied: (() -> Unit)? = null) {
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) granted()
                }

                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    ToastHelper.showBottom(R.string.call_permission_denied)
                    denied?.invoke()
                }
            })
    }

    fun checkFloatPermissionNoRequest(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * runs [granted] when the app may draw over others, else opens the system setting for it and,
     * once the user is back, runs [granted] if it was allowed there ([denied] if not)
     */
    fun checkFloatPermission(activity: Activity, granted: () -> Unit, denied: (() -> Unit)? = null) {
        if (checkFloatPermissionNoRequest(activity)) {
            granted()
            return
        }
        ToastHelper.showBottom(R.string.call_float_permission_denied)
        activity.startActivity(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        )
        var left = false
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) left = true
                if (event != Lifecycle.Event.ON_RESUME || !left) return
                owner.lifecycle.removeObserver(this)
                if (checkFloatPermissionNoRequest(activity)) granted() else denied?.invoke()
            }
        }) ?: denied?.invoke()
    }
}
