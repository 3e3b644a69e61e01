/*
 * Holds a call member's state keyed by a plain string id, with optional name and avatar. Unless a
 * renderer is passed in, each instance builds its own TextureViewRenderer from the application
 * context at construction time. Equality and hash code use id alone.
 */
package com.garmevo.call.entity

import com.blankj.utilcode.util.Utils

import io.livekit.android.renderer.TextureViewRenderer

/**
 * call扩展成员状态
 */
class CallMemberExEntity(
    var id: String,
    var name: String?,
    var avatar: String?,
    var status: Int = STATUS_WAITING,
    /**
     * 各个成员的视频渲染器
     */
    val videoTextureRenderer: TextureViewRenderer = TextureViewRenderer(Utils.getApp()),
) {
    /**
     * Same numeric status values as CallMemberEntity, declared separately, so the two sets must be
     * kept in step by hand.
     */
    companion object {
        /**
         * 待接入
         */
        const val STATUS_WAITING = 1

        /**
         * 通话中
         */
        const val STATUS_NORMAL = 2

        /**
         * 静音中
         */
        const val STATUS_MUTE = 3

        /**
         * 无响应超时
         */
        const val STATUS_TIMEOUT = 4

        /**
         * 已离开
         */
        const val STATUS_LEAVE = 5
    }

    override fun toString(): String {
        return "CallMemberExEntity(id='$id', name='$name', avatar='$avatar', status=$status, videoTextureRenderer=$videoTextureRenderer)"
    }

    /**
     * Name, avatar, status and renderer are ignored here, so two entries with equal ids are
     * treated as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CallMemberExEntity
        if (id != other.id) return false

        return true
    }

    /**
     * Matches equals by hashing only id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
