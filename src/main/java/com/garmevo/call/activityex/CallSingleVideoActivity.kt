/*
 * Runs the one-to-one video call screen with two member slots, a large view and a small view. The
 * remote member starts in the large slot and the local user in the small one. The parent class's
 * lifecycle and call callbacks drive the screen: freshStartCallStatus shows the camera and switch
 * buttons greyed out, and onCallStart enables them, attaches the video renderers and makes a click
 * on the small area swap the slots. Every swap or status update rebinds the renderers and redraws
 * names, avatars and overlays from the two fields, so those fields decide what each area shows.
 */
package com.garmevo.call.activityex

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.garmevo.call.CallManager
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallVideoBinding
import com.garmevo.call.entity.CallMemberExEntity
import com.garmevo.call.util.removeSelfFromParent

import unnamed.FloatingView
import unnamed.ImageLoader
import unnamed.ToastHelper

class CallSingleVideoActivity : CallParentActivity<ActivityCallVideoBinding>() {

    /**
     * Member whose video fills the large area and whose name is shown; it trades places with
     * smallMember on each swap.
     */
    private var largeMember: CallMemberExEntity? = null//大图
    private var smallMember: CallMemberExEntity? = null//小图

    override fun initView() {
        super.initView()
        // The local user starts in the small slot and the other party in the large one; both come
        // from CallManager and may be null.
        smallMember = CallManager.selfMember
        largeMember = CallManager.callSingleMember
    }

    override fun getBtMic(): TextView? {
        return mBindingChild?.btMic
    }

    override fun getBtAnswerArea(): View? {
        return mBindingChild?.areaRequestAnswer
    }

    override fun getBtAnswer(): TextView? {
        return mBindingChild?.btAnswer
    }

    override fun getBtHangUp(): TextView? {
        return mBindingChild?.btHangup
    }

    override fun onEvent() {
        super.onEvent()
        click(mBindingChild?.btCamera) {
            // Camera taps are ignored until the call is running, and the on/off state is read from
            // the engine each time rather than kept in this class.
            if (CallManager.isOnCall) {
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
        }
        click(mBindingChild?.btSwitch) {
            if (CallManager.isOnCall) {
                CallManager.mCallEngine?.switchCamara()
            }
        }
    }

    override fun freshStartCallStatus() {
        super.freshStartCallStatus()
        // For statuses 1 to 4 both buttons are shown but greyed out until onCallStart enables
        // them; any other status leaves them unchanged.
        when (CallManager.callStartStatus) {
            1 -> {
                updateCameraVisible(true)
                updateCameraEnabled(false)
                updateSwitchVisible(true)
                updateSwitchEnabled(false)
            }

            2 -> {
                updateCameraVisible(true)
                updateCameraEnabled(false)
                updateSwitchVisible(true)
                updateSwitchEnabled(false)
            }

            3 -> {
                updateCameraVisible(true)
                updateCameraEnabled(false)
                updateSwitchVisible(true)
                updateSwitchEnabled(false)
            }

            4 -> {
                updateCameraVisible(true)
                updateCameraEnabled(false)
                updateSwitchVisible(true)
                updateSwitchEnabled(false)
            }

            else -> {}
        }
    }

    /**
     * 通话开始：启用摄像头按钮，绑定画面，小图可拖动点击切换
     */
    override fun onCallStart() {
        super.onCallStart()
        updateCameraVisible(true)
        updateCameraEnabled(true)
        updateSwitchVisible(true)
        updateSwitchEnabled(true)
        bindCallMemberTextureView()
        // The small area is passed with the parent frame and a 16 dp value, and its click listener
        // swaps the large and small members.
        FloatingView(
            mBindingChild?.areaSmall?.area,
            mBinding?.frameLayoutParent,
            ConvertUtils.dp2px(16f),
            FloatingView.OnFloatClickListener {
                switchLocalAndRemote()
            })
        freshUserInfo()
    }

    /**
     * 用户状态改变
     */
    override fun onCallMemberStatusUpdate(member: CallMemberExEntity) {
        freshUserInfo()
    }

    override fun onCallMemberDel(member: CallMemberExEntity) {
    }

    override fun onCallMemberAdd(members: List<CallMemberExEntity>) {
    }

    /**
     * 开启悬浮窗
     */
    override fun showFloatDialog() {
        // Passes whichever member is in the large slot after any swaps, not always the remote one.
        CallManager.showFloatDialog(this, largeMember)
    }

    /**
     * 切换大小图
     */
    private fun switchLocalAndRemote() {
        // Swaps through a temporary, then rebinds both renderers and redraws both info areas;
        // after one click self is large and the remote member small, and a second click restores
        // the start.
        val temp = largeMember
        largeMember = smallMember
        smallMember = temp
        bindCallMemberTextureView()
        freshUserInfo()
    }

    override fun onSucceed(entity: Any?, requestTag: Boolean) {
        onSucceed(entity)
    }

    override fun onRestart() {
        super.onRestart()
        // Reattaches the renderers when the activity returns, so each container again holds its
        // current member's view.
        bindCallMemberTextureView()
    }

    /**
     * 绑定大小图视频画面
     */
    private fun bindCallMemberTextureView() {
        mBindingChild?.areaSmall?.renderer?.let {
            // Clears the container so the previous member's renderer does not stay next to the new
            // one.
            it.removeAllViews()
            smallMember?.videoTextureRenderer?.let { textureRenderer ->
                textureRenderer.removeSelfFromParent()
                // A View can have only one parent and addView throws if it already has one; after
                // a swap this renderer still sits in the other container, so it is detached first.
                it.addView(textureRenderer)
            }
        }
        mBindingChild?.areaLarge?.renderer?.let {
            it.removeAllViews()
            largeMember?.videoTextureRenderer?.let { textureRenderer ->
                textureRenderer.removeSelfFromParent()
                it.addView(textureRenderer)
            }
        }
    }

    /**
     * 刷新用户信息
     */
    private fun freshUserInfo() {
        //大界面
        mBindingChild?.areaLarge?.tvName?.text = largeMember?.name ?: ""
        mBindingChild?.areaLarge?.ivHead?.let {
            ImageLoader.getInstance().loadUrl(largeMember?.avatar ?: "")
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(it)
        }
        // The overlay shows only when the member's status equals 3; otherwise it is INVISIBLE and
        // keeps its layout space.
        mBindingChild?.areaLarge?.areaUserInfo?.visibility =
            if (largeMember?.status == 3) View.VISIBLE else View.INVISIBLE

        //小界面
        mBindingChild?.areaSmall?.ivHead?.let {
            ImageLoader.getInstance().loadUrl(smallMember?.avatar ?: "")
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(it)
        }

        mBindingChild?.areaSmall?.areaUserInfo?.visibility =
            if (smallMember?.status == 3) View.VISIBLE else View.INVISIBLE

    }

    private fun updateCameraEnabled(cameraEnabled: Boolean) {
        mBindingChild?.btCamera?.also {
            val iconCamera =
                if (cameraEnabled) R.drawable.icon_camera_on else R.drawable.icon_camera_off
            val drawable = ResourceUtils.getDrawable(iconCamera)
            // setCompoundDrawables draws with the bounds already set on the drawable, so they are
            // set here; both sides use minimumHeight, so a minimum height of 48 gives bounds
            // 0,0,48,48.
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
            it.setCompoundDrawables(null, drawable, null, null)
        }
        mBindingChild?.btCamera?.setText(
            if (cameraEnabled) R.string.call_camera_on else R.string.call_camera_off
        )
    }

    private fun updateCameraVisible(visible: Boolean) {
        mBindingChild?.btCamera?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateSwitchEnabled(cameraEnabled: Boolean) {

        mBindingChild?.btSwitch?.also {
            val iconCamera =
                if (cameraEnabled) R.drawable.icon_switch_camera else R.drawable.icon_switch_camera_disable
            val drawable = ResourceUtils.getDrawable(iconCamera)
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight)
            it.setCompoundDrawables(null, drawable, null, null)
        }
        // Unlike the camera button, the label never changes; only the icon marks the enabled
        // state.
        mBindingChild?.btSwitch?.setText(R.string.call_switch)
    }

    private fun updateSwitchVisible(visible: Boolean) {
        mBindingChild?.btSwitch?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
