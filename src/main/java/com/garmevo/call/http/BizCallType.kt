/*
 * String constants for chat type and call type, each group marked by a source-retention
 * annotation.
 */
package com.garmevo.call.http

object BizCallType {
    /**
     * 聊天方式:单聊或群聊
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChatType
    const val CHAT_TYPE_SINGLE = "SINGLE_CHAT"
    const val CHAT_TYPE_GROUP = "GROUP_CHAT"

    /**
     * 音视频类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class CallType
    const val CALL_TYPE_VIDEO = "Video"
    const val CALL_TYPE_VOICE = "Voice"
}
