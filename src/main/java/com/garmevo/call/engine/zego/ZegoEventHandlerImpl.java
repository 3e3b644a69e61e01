/*
 * Adapts callbacks from the Zego Express engine to the app's CallEngineEvent listener, forwarding
 * only a few of them: stream additions and removals, room login results, remote microphone and
 * camera state, publish state, and publish or play quality. Each of these handlers first returns
 * when the listener is null, then maps the engine's enum values onto boolean or success and
 * failure calls, passing on the stream or room ID. The only state is the listener given to the
 * constructor. All other overridden callbacks have empty bodies, so those engine events are
 * dropped.
 */
package com.garmevo.call.engine.zego;

import com.garmevo.call.engine.CallEngineEvent;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoAudioVADType;
import im.zego.zegoexpress.constants.ZegoDeviceExceptionType;
import im.zego.zegoexpress.constants.ZegoDeviceType;
import im.zego.zegoexpress.constants.ZegoEngineState;
import im.zego.zegoexpress.constants.ZegoNetworkMode;
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType;
import im.zego.zegoexpress.constants.ZegoObjectSegmentationState;
import im.zego.zegoexpress.constants.ZegoPlayerMediaEvent;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoStreamEvent;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoSuperResolutionState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestQuality;
import im.zego.zegoexpress.entity.ZegoPerformanceStatus;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo;
import im.zego.zegoexpress.entity.ZegoSoundLevelInfo;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoStreamRelayCDNInfo;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Registered with the engine as its event handler. Any callback not overridden with a body here is
 * silently ignored, so a new engine event must be mapped in its method below.
 */
public class ZegoEventHandlerImpl extends IZegoEventHandler {

    /**
     * The single listener that receives every forwarded event. It is set only in the constructor
     * and may be null, in which case every handler returns without doing anything.
     */
    private CallEngineEvent event;
    public ZegoEventHandlerImpl(CallEngineEvent event){
        this.event = event;
    }
    /**
     *
     * 通流监听
     */
    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        // A null listener turns the callback into a no-op rather than throwing.
        if(event == null){
            return;
        }
        // A null list is skipped, while an empty list simply runs the loop zero times.
        if(streamList == null){
            return;
        }
        // The update type applies to the whole list, so each stream produces one call in list
        // order. For example, two streams with ADD give two onStreamJoin calls, and any type other
        // than ADD or DELETE gives none.
        for (ZegoStream stream: streamList) {
            if(updateType == ZegoUpdateType.ADD){
                event.onStreamJoin(stream.streamID);
            }else if(updateType == ZegoUpdateType.DELETE){
                event.onStreamLeave(stream.streamID);
            }
        }
    }

    /**
     * Login success and failure are reported from onRoomStateChanged instead, so this callback
     * forwards nothing.
     */
    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    @Override
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
        if(event == null){
            return;
        }
        // Only the LOGINED and LOGIN_FAILED reasons reach the listener, and any other reason is
        // ignored. The failure call drops errorCode and passes an empty message string.
        if(reason == ZegoRoomStateChangedReason.LOGINED){
            event.onLoginRoomSuccess(roomID);
        }else if(reason == ZegoRoomStateChangedReason.LOGIN_FAILED){
            event.onLoginRoomFailed(roomID,"");
        }
    }

    @Override
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    @Override
    public void onRoomOnlineUserCountUpdate(String roomID, int count) {
    }

    @Override
    public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
    }

    @Override
    public void onRoomExtraInfoUpdate(String roomID, ArrayList<ZegoRoomExtraInfo> roomExtraInfoList) {
    }

    @Override
    public void onRoomStreamExtraInfoUpdate(String roomID, ArrayList<ZegoStream> streamList) {
    }

    /**
     *
     * 音频监听
     */
    @Override
    public void onRemoteMicStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        if(event == null){
            return;
        }
        // OPEN maps to unmuted and DISABLE maps to muted. Any other state, including MUTE,
        // produces no call here, unlike the camera handler below.
        if(state == ZegoRemoteDeviceState.OPEN){
            event.onStreamAudioMuteChange(streamID,false);
        }else if(state == ZegoRemoteDeviceState.DISABLE){
            event.onStreamAudioMuteChange(streamID,true);
        }
    }

    @Override
    public void onAudioRouteChange(ZegoAudioRoute audioRoute) {
    }

    @Override
    public void onRemoteSpeakerStateUpdate(String streamID, ZegoRemoteDeviceState state) {

    }

    @Override
    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    @Override
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    @Override
    public void onCapturedSoundLevelInfoUpdate(ZegoSoundLevelInfo soundLevelInfo) {
    }

    @Override
    public void onRemoteSoundLevelInfoUpdate(HashMap<String, ZegoSoundLevelInfo> soundLevelInfos) {
    }

    @Override
    public void onCapturedAudioSpectrumUpdate(float[] audioSpectrum) {
    }

    @Override
    public void onRemoteAudioSpectrumUpdate(HashMap<String, float[]> audioSpectrums) {
    }

    @Override
    public void onAudioVADStateUpdate(ZegoAudioVADStableStateMonitorType monitorType, ZegoAudioVADType voiceActivityDetectType) {
    }

    @Override
    public void onPublisherCapturedAudioFirstFrame() {
    }

    @Override
    public void onPublisherCapturedVideoFirstFrame(ZegoPublishChannel channel) {
    }

    @Override
    public void onMixerSoundLevelUpdate(HashMap<Integer, Float> soundLevels) {
    }

    /**
     *
     * 视频监听
     */
    @Override
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
        if(event == null){
            return;
        }
        // OPEN maps to unmuted, while both GENERIC_ERROR and MUTE map to muted. Any other state
        // leaves the listener untouched.
        if(state == ZegoRemoteDeviceState.OPEN){
            event.onStreamVideoMuteChange(streamID,false);
        }else if(state == ZegoRemoteDeviceState.GENERIC_ERROR){
            event.onStreamVideoMuteChange(streamID,true);
        }else if(state == ZegoRemoteDeviceState.MUTE){
            event.onStreamVideoMuteChange(streamID,true);
        }
    }

    @Override
    public void onVideoObjectSegmentationStateChanged(ZegoObjectSegmentationState state, ZegoPublishChannel channel, int errorCode) {
    }

    @Override
    public void onPublisherSendVideoFirstFrame(ZegoPublishChannel channel) {
    }

    @Override
    public void onPublisherVideoSizeChanged(int width, int height, ZegoPublishChannel channel) {
    }

    @Override
    public void onPublisherRenderVideoFirstFrame(ZegoPublishChannel channel) {
    }

    @Override
    public void onPublisherVideoEncoderChanged(ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {
    }

    @Override
    public void onPlayerRenderCameraVideoFirstFrame(String streamID) {
    }

    @Override
    public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
    }

    @Override
    public void onPlayerVideoSuperResolutionUpdate(String streamID, ZegoSuperResolutionState superResolutionState, int errorCode) {
    }

    @Override
    public void onPlayerRecvSEI(String streamID, byte[] data) {
    }

    @Override
    public void onPlayerSyncRecvSEI(String streamID, byte[] data) {
    }

    @Override
    public void onPlayerLowFpsWarning(ZegoVideoCodecID videoCodecID, String streamID) {
    }

    @Override
    public void onPlayerRenderVideoFirstFrame(String streamID) {
    }

    @Override
    public void onPlayerRecvVideoFirstFrame(String streamID) {
    }

    /**
     *
     * 拉流监听
     */
    @Override
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
    }

    @Override
    public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
        if(event == null){
            return;
        }
        // Only BAD, DIE and UNKNOWN count as low quality, so an UNKNOWN level during a stream's
        // first reports also triggers the call. Better levels never signal a recovery, and the
        // listener gets only the stream ID.
        if (quality.level == ZegoStreamQualityLevel.BAD|| quality.level == ZegoStreamQualityLevel.DIE
                ||  quality.level == ZegoStreamQualityLevel.UNKNOWN) {
            event.onNetworkQualityLow(streamID);
        }
    }

    /**
     * Inside this method the parameter named event hides the field, so code added here must use
     * this.event to reach the listener.
     */
    @Override
    public void onPlayerMediaEvent(String streamID, ZegoPlayerMediaEvent event) {

    }

    @Override
    public void onPlayerRecvAudioSideInfo(String streamID, byte[] data) {
    }

    @Override
    public void onPlayerRecvAudioFirstFrame(String streamID) {
    }

    @Override
    public void onPlayerStreamEvent(ZegoStreamEvent streamEvent, String streamID, String data) {
    }

    /**
     *
     * 推流监听
     */
    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        if(event == null){
            return;
        }
        // A failure needs both a nonzero errorCode and NO_PUBLISH. For example, NO_PUBLISH with
        // errorCode 0 matches neither branch, and neither does PUBLISH_REQUESTING. PUBLISHING
        // reports success whatever the error code, and the failure message is an empty string.
        if(errorCode != 0 && state.equals(ZegoPublisherState.NO_PUBLISH)){
            event.onPublishFailed(streamID,"");
        }else if(state.equals(ZegoPublisherState.PUBLISHING)){
            event.onPublishSuccess(streamID);
        }
    }

    @Override
    public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
        if(event == null){
            return;
        }
        // This uses the same three low levels as the player check and the same listener method, so
        // the listener cannot tell whether the stream ID refers to a published or a played stream.
        if (quality.level == ZegoStreamQualityLevel.BAD|| quality.level == ZegoStreamQualityLevel.DIE
                ||  quality.level == ZegoStreamQualityLevel.UNKNOWN) {
            event.onNetworkQualityLow(streamID);
        }
    }

    @Override
    public void onPublisherStreamEvent(ZegoStreamEvent streamEvent, String streamID, String data) {
    }

    /**
     *
     * cdn监听
     */
    @Override
    public void onMixerRelayCDNStateUpdate(String taskID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    @Override
    public void onPublisherRelayCDNStateUpdate(String streamID, ArrayList<ZegoStreamRelayCDNInfo> infoList) {
    }

    /**
     * The per-user quality levels are not forwarded here, because low quality is derived from the
     * per-stream quality callbacks above.
     */
    @Override
    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
    }

    /**
     *
     * 测速监听
     */
    @Override
    public void onNetworkSpeedTestQualityUpdate(ZegoNetworkSpeedTestQuality quality, ZegoNetworkSpeedTestType type) {
    }

    @Override
    public void onNetworkSpeedTestError(int errorCode, ZegoNetworkSpeedTestType type) {
    }

    /**
     *
     * 网络监听
     */
    @Override
    public void onNetworkModeChanged(ZegoNetworkMode networkMode) {

    }

    @Override
    public void onNetworkTimeSynchronized() {
    }

    /**
     *
     *  消息监听
     */
    @Override
    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
    }

    @Override
    public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
    }

    @Override
    public void onIMRecvBroadcastMessage(String roomID, ArrayList<ZegoBroadcastMessageInfo> messageList) {

    }

    @Override
    public void onPerformanceStatusUpdate(ZegoPerformanceStatus status) {

    }

    /**
     *
     * 引擎监听
     */
    @Override
    public void onEngineStateUpdate(ZegoEngineState state) {
    }

    /**
     * Local device failures are not passed to the listener, so a broken microphone or camera
     * produces no call event.
     */
    @Override
    public void onLocalDeviceExceptionOccurred(ZegoDeviceExceptionType exceptionType, ZegoDeviceType deviceType, String deviceName) {
    }

    /**
     * Engine debug errors are discarded here and are not reported to the listener.
     */
    @Override
    public void onDebugError(int errorCode, String funcName, String info) {
    }

    @Override
    public void onRecvExperimentalAPI(String content) {
    }


}
