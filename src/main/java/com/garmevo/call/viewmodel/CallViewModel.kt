/*
 * Base view model for a one-to-one or group call on LiveKit. It lazily builds a Room with its own
 * OkHttp client and, when hardware codec support is reported, an H264-only encoder factory. Room
 * events, participant events and button states are exposed as StateFlow and LiveData. At
 * construction it starts collectors on the room and picks one of three start paths (join group,
 * answer, request); each sets the initial button states and calls an abstract signaling method.
 * Once a subclass calls connectToRoom with an endpoint and token, the media controls unlock and a
 * one-second timer starts, and onCleared tears everything down.
 */
package com.garmevo.call.viewmodel

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils

import com.garmevo.call.R
import com.garmevo.call.engine.livekit.encoder.WhitelistDefaultVideoEncoderFactory
import com.garmevo.call.service.CallKeepLiveService
import com.garmevo.call.util.FloatPopHelper
import com.garmevo.call.util.interval.Interval
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.ConnectOptions
import io.livekit.android.audio.AudioSwitchHandler
import io.livekit.android.events.ParticipantEvent
import io.livekit.android.events.RoomEvent
import io.livekit.android.room.Room
import io.livekit.android.room.participant.ConnectionQuality
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.CameraPosition
import io.livekit.android.room.track.LocalScreencastVideoTrack
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.util.flow
import java.net.Proxy
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.webrtc.EglBase
import unnamed.AppSettings
import unnamed.Clock
import unnamed.HardwareCodecSupport
import unnamed.NetworkSettings
import unnamed.ToastHelper

/**
 * hash is passed to every signaling call and can be reassigned; callModel 0 means video, as read
 * by isVideo; isJoinGroupCall only has an effect together with isGroupCall.
 */
abstract class CallViewModel(
    val chatId: String,
    var hash: String,
    val callModel: Int,//0 为视频通话
    val isCallAnswer: Boolean,
    val isAutoAnswer: Boolean,
    val isGroupCall: Boolean = false,
    val isJoinGroupCall: Boolean = false,
    val groupMembers: List<CallMemberDTO>? = null,
    application: Application
) : LifecycleViewModel(application) {
    /**
     * Filled on first use by initAudioManager and read only by switchHandsFree.
     */
    var audioManager: AudioManager? = null
    val selfId = AppSettings.getInstance().loginInfo?.userUID ?: ""
    /**
     * Assigned at the top of init, so it exists before startTimer or onCleared can touch it.
     */
    lateinit var interval: Interval
    /**
     * Starts true and is set to false only in connectToRoom; while it is true, screen capture,
     * hands-free, camera flip, mic and camera toggles all return without doing anything.
     */
    var inOnCalling = true
    var localScreencastTrack: LocalScreencastVideoTrack? = null
    val audioHandler = AudioSwitchHandler(application)//livekit在Android上使用AudioSwitchHandler操作耳机麦克风相关
    /**
     * Only created on the hardware-encoder path; onCleared releases it and sets it back to null.
     */
    private var eglBase: EglBase? = null
    /**
     * Built on first access, which happens in the collectors launched from init, so every later
     * use shares this single Room.
     */
    val room by lazy {
        // when(true) takes the first branch whose condition is true; if hardware support is false,
        // null is passed, so no encoder factory override is given to LiveKit.
        val encoder = when (true) {
            HardwareCodecSupport.isSupported() -> WhitelistDefaultVideoEncoderFactory(EglBase.create().also { eglBase = it }.eglBaseContext, true, true).apply {
                setCodecWhitelist(listOf("H264"))
            }
            else -> null
        }
        // Read timeout is 20 s, and write and connect timeouts are 10 s each; the proxy is forced
        // off only when NetworkSettings.noProxy is set, otherwise OkHttp's default proxy selection
        // applies.
        val builder = OkHttpClient.Builder().apply {
            readTimeout(20000L, TimeUnit.MILLISECONDS)
            writeTimeout(10000L, TimeUnit.MILLISECONDS)
            connectTimeout(10000L, TimeUnit.MILLISECONDS)
            if (NetworkSettings.noProxy) {
                proxy(Proxy.NO_PROXY)
            }
        }.build()
        // Passing audioHandler here makes the room use the same AudioSwitchHandler instance this
        // class holds.
        LiveKit.create(
            application, RoomOptions(
                adaptiveStream = true,
                dynacast = true
            ), LiveKitOverrides(
                okHttpClient = builder, videoEncoderFactory = encoder, audioHandler = audioHandler
            )
        )
    }
    val activeMembers = CopyOnWriteArrayList<CallMemberDTO>()
    val mutableActiveMembersAdd = MutableStateFlow<List<CallMemberDTO>>(emptyList())
    val activeMembersAdd = mutableActiveMembersAdd.hide()
    val mutableActiveMembersDel = MutableStateFlow<Pair<CallMemberDTO, String>?>(null)
    val activeMembersDel = mutableActiveMembersDel.hide()
    /**
     * Receives every room event except FailedToConnect and ConnectionQualityChanged, which init
     * handles itself. Because a StateFlow keeps only the latest value, a slow collector can miss
     * events that arrive in quick succession.
     */
    val mutableRoomEvent = MutableStateFlow<RoomEvent?>(null)
    val event = mutableRoomEvent.hide()
    val mutableLocalParticipantEvent = MutableStateFlow<ParticipantEvent?>(null)
    val localParticipantEvent = mutableLocalParticipantEvent.hide()
    /**
     * Holds one participant, not the whole set: see the collector in init.
     */
    val mutableRemoteParticipant = MutableStateFlow<Participant?>(null)
    val remoteParticipant = mutableRemoteParticipant.hide()
    /**
     * Each non-null value is logged by the collector in init; dismissError resets it to null.
     */
    val mutableError = MutableStateFlow<Throwable?>(null)
    val error = mutableError.hide()
    /**
     * True from the start and set to false only after a successful connectToRoom.
     */
    val mutableLoadingVisible = MutableLiveData(true)
    val loadingVisible = mutableLoadingVisible.hide()
    val mutableLoadingText = MutableLiveData("")
    val loadingText = mutableLoadingText.hide()
    val mutableMicVisible = MutableLiveData(false)
    val micVisible = mutableMicVisible.hide()
    val mutableMicEnabled = MutableLiveData(false)
    val micEnabled = mutableMicEnabled.hide()
    val mutableCameraVisible = MutableLiveData(false)
    val cameraVisible = mutableCameraVisible.hide()
    val mutableCameraEnabled = MutableLiveData(false)
    val cameraEnabled = mutableCameraEnabled.hide()
    val mutableHandsFreeVisible = MutableLiveData(false)
    val handsFreeVisible = mutableHandsFreeVisible.hide()
    val mutableHandsFreeEnabled = MutableLiveData(false)
    val handsFreeEnabled = mutableHandsFreeEnabled.hide()
    val mutableSwitchVisible = MutableLiveData(false)
    val switchVisible = mutableSwitchVisible.hide()
    val mutableSwitchEnabled = MutableLiveData(false)
    val switchEnabled = mutableSwitchEnabled.hide()
    val mutableAnswerVisible = MutableLiveData(false)
    val answerVisible = mutableAnswerVisible.hide()
    /**
     * -1 until startTimer posts its first tick.
     */
    val mutableDuring = MutableLiveData(-1L)
    val during = mutableDuring.hide()
    val mutableHangupText = MutableLiveData("")
    val hangupText = mutableHangupText.hide()
    val mutableAnswerText = MutableLiveData("")
    val answerText = mutableAnswerText.hide()
    val mutableFinish = MutableLiveData(false)
    val finish = mutableFinish.hide()
    val mutableScreencastEnabled = MutableLiveData(false)
    val screenShareEnabled = mutableScreencastEnabled.hide()

    /**
     * Caches the system AudioManager so repeated hands-free toggles reuse one instance.
     */
    private fun initAudioManager() {
        if (audioManager == null) {
            audioManager = getApplication<Application>().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        }
    }

    /**
     * interval must be created before the coroutines below run, because an auto-answer or a fast
     * connect may reach startTimer.
     */
    init {
        interval = Interval(
            period = 1L, timeUnit = TimeUnit.SECONDS
        ).life(this)
        viewModelScope.launch {
            launch {
                error.collect {
                    LogUtils.eTag("CallViewModel",it)
                }
            }
            launch {
                room.events.events.collect {
                    when (it) {
                        is RoomEvent.FailedToConnect -> {//链接失败的处理
                            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_connect_fail))
                            mutableError.value = it.error
                        }

                        is RoomEvent.ConnectionQualityChanged -> {//连接质量变化
                            // Only POOR quality shows a toast, and the text depends on whether the
                            // affected identity equals selfId; other quality changes are dropped
                            // silently.
                            if (it.quality == ConnectionQuality.POOR) {
                                ToastHelper.showBottomText(StringUtils.getString(if (it.participant.identity == selfId) R.string.call_tips_connection_poor_self else R.string.call_tips_connection_poor_other))
                            }
                        }

                        else -> mutableRoomEvent.value = it
                    }
                }
            }
            //本地用户事件
            launch {
                room.localParticipant.events.events.collect {
                    mutableLocalParticipantEvent.value = it
                }
            }
            //远程用户进入房间事件
            launch {
                // The property flow emits the whole participant map on each change. Every entry is
                // written in turn, so only the last one iterated remains in
                // mutableRemoteParticipant, and an empty map leaves the previous value in place.
                room::remoteParticipants.flow.collect {
                    it.entries.forEach { (_, p) ->
                        mutableRemoteParticipant.value = p
                    }
                }
            }
            mutableLoadingVisible.postValue(true)
            //是否是加入群通话
            if (isGroupCall && isJoinGroupCall) {
                mutableLoadingText.postValue(if (isVideo()) (StringUtils.getString(R.string.call_wait_for_join_video_group)) else (StringUtils.getString(R.string.call_wait_for_join_audio_group)))
                showJoin()
            } else if (isCallAnswer) {//如果是接听方
                // Text is chosen in this order: video group, video, audio group, plain audio. For
                // example, a group voice call gets call_wait_for_answer_self_audio_group.
                mutableLoadingText.postValue(if (isVideo() && isGroupCall) (StringUtils.getString(R.string.call_wait_for_answer_self_video_group)) else if (isVideo()) (StringUtils.getString(R.string.call_wait_for_answer_self_video)) else if (isGroupCall) StringUtils.getString(
                    R.string.call_wait_for_answer_self_audio_group
                ) else StringUtils.getString(R.string.call_wait_for_answer_self_audio))
                showAnswer()
            } else {//如果是发起方
                // A one-to-one caller sees a waiting text; a group caller gets an empty string.
                mutableLoadingText.postValue(if (!isGroupCall) (StringUtils.getString(R.string.call_wait_for_answer_other)) else "")
                showRequest()
            }
        }
        // Started once per view model and stopped in onCleared.
        CallKeepLiveService.start(application)
    }

    /**
     * Join state: the camera and switch buttons are visible but disabled, the mic button shows
     * only for video calls, and hands-free stays hidden until connectToRoom reveals it.
     */
    private fun showJoin() {
        mutableMicVisible.postValue(isVideo())
        mutableMicEnabled.postValue(true)
        mutableHandsFreeVisible.postValue(false)
        mutableHandsFreeEnabled.postValue(false)
        mutableCameraVisible.postValue(true)
        mutableCameraEnabled.postValue(false)
        mutableSwitchVisible.postValue(true)
        mutableSwitchEnabled.postValue(false)
        mutableAnswerVisible.postValue(false)
        mutableHangupText.postValue(if (isVideo()) "" else StringUtils.getString(R.string.call_hangup))
        //请求加入通话
        callJoin(hash = hash)
    }

    /**
     * Called only from showJoin with the current hash.
     */
    abstract fun callJoin(hash: String)

    abstract fun callInvite(hash: String, groupMembers: List<CallMemberDTO>?)
    /**
     * The track is published before capture starts. The foreground service is started before
     * startCapture, because Android requires a running foreground service for media projection
     * capture on recent versions.
     */
    fun startScreenCapture(mediaProjectionPermissionResultData: Intent) {
        if (inOnCalling) return
        val localParticipant = room.localParticipant
        viewModelScope.launch {
            // 创建并发布共享采集的视频轨道
            val screencastTrack = localParticipant.createScreencastTrack(mediaProjectionPermissionResultData = mediaProjectionPermissionResultData)
            localParticipant.publishVideoTrack(screencastTrack)
            // 启动屏幕捕获和前台服务
            screencastTrack.startForegroundService(null, null)
            screencastTrack.startCapture()
            localScreencastTrack = screencastTrack
            mutableScreencastEnabled.postValue(screencastTrack.enabled)
        }
    }

    fun stopScreenCapture() {
        if (inOnCalling) return
        viewModelScope.launch {
            // Does nothing when no screencast was started. The field is not cleared, so the posted
            // state is read from the stopped track.
            localScreencastTrack?.let { track ->
                track.stop()
                room.localParticipant.unpublishTrack(track)
                mutableScreencastEnabled.postValue(localScreencastTrack?.enabled ?: false)
            }
        }
    }

    fun switchHandsFree() {
        if (inOnCalling) return
        viewModelScope.launch {
            initAudioManager()
            val audioManager = audioManager ?: return@launch
            // Flips the current speakerphone state, then posts the value read back from
            // AudioManager rather than the intended one.
            val isSpeakerPhoneOn = audioManager.isSpeakerphoneOn
            audioManager.isSpeakerphoneOn = !isSpeakerPhoneOn
            mutableHandsFreeEnabled.postValue(audioManager.isSpeakerphoneOn)
            ToastHelper.showBottomText(StringUtils.getString(if (audioManager.isSpeakerphoneOn) R.string.call_tips_hands_free_on else R.string.call_tips_hands_free_off))
        }
    }

    fun flipCamera() {
        if (inOnCalling) return
        // Returns silently when there is no camera publication or its track is not a
        // LocalVideoTrack.
        val track = (room.localParticipant.getTrackPublication(Track.Source.CAMERA)?.track) as? LocalVideoTrack
        val trackOptions = track?.options ?: return
        // Only FRONT and BACK are swapped; any other position passes null to switchCamera.
        val newPosition = when (trackOptions.position) {
            CameraPosition.FRONT -> CameraPosition.BACK
            CameraPosition.BACK -> CameraPosition.FRONT
            else -> null
        }
        track.switchCamera(position = newPosition)
    }

    /**
     * Posts the requested value as-is, without reading back the microphone state after the call.
     */
    fun setMicEnabled(enabled: Boolean) {
        if (inOnCalling) return
        viewModelScope.launch {
            val localParticipant = room.localParticipant
            localParticipant.setMicrophoneEnabled(enabled)
            mutableMicEnabled.postValue(enabled)
            ToastHelper.showBottomText(StringUtils.getString(if (enabled) R.string.call_tips_mic_on else R.string.call_tips_mic_off))
        }
    }

    fun setCameraEnabled(enabled: Boolean) {
        if (inOnCalling) return
        viewModelScope.launch {
            val localParticipant = room.localParticipant
            localParticipant.setCameraEnabled(enabled)
            mutableCameraEnabled.postValue(enabled)
            ToastHelper.showBottomText(StringUtils.getString(if (enabled) R.string.call_tips_camera_on else R.string.call_tips_camera_off))
        }
    }

    /**
     * Answer state. With isAutoAnswer the answer button is hidden and callAnswer is invoked at
     * once; otherwise the user must trigger it.
     */
    private fun showAnswer() {
        mutableMicVisible.postValue(isVideo())
        mutableMicEnabled.postValue(true)
        mutableHandsFreeVisible.postValue(false)
        mutableHandsFreeEnabled.postValue(false)
        mutableCameraVisible.postValue(true)
        mutableCameraEnabled.postValue(false)
        mutableSwitchVisible.postValue(true)
        mutableSwitchEnabled.postValue(false)
        mutableAnswerVisible.postValue(!isAutoAnswer)
        mutableAnswerText.postValue(if (isVideo()) "" else StringUtils.getString(R.string.call_answer))
        mutableHangupText.postValue(if (isVideo()) "" else StringUtils.getString(R.string.call_refuse))
        if (isAutoAnswer) callAnswer(hash = hash)
    }

    /**
     * openAudio and openVideo only control the ConnectOptions used at connect time; needAudio and
     * needVideo then set the mic and camera explicitly, so with the defaults both end up enabled.
     */
    fun connectToRoom(
        endpoint: String,
        token: String,
        openVideo: Boolean = false,
        openAudio: Boolean = false,
        needVideo: Boolean = true,
        needAudio: Boolean = true
    ) {
        viewModelScope.launch {
            // Cleared before the connect attempt, so the media controls are unlocked even if
            // connect then throws.
            this@CallViewModel.inOnCalling = false
            try {
                room.connect(
                    url = endpoint, token = token, ConnectOptions(
                        audio = openAudio, video = openVideo
                    )
                )
                //开关摄像和麦克风
                val localParticipant = room.localParticipant
                localParticipant.setMicrophoneEnabled(needAudio)
                localParticipant.setCameraEnabled(needVideo)
                mutableMicVisible.postValue(true)
                // Unlike the join and answer states, mic and camera states here are read back from
                // the participant after the toggles.
                mutableMicEnabled.postValue(localParticipant.isMicrophoneEnabled())
                mutableHandsFreeVisible.postValue(true)
                mutableHandsFreeEnabled.postValue(false)
                mutableCameraVisible.postValue(true)
                mutableCameraEnabled.postValue(localParticipant.isCameraEnabled())
                mutableSwitchVisible.postValue(true)
                mutableSwitchEnabled.postValue(true)
                mutableAnswerVisible.postValue(false)
                mutableHangupText.postValue(if (isVideo()) "" else StringUtils.getString(R.string.call_hangup))
                mutableLoadingVisible.postValue(false)
                startTimer()
            } catch (e: Throwable) {
                mutableError.value = e
                ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_network_error))
            }
        }
    }

    /**
     * Caller state. Unlike the join and answer states, the mic and hands-free buttons are visible
     * from the start, and callRequest receives the raw callModel and groupMembers.
     */
    private fun showRequest() {
        mutableMicVisible.postValue(true)
        mutableMicEnabled.postValue(true)
        mutableHandsFreeVisible.postValue(true)
        mutableHandsFreeEnabled.postValue(false)
        mutableCameraVisible.postValue(true)
        mutableCameraEnabled.postValue(false)
        mutableSwitchVisible.postValue(true)
        mutableSwitchEnabled.postValue(false)
        mutableAnswerVisible.postValue(false)
        mutableHangupText.postValue(if (isVideo()) "" else StringUtils.getString(R.string.call_hangup))
        callRequest(callModel, chatId, groupMembers)
    }

    abstract fun callRequest(callModel: Int, chatId: String, groupMembers: List<CallMemberDTO>?)

    /**
     * Each one-second tick posts its value to mutableDuring and pushes a formatted copy to the
     * floating pop; finish posts the last value once the interval ends.
     */
    private fun startTimer() {
        interval.subscribe { x ->
            mutableDuring.postValue(x)
            val during = Clock.formatTime(x.toInt())
            FloatPopHelper.updateFloatPopDuring(during)
        }.finish { x ->
            mutableDuring.postValue(x)
        }.start()
    }

    abstract fun callAnswer(hash: String)

    abstract fun callHangup(hash: String)

    abstract fun onCallConfirm(hash: String)

    abstract fun onMemberLeave(groupMember: CallMemberDTO?, reason: String)

    abstract fun onMemberJoin(groupMembers: ArrayList<CallMemberDTO>?)

    fun dismissError() {
        mutableError.value = null
    }

    /**
     * Every UI text choice and the startup branches depend on this check.
     */
    fun isVideo(): Boolean = (callModel == 0)

    /**
     * Disconnect is wrapped so that an exception there cannot stop the room release, the EGL
     * context release, the timer stop and the service stop.
     */
    override fun onCleared() {
        super.onCleared()
        try {
            room.disconnect()
        } catch (e: Exception) {
        }
        room.release()
        eglBase?.release()
        eglBase = null
        interval.stop()
        CallKeepLiveService.stop(getApplication())
    }
}
