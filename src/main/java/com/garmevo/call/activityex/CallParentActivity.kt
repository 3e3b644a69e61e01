/*
 * Runs the shared call screen: a subclass supplies its own view binding, which is placed inside a
 * common parent layout whose buttons, texts and background follow the global CallManager state. In
 * initView the child binding is inflated by reflection from the subclass's type argument and
 * inserted at index 0 of frameLayoutParent. Then either the ongoing call is refreshed, or the
 * waiting UI is built and the request, answer or join action picked by CallManager.callStartStatus
 * is fired. onEvent registers this activity as the CallManagerEvent listener, so callbacks such as
 * onCallStart and onUpdateDuring drive the UI. Home, recent-apps and zoom presses can move the
 * call into a floating window, and onDestroy tears down notifications, the float, the watcher,
 * CallManager and the keep-alive service.
 */
package com.garmevo.call.activityex

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.garmevo.base.activity.BaseActivity
import com.garmevo.base.ext.click
import com.garmevo.call.CallManager
import com.garmevo.call.CallManagerEvent
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallParentBinding
import com.garmevo.call.service.CallKeepLiveService
import com.garmevo.call.util.FloatPopHelperEx
import com.garmevo.call.util.HomeWatcher
import com.garmevo.call.util.NotifyHelper
import com.garmevo.call.util.PermissionUtils

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

import kotlin.jvm.JvmField

import unnamed.AppSettings
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.Clock
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import com.bumptech.glide.request.target.SimpleTarget as DrawableCustomTarget
import unnamed.ImageLoader
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition as ResourceTransition
import unnamed.ToastHelper

/**
 * T is the child binding type, and a subclass must extend this class directly with a concrete T,
 * because initChildViewBinding reads it from the runtime class's generic superclass.
 */
abstract class CallParentActivity<T : ViewBinding> : BaseActivity<ActivityCallParentBinding>(), CallManagerEvent {

    /**
     * Stays null until initChildViewBinding runs, and remains null if the reflective inflate
     * fails.
     */
    @JvmField
    protected var mBindingChild: T? = null

    /**
     * Created lazily on first use. Both key callbacks only show the floating window when the
     * overlay permission check passes, and they pass no follow-up callback, unlike the zoom
     * button.
     */
    val homeWatcher: HomeWatcher by lazy {
        HomeWatcher(applicationContext, object : HomeWatcher.OnHomePressedListener {
            override fun onHomePressed() {
                if (PermissionUtils.checkFloatPermissionNoRequest(this@CallParentActivity)) {
                    showFloatDialog()
                }
            }

            override fun onRecentAppsPressed() {
                if (PermissionUtils.checkFloatPermissionNoRequest(this@CallParentActivity)) {
                    showFloatDialog()
                }
            }
        })
    }

    /**
     * The button getters may return null; every update method uses safe calls, so a layout without
     * a given button simply skips it.
     */
    abstract fun getBtMic(): TextView?
    abstract fun getBtAnswer(): TextView?
    abstract fun getBtAnswerArea(): View?
    abstract fun getBtHangUp(): TextView?
    fun freshOnCallStatus() {}

    /**
     * Negative durations are ignored. The first valid tick makes tvDuring visible, and the Long is
     * narrowed to Int before formatting.
     */
    fun updateDuring(during: Long) {
        if (during < 0) {
            return
        }
        if (mBinding.tvDuring.visibility != View.VISIBLE) {
            mBinding.tvDuring.visibility = View.VISIBLE
        }
        val mTimeText = Clock.formatDuration(during.toInt())
        mBinding.tvDuring.text = mTimeText
    }

    /**
     * Hiding the loading state also stops the NotifyHelper notification. Group and video calls
     * then hide the name and avatar, while one-to-one audio keeps them on screen.
     */
    fun updateLoadingVisible(visible: Boolean) {
        if (!visible) {
            NotifyHelper.stopNotify()
        }
        mBinding.animationView.visibility = if (visible) View.VISIBLE else View.GONE
        mBinding.tvRequestMode.visibility = if (visible) View.VISIBLE else View.GONE

        if (!visible) {
            if (CallManager.isGroupCall || CallManager.isVideo()) {
                hideUserInfo()
            }
        }
    }

    fun hideUserInfo() {
        mBinding.tvRequestName.visibility = View.GONE
        mBinding.ivRequestHead.visibility = View.GONE
    }

    /**
     * Switches to the connected layout: mic shown and on, answer area hidden, loading hidden.
     * Video calls get an empty hang-up label.
     */
    override fun onCallStart() {
        updateMicVisible(true)
        updateMicEnabled(true)
        updateAnswerVisible(false)
        updateHangupText(if (CallManager.isVideo()) "" else StringUtils.getString(R.string.call_hangup))
        updateLoadingVisible(false)
    }

    fun updateMicVisible(visible: Boolean) {
        getBtMic()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Avatars not starting with "http" are treated as relative and prefixed with the configured
     * baseUrl; null passes through unchanged. The image is blurred with radius 25 and sampling 20,
     * colour-filtered, and set as the parent background. Only exceptions thrown while building the
     * request are caught. A failed load never reaches onResourceReady, so the background stays as
     * it was.
     */
    private fun resolveAreaBg(avatar: String?) {
        val urlFinail =
            if (avatar != null && !avatar.startsWith("http")) AppSettings.getInstance().baseUrl + avatar
            else avatar
        try {
            Glide.with(this).load(urlFinail).apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        BlurTransformation(25, 20),
                        ColorFilterTransformation(ColorUtils.getColor(R.color.color_99000000))
                    )
                )
            ).into(object : DrawableCustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable, transition: ResourceTransition<in Drawable>?
                ) {
                    mBinding.frameLayoutParent.background = resource
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Drops the byCache flag and forwards to the single-argument overload.
     */
    override fun onSucceed(what: Any?, byCache: Boolean) {
        onSucceed(what)
    }

    override fun onSingleConfirm() {
        CallManager.realStartCall()
    }

    /**
     * The night-mode flag is recomputed before super handles the change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        mCurrentIsNightMod = isNightMode(this)
        super.onConfigurationChanged(newConfig)
    }

    override fun onHandleOnBackPressed(): Boolean {
        return true
    }

    /**
     * Open so subclasses can replace how the floating window is shown.
     */
    open fun showFloatDialog() {
        CallManager.showFloatDialog(this)
    }

    override fun onUpdateDuring(during: Long) {
        updateDuring(during)
    }

    /**
     * Registers the listener first so CallManager callbacks reach this screen, then wires the
     * click handlers.
     */
    override fun onEvent() {
        CallManager.bindCallManagerEvent(this)
        mBinding.btZoom.click {
            PermissionUtils.checkFloatPermission(this@CallParentActivity, { showFloatDialog() })
        }
        getBtMic()?.click {
            // Mic taps do nothing until the call is connected. The current state is read from the
            // engine's isMicOpen, and the button icon and toast are updated to the new state.
            if (!CallManager.isOnCall) {
                return@click
            }
            val mXCallEngine = CallManager.mCallEngine
            if (mXCallEngine != null && mXCallEngine.isMicOpen) {
                CallManager.mCallEngine?.closeMic()
                updateMicEnabled(false)
                ToastHelper.showBottom(R.string.call_tips_mic_off)
            } else {
                CallManager.mCallEngine?.openMic()
                updateMicEnabled(true)
                ToastHelper.showBottom(R.string.call_tips_mic_on)
            }
        }
        // On failure the answer area is shown again so the user can retry. On success the engine
        // is started.
        getBtAnswer()?.click {
            CallManager.callAnswer { success, error ->
                if (!success) {
                    ToastHelper.showBottomText(error)
                    updateAnswerVisible(true)
                } else {
                    CallManager.realStartCall()
                }
            }
        }
        // Only a successful discard closes the page. The toast is chosen in this order: connected
        // gives hangup_self; status 2 gives refused; group gives hangup_self; status 1 gives
        // cancel; anything else gives hangup_self. Example: a one-to-one outgoing call still
        // ringing (not on call, not group, status 1) shows call_tips_cancel.
        getBtHangUp()?.click {
            CallManager.callDiscard { success, error ->
                if (!success) {
                    ToastHelper.showBottomText(error)
                } else {
                    val message = if (CallManager.isOnCall) {
                        StringUtils.getString(R.string.call_tips_hangup_self)
                    } else {
                        if (CallManager.callStartStatus == 2) {
                            StringUtils.getString(R.string.call_tips_refused_self)
                        } else if (CallManager.isGroupCall) {
                            StringUtils.getString(R.string.call_tips_hangup_self)
                        } else {
                            if (CallManager.callStartStatus == 1) {
                                StringUtils.getString(R.string.call_tips_cancel)
                            } else {
                                StringUtils.getString(R.string.call_tips_hangup_self)
                            }
                        }
                    }
                    ToastHelper.showBottomText(message)
                    finishPage()
                }
            }
        }
    }

    /**
     * The child must be inflated before bindCallManger, which updates buttons through the abstract
     * getters. Index 0 puts the child view below the parent's own views in the frame.
     */
    override fun initView() {
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initChildViewBinding()
        mBinding?.frameLayoutParent?.addView(mBindingChild?.root, 0)
        bindCallManger()
        homeWatcher.startWatch()
        CallKeepLiveService.start(this)
    }

    // Inflates the child binding whose class is the subclass's type argument
    @Suppress("UNCHECKED_CAST")
    private fun initChildViewBinding() {
        // If the runtime class does not directly extend this class with a concrete type argument,
        // this cast throws ClassCastException, which the handlers below do not catch.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<T?>
        try {
            // Every generated view binding has a static inflate(LayoutInflater), so it is invoked
            // with a null receiver.
            val method = modelClass.getDeclaredMethod(
                "inflate", LayoutInflater::class.java
            )
            mBindingChild = method.invoke(null, layoutInflater) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * The add button and group area exist only for group calls. An ongoing call only refreshes the
     * UI; otherwise the waiting UI is built and the start action is fired once.
     */
    private fun bindCallManger() {
        mBinding.btAdd.visibility = if (CallManager.isGroupCall) View.VISIBLE else View.GONE
        mBinding.areaGroup.visibility = if (CallManager.isGroupCall) View.VISIBLE else View.GONE
        if (CallManager.isOnCall) {
            freshOnCallStatus()
        } else {
            freshStartCallStatus()
            executeStartCallAction()
        }
    }

    /**
     * Peer name, avatar and blurred background are set only for one-to-one calls. Status 1 is an
     * outgoing request; statuses 2 and 3 wait on this side, and only status 2 shows the answer
     * area because status 3 is answered automatically in executeStartCallAction. Status 4 joins a
     * group. Example: one-to-one incoming audio with status 2 hides the mic, shows the answer
     * area, and labels the buttons call_answer and call_refuse. Any other status leaves the text
     * empty and the buttons untouched.
     */
    open fun freshStartCallStatus() {
        if (!CallManager.isGroupCall) {
            mBinding.tvRequestName.text = CallManager.callSingleMember?.name ?: ""
            ImageLoader.getInstance().loadUrl(CallManager.callSingleMember?.avatar ?: "")
                .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                .into(mBinding.ivRequestHead)
            resolveAreaBg(CallManager.callSingleMember?.avatar ?: "")
        }
        updateLoadingVisible(true)
        var strRequestMode: String = ""
        when (CallManager.callStartStatus) {
            1 -> {
                if (CallManager.isGroupCall) {
                    strRequestMode = ""
                } else {
                    strRequestMode = StringUtils.getString(R.string.call_wait_for_answer_other)
                }
                updateMicVisible(true)
                updateMicEnabled(true)
                updateAnswerVisible(false)
                updateHangupText(if (CallManager.isVideo()) "" else StringUtils.getString(R.string.call_hangup))
            }

            2, 3 -> {
                strRequestMode = if (CallManager.isVideo() && CallManager.isGroupCall) StringUtils.getString(R.string.call_wait_for_answer_self_video_group)
                else if (CallManager.isVideo()) StringUtils.getString(R.string.call_wait_for_answer_self_video)
                else if (CallManager.isGroupCall) StringUtils.getString(R.string.call_wait_for_answer_self_audio_group)
                else StringUtils.getString(R.string.call_wait_for_answer_self_audio)
                updateMicVisible(CallManager.isVideo())
                updateMicEnabled(true)
                updateAnswerVisible(CallManager.callStartStatus == 2)
                updateAnswerText(if (CallManager.isVideo()) "" else StringUtils.getString(R.string.call_answer))
                updateHangupText(if (CallManager.isVideo()) "" else StringUtils.getString(R.string.call_refuse))
            }

            4 -> {
                strRequestMode =
                    if (CallManager.isVideo()) StringUtils.getString(R.string.call_wait_for_join_video_group)
                    else StringUtils.getString(R.string.call_wait_for_join_audio_group)
                updateMicVisible(CallManager.isVideo())
                updateMicEnabled(true)
                updateAnswerVisible(false)
                updateHangupText(if (CallManager.isVideo()) "" else StringUtils.getString(R.string.call_hangup))
            }
        }
        // Runs once after the when, so an unmatched status clears the text.
        updateLoadingText(strRequestMode)
    }

    /**
     * Statuses 2 and others start nothing and wait for the user's tap.
     */
    private fun executeStartCallAction() {
        when (CallManager.callStartStatus) {
            3 -> {
                CallManager.callAnswer { success, error ->
                    if (!success) {
                        ToastHelper.showBottomText(error)
                        updateAnswerVisible(true)
                    } else {
                        // The engine starts only after the automatic answer succeeds; on failure
                        // the answer area is shown so the user can answer manually.
                        CallManager.realStartCall()
                    }
                }
            }

            1 -> {
                // A failed request toasts and closes the page. On success only group calls start
                // the engine here; one-to-one calls are left to other paths such as
                // onSingleConfirm.
                CallManager.callRequestApi { success, error ->
                    if (!success) {
                        ToastHelper.showBottomText(error)
                        finishPage()
                    } else {
                        if (CallManager.isGroupCall) {
                            CallManager.realStartCall()
                        }
                    }
                }
            }

            4 -> {
                // A failed join closes the page; a successful one starts the engine right away.
                CallManager.callJoinApi { success, error ->
                    if (!success) {
                        ToastHelper.showBottomText(error)
                        finishPage()
                    } else {
                        CallManager.realStartCall()
                    }
                }
            }
        }
    }

    /**
     * The icon bounds use minimumHeight for both sides, so the icon is square. The label resource
     * is the opposite of the state: enabled sets call_mic_off, disabled sets call_mic_on.
     */
    fun updateMicEnabled(enabled: Boolean) {
        getBtMic()?.let {
            val micDrawable: Drawable =
                ResourceUtils.getDrawable(if (enabled) R.drawable.icon_mic_on else R.drawable.icon_mic_off)
            micDrawable.setBounds(0, 0, micDrawable.minimumHeight, micDrawable.minimumHeight)
            it.setCompoundDrawables(null, micDrawable, null, null)
        }
        getBtMic()?.setText(if (enabled) R.string.call_mic_off else R.string.call_mic_on)
    }

    /**
     * Coming back to this activity removes any floating call window.
     */
    override fun onRestart() {
        super.onRestart()
        FloatPopHelperEx.hideFloatPop()
    }

    fun updateAnswerText(str: String) {
        getBtAnswer()?.text = str
    }

    fun updateLoadingText(str: String) {
        mBinding.tvRequestMode.text = str
    }

    fun updateHangupText(str: String) {
        getBtHangUp()?.text = str
    }

    /**
     * finishAffinity also finishes the activities below this one that share its affinity in the
     * task.
     */
    fun finishPage() {
        this.finishAffinity()
    }

    fun updateAnswerVisible(visible: Boolean) {
        getBtAnswerArea()?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Every destruction, including the one triggered by finishPage, releases CallManager and stops
     * the keep-alive service started in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        NotifyHelper.stopNotify()
        FloatPopHelperEx.hideFloatPop()
        homeWatcher.stopWatch()
        CallManager.release()
        CallKeepLiveService.stop(this)
    }
}
