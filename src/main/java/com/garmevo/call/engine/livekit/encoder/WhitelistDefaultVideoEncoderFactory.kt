/*
 * Wraps WebRTC's DefaultVideoEncoderFactory and hides every codec whose name is not in an optional
 * whitelist. Hidden codecs are left out of the advertised list and cannot have an encoder created.
 */
package com.garmevo.call.engine.livekit.encoder

import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.EglBase
import org.webrtc.VideoCodecInfo
import org.webrtc.VideoEncoder
import org.webrtc.VideoEncoderFactory

/**
 * WebRTC's default encoder factory limited to the codecs named in the whitelist (all of them while
 * no whitelist is set).
 */
class WhitelistDefaultVideoEncoderFactory(
    eglContext: EglBase.Context?,
    enableIntelVp8Encoder: Boolean,
    enableH264HighProfile: Boolean
) : VideoEncoderFactory {

    private val defaultFactory = DefaultVideoEncoderFactory(eglContext, enableIntelVp8Encoder, enableH264HighProfile)

    /**
     * Null means no filtering, while an empty list lets no codec through. It is read on each call,
     * so a later setCodecWhitelist affects later lookups.
     */
    private var codecWhitelist: List<String>? = null

    fun setCodecWhitelist(codecs: List<String>?) {
        codecWhitelist = codecs
    }

    /**
     * Names match without regard to case. For example, a whitelist of h264 keeps H264 and drops
     * VP8.
     */
    private fun allowed(info: VideoCodecInfo): Boolean =
        codecWhitelist?.any { it.equals(info.name, ignoreCase = true) } ?: true

    /**
     * A codec outside the whitelist gives null instead of an encoder.
     */
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder? =
        if (allowed(info)) defaultFactory.createEncoder(info) else null

    override fun getSupportedCodecs(): Array<VideoCodecInfo> =
        defaultFactory.supportedCodecs.filter { allowed(it) }.toTypedArray()
}
