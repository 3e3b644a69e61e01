package com.garmevo.call.http.api

/**
 * Endpoint paths for calls, in three families: one-to-one under /phone, group under /phone/group,
 * and the /biz/call set.
 */
object Api {

    const val CALL_REQUEST = "/phone/requestCall" // 1对1 请求
    const val CALL_RECEIVE = "/phone/receiveCall" // 1对1 接收
    const val CALL_CONFIRM = "/phone/confirmCall" // 1对1 确认
    const val CALL_ACCEPT = "/phone/acceptCall" // 1对1 接受
    const val CALL_DISCARD = "/phone/discardCall" // 1对1 挂断

    const val CALL_GROUP_REQUEST = "/phone/group/request" // 群 请求
    const val CALL_GROUP_ACCEPT = "/phone/group/accept" // 群 接受
    const val CALL_GROUP_DISCARD = "/phone/group/discard" // 群 挂断
    const val CALL_GROUP_INVITE = "/phone/group/invite" // 群 邀请加入
    const val CALL_GROUP_JOIN = "/phone/group/join" // 群 加入

    /**
     * The /biz/call paths are built into BizSingleCallApi requests. Its name says single, but it
     * also carries group and friend-list fields.
     */
    const val BIZ_CALL_REQUEST = "/biz/call/create" // 请求
    const val BIZ_CALL_INVITE = "/biz/call/invite" // 邀请加入
    const val BIZ_CALL_JOIN = "/biz/call/join" // 加入
    const val BIZ_CALL_RING = "/biz/call/ring" // 响铃
    const val BIZ_CALL_TIMEOUT = "/biz/call/ringTimeout" // 呼叫超时未接
    const val BIZ_CALL_ACCEPT = "/biz/call/accept" // 接受
    const val BIZ_CALL_HEARTBEAT = "/biz/call/heartbeat" // 心跳
    const val BIZ_CALL_HANGUP = "/biz/call/hangUp" // 挂断
    const val BIZ_CALL_CANCEL = "/biz/call/cancel" // 取消
    const val BIZ_CALL_REJECT = "/biz/call/reject" // 拒绝
    const val BIZ_CALL_GET_INFO = "/biz/call/callInfo" // 获取通话信息
    const val BIZ_CALL_LOGIN_CONFIRM = "/biz/call/confirmJoin" // 确认加入

}
