/*
 * Picks the calling SDK from a type string and keeps that choice in shared object state.
 * bindCallAbility passes the boot config to getCallAbilityListener, which records the type and
 * builds the matching listener. getCallEngine later reads the recorded type, so it only returns an
 * engine after a ZEGO binding.
 */
package com.garmevo.call

import com.garmevo.call.engine.CallEngine
import com.garmevo.call.engine.zego.ZegoEngineImpl
import com.garmevo.base.racing.models.BootInfo
import unnamed.CallEventDispatcher
import unnamed.CallEventListener
import unnamed.CallAbilityManager

object CallAbilityFactory {

    const val CALL_ENGINE_TYPE_NOT_SUPPORT = "-1"

    const val CALL_ENGINE_TYPE_LIVEKIT = "0"

    const val CALL_ENGINE_TYPE_ZEGO = "1"

    /**
     * Starts as not supported and changes only inside getCallAbilityListener, so getCallEngine
     * returns null until a binding has run.
     */
    private var curCallEngineType = CALL_ENGINE_TYPE_NOT_SUPPORT

    /**
     * Each call creates a new ZegoEngineImpl when the type is ZEGO; the LiveKit and unsupported
     * types both give null.
     */
    fun getCallEngine(): CallEngine? = if (curCallEngineType == CALL_ENGINE_TYPE_LIVEKIT) null else
        if (curCallEngineType == CALL_ENGINE_TYPE_ZEGO) ZegoEngineImpl() else null

    /**
     * 获取当前基础能力
     */
    fun getCallAbilityListener(callType: String, engineKey: Long): CallAbilityManager.CallAbilityListener? =
        if (callType == CALL_ENGINE_TYPE_LIVEKIT) {
            //当前SDK为RTC
            curCallEngineType = CALL_ENGINE_TYPE_LIVEKIT
            CallAbilityLivekitImpl()
        } else if (callType == CALL_ENGINE_TYPE_ZEGO) {
            //当前SDK为Zeg
            curCallEngineType = CALL_ENGINE_TYPE_ZEGO
            CallAbilityListenerImpl(engineKey)
        } else {
            // Any other value, including the null-config fallback "-1", resets the state, so a
            // later rebind can turn the engine off.
            curCallEngineType = CALL_ENGINE_TYPE_NOT_SUPPORT
            null
        }

    fun getCurrentCallEngineType() = curCallEngineType

    /**
     * Binds the call ability of the server's engine (the boot config's video_source_config and
     * its ZEGO app ID) for the call buttons, and as the listener of the call events.
     */
    @JvmStatic
    fun bindCallAbility(bootInfo: BootInfo?) {
        val config = bootInfo?.configInfo
        val listener = getCallAbilityListener(
            config?.video_source_config ?: CALL_ENGINE_TYPE_NOT_SUPPORT,
            config?.video_source_config_zg_appId?.toLongOrNull() ?: 0L
        )
        CallAbilityManager.getInstance().bindOnCallAbilityListener(listener)
        CallAbilityManager.getInstance().setNotificationIcon(R.mipmap.ic_launcher_logo)
        // The same object is set as the event listener only if it implements CallEventListener;
        // otherwise null is set.
        CallEventDispatcher.setCallEventListener(listener as? CallEventListener)
    }


}
