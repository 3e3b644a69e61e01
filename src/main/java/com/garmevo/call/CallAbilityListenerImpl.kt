/*
 * Serves as the app's entry point for calls and as a listener for call-server events, while
 * CallManager holds the state of the active call. The start and join methods refuse while a call
 * is on, request permissions, and then set up CallManager in this order: initCall, then members or
 * call info, then startCallPage. onCallEvent sorts each BizCallEvent by its status, by whether it
 * belongs to the active call, and by whether it concerns this user. It then updates CallManager,
 * shows the ringing window through ring, or ends the call through endCall. ringingCallId ties the
 * window to its call, so late events and permission callbacks can tell whether that call is still
 * ringing.
 */
package com.garmevo.call

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.garmevo.call.activityex.CallParentActivity
import com.garmevo.call.engine.zego.KeyCenter
import com.garmevo.call.util.FloatPopHelperEx
import com.garmevo.call.util.NotifyHelper
import com.garmevo.call.util.PermissionUtils
import com.garmevo.imsdk.netty.model.call.BizCallEvent
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import com.garmevo.imsdk.netty.model.call.ICallEvent
import unnamed.AppSettings
import unnamed.CallEventListener
import unnamed.CallAbilityManager.CallAbilityListener
import unnamed.ImageLoader
import unnamed.ToastHelper

/**
 * The call ability of the ZEGO engine: starts, answers, joins and closes calls through
 * [CallManager] and its pages (activityex), and turns the call events of the /biz/call server
 * (BizCallEvent, by status) into the ringing window and CallManager's notify calls.
 *
 * @param engineKey the engine's app ID (the boot config's video_source_config_zg_appId)
 */
class CallAbilityListenerImpl(engineKey: Long) : CallAbilityListener, CallEventListener {

    /** the call that rings in the window, if any */
    private var ringingCallId: String? = null

    init {
        // Sets the engine credentials once per instance; with no boot config the sign is an empty
        // string.
        KeyCenter.getInstance().appID = engineKey
        KeyCenter.getInstance().appSign =
            AppSettings.getInstance().bootInfo?.configInfo?.video_source_config_zg_appSign ?: ""
    }

    /**
     * Read on every use, so it follows the current login; it is empty when nobody is logged in.
     */
    private val selfId: String
        get() = AppSettings.getInstance().loginInfo?.userUID ?: ""

    private fun initCall(chatId: String, isVideo: Boolean, isGroup: Boolean, startStatus: Int) {
        val login = AppSettings.getInstance().loginInfo
        val user = AppSettings.getInstance().userInfo
        // The profile's name and avatar take priority over the login's copies, with empty strings
        // as the last fallback.
        CallManager.init(
            chatId, isVideo, isGroup, selfId,
            user?.nickname ?: login?.nickname ?: "", user?.avatar ?: login?.avatar ?: "", startStatus
        )
    }

    override fun startSingleCall(chatId: String?, name: String?, head: String?, isVideo: Boolean) {
        // An open call page and a ringing window both count as being on a call, so a new call
        // cannot start over either.
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        PermissionUtils.requestCallPermission({
            // This runs only in the permission callback; a null chat id becomes an empty string.
            initCall(chatId ?: "", isVideo, false, CallManager.CALL_START_STATUS_REQUEST)
            CallManager.addSingleCallMember(chatId ?: "", name ?: "", head ?: "")
            CallManager.startCallPage()
        })
    }

    override fun startGroupCall(chatId: String?, callMembers: ArrayList<CallMemberDTO>?, isVideo: Boolean) {
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        PermissionUtils.requestCallPermission({
            initCall(chatId ?: "", isVideo, true, CallManager.CALL_START_STATUS_REQUEST)
            CallManager.addGroupCallMembers(callMembers ?: emptyList())
            CallManager.startCallPage()
        })
    }

    override fun addGroupCallMembers(callId: String?, membersDTO: ArrayList<CallMemberDTO>?) {
        // Unlike the start methods, this requires the active call to be the one named; a mismatch
        // gives a toast.
        if (!CallManager.isOnCall || callId != CallManager.callId) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_not_on_calling))
            return
        }
        // A null list returns here without any message.
        val members = membersDTO ?: return
        // Members are shown as invited locally only after the server accepts them; a failure shows
        // the server's message.
        CallManager.callAddMemberApi(members) { success, message ->
            if (success) CallManager.notifyGroupMemberInvite(members) else ToastHelper.showBottomText(message)
        }
    }

    override fun joinGroupCall(isVideo: Boolean, chatId: String?, callId: String?) {
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        PermissionUtils.requestCallPermission({
            initCall(chatId ?: "", isVideo, true, CallManager.CALL_START_STATUS_JOIN)
            // Only the call id is known here, whereas the answer path also passes the room id,
            // token and timeout.
            CallManager.initCallInfo(callId ?: "")
            CallManager.startCallPage()
        })
    }

    override fun closeCall() {
        // Removes everything call-related that this class owns: the ringing window and its notify,
        // the floating window, and then the page.
        hideRinging()
        FloatPopHelperEx.hideFloatPop()
        callPage()?.finishPage()
    }

    /** a call page is open, or a call rings */
    override fun isOnCall(): Boolean = callPage() != null || EasyFloat.isShow(POP_CALL_REQUEST_RECEIVE_TAG)

    override fun updateAppStatus(isForeground: Boolean) {
        // The call page is brought forward only when the app returns to the foreground and the
        // floating window is not showing.
        if (!isForeground || FloatPopHelperEx.isFloatPopShowing) return
        restartCallPageToFront()
    }

    override fun restartCallPageToFront() {
        val page = callPage() ?: return
        val top = ActivityUtils.getTopActivity()
        // Starts the page's own class from whichever activity is on top.
        top.startActivity(Intent(top, page.javaClass))
    }

    override fun checkCallPermission(callback: (() -> Unit)?) {
        // A null callback requests nothing.
        callback?.let { PermissionUtils.requestCallPermission(it) }
    }

    /**
     * Returns the first open, not-finishing call page in the activity list, or null.
     */
    private fun callPage(): CallParentActivity<*>? =
        ActivityUtils.getActivityList().firstOrNull { it is CallParentActivity<*> && !it.isFinishing } as CallParentActivity<*>?

    // ---- the events of the call server

    override fun onCallEvent(event: ICallEvent?) {
        // Events of any other type are ignored.
        val call = event as? BizCallEvent ?: return
        // current means the event is about the active call; aboutSelf means this user is among the
        // operated users.
        val current = CallManager.callId != null && CallManager.callId == call.callId
        val operated = call.operatedUsers ?: emptyList()
        val aboutSelf = operated.any { it.id == selfId }
        when (call.status) {
            // A ring for a call this user started, or for the call already active, shows no
            // window.
            STATUS_RING -> if (!current && call.initiatorId != selfId) ring(call)
            // An invite to the active call updates its member list; otherwise a window rings only
            // for an invite that names this user.
            STATUS_INVITE -> if (current) CallManager.notifyGroupMemberInvite(operated) else if (aboutSelf) ring(call)
            STATUS_ACCEPT -> if (current) {
                // In a group call an accept means a member joined; in a one-to-one call the other
                // side's accept confirms the call.
                if (CallManager.isGroupCall) CallManager.notifyGroupMemberJoin(operated)
                else if (call.operatorId != selfId) CallManager.notifySingleConfirm()
            } else if (call.callId == ringingCallId && call.operatorId == selfId) {
                // answered on another device
                hideRinging()
            }
            STATUS_JOIN -> if (current) CallManager.notifyGroupMemberJoin(operated)
            // Example: if another member hangs up in the active group call, that member leaves and
            // the call goes on. If this user is among the operated users, or the call is
            // one-to-one, the call ends instead. For an inactive group call that concerns only
            // others, nothing happens.
            STATUS_REJECT, STATUS_HANGUP, STATUS_TIMEOUT -> if (current && CallManager.isGroupCall && !aboutSelf) {
                CallManager.notifyGroupMemberLeave(operated, call.status == STATUS_TIMEOUT)
            } else if (current || aboutSelf || call.chatType != CHAT_TYPE_GROUP) {
                endCall(call, current)
            }
            // Cancel and end go to endCall whoever is named; statuses not listed here have no
            // effect.
            STATUS_CANCEL, STATUS_END -> endCall(call, current)
        }
    }

    /** the call is over for this user: the ringing window or the call page goes */
    private fun endCall(call: BizCallEvent, current: Boolean) {
        // A ringing window that belongs to a different call stays up.
        if (call.callId == ringingCallId) hideRinging()
        if (current) {
            // The toast and the page teardown happen only for the active call; END and HANGUP
            // share the hang-up text.
            ToastHelper.showBottomText(
                StringUtils.getString(
                    when (call.status) {
                        STATUS_REJECT -> R.string.call_tips_refused_other
                        STATUS_CANCEL -> R.string.call_tips_cancel_other
                        STATUS_TIMEOUT -> R.string.call_tips_no_answer
                        else -> R.string.call_tips_hangup_other
                    }
                )
            )
            FloatPopHelperEx.hideFloatPop()
            callPage()?.finishPage()
        }
    }

    /** the ringing window of an incoming call (none for a second call while one is on or rings) */
    private fun ring(call: BizCallEvent) {
        // isOnCall counts an existing ringing window, so the first incoming call keeps the window.
        if (isOnCall()) return
        val isGroup = call.chatType == CHAT_TYPE_GROUP
        val members = call.roomUsers ?: emptyList()
        // The inviter is the operator if listed among the room users, else the initiator; if
        // neither is found it is null, with an empty name and avatar.
        val inviter = members.firstOrNull { it.id == call.operatorId }
            ?: members.firstOrNull { it.id == call.initiatorId }
        // This is set before the permission prompt, so a cancel or end that arrives meanwhile can
        // clear it.
        ringingCallId = call.callId
        PermissionUtils.checkFloatPermission(ActivityUtils.getTopActivity(), {
            // Showing is skipped if the call was hidden or replaced while permission was being
            // asked.
            if (ringingCallId != call.callId) return@checkFloatPermission
            EasyFloat.with(ActivityUtils.getTopActivity())
                .setTag(POP_CALL_REQUEST_RECEIVE_TAG)
                .setLayout(R.layout.pop_call_request_receive) { view ->
                    view.findViewById<TextView>(R.id.tv_nickname).text = inviter?.name ?: ""
                    view.findViewById<TextView>(R.id.tv_mode).setText(
                        if (isGroup) {
                            if (call.isVideo) R.string.call_wait_for_answer_self_video_group else R.string.call_wait_for_answer_self_audio_group
                        } else {
                            if (call.isVideo) R.string.call_wait_for_answer_self_video else R.string.call_wait_for_answer_self_audio
                        }
                    )
                    ImageLoader.getInstance().loadUrl(inviter?.avatar ?: "")
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .into(view.findViewById<ImageView>(R.id.iv_head))
                    // Answering from the button starts the call page with the auto-answer status.
                    ClickUtils.applySingleDebouncing(view.findViewById<View>(R.id.bt_answer)) {
                        answer(call, inviter, CallManager.CALL_START_STATUS_RECEIVE_AUTO)
                    }
                    // Rejects through the server and closes the window only on success; on failure
                    // the window stays and shows the message.
                    ClickUtils.applySingleDebouncing(view.findViewById<View>(R.id.bt_hangup)) {
                        CallManager.callRejectApi(call.callId ?: "") { success, message ->
                            if (success) hideRinging() else ToastHelper.showBottomText(message)
                        }
                    }
                    // Tapping the window body opens the page with the plain receive status, so the
                    // answer happens there.
                    ClickUtils.applySingleDebouncing(view.findViewById<View>(R.id.area)) {
                        answer(call, inviter, CallManager.CALL_START_STATUS_RECEIVE)
                    }
                }
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.AUTO_HORIZONTAL)
                .setDragEnable(false)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .registerCallback {
                    // The ringing notify starts only once the window actually exists.
                    createResult { isCreated, _, _ ->
                        if (isCreated) NotifyHelper.startNotify()
                    }
                }
                .show()
        })
    }

    /** opens the call page of the ringing call: answered at once (3) or with the page's button (2) */
    private fun answer(call: BizCallEvent, inviter: CallMemberDTO?, startStatus: Int) {
        PermissionUtils.requestCallPermission({
            // The notify is stopped only for an immediate answer; with the plain receive status it
            // keeps running after the window goes.
            hideRinging(startStatus == CallManager.CALL_START_STATUS_RECEIVE_AUTO)
            val isGroup = call.chatType == CHAT_TYPE_GROUP
            initCall(call.chatId ?: "", call.isVideo, isGroup, startStatus)
            CallManager.initCallInfo(call.callId ?: "", call.roomId ?: "", call.token ?: "", call.timeout)
            if (isGroup) {
                CallManager.addGroupCallInviterMember(inviter?.id ?: "", inviter?.name ?: "", inviter?.avatar ?: "")
                // The inviter is added first on its own, then the room users minus this user.
                CallManager.addGroupCallMembers((call.roomUsers ?: emptyList()).filter { it.id != selfId })
            } else {
                // For a one-to-one call the other side is the inviter, or else the chat id with an
                // empty name and avatar.
                CallManager.addSingleCallMember(inviter?.id ?: call.chatId ?: "", inviter?.name ?: "", inviter?.avatar ?: "")
            }
            CallManager.startCallPage()
        })
    }

    private fun hideRinging(stopNotify: Boolean = true) {
        // Cleared first, so a pending ring callback sees that the call is no longer ringing.
        ringingCallId = null
        EasyFloat.dismiss(POP_CALL_REQUEST_RECEIVE_TAG)
        if (stopNotify) NotifyHelper.stopNotify()
    }

    companion object {
        /**
         * One tag names the ringing window for showing, dismissing and the isOnCall check.
         */
        private const val POP_CALL_REQUEST_RECEIVE_TAG = "pop_call_request_receive_tag"

        /** BizCallEvent.status, as the call server sends it (see stubs/server/CallRoutes.java) */
        const val STATUS_RING = 1
        const val STATUS_ACCEPT = 2
        const val STATUS_JOIN = 3
        const val STATUS_INVITE = 4
        const val STATUS_REJECT = 5
        const val STATUS_CANCEL = 6
        const val STATUS_HANGUP = 7
        const val STATUS_TIMEOUT = 8
        const val STATUS_END = 9

        /** BizCallEvent.chatType of a group call (the IM ChatType numbering: 0 single, 1 group) */
        const val CHAT_TYPE_GROUP = 1
    }
}
