/*
 * Opens the live screens for the LiveAbility listener. enterLive opens the audience screen for a
 * given room, and startLive opens the anchor screen for the current user. Both first call
 * isOnLive, which checks the activity stack for either live screen and asks LiveEngineHandler
 * whether the engine is active; if either is true, they show a toast and stop. Otherwise
 * requestPermission asks for microphone and camera on the top activity and runs the launch block
 * only when both are granted.
 */
package com.garmevo.live

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.garmevo.base.activity.BaseActivity
import com.garmevo.live.activity.LiveAnchorSideActivity
import com.garmevo.live.activity.LiveAudienceSideActivity
import com.garmevo.live.engine.LiveEngineHandler
import unnamed.AppSettings
import unnamed.LiveAbility
import unnamed.ToastHelper

class LiveAbilityListenerImpl : LiveAbility.Listener {

    /**
     * Foreground and background changes are ignored here.
     */
    override fun updateAppStatus(isFront: Boolean) {

    }

    override fun enterLive(roomId: String) {
        // Only one live session is allowed at a time: a live screen on the stack or an active
        // engine blocks a second one.
        if (isOnLive()) {
            ToastHelper.showBottomText("enterLive")
            return
        }
        // The intent is built inside the callback, so it uses whichever activity is on top when
        // the grant arrives, not when enterLive was called.
        requestPermission {
            val intent = Intent(
                ActivityUtils.getTopActivity(),
                LiveAudienceSideActivity::class.java
            )
            intent.putExtra("roomId", roomId)
            intent.putExtra("roomThumb", "/zim/avatar/55c11383251240f1b1e181b2f4a65308.png")
            intent.putExtra("anchorHead", "/zim/avatar/55c11383251240f1b1e181b2f4a65308.png")
            intent.putExtra("anchorNickName", "测试直播")
            ActivityUtils.getTopActivity().startActivity(intent)
        }
    }

    /**
     * This can return true even after both live screens are gone, if the engine is still active.
     */
    fun isOnLive(): Boolean {
        return getCallActivityExistsFromStack() != null
                || LiveEngineHandler.isEngineActive()
    }

    private fun getCallActivityExistsFromStack(): BaseActivity<*>? {
        // An empty list becomes null here, so the code returns null. map is used only to loop: the
        // return inside the inline lambda leaves the whole function at the first live activity
        // found.
        ActivityUtils.getActivityList().takeIf { it.isNotEmpty() }?.apply {
            map {
                if (isLiveActivity(it)) {
                    return (it as BaseActivity<*>?)!!
                }
            }
        }
        return null
    }

    /**
     * Only the first matching activity is finished, because of the break.
     */
    private fun finishLiveActivity() {
        for (activity in ActivityUtils.getActivityList()) {
            if (isLiveActivity(activity)) {
                activity.finish()
                break
            }
        }
    }

    override fun startLive() {
        if (isOnLive()) {
            ToastHelper.showBottomText("startLive")
            return
        }
        requestPermission {
            // the own live: the room and its stream are the user's, the anchor is the user
            val user = AppSettings.getInstance().userInfo
            val intent = Intent(
                ActivityUtils.getTopActivity(),
                LiveAnchorSideActivity::class.java
            )
            // The user's uid serves as both room id and stream id; if userInfo is null, all four
            // extras are null.
            intent.putExtra("roomId", user?.userUid)
            intent.putExtra("streamId", user?.userUid)
            intent.putExtra("anchorHead", user?.avatar)
            intent.putExtra("anchorNickName", user?.nickname)
            ActivityUtils.getTopActivity().startActivity(intent)
        }
    }

    /**
     * A null callback returns at once, without asking for any permission.
     */
    fun checkLivePermission(callback: (() -> Unit)?) {
        if (null == callback) {
            return
        }

        requestPermission(callback)
    }

    private fun requestPermission(callback: () -> Unit) {
        XXPermissions.with(ActivityUtils.getTopActivity())
            .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some permissions were granted; the callback then does
                    // not run.
                    if (!all) {
                        ToastHelper.showBottomText(StringUtils.getString(R.string.live_permission_denied))
                        return
                    }
                    callback.invoke()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // The never flag is not checked, so a permanent denial gets the same toast as
                    // a one-time denial.
                    ToastHelper.showBottomText(StringUtils.getString(R.string.live_permission_denied))
                }

            })
    }

    /**
     * 判断activity是否 livexxx
     */
    private fun isLiveActivity(activity: Activity): Boolean {
        // This compares exact classes, so a subclass of either screen would not count as live.
        return activity.javaClass == LiveAnchorSideActivity::class.java
                || activity.javaClass == LiveAudienceSideActivity::class.java
    }

}
