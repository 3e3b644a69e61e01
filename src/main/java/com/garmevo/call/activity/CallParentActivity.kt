/*
 * Base screen for an audio or video call. It inflates a subclass's own ViewBinding by reflection
 * and slots it under the shared parent layout. It builds a group or one-to-one call view model
 * from intent extras, then binds that model's LiveData to the shared duration, waiting and button
 * views; subclasses supply those buttons and handle room events collected from the model's event
 * flow. A home/recent-apps watcher runs between initView and onDestroy, and it opens a floating
 * window only when that permission is already granted. The floating window is hidden again on
 * restart and on destroy, and back presses are consumed.
 */
package com.garmevo.call.activity

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.garmevo.base.activity.BaseActivity
import com.garmevo.call.R
import com.garmevo.call.databinding.ActivityCallParentBinding
import com.garmevo.call.util.FloatPopHelper
import com.garmevo.call.util.HomeWatcher
import com.garmevo.call.util.NotifyHelper
import com.garmevo.call.util.PermissionUtils
import com.garmevo.call.util.viewModelByFactory
import com.garmevo.call.viewmodel.CallViewModel
import com.garmevo.call.viewmodel.GroupCallViewModel
import com.garmevo.call.viewmodel.SingleCallViewModel
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import io.livekit.android.events.RoomEvent
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.launch
import unnamed.AppSettings
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.Clock
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import com.bumptech.glide.request.target.SimpleTarget as DrawableCustomTarget
import unnamed.ImageLoader
import unnamed.MessageRepository
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.Transition as ResourceTransition

/**
 * T is read reflectively from the direct superclass's first type argument, so a subclass must
 * extend this class with its concrete binding type.
 */
abstract class CallParentActivity<T : ViewBinding?> : BaseActivity<ActivityCallParentBinding>() {
    @JvmField
    protected var mBindingChild: T? = null
    var userHead: String? = null
    var userNickName: String? = null
    var selfHead: String? = null
    var selfNickName: String? = null

    //呼叫视图模型
    val viewModel: CallViewModel by viewModelByFactory<CallViewModel> {
        // The factory runs on first access of viewModel; absent hash or chatId become empty
        // strings, callMode defaults to 1, isCallAnswer to true.
        val hash = intent.getStringExtra("hash")
        val chatId = intent.getStringExtra("chatId")
        val callMode = intent.getIntExtra("callMode", 1)
        val isCallAnswer = intent.getBooleanExtra("isCallAnswer", true)
        val isAutoAnswer = intent.getBooleanExtra("isAutoAnswer", false)
        val isGroupCall = intent.getBooleanExtra("isGroupCall", false)
        val isJoinGroupCall = intent.getBooleanExtra("isJoinGroupCall", false)
        val groupMembers = intent.getParcelableArrayListExtra<CallMemberDTO>("groupMembers")

        // Only group calls receive the join flag and member list; the single-call model ignores
        // those extras.
        if (isGroupCall) {
            return@viewModelByFactory GroupCallViewModel(
                chatId ?: "", hash ?: "", callMode,
                isCallAnswer, isAutoAnswer, isJoinGroupCall, groupMembers, this.application
            )
        } else {
            return@viewModelByFactory SingleCallViewModel(
                chatId ?: "", hash ?: "", callMode,
                isCallAnswer, isAutoAnswer, this.application
            )
        }

    }

    /**
     * Forwards to the one-argument overload and drops the result flag.
     */
    override fun onSucceed(what: Any?, result: Boolean) {
        onSucceed(what)
    }

    fun onConfirmCall(hash: String) {
        viewModel.onCallConfirm(hash)
    }

    fun callInvite(hash: String?, members: ArrayList<CallMemberDTO>?) {
        viewModel.callInvite(hash ?: "", members)
    }

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //设置子类ViewBinding
        initChildViewBinding()
        // Index 0 puts the child root beneath the parent layout's existing children, so the shared
        // controls draw on top.
        mBinding?.frameLayoutParent?.addView(mBindingChild?.root, 0)

        userNickName = getIntent().getStringExtra("userNickname")
        userHead = getIntent().getStringExtra("userHead")
        // Both self fields are null when no user info is stored.
        selfHead = AppSettings.getInstance().userInfo?.avatar
        selfNickName = AppSettings.getInstance().userInfo?.nickname
        mBinding?.tvRequestName?.text = userNickName
        val options = R.mipmap.default_avatar
        ImageLoader.getInstance().loadUrl(userHead).placeholder(options).error(options)
            .into(mBinding?.ivRequestHead)
        resolveAreaBg()
        // The member area is shown only for group calls.
        mBinding?.areaGroup?.visibility = if (viewModel.isGroupCall) View.VISIBLE else View.GONE

        // Paired with stopWatch in onDestroy.
        homeWatcher.startWatch()
    }

    override fun onEvent() {
        //浮窗展示
        click(mBinding?.btZoom) {
            // Asks for the overlay permission if needed, then shows the floating window.
            PermissionUtils.checkFloatPermission(this, { showFloatDialog() })
        }

        viewModel.finish.observe(this) {
            // Closes this activity and those beneath it in the task that share its affinity.
            if (it) finishAffinity()
        }
        viewModel.during.observe(this) { s: Long? ->
            if (s!! < 0) {
                // Negative durations are ignored, so the previous text stays; the first
                // non-negative value reveals tvDuring.
                return@observe
            }
            if (mBinding?.tvDuring?.visibility != View.VISIBLE) {
                mBinding?.tvDuring?.visibility = View.VISIBLE
            }
            val str = Clock.formatDuration(s.toInt())
            mBinding?.tvDuring?.text = str
        }
        viewModel.loadingVisible.observe(this) { visible ->
            if (!visible) {
                // Leaving the waiting state stops the ringing notification.
                NotifyHelper.stopNotify()
            }
            //呼叫等待中
            mBinding?.animationView?.visibility = if (visible) View.VISIBLE else View.GONE
            mBinding?.tvRequestMode?.visibility = if (visible) View.VISIBLE else View.GONE
            // The add-member button appears only in a group call after waiting ends.
            mBinding?.btAdd?.visibility =
                if (visible || !viewModel.isGroupCall) View.GONE else View.VISIBLE
            //加入时,隐藏用户头像和昵称
            if (!visible && (viewModel.isGroupCall || viewModel.isVideo())) {
                hideUserInfo()
            }
        }
        viewModel.loadingText.observe(this) { text ->
            //等待中
            mBinding?.tvRequestMode?.text = text
        }
        viewModel.answerVisible.observe(this) { visible ->
            //呼叫中
            click(getBtAnswer()) { viewModel.callAnswer(viewModel.hash) }
            getBtAnswerArea()?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.hangupText.observe(this) { text ->
            click(getBtHangUp()) { viewModel.callHangup(viewModel.hash) }
            getBtHangUp()?.text = text
        }
        viewModel.answerText.observe(this) { text -> getBtAnswer()?.text = text }
        viewModel.micVisible.observe(this) { visible ->
            getBtMic()?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.micEnabled.observe(this) { enabled ->
            click(getBtMic()) { viewModel.setMicEnabled(!enabled) }
            getBtMic()?.let { btMic ->
                ResourceUtils.getDrawable(if (enabled) R.drawable.icon_mic_on else R.drawable.icon_mic_off)
                    .let {
                        // Both bounds use minimumHeight, giving a square icon.
                        it.setBounds(0, 0, it.minimumHeight, it.minimumHeight)
                        btMic.setCompoundDrawables(null, it, null, null)
                    }
            }
            // The label names the action a tap will take, so the off string shows while the mic is
            // enabled.
            getBtMic()?.setText(if (enabled) R.string.call_mic_off else R.string.call_mic_on)
        }
        // Collection is tied to the activity lifecycle scope and ends with it; null events are
        // skipped.
        lifecycleScope.launch {
            launch {
                viewModel.event.collect { event ->
                    event?.let { onRoomEvent(it) }
                }
            }
        }
    }

    /**
     * 通化房间全局事件
     */
    abstract fun onRoomEvent(event: RoomEvent)

    /**
     * 创建livekit。room
     */
    abstract fun createAndRoom(endpoint: String, token: String)

    /**
     * 挂断按钮
     */
    abstract fun getBtHangUp(): TextView?

    /**
     * 接听按钮
     */
    abstract fun getBtAnswer(): TextView?

    /**
     * 静音按钮
     */
    abstract fun getBtMic(): TextView?

    /**
     * 来电接听,挂断区域
     */
    abstract fun getBtAnswerArea(): View?

    override fun onDestroy() {
        super.onDestroy()
        // Clears the notification, floating window and key watcher so none outlive the call
        // screen.
        NotifyHelper.stopNotify()
        FloatPopHelper.hideFloatPop()
        homeWatcher.stopWatch()
    }

    override fun onRestart() {
        super.onRestart()
        //隐藏悬浮窗
        FloatPopHelper.hideFloatPop()
    }

    /**
     * 显示悬浮窗
     */
    open fun showFloatDialog() {
        // Prevents a second floating window.
        if (FloatPopHelper.isFloatPopShowing) return
        val isVideo = viewModel.isVideo()
        val isGroup = viewModel.isGroupCall
        val isCalling = viewModel.inOnCalling
        // While the call is still ringing (inOnCalling) no time is shown; otherwise the current
        // duration is formatted, using 0 if none has been posted.
        val time = if (viewModel.inOnCalling) "" else Clock.formatDuration(viewModel.during.value?.toInt() ?: 0)
        FloatPopHelper.showFloat(this, isVideo, isGroup, isCalling, time)
    }

    /**
     * 成员加入房间
     */
    fun onMemberJoin(members: ArrayList<CallMemberDTO>?) {
        viewModel.onMemberJoin(members)
    }

    fun onMemberLeave(member: CallMemberDTO?, leaveReason: String) {
        viewModel.onMemberLeave(member, leaveReason)
    }

    private fun initChildViewBinding() {
        // Relies on the generated static inflate(LayoutInflater) of the binding class; invoke gets
        // a null receiver because the method is static.
        val superclass: Type? = javaClass.genericSuperclass
        val clazz =
            (superclass as ParameterizedType?)?.actualTypeArguments?.get(0) as Class<T>
        try {
            val method = clazz.getDeclaredMethod(
                "inflate", LayoutInflater::class.java
            )
            mBindingChild = method.invoke(null, layoutInflater) as T
        } catch (e: NoSuchMethodException) {
            // Reflection failures are only printed, leaving mBindingChild null.
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 主题改变
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The night-mode flag is recorded before the superclass handles the change.
        mCurrentIsNightMod = isNightMode(applicationContext)
        super.onConfigurationChanged(newConfig)
    }

    fun hideUserInfo() {
        mBinding?.tvRequestName?.visibility = View.GONE
        mBinding?.ivRequestHead?.visibility = View.GONE
    }

    val homeWatcher: HomeWatcher by lazy {
        HomeWatcher(this.applicationContext, object : HomeWatcher.OnHomePressedListener {
            override fun onHomePressed() {
                // Pressing home or recents never prompts for permission; the floating window shows
                // only if overlay permission is already held.
                if (PermissionUtils.checkFloatPermissionNoRequest(this@CallParentActivity))
                    showFloatDialog()
            }

            override fun onRecentAppsPressed() {
                if (PermissionUtils.checkFloatPermissionNoRequest(this@CallParentActivity))
                    showFloatDialog()
            }
        })
    }

    /**
     * 阻断返回事件，重写返回true
     */
    override fun onHandleOnBackPressed(): Boolean {
        // Returning true consumes back, so the call screen cannot be left with the back key.
        return true
    }

    private fun resolveAreaBg() {
        // A relative avatar path is prefixed with the configured baseUrl, e.g. "/a.png" becomes
        // baseUrl + "/a.png"; a null avatar is passed to Glide unchanged.
        var avatarUri = userHead

        // 如果头像是相对路径，拼接服务器地址
        if (avatarUri != null && !avatarUri.startsWith("http")) {
            val baseUrl = MessageRepository.getInstance().config.baseUrl
            avatarUri = baseUrl + avatarUri
        }
        try {
            // The avatar is blurred (radius 25, sampling 20) and then tinted with the dark overlay
            // color; the result becomes the parent frame's background.
            Glide.with(this).load(avatarUri)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            BlurTransformation(25, 20),
                            ColorFilterTransformation(ColorUtils.getColor(R.color.color_99000000))
                        )
                    )
                )
                .into(object : DrawableCustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: ResourceTransition<in Drawable?>?
                    ) {
                        mBinding.frameLayoutParent.background = resource
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
