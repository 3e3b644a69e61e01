/*
 * Declares what a live media implementation offers the live screens: setup and teardown, room
 * membership, room-wide and per-user messages, publishing and previewing streams on a TextureView,
 * and camera, microphone and screen-share toggles. Events reach callers through the listener given
 * to bindEvent.
 */
package com.garmevo.live.engine

import android.app.Application
import android.view.TextureView
import unnamed.LiveEventListener

/**
 * A live media engine: one room at a time, one published stream, one watched stream.
 */
interface LiveEngine {
    fun init(application: Application)
    fun release()
    fun loginRoom(roomID: String, userId: String?, userName: String?)
    fun switchRoom(roomID: String)
    fun logoutRoom()
    fun sendBroadcast(msg: String?)
    fun sendMsg(msg: String?, userIds: ArrayList<String>?)
    fun isEngineActive(): Boolean
    fun bindEvent(event: LiveEventListener)
    fun startPublish(streamID: String?, textureView: TextureView?)
    fun stopPublish()
    fun startPreview(streamID: String?, textureView: TextureView?)
    fun stopPreview()
    fun openCamara()
    fun closeCamara()
    fun switchCamara()
    fun openMic()
    fun closeMic()
    fun openScreenShare()
    fun closeScreenShare()
}
