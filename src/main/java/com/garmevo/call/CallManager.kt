/*
 * Holds the state of one audio or video call in a process-wide singleton and drives it from setup
 * to teardown. A call is prepared with init (or preInit), gets its call info from one of the
 * /biz/call HTTP requests, then starts with realStartCall, which logs the CallEngine into the
 * room. Engine callbacks arrive in mCallEngineEvent, which updates callMembers and forwards
 * changes to the bound CallManagerEvent and the floating window. Group membership changes pushed
 * from outside come in through the notify methods and are merged into the same list. Lazily built
 * Intervals tick the duration and send heartbeats once the room login succeeds, a third counts
 * down ringing for outgoing single calls, and release resets all of it, the bound listener
 * included.
 */
package com.garmevo.call

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.hjq.http.lifecycle.ApplicationLifecycle
import com.hjq.http.listener.HttpCallback
import unnamed.HttpRequester
import com.garmevo.base.activity.BaseActivity
import com.garmevo.base.http.HttpData
import com.garmevo.call.activityex.CallGroupAudioActivity
import com.garmevo.call.activityex.CallGroupVideoActivity
import com.garmevo.call.activityex.CallSingleAudioActivity
import com.garmevo.call.activityex.CallSingleVideoActivity
import com.garmevo.call.engine.CallEngine
import com.garmevo.call.engine.CallEngineEvent
import com.garmevo.call.entity.CallMemberExEntity
import com.garmevo.call.http.api.BizSingleCallApi
import com.garmevo.call.util.FloatPopHelperEx
import com.garmevo.call.util.interval.Interval
import com.garmevo.imsdk.netty.model.call.CallMemberDTO
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import unnamed.Clock
import unnamed.ToastHelper

object CallManager {

  /**
   * Members shown in the call, with selfMember first after init. The copy-on-write list lets the
   * forEach loops below add or change entries without a ConcurrentModificationException.
   * Membership checks use contains and indexOf, so they depend on CallMemberExEntity's equality.
   */
  val callMembers = CopyOnWriteArrayList<CallMemberExEntity>()
  /**
   * Stream ids reported by the engine before a member with that id is in callMembers.
   * notifyGroupMemberJoin and notifyGroupMemberInvite drain them by giving the new member status
   * 2, and onStreamLeave drops them.
   */
  val callStreamsNoMember = CopyOnWriteArrayList<String>()

  /**
   * Duration ticker with a one-second step, built on first use, which may be inside release. Each
   * tick stores the value in callDuring and pushes it to the listener and, formatted by Clock, to
   * the floating window.
   */
  private val interval by lazy {
    val time = Interval(1L, TimeUnit.SECONDS)
    time.subscribe { during ->
      callDuring = during
      mCallManagerEvent?.onUpdateDuring(during)
      FloatPopHelperEx.updateFloatPopDuring(Clock.formatDuring(during.toInt()))
    }

    // On finish only the listener gets the final value; callDuring is not updated here.
    time.finish { during ->
      mCallManagerEvent?.onUpdateDuring(during)
    }

    return@lazy time
  }

  /**
   * Ticker with a ten-second step whose ticks send callHeartbeat. It is started together with the
   * duration ticker in onLoginRoomSuccess and stopped in release.
   */
  private val callHeartbeatInterval by lazy {
    val time = Interval(10L, TimeUnit.SECONDS)
    time.subscribe {
      callHeartbeat()
    }
    return@lazy time
  }

  /**
   * Ringing countdown for an outgoing single call. It is non-null only while a countdown is
   * active, which startTimeoutCountDown uses as its guard.
   */
  internal var timeoutCountDown: Interval? = null

  /**
   * Values for callStartStatus. callDiscard treats REQUEST as the side that may cancel and RECEIVE
   * as the side that may reject; the other values always lead to a hang-up there.
   */
  const val CALL_START_STATUS_REQUEST = 1
  const val CALL_START_STATUS_RECEIVE = 2
  const val CALL_START_STATUS_RECEIVE_AUTO = 3
  const val CALL_START_STATUS_JOIN = 4
  var callStartStatus: Int? = null
    private set
  var callId: String? = null
    private set
  var roomId: String? = null
    private set
  var token: String? = null
    private set
  /**
   * Ringing timeout in seconds. release restores the default of 60, and 60 is also used when a
   * create response has no timeOut.
   */
  var timeout = 60
    private set
  var mCallEngine: CallEngine? = null
    private set
  var callSingleMember: CallMemberExEntity? = null
    private set
  var callGroupInviterMember: CallMemberExEntity? = null
    private set
  var selfMember: CallMemberExEntity? = null
    private set
  /**
   * 0 means video and 1 audio. It is null after release, so isVideo is false until init or preInit
   * runs.
   */
  var callType: Int? = null
    private set
  var chatId: String? = null
    private set
  var isGroupCall = false
    private set
  /**
   * Set in realStartCall before the room login and cleared on login failure or release. While it
   * is false, callDiscard may reject or cancel instead of hanging up.
   */
  var isOnCall = false
    private set
  /**
   * Latest value from the duration ticker, reset to 0 by release; showFloatDialog formats it only
   * while isOnCall.
   */
  var callDuring = 0L

  fun isVideo() = callType == 0

  fun setRoomId(roomId: String) {
    this.roomId = roomId
  }

  fun setToken(token: String) {
    this.token = token
  }

  /**
   * Receives CallEngine callbacks. It is bound in realStartCall and unbound through the engine on
   * login failure.
   */
  private val mCallEngineEvent = object : CallEngineEvent {
    override fun onLoginRoomSuccess(roomId: String) {
      // Nothing happens without selfMember, which only init sets. On success the server is told
      // the join is confirmed (without a callback), the listener gets the whole member list, and
      // the own stream is published with a renderer only for video calls.
      selfMember?.let { self ->
        callLoginConfirmApi(null)
        mCallManagerEvent?.onCallMemberAdd(callMembers)
        mCallEngine?.startPublish(
          self.id,
          isVideo(),
          true,
          if (isVideo()) self.videoTextureRenderer else null
        )
        // Duration and heartbeat tickers start only after the room login, so callDuring counts
        // time in the room and not ringing time.
        interval.start()
        callHeartbeatInterval.start()

        mCallManagerEvent?.onCallStart()

        // Only single video calls update the floating window here.
        if (isVideo() && !isGroupCall) FloatPopHelperEx.updateSingleVideoCallStart()
      }
    }

    override fun onLoginRoomFailed(roomId: String, msg: String) {
      // Resetting isOnCall lets callDiscard choose reject or cancel again; the engine and member
      // state stay until release.
      isOnCall = false
      mCallEngine?.unBindEvent()
      ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_login_fail))
    }

    override fun onPublishSuccess(streamId: String) {
      // Needs selfMember; the listener receives the updated own entry.
      selfMember?.let { self ->
        // 状态改为"仅连接成功就算在线"
        self.status = 2
        mCallManagerEvent?.onCallMemberStatusUpdate(self)
      }
    }

    override fun onPublishFailed(streamId: String, msg: String) {
      ToastHelper.showBottomText(StringUtils.getString(R.string.call_tips_connect_fail))
    }

    // 流接入：成员已在列表中则立即开始播放，否则先记下streamId
    override fun onStreamJoin(streamId: String) {
      // return@let leaves the whole let block from inside the inline forEach, so a matched id is
      // never stored as pending. Example: stream u7 arrives before member u7 is known, so it is
      // stored, and a later notifyGroupMemberJoin for u7 creates that member with status 2.
      streamId.let { id ->
        callMembers.forEach {
          if (it.id == id) {
            it.status = 2
            mCallEngine?.startPreview(id, it.videoTextureRenderer)
            mCallManagerEvent?.onCallMemberStatusUpdate(it)
            return@let
          }
        }

        if (!callStreamsNoMember.contains(id)) callStreamsNoMember.add(id)
      }
    }

    override fun onStreamLeave(streamId: String) {
      // Only pending ids are dropped; members already in callMembers keep their status.
      callStreamsNoMember.remove(streamId)
    }

    override fun onStreamVideoMuteChange(streamId: String, isMute: Boolean) {
      // The out label lets the first matching member end the search. Status 3 marks video muted
      // and 2 unmuted. For example, isMute true for u7 sets u7 to 3 and, in a single video call,
      // also updates the floating window.
      run out@{
        callMembers.forEach { member ->
          if (member.id == streamId) {
            member.status = if (isMute) 3 else 2
            mCallManagerEvent?.onCallMemberStatusUpdate(member)
            if (isVideo() && !isGroupCall) FloatPopHelperEx.updateFloatPopVideoMuted(member, isMute)
            return@out
          }
        }
      }
    }

    override fun onStreamAudioMuteChange(streamId: String, isMute: Boolean) {
    }

    // Compares with selfMember's id to pick the text for the own connection or a remote one;
    // without selfMember every warning uses the remote text.
    override fun onNetworkQualityLow(userId: String) {
      ToastHelper.showBottomText(
        StringUtils.getString(
          if (userId == selfMember?.id)
            R.string.call_tips_connection_poor_self
          else
            R.string.call_tips_connection_poor_other
        )
      )
    }
  }

  /**
   * Records only callId, type and group flag after a full release; it creates neither the engine
   * nor selfMember. Because init also calls release, calling init after preInit clears this callId
   * again.
   */
  fun preInit(callId: String, isVideo: Boolean, isGroupCall: Boolean) {
    release()
    CallManager.callId = callId
    callType = if (isVideo) 0 else 1
    this.isGroupCall = isGroupCall
  }

  /**
   * Starts from a clean state, creates a new engine from CallAbilityFactory and puts selfMember
   * first in callMembers. The release here also clears the listener, so bindCallManagerEvent must
   * follow this call, and roomId and token must be supplied afterwards before realStartCall.
   */
  fun init(
    chatId: String, isVideo: Boolean, isGroupCall: Boolean,
    selfId: String, selfName: String, selfAvatar: String, startStatus: Int
  ) {
    release()
    this.chatId = chatId
    callType = if (isVideo) 0 else 1
    this.isGroupCall = isGroupCall
    mCallEngine = CallAbilityFactory.getCallEngine()
    mCallEngine?.init(Utils.getApp())
    selfMember = CallMemberExEntity(selfId, selfName, selfAvatar)
    selfMember?.let {
      callMembers.add(it)
    }
    callStartStatus = startStatus
  }

  /**
   * Stores the values from a create response; realStartCall and the ringing countdown read them
   * later.
   */
  fun initCallInfo(callId: String, roomId: String, token: String, timeout: Int) {
    this.callId = callId
    this.roomId = roomId
    this.token = token
    this.timeout = timeout
  }

  fun initCallInfo(callId: String) {
    this.callId = callId
  }

  /**
   * Unlike the group adders, no contains check is made before adding.
   */
  fun addSingleCallMember(userId: String, userName: String, userAvatar: String) {
    callSingleMember = CallMemberExEntity(userId, userName, userAvatar)
    callMembers.add(callSingleMember!!)
  }

  /**
   * A DTO status above 0 maps to 2 and anything else to 1. Entries already present by equality are
   * left as they are, so their status is not refreshed here.
   */
  fun addGroupCallMembers(memberList: List<CallMemberDTO>) {
    memberList.forEach { member ->
      CallMemberExEntity(
        id = member.id,
        name = member.name ?: "",
        avatar = member.avatar ?: "",
        status = if (member.status > 0) 2 else 1
      ).let { entity ->
        if (!callMembers.contains(entity)) callMembers.add(entity)
      }
    }
  }

  fun addGroupCallInviterMember(userId: String, userName: String, userAvatar: String) {
    callGroupInviterMember = CallMemberExEntity(userId, userName, userAvatar)
    if (!callMembers.contains(callGroupInviterMember!!)) callMembers.add(callGroupInviterMember!!)
  }

  /**
   * Group video is tested first, so the second branch only sees single video. For example,
   * isGroupCall true with callType 1 opens CallGroupAudioActivity. The top activity both starts
   * the page and serves as the Intent's context.
   */
  fun startCallPage() {
    val targetActivity = when {
      isGroupCall && isVideo() -> CallGroupVideoActivity::class.java
      isVideo() -> CallSingleVideoActivity::class.java
      isGroupCall -> CallGroupAudioActivity::class.java
      else -> CallSingleAudioActivity::class.java
    }

    ActivityUtils.getTopActivity().startActivity(
      Intent(
        ActivityUtils.getTopActivity(),
        targetActivity
      )
    )
  }

  /**
   * Stops every ticker (building the lazy ones if they were never used), clears call info and
   * members, releases the engine and drops the listener.
   */
  fun release() {
    interval.stop()
    callHeartbeatInterval.stop()
    timeoutCountDown?.stop()
    timeoutCountDown = null

    chatId = null
    selfMember = null
    callType = null
    isGroupCall = false
    callStartStatus = null
    callId = null
    roomId = null
    token = null
    timeout = 60

    mCallEngine?.release()
    mCallEngine = null
    callSingleMember = null
    callGroupInviterMember = null

    isOnCall = false
    callDuring = 0
    callMembers.clear()
    mCallManagerEvent = null
  }

  /**
   * Single listener: binding replaces the previous one, and release clears it.
   */
  internal var mCallManagerEvent: CallManagerEvent? = null

  fun bindCallManagerEvent(managerEvent: CallManagerEvent) {
    this.mCallManagerEvent = managerEvent
  }

  fun unBindCallManagerEvent() {
    this.mCallManagerEvent = null
  }

  /**
   * The duration text stays empty until the call is in the room.
   */
  fun showFloatDialog(activity: BaseActivity<*>, showMember: CallMemberExEntity? = null) {
    val during = if (isOnCall) Clock.formatDuring(callDuring.toInt()) else ""
    FloatPopHelperEx.showFloat(activity, during, showMember)
  }

  /**
   * Both paths post to /biz/call/create; only the single path starts the ringing countdown.
   */
  fun callRequestApi(callback: (Boolean, String) -> Unit) {
    if (isGroupCall) {
      callRequestGroupApi(callback)
    } else {
      callRequestSingleApi(callback)
    }
  }

  // 群聊
  private fun callRequestGroupApi(callback: (Boolean, String) -> Unit) {
    // Every member except selfMember is invited, compared by equality.
    val friendIds = ArrayList<String>()
    callMembers.forEach {
      if (it != selfMember) {
        friendIds.add(it.id)
      }
    }

    // chatId is sent as the group id; it is empty if init never ran.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/create")
        .setGroupId(chatId ?: "").setFriendIds(friendIds)
        .setCallType(if (isVideo()) "Video" else "Voice")
        .setChatType("GROUP_CHAT"),
      object : HttpCallback<HttpData<BizSingleCallApi.Response>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<BizSingleCallApi.Response>) {
          if (result.data != null) {
            initCallInfo(
              callId = result.data?.callId ?: "",
              roomId = result.data?.roomId ?: "",
              token = result.data?.token ?: "",
              timeout = result.data?.timeOut ?: 60
            )

            // isGroupCall is always true on this path. When the response lists receivers, the list
            // is rebuilt as selfMember plus each receiver once, with missing fields as empty
            // strings, and selfMember!! throws if init did not run.
            if (isGroupCall) {
              result.data?.receiveUserInfo?.let {
                callMembers.clear()
                callMembers.add(selfMember!!)
                for (member in it) {
                  CallMemberExEntity(
                    member.userUid ?: "",
                    member.nickname ?: "",
                    member.avatar ?: ""
                  ).let {
                    if (!callMembers.contains(it)) {
                      callMembers.add(it)
                    }
                  }
                }
              }
            }

            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  // 单聊
  private fun callRequestSingleApi(callback: (Boolean, String) -> Unit) {
    // For single calls chatId is sent as the friend's id.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/create")
        .setFriendId(chatId ?: "")
        .setCallType(if (isVideo()) "Video" else "Voice")
        .setChatType("SINGLE_CHAT"),
      object : HttpCallback<HttpData<BizSingleCallApi.Response>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<BizSingleCallApi.Response>) {
          if (result.data != null) {
            initCallInfo(
              callId = result.data?.callId ?: "",
              roomId = result.data?.roomId ?: "",
              token = result.data?.token ?: "",
              timeout = result.data?.timeOut ?: 60
            )
            // The countdown starts after the call info is stored, so it uses the server's timeout.
            // For example, timeOut 30 passes 30 to the countdown, and a null timeOut passes 60.
            startTimeoutCountDown()

            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  /**
   * Merges joined members, skipping selfMember. New ones are added and reported in one
   * onCallMemberAdd at the end, even when that list is empty; known ones only move from status 1
   * to 2. Example: u3 is stored with status 1 and the DTO also says 1, but stream u3 is pending,
   * so the entity is raised to 2 and u3 is updated.
   */
  fun notifyGroupMemberJoin(members: List<CallMemberDTO>?) {
    val memberList = ArrayList<CallMemberExEntity>()

    members?.forEach {
      CallMemberExEntity(
        id = it.id ?: "",
        name = it.name ?: "",
        avatar = it.avatar ?: "",
        status = if (it.status > 0) 2 else 1
      ).let { entity ->
        if (entity != selfMember) {
          if (callStreamsNoMember.contains(entity.id)) {
            entity.status = 2
            callStreamsNoMember.remove(entity.id)
          }

          if (!callMembers.contains(entity)) {
            memberList.add(entity)
            callMembers.add(entity)
          } else {
            // status状态改变--主动同步
            val oldIndex = callMembers.indexOf(entity)
            val oldEntity = callMembers[oldIndex]
            if (oldEntity.status == 1 && entity.status == 2) {
              oldEntity.status = 2
              // The event carries the new entity, not the stored one; both have status 2 here.
              mCallManagerEvent?.onCallMemberStatusUpdate(entity)
            }
          }
        }
      }
    }

    mCallManagerEvent?.onCallMemberAdd(memberList)
  }

  /**
   * Leaving members are marked 4 on timeout and 5 otherwise, then reported through onCallMemberDel
   * and removed.
   */
  fun notifyGroupMemberLeave(members: List<CallMemberDTO>?, isTimeout: Boolean) {
    members?.forEach {
      CallMemberExEntity(
        id = it.id ?: "",
        name = it.name ?: "",
        avatar = it.avatar ?: "",
        status = if (isTimeout) 4 else 5
      ).let { entity ->
        if (callMembers.contains(entity)) {
          val oldIndex = callMembers.indexOf(entity)
          // The event is skipped only when the stored status is already 4 and this is a normal
          // leave with status 5; removal happens either way.
          if (callMembers[oldIndex].status != 4 || entity.status != 5) {
            callMembers[oldIndex].status = entity.status
            mCallManagerEvent?.onCallMemberDel(entity)
          }

          callMembers.remove(entity)
        }
      }
    }
  }

  /**
   * The other side answered, so the ringing countdown stops before the listener is told.
   */
  fun notifySingleConfirm() {
    timeoutCountDown?.stop()
    timeoutCountDown = null
    mCallManagerEvent?.onSingleConfirm()
  }

  /**
   * Works like notifyGroupMemberJoin, but with default-status entities, no selfMember check and no
   * update for members already present.
   */
  fun notifyGroupMemberInvite(members: List<CallMemberDTO>?) {
    val entityList = ArrayList<CallMemberExEntity>()
    members?.forEach {
      CallMemberExEntity(
        it.id ?: "",
        it.name ?: "",
        it.avatar ?: ""
      ).let { entity ->
        if (callStreamsNoMember.contains(entity.id)) {
          entity.status = 2
          callStreamsNoMember.remove(entity.id)
        }

        if (!callMembers.contains(entity)) {
          entityList.add(entity)
          callMembers.add(entity)
        }
      }
    }

    mCallManagerEvent?.onCallMemberAdd(entityList)
  }

  // 用户确认接听
  internal fun callAnswerApi(callback: (Boolean, String) -> Unit) {
    // Accepts the current callId; only a data value of true counts as success.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/accept")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  // 挂断通话
  private fun callHangupApi(callback: (Boolean, String) -> Unit) {
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/hangUp")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }

        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }
      })
  }

  // 被呼叫的用户拒绝
  fun callRejectApi(callId: String, callback: (Boolean, String) -> Unit) {
    // Uses the callId passed in instead of the stored one.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/reject")
        .setCallId(callId),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  // 单聊中呼叫方取消
  private fun callCancelApi(callback: (Boolean, String) -> Unit) {
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/cancel")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  // 响铃超时
  internal fun callTimeoutApi(callback: (Boolean, String) -> Unit) {
    // Sent on each countdown tick by startTimeoutCountDown.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/ringTimeout")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }

        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }
      })
  }

  // 拉取token-joinCall
  fun callJoinApi(callback: (Boolean, String) -> Unit) {
    // Fills token and roomId for joining a running call. When the response lists receivers, the
    // list is rebuilt as selfMember plus each receiver, whether or not isGroupCall is set.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/join")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<BizSingleCallApi.Response>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<BizSingleCallApi.Response>) {
          if (result.data != null) {
            setToken(result.data?.token ?: "")
            setRoomId(result.data?.roomId ?: "")

            if (result.data?.receiveUserInfo != null) {
              callMembers.clear()
              callMembers.add(selfMember!!)
              result.data?.receiveUserInfo?.let { userInfos ->
                for (member in userInfos) {
                  CallMemberExEntity(
                    member.userUid ?: "",
                    member.nickname ?: "",
                    member.avatar ?: ""
                  ).let {
                    if (!callMembers.contains(it)) {
                      callMembers.add(it)
                    }
                  }
                }
              }
            }

            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  // 通话时添加人员
  fun callAddMemberApi(groupMembers: ArrayList<CallMemberDTO>, callback: (Boolean, String) -> Unit) {
    // selfMember is dropped by comparing ids, not entities.
    val friendIds = ArrayList<String>()
    groupMembers.forEach {
      if (it.id != selfMember?.id) friendIds.add(it.id)
    }

    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/invite")
        .setCallId(callId ?: "")
        .setFriendIds(friendIds),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onSucceed(result: HttpData<Boolean>) {
          if (result.data == true) {
            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }

        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }
      })
  }

  internal fun callHeartbeat() {
    // Both results and failures are ignored; an empty callId is sent if none is set.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/heartbeat")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onSucceed(result: HttpData<Boolean>) {
        }

        override fun onFail(e: java.lang.Exception) {
        }
      })
  }

  private fun callLoginConfirmApi(callback: ((Boolean, String) -> Unit)?) {
    // The callback is optional; onLoginRoomSuccess passes null, so the result is not checked
    // there.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/confirmJoin")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<Boolean>>(null) {
        override fun onSucceed(result: HttpData<Boolean>) {
          callback?.let {
            if (result.data == true) {
              it(true, "")
            } else {
              it(false, StringUtils.getString(R.string.common_operate_fail))
            }
          }
        }

        override fun onFail(e: java.lang.Exception) {
          callback?.let { it(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error)) }
        }
      })
  }

  fun realStartCall() {
    // Needs selfMember; roomId and token must already come from initCallInfo, callJoinApi or
    // callGetInfoApi, or empty strings are sent. isOnCall is set before login so that
    // onLoginRoomFailed can reset it.
    selfMember?.let { self ->
      isOnCall = true
      mCallEngine?.bindEvent(mCallEngineEvent)
      mCallEngine?.loginRoom(roomId ?: "", token ?: "", self.id, self.name ?: "")
    }
  }

  fun callAnswer(callback: (Boolean, String) -> Unit) {
    // Fetches the room and token first, then accepts; a failed fetch shows a toast and skips the
    // accept.
    callGetInfoApi { success, message ->
      if (!success) {
        ToastHelper.showBottomText(message)
        callback(false, message)
      } else {
        callAnswerApi(callback)
      }
    }
  }

  private fun callGetInfoApi(callback: (Boolean, String) -> Unit) {
    // Like callJoinApi, but the member list is rebuilt only for group calls.
    HttpRequester.request(ApplicationLifecycle.getInstance(), 
      BizSingleCallApi("/biz/call/callInfo")
        .setCallId(callId ?: ""),
      object : HttpCallback<HttpData<BizSingleCallApi.Response>>(null) {
        override fun onFail(e: java.lang.Exception) {
          callback(false, e.message ?: StringUtils.getString(R.string.call_tips_network_error))
        }

        override fun onSucceed(result: HttpData<BizSingleCallApi.Response>) {
          if (result.data != null) {
            setToken(result.data?.token ?: "")
            setRoomId(result.data?.roomId ?: "")

            if (isGroupCall) {
              result.data?.receiveUserInfo?.let {
                callMembers.clear()
                callMembers.add(selfMember!!)
                for (member in it) {
                  CallMemberExEntity(
                    member.userUid ?: "",
                    member.nickname ?: "",
                    member.avatar ?: ""
                  ).let {
                    if (!callMembers.contains(it)) {
                      callMembers.add(it)
                    }
                  }
                }
              }
            }

            callback(true, "")
          } else {
            callback(false, StringUtils.getString(R.string.common_operate_fail))
          }
        }
      })
  }

  private fun startTimeoutCountDown() {
    // The guard keeps a single countdown even if create succeeds twice. The same timeout value is
    // passed for both numeric arguments. Each tick asks the server to time out the ring, and the
    // countdown stops only once that request succeeds.
    if (timeoutCountDown != null) return
    timeoutCountDown = Interval(
      timeout.toLong(),
      TimeUnit.SECONDS,
      timeout.toLong()
    )
    timeoutCountDown?.subscribe {
      callTimeoutApi { success: Boolean, message: String ->
        if (success) {
          timeoutCountDown?.stop()
          timeoutCountDown = null
        }
      }
    }?.start()
  }

  fun callDiscard(callback: (Boolean, String) -> Unit) {
    // Picks one server action: reject while still ringing on the called side, cancel when a
    // single-call caller is not yet in the room, otherwise hang up. For example, a group caller
    // not yet in the room, or RECEIVE_AUTO or JOIN, always hangs up.
    if (!isOnCall && callStartStatus == CALL_START_STATUS_RECEIVE) callRejectApi(
      callId ?: "",
      callback
    ) else if (!isOnCall && !isGroupCall && callStartStatus == CALL_START_STATUS_REQUEST) callCancelApi(
      callback
    ) else callHangupApi(callback)
  }
}
