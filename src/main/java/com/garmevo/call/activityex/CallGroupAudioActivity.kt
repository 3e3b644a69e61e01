/*
 * Audio screen for a multi-party call. It adds a hands-free toggle to the shared group-call base
 * class and supplies the mic, answer and hang-up buttons that the base class asks for. A click
 * goes through CallManager.mCallEngine to switch the speaker, then redraws the button and shows a
 * bottom toast. onCallStart and freshStartCallStatus set the button from the engine and from
 * CallManager.callStartStatus.
 */
package com.garmevo.call.activityex

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.garmevo.call.CallManager
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallAudioBinding
import unnamed.ToastHelper

/**
 * 多人通话界面 - 音频
 */
class CallGroupAudioActivity :   CallParentGroupActivity<ActivityCallAudioBinding>() {


    /**
     * The answer area is just the answer button itself, so the base class treats that one view as
     * the whole answer region.
     */
    override fun getBtAnswerArea(): View? {
        return this.getBtAnswer()
    }

    //region 事件回调
    @SuppressLint("CheckResult")
    override fun onEvent() {
        super.onEvent()

        //声音免提模式
        click(mBindingChild?.btHandsFree) {
            if (!CallManager.isOnCall) return@click
            // Only an explicit false from isPreview blocks the toggle. A null engine gives null,
            // which is not false, so the click goes on.
            if (CallManager.mCallEngine?.isPreview() == false) return@click

            if (CallManager.mCallEngine?.isSpeakerOpen() == true) {
                CallManager.mCallEngine?.closeSpeaker()
                updateHandsFreeEnabled(false)
                ToastHelper.showBottom(R.string.call_tips_hands_free_off)
            } else {
                CallManager.mCallEngine?.openSpeaker()
                updateHandsFreeEnabled(true)
                ToastHelper.showBottom(R.string.call_tips_hands_free_on)
            }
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
    //endregion


    //region 通话中方法
    override fun onCallStart() {
        super.onCallStart()

        updateHandsFreeVisible(true)
        //在通话开启后，获取当前扬声器的模式，来更新图标
        updateHandsFreeEnabled(CallManager.mCallEngine?.isSpeakerOpen() ?: true)
    }

    override fun freshStartCallStatus() {
        super.freshStartCallStatus()
        // Status 1 shows the button with its off look. Statuses 2, 3 and 4 hide it and reset it to
        // off. Any other value leaves the button as it was.
        when (CallManager.callStartStatus) {

            1 -> {
                updateHandsFreeVisible(true)
                updateHandsFreeEnabled(false)
            }

            2, 3, 4 -> {
                updateHandsFreeVisible(false)
                updateHandsFreeEnabled(false)
            }
        }
    }
    //endregion


    //region 控制方法

    //更新handsFree的可见性
    private fun updateHandsFreeVisible(visible: Boolean) {
        mBindingChild?.btHandsFree?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    //更新handsFree的启用
    private fun updateHandsFreeEnabled(enabled: Boolean) {

        mBindingChild?.btHandsFree?.let {
            val icon=if(enabled) R.drawable.icon_hands_free_on else R.drawable.icon_hands_free_off
            val drawable = ResourceUtils.getDrawable(icon);
            // setCompoundDrawables draws nothing unless bounds are set. minimumHeight is used for
            // both sides, so a 48 px tall icon is drawn as a 48 x 48 square.
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight);
            it.setCompoundDrawables(null,  drawable , null, null);
        }
        mBindingChild?.btHandsFree?.setText(if(enabled) R.string.call_hands_free_on else R.string.call_hands_free_off)
    }
    //endregion


    override fun onSucceed(parentId: Any?, child : Boolean) {
        // Drops the child flag and forwards to the one-argument onSucceed overload.
        onSucceed(parentId)
    }
}
