/*
 * Video screen for a multi-party call. It adds camera on/off and camera-switch buttons to the
 * shared group-call base class and moves the large member's video renderer into the big area.
 * Button clicks reach CallManager.mCallEngine only while CallManager.isOnCall is true; the camera
 * click then redraws its button and shows a bottom toast. onCallStart reveals both buttons in
 * their enabled look, and freshLargeMember moves the renderer each time the base class refreshes
 * the large member.
 */
package com.garmevo.call.activityex

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.garmevo.call.CallManager
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallVideoGroupBinding
import com.garmevo.call.util.removeSelfFromParent
import unnamed.ToastHelper

/**
 * 多人通话界面 - 视频
 */
class CallGroupVideoActivity :   CallParentGroupActivity<ActivityCallVideoGroupBinding>() {

    //region 事件回调
    @SuppressLint("CheckResult")
    override fun onEvent() {
        super.onEvent()

        //摄像头按钮
        click(mBindingChild?.btCamera) {
            if (!CallManager.isOnCall) return@click

            // The branch follows isCameraOpen. A null engine yields null, not true, so the open
            // branch runs and the icon turns on.
            if (CallManager.mCallEngine?.isCameraOpen() == true) {
                CallManager.mCallEngine?.closeCamara()
                updateCameraEnabled(false)
                ToastHelper.showBottom(R.string.call_tips_camera_off)
            } else {
                CallManager.mCallEngine?.openCamara()
                updateCameraEnabled(true)
                ToastHelper.showBottom(R.string.call_tips_camera_on)
            }
        }

        //切换摄像头按钮
        click(mBindingChild?.btSwitch) {
            // Switching has no state to track, so the button is never redrawn after a click.
            if (!CallManager.isOnCall) return@click

            CallManager.mCallEngine?.switchCamara()
        }

    }
    //endregion

    //region 抽象方法
    override fun getBtMic(): TextView? {
        return mBindingChild?.btMic
    }


    override fun getBtAnswer(): TextView? {
        return mBindingChild?.btAnswer
    }

    override fun getBtHangUp(): TextView? {
        return mBindingChild?.btHangup
    }

    /**
     * Here the answer region is a separate container view rather than the answer button.
     */
    override fun getBtAnswerArea(): View? {
        return mBindingChild?.areaRequestAnswer
    }
    //endregion


    //region 通话中方法
    override fun onCallStart() {
        super.onCallStart()

        updateCameraVisible(true);
        // The camera is drawn as on without asking the engine.
        updateCameraEnabled(true)

        updateSwitchVisible(true)
        updateSwitchEnabled(true);
    }


    override fun freshLargeMember() {
        super.freshLargeMember()

        //如果大窗口人员非空，那么就填进去
        val mOld=getLargeMember() ?: return

        mBindingGroupParent?.areaLarge?.renderer?.apply {
            // Clears the earlier renderer so only one video view fills the area.
            removeAllViews()

            val videoTextureRenderer = mOld.videoTextureRenderer
            // addView throws IllegalStateException for a view that still has a parent, so the
            // renderer goes through removeSelfFromParent first.
            videoTextureRenderer.removeSelfFromParent()
            addView(videoTextureRenderer)
        }
    }

    //endregion

    //region 控制方法
    //更新摄像头可见
    private fun updateCameraVisible(enabled: Boolean) {
        mBindingChild?.btCamera?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    //更新摄像头启用
    private fun updateCameraEnabled(enabled: Boolean) {
        mBindingChild?.btCamera?.let {
            val icon=if(enabled) R.drawable.icon_camera_on else R.drawable.icon_camera_off
            val drawable = ResourceUtils.getDrawable(icon);
            // setCompoundDrawables needs bounds; a square of minimumHeight per side is used.
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight);
            it.setCompoundDrawables(null,  drawable , null, null);
        }

        mBindingChild?.btCamera?.setText(if(enabled) R.string.call_camera_on else R.string.call_camera_off)
    }

    //更新切换摄像头按钮可见
    private fun updateSwitchVisible(enabled: Boolean) {
        mBindingChild?.btSwitch?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    //更新切换摄像头按钮启用
    private fun updateSwitchEnabled(enabled: Boolean) {
        mBindingChild?.btSwitch?.let {

            val icon=if(enabled) R.drawable.icon_switch_camera else R.drawable.icon_switch_camera_disable
            val drawable = ResourceUtils.getDrawable(icon);
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight);
            it.setCompoundDrawables(null,  drawable , null, null);
        }

        // The label is the same whatever the value of enabled; only the icon changes.
        mBindingChild?.btSwitch?.setText(R.string.call_switch)
    }
    //endregion

    override fun onSucceed(parentId: Any?, child : Boolean) {
        // Drops the child flag and forwards to the one-argument onSucceed overload.
        onSucceed(parentId)
    }
}
