/*
 * Routes call actions and server call events to the call screens. Starting a call, joining a group
 * call and answering from the incoming-call float all go through jump2CallPage. It requests call
 * permissions, then starts one of four activities chosen by the group flag and mode (0 is video,
 * anything else audio). A call counts as active while a call activity sits in the activity stack
 * or the tagged incoming-call float is shown. Server events come through onCallEvent, which splits
 * them into single and group handlers; these open the float, pass room or member data to the live
 * call activity, or end the call through closeCall. The isReceivedCloseEvent flag links these
 * paths, so a hangup that arrives while a permission prompt is open cancels the UI that prompt
 * would otherwise show.
 */
package com.garmevo.call

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.garmevo.base.activity.BaseActivity
import com.garmevo.base.http.HttpData
import com.garmevo.base.http.HttpExceptionHandler
import com.hjq.http.listener.HttpCallback
import com.garmevo.call.activity.CallAudioGroupActivity
import com.garmevo.call.activity.CallAudioSingleActivity
import com.garmevo.call.activity.CallParentActivity
import com.garmevo.call.activity.CallParentGroupActivity
import com.garmevo.call.activity.CallVideoGroupActivity
import com.garmevo.call.activity.CallVideoSingleActivity
import com.garmevo.call.http.api.GroupCallApi
import com.garmevo.call.http.api.PhoneCallApi
import com.garmevo.call.util.FloatPopHelper
import com.garmevo.call.util.NotifyHelper
import com.garmevo.call.util.PermissionUtils
import com.garmevo.imsdk.contact.db.ContactDaoManager
import com.garmevo.imsdk.netty.model.GroupMember
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import com.garmevo.imsdk.netty.model.call.GroupCallEvent
import com.garmevo.imsdk.netty.model.call.ICallEvent
import com.garmevo.imsdk.netty.model.call.SingleCallEvent
import unnamed.AppSettings
import unnamed.CallAbilityManager.CallAbilityListener
import unnamed.CallEventListener
import unnamed.GroupMemberCallback
import unnamed.GroupSettingsManager
import unnamed.HttpRequester
import unnamed.ImageLoader
import unnamed.ToastHelper

/**
 * 音视频通话能力实现：发起、接听、挂断通话，以及处理单聊/群聊通话事件
 */
class CallAbilityLivekitImpl : CallAbilityListener, CallEventListener {
    /**
     * Set to true by closeCall and cleared before each permission request. The permission
     * callbacks read it and drop the float or call page if the call was hung up while the prompt
     * was open; they then clear it again, so it only affects one request.
     */
    private var isReceivedCloseEvent = false
    /**
     * Refuses with a toast while isOnCall is true, which also covers an incoming-call float that
     * hasn't been answered yet. Otherwise it opens the caller side of a one-to-one call. Mode 0
     * means video and 1 audio, the same encoding that jump2CallPage and the incoming dialog use.
     */
    override fun startSingleCall(chatId: String?, name: String?, head: String?, isVideo: Boolean) {
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        jump2CallPage(
            callMode = if (isVideo) 0 else 1,
            chatId = chatId,
            userName = name,
            userAvatar = head,
            hash = null,
            isCallAnswer = false,
            isAutoAnswer = false,
            isGroupCall = false,
            isJoinGroupCall = false,
            groupMembers = null
        )
    }

    /**
     * The caller side of a new group call: no peer name or avatar is passed, and the chosen
     * members go into the intent for the call page.
     */
    override fun startGroupCall(
        chatId: String?,
        groupMembers: ArrayList<CallMemberDTO>?,
        isVideo: Boolean
    ) {
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        jump2CallPage(
            callMode = if (isVideo) 0 else 1,
            chatId = chatId,
            userName = null,
            userAvatar = null,
            hash = null,
            isCallAnswer = false,
            isAutoAnswer = false,
            isGroupCall = true,
            isJoinGroupCall = false,
            groupMembers = groupMembers
        )
    }

    override fun addGroupCallMembers(
        callId: String?,
        groupMembers: ArrayList<CallMemberDTO>?
    ) {
        // The invite needs a call activity. If isOnCall is true only because the incoming float is
        // showing, the lookup below returns null and the method returns without a message.
        if (!isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_not_on_calling))
            return
        }
        val activity = getCallActivityExistsFromStack() ?: return
        activity.callInvite(callId, groupMembers)
    }

    /**
     * Joins a group call that already exists, identified by hash. isJoinGroupCall set to true is
     * what separates this from starting a new group call with the same activity.
     */
    override fun joinGroupCall(isVideo: Boolean, chatId: String?, hash: String?) {
        if (isOnCall()) {
            ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_on_calling))
            return
        }
        jump2CallPage(
            callMode = if (isVideo) 0 else 1,
            chatId = chatId,
            userName = null,
            userAvatar = null,
            hash = hash,
            isCallAnswer = false,
            isAutoAnswer = false,
            isGroupCall = true,
            isJoinGroupCall = true,
            groupMembers = null
        )
    }

    /**
     * Relaunches the existing call activity's class from the current top activity, using an intent
     * with no extras. If only the incoming float exists, the lookup is null and nothing happens.
     */
    override fun restartCallPageToFront() {
        if (!isOnCall()) {
            return
        }
        val activity = ActivityUtils.getTopActivity()
        val callActivity = getCallActivityExistsFromStack() ?: return
        val intent = Intent(activity, callActivity.javaClass)
        activity.startActivity(intent)
    }

    override fun checkCallPermission(callback: (() -> Unit)?) {
        // The permission request only runs when a callback is given; a null callback does nothing.
        callback?.let { PermissionUtils.requestCallPermission(it) }
    }

    override fun closeCall() {
        if (!isOnCall()) {
            return
        }
        val activity = getCallActivityExistsFromStack()
        // The video flag comes from the class of the call activity in the stack. When only the
        // incoming float exists, activity is null and the float is discarded as audio.
        val isVideo = activity !=null && (activity is CallVideoSingleActivity || activity is CallVideoGroupActivity)
        closeCall(isVideo)
    }

    /**
     * Order of teardown: the flag is set first so that pending permission callbacks see it. Then
     * the incoming float is dismissed and its notification stopped, the minimized call float is
     * discarded, the call page is finished and any invite page is closed.
     */
    private fun closeCall(isVideo: Boolean) {
        isReceivedCloseEvent = true //标记已收到挂断事件
        hideCallRequestReceiveDialog()
        FloatPopHelper.hideFloatPopByDiscard(isVideo)
        finishCallActivity()//关闭通话后finish通话界面
        finishGroupCallInviteActivity()
    }

    /**
     * Finishes only the first matching call activity in ActivityUtils list order; the loop stops
     * after one.
     */
    private fun finishCallActivity() {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (isCallParentActivity(activity)) {
                activity.finish()
                break
            }
        }
    }

    /**
     * Finishes every open activity whose fully qualified class name matches this string. The match
     * is by text, so the string must stay in step with that class's real name.
     */
    private fun finishGroupCallInviteActivity() {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (activity.javaClass.name == "com.garmevo.imsdk.contact.activity.ContactRemoveActivity") {
                activity.finish()
            }
        }
    }

    /**
     * Two sources count as a call: a call activity in the stack, or the incoming-call float with
     * POP_CALL_REQUEST_RECEIVE_TAG being shown.
     */
    override fun isOnCall(): Boolean {
        return getCallActivityExistsFromStack() != null
                || EasyFloat.isShow(POP_CALL_REQUEST_RECEIVE_TAG)
    }

    //应用回到前台时，将通话界面重新拉到前台
    override fun updateAppStatus(isFront: Boolean) {
        // Only the move to foreground matters. If the call is minimized to the float and overlay
        // permission is still granted, the float keeps handling it. If the permission is gone, or
        // there is no float, the call page is started again.
        if (isFront) {
            val activity = getCallActivityExistsFromStack()
            if (activity != null) {
                if (FloatPopHelper.isFloatPopShowing) { //音视频最小化到悬浮窗时，不作处理，继续用悬浮窗管理
                    val hasPermission =
                        PermissionUtils.checkFloatPermissionNoRequest(ActivityUtils.getTopActivity())
                    if (hasPermission) {
                        return
                    }
                }
                val topActivity = ActivityUtils.getTopActivity()
                val intent = Intent(topActivity, activity.javaClass)
                topActivity.startActivity(intent)
            }
        }
    }

    /**
     * Returns the first activity in list order that passes isCallParentActivity, cast to
     * CallParentActivity<*>.
     */
    private fun getCallActivityExistsFromStack(): CallParentActivity<*>? {
        val activityList = ActivityUtils.getActivityList()
        for (activity in activityList) {
            if (isCallParentActivity(activity)) {
                return activity as CallParentActivity<*>
            }
        }
        return null
    }

    private fun isCallParentActivity(activity: Activity): Boolean {
        // Only the direct superclass is compared. An activity that extends a subclass of these two
        // classes, rather than the class itself, is not found.
        return activity.javaClass.superclass == CallParentActivity::class.java
                || activity.javaClass.superclass == CallParentGroupActivity::class.java
    }

    /**
     * Reports a hangup or refusal to the server. Group calls use GroupCallApi on
     * /phone/group/discard and single calls use PhoneCallApi on /phone/discardCall, each with the
     * hash and reason. The top activity is cast to BaseActivity, so it must be one. Success only
     * dismisses the incoming float and stops the notification. It does not finish call activities;
     * closeCall does that.
     */
    internal fun callHangup(hash: String?, reason: String?, isGroupCall: Boolean = false) {
        if (isGroupCall) {
            val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
            HttpRequester.send(
                activity,
                GroupCallApi(
                    "/phone/group/discard",
                ).setHash(hash).setReason(reason),
                object : HttpCallback<HttpData<PhoneCallApi.PhoneCall>>(null) {
                    override fun onSucceed(result: HttpData<PhoneCallApi.PhoneCall>) {
                        hideCallRequestReceiveDialog()
                    }

                    override fun onFail(e: Exception) {
                        ToastHelper.showBottomText(HttpExceptionHandler.getExceptionMessage(e))
                    }
                })

        } else {
            val activity = ActivityUtils.getTopActivity() as BaseActivity<*>
            HttpRequester.send(
                activity,
                PhoneCallApi(
                    "/phone/discardCall",
                ).setHash(hash).setReason(reason),
                object : HttpCallback<HttpData<PhoneCallApi.PhoneCall>>(null) {
                    override fun onSucceed(result: HttpData<PhoneCallApi.PhoneCall>) {
                        hideCallRequestReceiveDialog()
                    }
                    override fun onFail(e: Exception) {
                        ToastHelper.showBottomText(HttpExceptionHandler.getExceptionMessage(e))
                    }
                })
        }
    }

    override fun onCallEvent(event: ICallEvent?) {
        // Null events and event types other than SingleCallEvent and GroupCallEvent are ignored.
        if (event == null) {
            return
        }
        if (event is SingleCallEvent) {
            onSingleCallEvent(event)
        } else if (event is GroupCallEvent) {
            onGroupCallEvent(event)
        }
    }

    private fun onSingleCallEvent(event: SingleCallEvent) {
        // A null state ends handling. Unknown states fall through the when and do nothing.
        when (event.state ?: return) {
            "request" -> //单聊请求
            {
                callReceive(event)
            }
            "confirm" -> //单聊确认
            {
                // The connection's endpoint and token are passed to the call activity so it can
                // create and enter the media room. With no call activity open, the event is
                // dropped.
                val callActivity = getCallActivityExistsFromStack()
                if (callActivity != null) {
                    val connection = event.connection
                    val endpoint = connection.endpoint
                    val token = connection.token
                    callActivity.createAndRoom(endpoint, token)
                }
            }
            "accept" -> //单聊接听
            {
                // The peer accepted: the call activity gets the event hash through onConfirmCall.
                val callActivity = getCallActivityExistsFromStack()
                if (callActivity != null) {
                    val hash = event.hash
                    callActivity.onConfirmCall(hash)
                }
            }
            "discard" -> //单聊挂断
            {
                // Mode 0 tells closeCall to treat the minimized float as video; any other mode is
                // treated as audio.
                closeCall(event.mode == 0)
            }
        }
    }

    private fun callReceive(event: SingleCallEvent) {
        // Without login info no dialog is shown. The caller's display data comes from the friend
        // record looked up under the user's own UID and from_id. If there is no record, the name
        // and avatar are blank, and the avatar falls back to the placeholder image.
        val loginModel = AppSettings.getInstance().loginInfo ?: return
        val contact = ContactDaoManager.getInstance().getFriend(loginModel.userUID ?: "", event.from_id)
        showCalRequestReceiveDialog(
            mode = event.mode,
            chatId = event.from_id,
            userName = contact?.nickNameOrRemark ?: "",
            userAvatar = contact?.avatar ?: "",
            hash = event.hash,
            isGroupCall = false,
            groupMembers = null
        )
    }



    private fun onGroupCallEvent(event: GroupCallEvent) {
        // A null action ends handling. "invite" and "join" are handled the same way: the listed
        // participants are added to the live call activity, if one is open.
        when (event.action ?: return) {
            "request" -> //群聊请求-通话邀请
            {
                callReceive(event)
            }
            "invite" -> //群聊邀请
            {
                val callActivity = getCallActivityExistsFromStack()
                callActivity?.onMemberJoin(event.participants)
            }
            "join" -> //群聊加入
            {
                getCallActivityExistsFromStack()?.onMemberJoin(event.participants)
            }
            "leave" -> { //成员退出
                // The return here exits the whole handler when no user is logged in.
                val loginModel =
                    AppSettings.getInstance().loginInfo ?: return
                // args[0] is cast to String, and participants[0] in the else branch is read
                // without a check, so each must be non-empty for the branch that uses it. If the
                // user who left is the current user and a call is active, the whole call is
                // closed. In every other case, including a self-leave with no active call, the
                // activity is told that the first participant left, along with the reason.
                if (isOnCall() && event.args[0] as String == loginModel.userUID) { //自己主动leave
                    closeCall(event.mode == 0)
                } else {
                    val callActivity = getCallActivityExistsFromStack()
                    callActivity?.onMemberLeave(
                        event.participants[0],
                        event.reason
                    )
                }
            }
            "discard" -> { //群聊挂断
                closeCall(event.mode == 0)
            }
        }
    }

    private fun callReceive(event: GroupCallEvent) {
        // The first element of args is the inviter's user id, so an empty or null args list means
        // no dialog is shown.
        if (CollectionUtils.isEmpty(event.args)) {
            return
        }
        var info =
            GroupSettingsManager.getInstance().getGroupMember(event.chat_id, event.args[0] as String)

        // The member is fetched again when the cached record is missing or lacks a name or avatar.
        // Example: the cache has a name but an empty avatar, so a request is made. If that request
        // fails, onFail shows the cached name with an empty avatar, and the placeholder image
        // appears.
        if (info == null || TextUtils.isEmpty(info.realShowName) || TextUtils.isEmpty(info.userAvatar)) {
            GroupSettingsManager.getInstance().requestGroupMember(
                event.chat_id,
                event.args[0] as String, object : GroupMemberCallback {
                    override fun onSuccess(info: GroupMember) {
                        callReceive(
                            event, info.realShowName ?: "", info.userAvatar ?: ""
                        )
                    }

                    override fun onFail(code: Int, error: String?) {
                        callReceive(event, info?.realShowName ?: "", info?.userAvatar ?: "")
                    }
                }
            )
        } else {
            // In this branch both fields are already non-empty, so the null-to-empty fallbacks in
            // the overload never apply.
            callReceive(event, info.realShowName, info.userAvatar)
        }
    }

    private fun callReceive(event: GroupCallEvent, userName: String?, userAvatar: String?) {
        // For group calls, the dialog shows the inviter's name and avatar under the group chat id,
        // and the event's participants are carried through as the member list.
        showCalRequestReceiveDialog(
            mode = event.mode,
            chatId = event.chat_id,
            userName = userName ?: "",
            userAvatar = userAvatar ?: "",
            hash = event.hash,
            isGroupCall = true,
            groupMembers = event.participants
        )
    }

    //来电时显示接听悬浮窗
    private fun showCalRequestReceiveDialog(
        mode: Int,
        chatId: String,
        userName: String,
        userAvatar: String,
        hash: String,
        isGroupCall: Boolean,
        groupMembers: ArrayList<CallMemberDTO>?
    ) {
        // Cleared before the overlay permission check, so that only a hangup arriving during this
        // prompt cancels the float.
        isReceivedCloseEvent = false
        val activity = ActivityUtils.getTopActivity()
        // The first lambda runs when overlay permission is available and builds the float. The
        // second handles denial by only resetting the flag.
        PermissionUtils.checkFloatPermission(activity, {
            if (isReceivedCloseEvent) { //权限申请期间已收到挂断事件，不再显示
                isReceivedCloseEvent = false
                return@checkFloatPermission
            }
            // The float is attached to the top activity at the time of the grant, which may differ
            // from the activity captured above for the permission check.
            EasyFloat.with(ActivityUtils.getTopActivity())
                .setTag(POP_CALL_REQUEST_RECEIVE_TAG)
                .setLayout(R.layout.pop_call_request_receive) { view ->
                    val tvName = view.findViewById<TextView>(R.id.tv_nickname)
                    tvName.text = userName
                    val tvMode = view.findViewById<TextView>(R.id.tv_mode)
                    // Picks the subtitle from two flags. Example: a group event with mode 1 gets
                    // the audio group text, and a single event with mode 0 gets the single video
                    // text.
                    val modeStrRes = if (isGroupCall) {
                        if (mode == 0) {
                            R.string.call_wait_for_answer_self_video_group
                        } else {
                            R.string.call_wait_for_answer_self_audio_group
                        }
                    } else {
                        if (mode == 0) {
                            R.string.call_wait_for_answer_self_video
                        } else {
                            R.string.call_wait_for_answer_self_audio
                        }
                    }
                    tvMode.setText(modeStrRes)
                    val ivAvatar = view.findViewById<ImageView>(R.id.iv_head)
                    ImageLoader.getInstance().loadUrl(userAvatar)
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .into(ivAvatar)

                    val btnAnswer = view.findViewById<View>(R.id.bt_answer)
                    // Answer accepts at once through answerCall with auto-answer on. Each button
                    // is debounced so that repeated taps don't trigger it twice.
                    ClickUtils.applySingleDebouncing(btnAnswer) {
                        answerCall(
                            mode,
                            chatId,
                            userName,
                            userAvatar,
                            hash,
                            isGroupCall,
                            groupMembers,
                        )
                    }
                    val btnHangUp = view.findViewById<View>(R.id.bt_hangup)
                    ClickUtils.applySingleDebouncing(btnHangUp) {
                        // The hangup sends "refused" as the reason. The float closes only when the
                        // server call succeeds, in callHangup's onSucceed.
                        callHangup(hash, "refused", isGroupCall)
                    }
                    val layoutArea = view.findViewById<View>(R.id.area)
                    // Tapping the body opens the call page in answer mode without auto-answering,
                    // so the call is answered from that page. The notification also keeps running,
                    // because jump2CallPage stops it only for auto-answer.
                    ClickUtils.applySingleDebouncing(layoutArea) {
                        jump2CallPage(
                            callMode = mode,
                            chatId = chatId,
                            userName = userName,
                            userAvatar = userAvatar,
                            hash = hash,
                            isCallAnswer = true,
                            isAutoAnswer = false,
                            isGroupCall = isGroupCall,
                            isJoinGroupCall = false,
                            groupMembers = groupMembers
                        )
                    }
                }
                .setShowPattern(ShowPattern.ALL_TIME)
                .setSidePattern(SidePattern.AUTO_HORIZONTAL)
                .setDragEnable(false)
                .setGravity(Gravity.CENTER_HORIZONTAL)
                .registerCallback {
                    // Incoming-call notification starts only once the float is actually created.
                    // Of the creation failures, only the missing-overlay-permission message gets a
                    // toast; others are silent.
                    createResult { isCreated, msg, _ ->
                        if (isCreated) {
                            NotifyHelper.startNotify()
                        } else {
                            if (msg != null && msg == "No permission exception. You need to turn on overlay permissions.") {
                                ToastHelper.showBottom(R.string.call_float_permission_denied)
                            }
                        }
                    }
                }
                .show()

        }, {
            // Permission was denied: no float is shown and the flag is reset.
            isReceivedCloseEvent = false
        })
    }

    //点击接听按钮，直接接听来电
    private fun answerCall(
        mode: Int,
        chatId: String,
        userName: String,
        userAvatar: String,
        hash: String,
        isGroupCall: Boolean,
        groupMembers: ArrayList<CallMemberDTO>?
    ) {
        // Differs from tapping the body only by isAutoAnswer set to true. This tells the call page
        // to answer directly and makes jump2CallPage stop the notification when it hides the
        // float.
        jump2CallPage(
            callMode = mode,
            chatId = chatId,
            userName = userName,
            userAvatar = userAvatar,
            hash = hash,
            isCallAnswer = true,
            isAutoAnswer = true,
            isGroupCall = isGroupCall,
            isJoinGroupCall = false,
            groupMembers
        )
    }


    /**
     * Dismissing by tag when no float is showing still runs the notification stop if requested.
     * jump2CallPage passes its isAutoAnswer value as needStopNotify.
     */
    private fun hideCallRequestReceiveDialog(needStopNotify: Boolean = true) {
        EasyFloat.dismiss(POP_CALL_REQUEST_RECEIVE_TAG)
        if (needStopNotify) {
            NotifyHelper.stopNotify()
        }
    }
    //通话发起和接听前都需要申请权限
    internal fun jump2CallPage(
        callMode: Int,
        chatId: String?,
        userName: String?,
        userAvatar: String?,
        hash: String?,
        isCallAnswer: Boolean,
        isAutoAnswer: Boolean,
        isGroupCall: Boolean,
        isJoinGroupCall: Boolean,
        groupMembers: ArrayList<CallMemberDTO>?
    ) {
        // Cleared before the request so that only a hangup during this permission prompt stops the
        // page from opening.
        isReceivedCloseEvent = false
        PermissionUtils.requestCallPermission({
            // The float is hidden before the flag is checked, so even a cancelled open removes the
            // incoming float.
            hideCallRequestReceiveDialog(isAutoAnswer) //收起来电悬浮窗，自动接听时一并停止通知
            if (isReceivedCloseEvent) { //权限申请期间已收到挂断事件，不再打开通话界面
                isReceivedCloseEvent = false
                return@requestCallPermission
            }
            // Four targets: group with mode 0 opens CallVideoGroupActivity, group with any other
            // mode opens the audio group page, and single calls split the same way. Any mode other
            // than 0 is treated as audio.
            val activityClass = if (isGroupCall) {
                if (callMode == 0) {
                    CallVideoGroupActivity::class.java
                } else {
                    CallAudioGroupActivity::class.java
                }
            } else {
                if (callMode == 0) {
                    CallVideoSingleActivity::class.java
                } else {
                    CallAudioSingleActivity::class.java
                }
            }
            val intent = Intent(ActivityUtils.getTopActivity(), activityClass)
            intent.putExtra("chatId", chatId)
            intent.putExtra("callMode", callMode)
            intent.putExtra("userNickname", userName)
            intent.putExtra("userHead", userAvatar)
            intent.putExtra("hash", hash)
            // The member list goes into the extras as an ArrayList; it is null for single calls
            // and for joins.
            intent.putExtra("groupMembers", groupMembers)
            intent.putExtra("isCallAnswer", isCallAnswer) //是否是接听来电
            intent.putExtra("isAutoAnswer", isAutoAnswer) //是否点击接听按钮直接接听
            intent.putExtra("isGroupCall", isGroupCall)
            intent.putExtra("isJoinGroupCall", isJoinGroupCall)
            // Started from the activity that is on top when permission is granted, not the one
            // present when the request began.
            ActivityUtils.getTopActivity().startActivity(intent)
        }, { isReceivedCloseEvent = false })
    }

    companion object {
        /**
         * One tag is shared by the show, dismiss and isOnCall checks, so only one incoming-call
         * float is tracked at a time.
         */
        private const val POP_CALL_REQUEST_RECEIVE_TAG = "pop_call_request_receive_tag"
    }
}
