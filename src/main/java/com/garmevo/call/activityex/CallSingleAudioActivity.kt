/*
 * Audio screen for a one-to-one call, built on the single-call base class with the same hands-free
 * toggle as the group audio screen. Its member add, delete and status callbacks are empty, so
 * member changes do not touch this screen. A click checks CallManager.isOnCall and the engine's
 * preview state, flips the speaker, redraws the button and shows a bottom toast. onCallStart and
 * freshStartCallStatus set the button's visibility and look from the engine and from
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
import com.garmevo.call.entity.CallMemberExEntity
import unnamed.ToastHelper

/**
 * 单人通话界面  - 音频
 */
class CallSingleAudioActivity : CallParentActivity<ActivityCallAudioBinding>() {

    //region 事件回调
    //没使用该事件，置空方法
    override fun onCallMemberAdd(members: List<CallMemberExEntity>) {

    }

    //没使用该事件，置空方法
    override fun onCallMemberDel(member: CallMemberExEntity) {

    }

    //没使用该事件，置空方法
    override fun onCallMemberStatusUpdate(member: CallMemberExEntity) {
    }
    //endregion


    //region 事件回调
    @SuppressLint("CheckResult")
    override fun onEvent() {
        super.onEvent()

        //声音免提模式
        click(mBindingChild?.btHandsFree) {
            if (!CallManager.isOnCall) return@click
            // Only an explicit false from isPreview stops the click; a null engine passes this
            // check.
            if (CallManager.mCallEngine?.isPreview() == false) return@click

            // The branch follows isSpeakerOpen. Null counts as closed, so the speaker-on branch
            // runs.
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

    override fun getBtHangUp(): TextView? {
        return mBindingChild?.btHangup
    }

    override fun getBtMic(): TextView? {
        return mBindingChild?.btMic
    }

    override fun getBtAnswer(): TextView? {
        return mBindingChild?.btAnswer
    }

    override fun onSucceed(parentId: Any?, child : Boolean) {
        // Drops the child flag and forwards to the one-argument onSucceed overload.
        onSucceed(parentId)
    }
    //endregion

    override fun getBtAnswerArea(): View? {
        // The answer button itself serves as the answer region.
        return getBtAnswer()
    }


    //region 通话中方法
    override fun onCallStart() {
        super.onCallStart()

        // The button is shown after super.onCallStart. Its look is then read back from the engine,
        // and a null engine falls back to the on look.
        updateHandsFreeVisible(true)
        //在通话开启后，获取当前扬声器的模式，来更新图标
        updateHandsFreeEnabled(CallManager.mCallEngine?.isSpeakerOpen() ?: true)
    }

    override fun freshStartCallStatus() {
        super.freshStartCallStatus()
        // Status 1 shows the button with its off look. Statuses 2, 3 and 4 hide it and reset it to
        // off. Other values leave it untouched.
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
   // endregion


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
            // setCompoundDrawables needs explicit bounds. Using minimumHeight for both sides makes
            // a 48 px tall icon a 48 x 48 square.
            drawable.setBounds(0, 0, drawable.minimumHeight, drawable.minimumHeight);
            it.setCompoundDrawables(null,  drawable , null, null);
        }
        // The label follows the same flag as the icon, so the two always match.
        mBindingChild?.btHandsFree?.setText(if(enabled) R.string.call_hands_free_on else R.string.call_hands_free_off)
    }
    //endregion
}
