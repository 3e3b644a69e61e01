/*
 * Holds one call member's state: the member record, a status code from the constants below, and
 * optional media objects (the participant, its video track and two kinds of renderer). Equality
 * and hash code depend only on member. Two entities with the same member but different status or
 * media therefore count as the same key in sets and maps.
 */
package com.garmevo.call.entity

import com.garmevo.imsdk.netty.model.call.CallMemberDTO

import io.livekit.android.renderer.SurfaceViewRenderer
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.Participant
import io.livekit.android.room.track.VideoTrack

class CallMemberEntity(
    var member: CallMemberDTO,
    var status: Int = STATUS_WAITING,
    var participant: Participant? = null,
    var videoTrack: VideoTrack? = null,
    var videoRenderer: SurfaceViewRenderer? = null,
    var videoTextureRenderer: TextureViewRenderer? = null
) {
    /**
     * Status codes run from 1 to 5, and status defaults to STATUS_WAITING.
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

    /**
     * Only member is compared, so changing status or renderers never changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CallMemberEntity
        if (member != other.member) return false

        return true
    }

    override fun toString(): String {
        return "CallMemberEntity(member=$member, status=$status, participant=$participant, videoTrack=$videoTrack, videoRenderer=$videoRenderer, videoTextureRenderer=$videoTextureRenderer)"
    }

    /**
     * Hashes the same single field that equals compares, which keeps hash-based collections
     * consistent; reassigning member while the entity sits in a HashSet would leave it under the
     * old hash.
     */
    override fun hashCode(): Int {
        return member.hashCode()
    }
}
