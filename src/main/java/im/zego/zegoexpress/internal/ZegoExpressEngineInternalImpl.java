/*
 * Implements the engine's public API as a single shared instance that forwards nearly every call
 * to ZegoExpressEngineJniAPI, passing enums as their int values and, in many methods, filling in
 * the MAIN publish channel, a view mode or an empty config when an argument is left out or null.
 * Static fields hold the one engine, its event handlers and the result callbacks of asynchronous
 * requests; each callback is stored in a HashMap under the class lock, keyed by the int the native
 * call returns or by channel or stream ID for snapshots. createEngine must run before the instance
 * methods can be reached: it checks the native library version, initializes the native engine,
 * then builds the instance, main-thread Handler and context. destroyEngine clears all of that
 * static state and starts asynchronous native teardown. Screen capture is reached through
 * reflection, with a dynamic proxy whose invoke method receives the capture manager's events.
 */
package im.zego.zegoexpress.internal;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import im.zego.internal.screencapture.IZegoScreenCaptureManagerEventHandler;
import im.zego.internal.screencapture.ZegoScreenCaptureManager;
import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.ZegoAudioVADClient;
import im.zego.zegoexpress.ZegoCopyrightedMusic;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.ZegoRangeAudio;
import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRealTimeSequentialDataManager;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoAudioMixingHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.callback.IZegoMixerStartCallback;
import im.zego.zegoexpress.callback.IZegoMixerStopCallback;
import im.zego.zegoexpress.callback.IZegoNetworkProbeResultCallback;
import im.zego.zegoexpress.callback.IZegoPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherSetStreamExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoPublisherTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoPublisherUpdateCdnUrlCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.callback.IZegoRoomSetRoomExtraInfoCallback;
import im.zego.zegoexpress.callback.IZegoTestNetworkConnectivityCallback;
import im.zego.zegoexpress.callback.IZegoUploadLogResultCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAlphaLayoutType;
import im.zego.zegoexpress.constants.ZegoAudioCaptureStereoMode;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoAudioDeviceType;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoAudioSourceType;
import im.zego.zegoexpress.constants.ZegoAudioVADStableStateMonitorType;
import im.zego.zegoexpress.constants.ZegoCameraExposureMode;
import im.zego.zegoexpress.constants.ZegoCameraFocusMode;
import im.zego.zegoexpress.constants.ZegoCapturePipelineScaleMode;
import im.zego.zegoexpress.constants.ZegoDataRecordType;
import im.zego.zegoexpress.constants.ZegoElectronicEffectsMode;
import im.zego.zegoexpress.constants.ZegoFeatureType;
import im.zego.zegoexpress.constants.ZegoGeoFenceType;
import im.zego.zegoexpress.constants.ZegoLowlightEnhancementMode;
import im.zego.zegoexpress.constants.ZegoObjectSegmentationType;
import im.zego.zegoexpress.constants.ZegoOrientation;
import im.zego.zegoexpress.constants.ZegoOrientationMode;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoResourceType;
import im.zego.zegoexpress.constants.ZegoReverbPreset;
import im.zego.zegoexpress.constants.ZegoRoomMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;
import im.zego.zegoexpress.constants.ZegoStreamResourceMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlFocusOnMode;
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode;
import im.zego.zegoexpress.constants.ZegoVideoCodecBackend;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.constants.ZegoVideoMirrorMode;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.constants.ZegoVideoStreamType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.constants.ZegoVoiceChangerPreset;
import im.zego.zegoexpress.constants.ZegoVolumeType;
import im.zego.zegoexpress.entity.ZegoAudioConfig;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoAudioSourceMixConfig;
import im.zego.zegoexpress.entity.ZegoAutoMixerTask;
import im.zego.zegoexpress.entity.ZegoBeautifyOption;
import im.zego.zegoexpress.entity.ZegoCDNConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoCrossAppInfo;
import im.zego.zegoexpress.entity.ZegoCustomAudioConfig;
import im.zego.zegoexpress.entity.ZegoCustomAudioProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoProcessConfig;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoDataRecordConfig;
import im.zego.zegoexpress.entity.ZegoEffectsBeautyParam;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoLogConfig;
import im.zego.zegoexpress.entity.ZegoMixerOutput;
import im.zego.zegoexpress.entity.ZegoMixerTask;
import im.zego.zegoexpress.entity.ZegoNetworkProbeConfig;
import im.zego.zegoexpress.entity.ZegoNetworkSpeedTestConfig;
import im.zego.zegoexpress.entity.ZegoNetworkTimeInfo;
import im.zego.zegoexpress.entity.ZegoPlayerConfig;
import im.zego.zegoexpress.entity.ZegoProxyInfo;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoReverbAdvancedParam;
import im.zego.zegoexpress.entity.ZegoReverbEchoParam;
import im.zego.zegoexpress.entity.ZegoRoiRect;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoSEIConfig;
import im.zego.zegoexpress.entity.ZegoScenePlayerConfig;
import im.zego.zegoexpress.entity.ZegoScenePublisherConfig;
import im.zego.zegoexpress.entity.ZegoSoundLevelConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;
import im.zego.zegoexpress.entity.ZegoWatermark;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements InvocationHandler so that startScreenCapture can pass this instance as the handler
 * behind a proxy of the screen-capture event interface. Within this class an instance is built
 * only in createEngine, and every piece of state lives in static fields. A destroy followed by a
 * new createEngine therefore yields a new object that sees whatever static values release left in
 * place.
 */
public class ZegoExpressEngineInternalImpl extends ZegoExpressEngine implements InvocationHandler {


    /** 引擎事件处理句柄 */
    public static IZegoEventHandler eventHandler;

    /** 房间额外信息更新事件处理句柄 */
    public static HashMap<Integer, IZegoRoomSetRoomExtraInfoCallback> sRoomSetExtraInfoHandler = new HashMap<>();
    /** 登录房间事件处理句柄 */
    public static HashMap<Integer, IZegoRoomLoginCallback> sRoomLoginResultHandler = new HashMap<>();
    /** 退出房间事件处理句柄 */
    public static HashMap<Integer, IZegoRoomLogoutCallback> sRoomLogoutResultHandler = new HashMap<>();
    /** 推流 CDN 地址更新事件处理句柄 */
    public static HashMap<Integer, IZegoPublisherUpdateCdnUrlCallback> sPublisherUpdateCDNURLHandler = new HashMap<>();
    /** 推流流额外信息事件处理句柄 */
    public static HashMap<Integer, IZegoPublisherSetStreamExtraInfoCallback> sPublisherUpdateStreamExtraInfoHandler = new HashMap<>();
    /** 发送弹幕消息事件处理句柄 */
    public static HashMap<Integer, IZegoIMSendBarrageMessageCallback> sIMSendBarrageMessageHandler = new HashMap<>();
    /** 开启混流任务事件处理句柄 */
    public static HashMap<Integer, IZegoMixerStartCallback> sMixerStartResultHandler = new HashMap<>();
    /** 停止混流任务事件处理句柄 */
    public static HashMap<Integer, IZegoMixerStopCallback> sMixerStopResultHandler = new HashMap<>();
    /** 发送广播消息事件处理句柄 */
    public static HashMap<Integer, IZegoIMSendBroadcastMessageCallback> sIMSendBroadcastMessageHandler = new HashMap<>();
    /** 发送 IM 信令事件处理句柄 */
    public static HashMap<Integer, IZegoIMSendCustomCommandCallback> sIMSendCustomCommandHandler = new HashMap<>();
    /** 截取推流视频画面事件处理句柄 */
    public static HashMap<Integer, IZegoPublisherTakeSnapshotCallback> sPublisherTakeSnapshotResultHandler = new HashMap<>();
    /** 截取拉流视频画面事件处理句柄 */
    public static HashMap<String, IZegoPlayerTakeSnapshotCallback> sPlayerTakeSnapshotResultHandler = new HashMap<>();
    /** 网络连通性测试结果事件处理句柄 */
    public static HashMap<Integer, IZegoTestNetworkConnectivityCallback> sTestNetworkConnectivityHandler = new HashMap<>();
    /** 网络探测结果事件处理句柄 */
    public static HashMap<Integer, IZegoNetworkProbeResultCallback> sNetworkProbeResultHandler = new HashMap<>();
    /** 上传日志结果事件处理句柄 */
    public static HashMap<Integer, IZegoUploadLogResultCallback> sUploadLogResultHandler = new HashMap<>();

    /** 销毁引擎完成回调 */
    public static IZegoDestroyCompletionCallback iZegoDestroyCompletionCallback;
    /** 混音事件处理句柄 */
    public static IZegoAudioMixingHandler iZegoAudioMixingHandler;
    /** 音频数据事件处理句柄 */
    public static IZegoAudioDataHandler iZegoAudioDataHandler;
    /** 自定义视频渲染事件处理句柄 */
    public static Object mCustomVideoRenderHandler;
    /** 自定义视频采集事件处理句柄 */
    public static Object mCustomVideoCaptureHandler;
    /** 自定义视频处理事件处理句柄 */
    public static Object mCustomVideoProcessHandler;
    /** 媒体文件录制事件处理句柄 */
    public static IZegoDataRecordEventHandler iZegoDataRecordEventHandler;
    /** 自定义音频处理事件处理句柄 */
    public static IZegoCustomAudioProcessHandler iZegoCustomAudioProcessHandler;
    /** api统计回调 句柄 */
    public static IZegoApiCalledEventHandler apiCalledEventHandler;


    /**
     * Holds the single engine. createEngine writes it and release nulls it, both under the class
     * lock. getEngine reads it without the lock, and volatile makes the latest write visible to
     * that read.
     */
    private static volatile ZegoExpressEngine engine;

    /** 是否正在自定义视频采集 */
    public static boolean isCustomVideoCapturing = false;

    /**
     * The Application passed to createEngine. startScreenCapture hands it to the capture manager
     * as its Context. release leaves it set.
     */
    private static Context mContext;

    /**
     * Holds the last config given to setEngineConfig, with a null argument replaced by a default
     * ZegoEngineConfig. release does not clear it.
     */
    private static ZegoEngineConfig mEngineConfig;

    /**
     * A Handler on the main looper, created in createEngine and nulled in release. showToastMsg
     * posts through it when called off the main thread, so before createEngine or after
     * destroyEngine that post throws, and showToastMsg swallows the exception.
     */
    public static Handler mUIHandler;
    // true：表示 native 库已经被加载过了。
    // false：表示 native 库未被加载过。
    private static volatile boolean hasSoLoaded;

    static {
        // Loads the native library while the class initializes. Catching UnsatisfiedLinkError
        // keeps class initialization from failing, so the class stays usable and ensureSoLoaded
        // can retry from another path later.
        try {
            System.loadLibrary("ZegoExpressEngine");
            hasSoLoaded = true;
        } catch (UnsatisfiedLinkError ule) {
            // A false value here is what lets ensureSoLoaded attempt its fallback loads.
            hasSoLoaded = false;
        }
    }

    /**
     * Discards the int the native call returns and registers no callback. The overload that takes
     * an IZegoUploadLogResultCallback stores that int as its map key.
     */
    @Override
    public void uploadLog() {
        ZegoExpressEngineJniAPI.uploadLogJni();
    }

    /**
     * The JNI call takes the channel value before the config, which is the reverse of this
     * method's parameter order.
     */
    @Override
    public void startPublishingStream(String streamID, ZegoPublisherConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.startPublishingStreamWithConfigJni(streamID, channel.value(), config);
    }

    @Override
    public void setAECMode(ZegoAECMode aecMode) {
        ZegoExpressEngineJniAPI.setAECModeJni(aecMode.value());
    }

    /**
     * Short form that publishes on ZegoPublishChannel.MAIN through the two-argument overload, not
     * the config overload.
     */
    @Override
    public void startPublishingStream(String streamID) {
        startPublishingStream(streamID, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setCustomVideoCaptureTransformMatrix(float[] transform_matrix, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCustomVideoCaptureTransformMatrixJni(transform_matrix, channel.value());
    }

    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode onmode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setTrafficControlFocusOnJni(onmode.value(), channel.value());
    }

    @Override
    public void setMinVideoFpsForTrafficControl(int fps, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setMinVideoFpsForTrafficControlJni(fps, channel.value());
    }

    @Override
    public void initVideoSuperResolution() {
        ZegoExpressEngineJniAPI.initVideoSuperResolutionJni();
    }

    /**
     * Sends a custom command to the listed users of a room and keeps the callback until a result
     * arrives for the returned key.
     */
    @Override
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList, IZegoIMSendCustomCommandCallback callback) {

        // A null recipient list becomes an empty one, so the native side always receives an array.
        // With no users listed, that array has length 0.
        if (toUserList == null) {
            toUserList = new ArrayList<>();
        }
        // The returned int becomes the map key, so the callback can only be stored after the
        // native call returns. HashMap.put replaces any callback already stored under the same
        // key.
        int errorCode = ZegoExpressEngineJniAPI.sendCustomerMessageJni(command, toUserList.toArray(new ZegoUser[toUserList.size()]), roomID);
        // Every callback map write in this class locks on the class object. Code that reads these
        // maps should hold the same lock.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendCustomCommandHandler.put(errorCode, callback);
        }
    }

    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height) {
        // Delegates with MAIN. The three-argument overload also maps a null channel to MAIN.
        return getCustomVideoProcessOutputSurfaceTexture(width, height, ZegoPublishChannel.MAIN);

    }

    @Override
    public void setEffectsBeautyParam(ZegoEffectsBeautyParam param) {
        ZegoExpressEngineJniAPI.setEffectsBeautyParamJni(param);
    }

    @Override
    public void setBeautifyOption(ZegoBeautifyOption option, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setBeautifyOptionJni(option, channel.value());
    }

    /**
     * The parameter named eventHandler shadows the static engine event handler. Only
     * iZegoDataRecordEventHandler is replaced here, and the engine handler is left alone.
     */
    @Override
    public void setDataRecordEventHandler(IZegoDataRecordEventHandler eventHandler) {
        iZegoDataRecordEventHandler = eventHandler;
    }

    /**
     * Resets the static state for destroyEngine. It empties every callback map and nulls the
     * engine event handler, the audio, video, recording and custom-process handlers, the engine
     * reference and the UI handler, then destroys media players and range scenes. It leaves
     * iZegoDestroyCompletionCallback, apiCalledEventHandler, mContext, mEngineConfig and
     * isCustomVideoCapturing as they were.
     */
    private void release() {
        eventHandler = null;
        // Each map is checked for null before clear(). Emptying the maps means a result that
        // arrives after destruction finds no callback.
        if (sRoomSetExtraInfoHandler != null) sRoomSetExtraInfoHandler.clear();
        if (sRoomLoginResultHandler != null) sRoomLoginResultHandler.clear();
        if (sRoomLogoutResultHandler != null) sRoomLogoutResultHandler.clear();
        if (sPublisherUpdateCDNURLHandler != null) sPublisherUpdateCDNURLHandler.clear();
        if (sPublisherUpdateStreamExtraInfoHandler != null)
            sPublisherUpdateStreamExtraInfoHandler.clear();
        if (sMixerStartResultHandler != null) sMixerStartResultHandler.clear();
        if (sMixerStopResultHandler != null) sMixerStopResultHandler.clear();
        if (sIMSendBroadcastMessageHandler != null) sIMSendBroadcastMessageHandler.clear();
        if (sIMSendCustomCommandHandler != null) sIMSendCustomCommandHandler.clear();
        if (sIMSendBarrageMessageHandler != null) sIMSendBarrageMessageHandler.clear();
        if (sPublisherTakeSnapshotResultHandler != null)
            sPublisherTakeSnapshotResultHandler.clear();
        if (sPlayerTakeSnapshotResultHandler != null) sPlayerTakeSnapshotResultHandler.clear();
        if (sTestNetworkConnectivityHandler != null) sTestNetworkConnectivityHandler.clear();
        if (sNetworkProbeResultHandler != null) sNetworkProbeResultHandler.clear();
        if (sUploadLogResultHandler != null) sUploadLogResultHandler.clear();
        iZegoAudioMixingHandler = null;
        iZegoAudioDataHandler = null;
        mCustomVideoRenderHandler = null;
        mCustomVideoCaptureHandler = null;
        mCustomVideoProcessHandler = null;
        iZegoDataRecordEventHandler = null;
        iZegoCustomAudioProcessHandler = null;
        // With engine null, the next createEngine builds a fresh instance instead of returning
        // this one, and getEngine returns null.
        engine = null;
        mUIHandler = null;

        // Media players and range scenes live in their own classes, so they are torn down there as
        // part of the same release.
        ZegoMediaPlayerInternalImpl.destroyAllMediaPlayer();

        ZegoRangeSceneInternalImpl.destroyAllRangeSceneInstance();
    }

    @Override
    public float getCameraMaxZoomFactor(ZegoPublishChannel channel) {
        // Returns whatever float the native layer reports for the given channel. The no-argument
        // overload asks for MAIN.
        return ZegoExpressEngineJniAPI.getCameraMaxZoomFactorJni(channel.value());
    }

    @Override
    public void enableVideoObjectSegmentation(boolean enable, ZegoObjectSegmentationType config, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableVideoObjectSegmentationJni(enable, config.value(), channel.value());
    }

    @Override
    public void setCameraZoomFactor(float factor) {
        setCameraZoomFactor(factor, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type, int millisecond) {
        ZegoExpressEngineJniAPI.startAudioVADStableStateMonitorJni(type.value(), millisecond);
    }

    @Override
    public void setPlayVolume(String streamID, int volume) {
        ZegoExpressEngineJniAPI.setPlayVolumeJni(streamID, volume);
    }

    @Override
    public int isVideoEncoderSupported(ZegoVideoCodecID codecID, ZegoVideoCodecBackend codecBackend) {
        return ZegoExpressEngineJniAPI.isVideoEncoderSupportedJni(codecID.value(), codecBackend.value());
    }

    @Override
    public void startPlayingStream(String streamID) {
        // Passes null canvas and null config, so every default chosen in the three-argument
        // startPlayingStream applies.
        startPlayingStream(streamID, null, null);
    }

    @Override
    public void startSoundLevelMonitor() {
        // Default monitoring uses a 100 ms interval with VAD detection off. Compare the int
        // overload, which also forces VAD off, and the config overload, which takes both values
        // from the config.
        ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(100, false);
    }

    @Override
    public void startNetworkProbe(ZegoNetworkProbeConfig config, IZegoNetworkProbeResultCallback callback) {
        // The probe result callback is stored under the int the start call returns, so it is
        // registered only after the probe has been requested.
        int errorCode = ZegoExpressEngineJniAPI.startNetworkProbeJni(config);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sNetworkProbeResultHandler.put(errorCode, callback);
        }
    }

    /**
     * Static, so it can be called without an engine, provided the native library has loaded.
     */
    public static boolean isFeatureSupported(ZegoFeatureType featureType) {
        return ZegoExpressEngineJniAPI.isFeatureSupportedJni(featureType.value());
    }

    public static void setLogConfig(ZegoLogConfig logConfig) {
        // A null config is replaced by a default ZegoLogConfig, whose logPath and logSize are what
        // reach the native layer.
        if (logConfig == null) {
            logConfig = new ZegoLogConfig();
        }
        ZegoExpressEngineJniAPI.setLogConfigToJni(logConfig.logPath, logConfig.logSize);
    }

    @Override
    public void setPlayStreamVideoType(String streamID, ZegoVideoStreamType streamType) {
        ZegoExpressEngineJniAPI.setPlayStreamVideoTypeJni(streamID, streamType.value());
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, String token) {
        ZegoExpressEngineJniAPI.loginRoomJni(user, roomID, config, token);
    }

    @Override
    public void enableAudioMixing(boolean enable) {
        ZegoExpressEngineJniAPI.enableAudioMixingJni(enable);
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return getCameraMaxZoomFactor(ZegoPublishChannel.MAIN);
    }

    @Override
    public void uninitVideoSuperResolution() {
        ZegoExpressEngineJniAPI.uninitVideoSuperResolutionJni();
    }

    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode) {
        setCustomVideoCaptureFillMode(viewMode, ZegoPublishChannel.MAIN);
    }


    @Override
    public void startSoundLevelMonitor(ZegoSoundLevelConfig config) {
        // Reads millisecond and enableVAD straight from the config, so the config must be
        // non-null.
        ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(config.millisecond, config.enableVAD);
    }

    /**
     * Stops screen capture through reflection on the static stopScreenCapture method of
     * ZegoScreenCaptureManager.
     */
    @Override
    public void stopScreenCapture() {
        try {
            // 保证 ClassNotFoundException 的捕获合法
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // 访问该类以确保屏幕采集库已加载
            int captureManagerFlag = ZegoScreenCaptureManager.a;
            Method method = ZegoScreenCaptureManager.class.getMethod("stopScreenCapture");
            // The method is static, so invoke gets a null receiver and no arguments.
            method.invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            // Any reflective failure is printed and then reported through handleApiCalledResult
            // with the API name and code 1020002. The caller gets no exception.
            ZegoExpressEngineJniAPI.handleApiCalledResult("stopScreenCapture", 1020002);
        }
    }

    @Override
    public void muteMicrophone(boolean isMicrophoneMuted) {
        ZegoExpressEngineJniAPI.muteMicrophoneJni(isMicrophoneMuted);
    }

    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode) {
        setMinVideoBitrateForTrafficControl(bitrate, mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setBeautifyOption(ZegoBeautifyOption option) {
        setBeautifyOption(option, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioMixingVolume(int volume) {
        ZegoExpressEngineJniAPI.setAudioMixingVolumeJni(volume);
    }

    /**
     * The whole destroy runs under the class lock, so it cannot interleave with createEngine or
     * setEventHandler.
     */
    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine != null) {
                // The completion callback is stored before release. release does not clear this
                // field, so the callback is still there when asynchronous native teardown
                // finishes.
                iZegoDestroyCompletionCallback = callback;

                ((ZegoExpressEngineInternalImpl) engine).release();
                // Native teardown starts only after the Java side is cleared, and returns without
                // waiting for it.
                ZegoExpressEngineJniAPI.engineUninitAsyncJni();
            } else {
                // With no engine there is nothing to tear down, so a non-null callback runs at
                // once on the calling thread while the class lock is still held.
                if (callback != null)
                    callback.onDestroyCompletion();
            }
        }
    }

    @Override
    public void enablePlayStreamVirtualStereo(boolean enable, int angle, String streamID) {
        ZegoExpressEngineJniAPI.enablePlayStreamVirtualStereoJni(enable, angle, streamID);
    }

    @Override
    public void enableHeadphoneAEC(boolean enable) {
        ZegoExpressEngineJniAPI.enableHeadphoneAECJni(enable);
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback, ZegoPublishChannel channel) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // Keyed by channel value and stored before the native request, so the callback is
            // already in place when the result arrives. A second snapshot on the same channel
            // before the first completes replaces the first callback.
            sPublisherTakeSnapshotResultHandler.put(channel.value(), callback);
        }
        ZegoExpressEngineJniAPI.takePublishStreamSnapshotJni(channel.value());
    }

    @Override
    public void setCustomVideoCaptureFillMode(ZegoViewMode viewMode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCustomVideoCaptureFillModeJni(viewMode.value(), channel.value());
    }

    @Override
    public void setANSMode(ZegoANSMode mode) {
        ZegoExpressEngineJniAPI.setANSModeJni(mode.value());
    }

    @Override
    public void useAudioDevice(String deviceID, ZegoAudioDeviceType deviceType) {
        ZegoExpressEngineJniAPI.useAudioDeviceJni(deviceID, deviceType.value());
    }

    @Override
    public boolean isMicrophoneMuted() {
        return ZegoExpressEngineJniAPI.isMicrophoneMutedJni();
    }

    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setPublishWatermarkJni(watermark, isPreviewVisible, channel.value());
    }

    @Override
    public void setRoomScenario(ZegoScenario scenario) {
        // Forwards the scenario's int value. The JNI method name here lacks the Jni suffix used by
        // most of the others.
        ZegoExpressEngineJniAPI.setRoomScenario(scenario.value());
    }

    @Override
    public void setCustomVideoCaptureHandler(IZegoCustomVideoCaptureHandler handler) {
        // Stored in a field typed Object, and likewise for the render and process handlers, so any
        // code reading it has to cast it.
        mCustomVideoCaptureHandler = handler;
    }


    @Override
    public void enableCustomVideoRender(boolean enabled, ZegoCustomVideoRenderConfig config) {
        ZegoExpressEngineJniAPI.enableCustomVideoRenderJni(enabled, config);
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config) {
        // Default measurement interval of 3000, passed as the interval argument of the
        // two-argument overload.
        startNetworkSpeedTest(config, 3000);
    }

    @Override
    public void enableEffectsBeauty(boolean enable) {
        ZegoExpressEngineJniAPI.enableEffectsBeautyJni(enable);
    }

    @Override
    public void stopPreview() {
        stopPreview(ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopAudioSpectrumMonitor() {
        ZegoExpressEngineJniAPI.stopFrequencySpectrumMonitorJni();
    }

    @Override
    public void sendBroadcastMessage(String roomID, String message, IZegoIMSendBroadcastMessageCallback callback) {
        // The broadcast callback is stored under the int returned by the send, and a repeated key
        // overwrites the earlier callback.
        int errorCode = ZegoExpressEngineJniAPI.sendBroadcastMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sIMSendBroadcastMessageHandler.put(errorCode, callback);
        }
    }

    @Override
    public void stopAudioDataObserver() {
        ZegoExpressEngineJniAPI.stopAudioDataObserver();
    }

    @Override
    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return ZegoAudioEffectPlayerInternalImpl.createAudioEffectPlayer();
    }

    @Override
    public int setAudioSource(ZegoAudioSourceType audioSource, ZegoAudioSourceMixConfig config) {
        // Returns the native result int directly to the caller.
        return ZegoExpressEngineJniAPI.setAudioSourceWithConfigJni(audioSource.value(), config);
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
        // Assigned under the class lock. release does not clear it, so it outlives destroyEngine.
        synchronized (ZegoExpressEngineInternalImpl.class) {
            apiCalledEventHandler = callback;
        }
    }

    @Override
    public void useFrontCamera(boolean enable) {
        useFrontCamera(enable, ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoRangeScene createRangeScene() {
        return ZegoRangeSceneInternalImpl.createRangeScene();
    }

    @Override
    public ZegoAudioConfig getAudioConfig() {
        return getAudioConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public int setVideoSource(ZegoVideoSourceType source, ZegoPublishChannel channel) {
        // Uses instance ID 0. The one-argument overload chains through setVideoSource(source, 0)
        // and then to the MAIN channel.
        return setVideoSource(source, 0, channel);
    }


    @Override
    public int setVideoSource(ZegoVideoSourceType source, int instanceID, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setVideoSourceJni(source.value(), instanceID, channel.value());
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture() {
        // Always queries the MAIN channel. The channel overload passes channel.value() with no
        // null check.
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(ZegoPublishChannel.MAIN.value());
    }


    private static void logNotice(String type, String content) {
        ZegoExpressEngineJniAPI.logNoticeJni(type, content);
    }

    @Override
    public void setRoomExtraInfo(String roomID, String key, String value, IZegoRoomSetRoomExtraInfoCallback callback) {
        // The extra-info callback is keyed by the int the native call returns.
        int errorCode = ZegoExpressEngineJniAPI.setRoomExtraInfoJni(roomID, key, value);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomSetExtraInfoHandler.put(errorCode, callback);
        }
    }

    @Override
    public void setAudioConfig(ZegoAudioConfig config, ZegoPublishChannel channel) {
        // With a config, its bitrate, audio channel and codec go down with the publish channel's
        // value.
        if (config != null) {
            ZegoExpressEngineJniAPI.setAudioConfigJni(config.bitrate, config.channel.value(), config.codecID.value(), channel.value());
        } else {
            // A null config sends -1 for all four arguments, including the publish channel.
            ZegoExpressEngineJniAPI.setAudioConfigJni(-1, -1, -1, -1);
        }
    }

    @Override
    public void setPlayStreamDecryptionKey(String streamID, String key) {
        ZegoExpressEngineJniAPI.setPlayStreamDecryptionKeyJni(streamID, key);
    }

    @Override
    public void stopPublishingStream() {
        stopPublishingStream(ZegoPublishChannel.MAIN);
    }

    @Override
    public void setPublishStreamEncryptionKey(String key) {
        setPublishStreamEncryptionKey(key, ZegoPublishChannel.MAIN);
    }

    @Override
    public void useFrontCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.useFrontCameraJni(enable, channel.value());
    }

    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        // A null frame param becomes a default ZegoAudioFrameParam, whose sampleRate and channel
        // values are sent. A null channel becomes MAIN.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        if (channel == null) {
            channel = ZegoPublishChannel.MAIN;
        }
        ZegoExpressEngineJniAPI.sendCustomAudioCapturePCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value(), channel.value());
    }

    @Override
    public void enableAEC(boolean enable) {
        ZegoExpressEngineJniAPI.enableAECJni(enable);
    }

    public static void setCloudProxyConfig(ArrayList<ZegoProxyInfo> list, String token, boolean enable) {
        // A null proxy list becomes an empty array. The token and enable flag are passed
        // unchanged.
        if (list == null) {
            list = new ArrayList<>();
        }

        ZegoExpressEngineJniAPI.setCloudProxyConfigToJni(list.toArray(new ZegoProxyInfo[list.size()]), token, enable);
    }

    public static ZegoExpressEngine getEngine() {
        // Reads the volatile field without locking. Returns null before createEngine succeeds and
        // after destroyEngine.
        return engine;
    }


    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config) {
        enableCustomVideoCapture(enable, config, ZegoPublishChannel.MAIN);
    }

    private static void setPlatformLanguage(int language) {
        ZegoExpressEngineJniAPI.setPlatformLanguageJni(language);
    }

    @Override
    public void takePlayStreamSnapshot(String streamID, IZegoPlayerTakeSnapshotCallback callback) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // Keyed by stream ID rather than a returned int, and stored before the native request.
            // A second snapshot of the same stream replaces the pending callback.
            sPlayerTakeSnapshotResultHandler.put(streamID, callback);
        }
        ZegoExpressEngineJniAPI.takePlayStreamSnapshotJni(streamID);
    }

    @Override
    public void stopSoundLevelMonitor() {
        ZegoExpressEngineJniAPI.stopSoundLevelMonitorJni();
    }

    @Override
    public void destroyAudioVADClient(ZegoAudioVADClient client) {
        ZegoAudioVADClientInternalImpl.destroyAudioVADClient(client);
    }

    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode flipMode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCustomVideoCaptureFlipModeJni(flipMode.value(), channel.value());
    }

    @Override
    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
        ZegoExpressEngineJniAPI.setPlayStreamBufferIntervalRangeJni(streamID, minBufferInterval, maxBufferInterval);
    }

    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        // Unpacks format, strides, size and rotation from param. There is no null default here, so
        // param and channel must be non-null.
        ZegoExpressEngineJniAPI.sendCustomVideoCaptureRawDataJni(data, dataLength, param.format.value(), param.strides, param.width, param.height, referenceTimeMillisecond, channel.value(), param.rotation);
    }

    @Override
    public void setReverbEchoParam(ZegoReverbEchoParam param) {
        // A null echo param is ignored and nothing is sent to the native layer.
        if (param != null) {
            ZegoExpressEngineJniAPI.setReverbEchoParamJni(param);
        }
    }

    @Override
    public void setCameraZoomFactor(float factor, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraZoomFactorJni(factor, channel.value());
    }

    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config, ZegoPublishChannel channel) {
        // A null config becomes a default ZegoCustomAudioConfig, whose sourceType value is sent. A
        // null channel becomes MAIN.
        if (config == null) {
            config = new ZegoCustomAudioConfig();
        }
        if (channel == null) {
            channel = ZegoPublishChannel.MAIN;
        }
        ZegoExpressEngineJniAPI.enableCustomAudioIOJni(enable, config.sourceType.value(), channel.value());
    }

    @Override
    public boolean isSpeakerMuted() {
        return ZegoExpressEngineJniAPI.isSpeakerMutedJni();
    }

    @Override
    public SurfaceTexture getCustomVideoProcessOutputSurfaceTexture(int width, int height, ZegoPublishChannel channel) {
        // A null channel falls back to MAIN inside the argument expression.
        return ZegoExpressEngineJniAPI.getCustomVideoProcessOutputSurfaceTextureJni(width, height, (channel == null ? ZegoPublishChannel.MAIN : channel).value());
    }

    public void testNetworkConnectivity(IZegoTestNetworkConnectivityCallback callback) {
        int errorCode = ZegoExpressEngineJniAPI.testNetworkConnectivityJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sTestNetworkConnectivityHandler.put(errorCode, callback);
        }
    }

    @Override
    public int setVideoSource(ZegoVideoSourceType source) {
        return setVideoSource(source, 0);
    }


    @Override
    public void enableCustomAudioPlaybackProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        // All three values start at 0, so a null config sends samples, channel and sampleRate as
        // 0. The same pattern is used by the other custom audio processing toggles.
        int sampleRate = 0;
        int channel = 0;
        int samples = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();

        }
        ZegoExpressEngineJniAPI.enableCustomAudioPlaybackProcessingJni(enable, samples, channel, sampleRate);
    }

    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enablePublishDirectToCDNJni(enable, config, channel.value());
    }

    @Override
    public void sendCustomAudioCapturePCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        sendCustomAudioCapturePCMData(data, dataLength, param, ZegoPublishChannel.MAIN);
    }

    /**
     * Stores the engine config, builds the advanced-option string, optionally loads the native
     * library from a custom path, and passes it all to the native layer.
     */
    public static void setEngineConfig(ZegoEngineConfig engineConfig, android.app.Application application) {
        if (engineConfig != null) {
            mEngineConfig = engineConfig;
        } else {
            mEngineConfig = new ZegoEngineConfig();
        }

        // Each advanced entry becomes key=value followed by a semicolon. For example, entries a→1
        // and b→2 give "a=1;b=2;", in the map's iteration order.
        StringBuilder advanceString = new StringBuilder();

        if (mEngineConfig.advancedConfig != null) {
            for (String key : mEngineConfig.advancedConfig.keySet()) {
                advanceString.append(key);
                advanceString.append("=");
                advanceString.append(mEngineConfig.advancedConfig.get(key));
                advanceString.append(";");
            }
        }

        // The custom path is tried only when soFullPath is non-empty. Through the one-argument
        // overload, application is null here.
        if (!TextUtils.isEmpty(mEngineConfig.soFullPath)) {
            ensureSoLoaded(application, mEngineConfig.soFullPath);
        }
        // Passes the log path and size from mEngineConfig.logConfig alongside the whole config and
        // the advanced string.
        ZegoExpressEngineJniAPI.setEngineInitConfigToJni(mEngineConfig, mEngineConfig.logConfig.logPath, mEngineConfig.logConfig.logSize, advanceString.toString());
    }

    @Override
    public ZegoRangeAudio createRangeAudio() {
        return ZegoRangeAudioInternalImpl.createRangeAudio();
    }

    @Override
    public void setStreamAlignmentProperty(int enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setStreamAlignmentPropertyJni(enable, channel.value());
    }

    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam frameParam, long referenceTimeMillisecond) {
        sendCustomVideoCaptureEncodedData(data, dataLength, frameParam, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }


    /**
     * Loads the native library in up to two steps, each skipped once hasSoLoaded is true. If the
     * static load failed and soFullPath is set, loadSpecialLibrary is tried first. If that also
     * fails, or no path was given, libZegoExpressEngine.so is tried through loadSoFile.
     */
    public static void ensureSoLoaded(Context context,String soFullPath) {
        if (!hasSoLoaded && !TextUtils.isEmpty(soFullPath)) {
            hasSoLoaded = ZegoLibraryLoadUtil.loadSpecialLibrary(soFullPath, context);
        }
        if (!hasSoLoaded) {
            hasSoLoaded = ZegoLibraryLoadUtil.loadSoFile("libZegoExpressEngine.so", context);
        }
    }

    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config) {
        enableCustomVideoProcessing(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void mutePublishStreamVideo(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.mutePublishStreamVideoJni(mute, channel.value());
    }

    @Override
    public void enableCustomAudioCaptureProcessingAfterHeadphoneMonitor(boolean enable, ZegoCustomAudioProcessConfig config) {
        int sampleRate = 0;
        int channel = 0;
        int samples = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }
        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingAfterHeadphoneMonitorJni(enable, samples, channel, sampleRate);
    }

    @Override
    public void enableCamera(boolean enable) {
        enableCamera(enable, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableAudioCaptureDevice(boolean enable) {
        ZegoExpressEngineJniAPI.enableAudioCaptureDeviceJni(enable);
    }

    /**
     * Resolves defaults before choosing between the two JNI calls: no CDN config, DEFAULT resource
     * mode, UNKNOWN codec, RTC resource type, template 0 and room "". Each non-null config field
     * replaces its default.
     */
    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas, ZegoPlayerConfig config) {
        ZegoCDNConfig cdnConfig = null;
        ZegoStreamResourceMode streamResourceMode = ZegoStreamResourceMode.DEFAULT;
        ZegoVideoCodecID videoCodecID = ZegoVideoCodecID.UNKNOWN;
        ZegoResourceType resourceType = ZegoResourceType.RTC;
        int codecTemplateID = 0;
        String room_id = "";
        if (config != null) {
            cdnConfig = config.cdnConfig;
            if (config.resourceMode != null) {
                streamResourceMode = config.resourceMode;
            }
            if (config.videoCodecID != null) {
                videoCodecID = config.videoCodecID;
            }
            if (config.sourceResourceType != null) {
                resourceType = config.sourceResourceType;
            }
            codecTemplateID = config.codecTemplateID;
            // The room ID and codec template are copied even when null or 0, while the enum fields
            // keep their defaults if the config leaves them null.
            room_id = config.roomID;
        }

        if (canvas == null) {
            // Without a canvas, view is null, view mode and background are 0, and alpha blending
            // is off.
            ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, null, 0, 0, cdnConfig, streamResourceMode.value(), room_id, videoCodecID.value(), resourceType.value(), codecTemplateID, false);
        } else {
            Object canvasView = canvas.view;
            ZegoViewMode viewMode = canvas.viewMode;
            if (viewMode == null) {
                // A missing view mode becomes ASPECT_FIT here, unlike startPreview and
                // updatePlayingCanvas, which default to ASPECT_FILL.
                viewMode = ZegoViewMode.ASPECT_FIT;
            }
            ZegoExpressEngineJniAPI.startPlayingStreamJni(streamID, canvasView, viewMode.value(), canvas.backgroundColor, cdnConfig, streamResourceMode.value(), room_id, videoCodecID.value(), resourceType.value(), codecTemplateID, canvas.alphaBlend);
        }
    }

    @Override
    public void enableCustomAudioRemoteProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        int sampleRate = 0;
        int channel = 0;
        int samples = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();
        }
        ZegoExpressEngineJniAPI.enableCustomAudioRemoteProcessingJni(enable, samples, channel, sampleRate);
    }

    @Override
    public void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        ZegoAudioEffectPlayerInternalImpl.destroyAudioEffectPlayer(audioEffectPlayer);
    }

    @Override
    public void mutePublishStreamAudio(boolean mute) {
        mutePublishStreamAudio(mute, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioMixingHandler(IZegoAudioMixingHandler audioMixingHandler) {
        // Written through this, but the field is static, so the value is shared by every instance.
        this.iZegoAudioMixingHandler = audioMixingHandler;
    }

    @Override
    public void setCameraExposureCompensation(float value) {
        setCameraExposureCompensation(value, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setElectronicEffects(boolean enable, ZegoElectronicEffectsMode mode, int level) {
        ZegoExpressEngineJniAPI.setElectronicEffectsJni(enable, mode.value(), level);
    }

    @Override
    public ZegoNetworkTimeInfo getNetworkTimeInfo() {
        return ZegoExpressEngineJniAPI.getNetworkTimeInfo();
    }

    @Override
    public void enableANS(boolean enable) {
        ZegoExpressEngineJniAPI.enableANSJni(enable);
    }

    @Override
    public void startPreview(ZegoCanvas canvas) {
        startPreview(canvas, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioDataHandler(IZegoAudioDataHandler audioDataHandler) {
        iZegoAudioDataHandler = audioDataHandler;
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user) {
        // Passes a null config, and the three-argument overload maps a null roomID to "".
        loginRoom(roomID, user, null);
    }

    @Override
    public void startPlayingStreamInScene(String streamID, ZegoScenePlayerConfig config) {
        // Forwards with a null canvas, so the native call gets view null, mode 0, background 0 and
        // no alpha blending.
        startPlayingStreamInScene(streamID, null, config);
    }

    @Override
    public SurfaceTexture getCustomVideoCaptureSurfaceTexture(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getCustomVideoCaptureSurfaceTextureJni(channel.value());
    }


    @Override
    public void sendCustomAudioCaptureAACData(ByteBuffer data, int dataLength, int configLength, long referenceTimeMillisecond, int timeStampGap, ZegoAudioFrameParam param, ZegoPublishChannel channel) {
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        // A null param becomes a default ZegoAudioFrameParam, and a null channel becomes MAIN
        // inline.
        ZegoExpressEngineJniAPI.sendCustomAudioCaptureAACDataJni(data, dataLength, configLength, referenceTimeMillisecond, timeStampGap, param.sampleRate.value(), param.channel.value(), channel == null ? ZegoPublishChannel.MAIN.value() : channel.value());
    }


    @Override
    public void setAudioEqualizerGain(int bandIndex, float bandGain) {
        ZegoExpressEngineJniAPI.setAudioEqualizerGainJni(bandIndex, bandGain);
    }

    @Override
    public void startPreview() {
        // Starts the MAIN-channel preview with no canvas, which the two-argument overload turns
        // into a null view with ASPECT_FILL.
        startPreview(null, ZegoPublishChannel.MAIN);
    }

    public static void setLicense(String license) {
        // Static, so the license can be set before an engine exists.
        ZegoExpressEngineJniAPI.setLicenseToJni(license);
    }

    @Override
    public void stopRecordingCapturedData(ZegoPublishChannel channel) {
        // A null channel becomes MAIN, matching startRecordingCapturedData.
        if (channel == null) {
            channel = ZegoPublishChannel.MAIN;
        }
        ZegoExpressEngineJniAPI.stopRecordingCapturedDataJni(channel.value());
    }

    @Override
    public void startPlayingStream(String streamID, ZegoPlayerConfig config) {
        startPlayingStream(streamID, null, config);
    }

    @Override
    public void enableBeautify(int featureBitmask) {
        enableBeautify(featureBitmask, ZegoPublishChannel.MAIN);


    }

    @Override
    public void enablePublishDirectToCDN(boolean enable, ZegoCDNConfig config) {
        enablePublishDirectToCDN(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode, ZegoPublishChannel channel) {
        // A null mode sends ONLY_PREVIEW_MIRROR, so null acts as a request for that default rather
        // than an error.
        if (mode == null) {
            ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(ZegoVideoMirrorMode.ONLY_PREVIEW_MIRROR.value(), channel.value());
        } else {
            ZegoExpressEngineJniAPI.ZegoVideoMirrorModeJni(mode.value(), channel.value());
        }
    }

    @Override
    public void setCameraFocusMode(ZegoCameraFocusMode mode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraFocusModeJni(mode.value(), channel.value());
    }

    @Override
    public void setCameraFocusPointInPreview(float x, float y, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraFocusPointInPreviewJni(x, y, channel.value());
    }

    @Override
    public void stopEffectsEnv() {
        ZegoExpressEngineJniAPI.stopEffectsEnvJni();
    }

    @Override
    public void takePublishStreamSnapshot(IZegoPublisherTakeSnapshotCallback callback) {
        takePublishStreamSnapshot(callback, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setVideoMirrorMode(ZegoVideoMirrorMode mode) {
        setVideoMirrorMode(mode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type) {
        ZegoExpressEngineJniAPI.stopAudioVADStableStateMonitorJni(type.value());
    }

    @Override
    public int setVideoSource(ZegoVideoSourceType source, int instanceID) {
        return setVideoSource(source, instanceID, ZegoPublishChannel.MAIN);
    }

    @Override
    public ZegoRealTimeSequentialDataManager createRealTimeSequentialDataManager(String userID) {
        return ZegoRealTimeSequentialDataManagerInternalImpl.createRealTimeSequentialDataManager(userID);
    }

    @Override
    public void enableCustomVideoProcessing(boolean enable, ZegoCustomVideoProcessConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableCustomVideoProcessingJni(enable, config, channel.value());
    }

    @Override
    public void setCameraExposurePointInPreview(float x, float y, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraExposurePointInPreviewJni(x, y, channel.value());
    }

    @Override
    public void mutePlayStreamAudio(String streamID, boolean mute) {
        ZegoExpressEngineJniAPI.mutePlayStreamAudioJni(streamID, mute);
    }

    @Override
    public void enableCustomAudioIO(boolean enable, ZegoCustomAudioConfig config) {
        enableCustomAudioIO(enable, config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setAudioConfig(ZegoAudioConfig config) {
        setAudioConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        ZegoMediaPlayerInternalImpl.destroyMediaPlayer(mediaPlayer);
    }

    @Override
    public ZegoAudioRoute getAudioRouteType() {
        // Converts the native int into a ZegoAudioRoute through getZegoAudioRoute.
        int route = ZegoExpressEngineJniAPI.getAudioRouteTypeJni();
        return ZegoAudioRoute.getZegoAudioRoute(route);
    }

    @Override
    public void stopAutoMixerTask(ZegoAutoMixerTask mixerTask, IZegoMixerStopCallback callback) {
        // The same native entry point starts and stops auto mixing. false selects stop, and the
        // stop callback goes into the map shared with stopMixerTask.
        int errorCode = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(mixerTask, false);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(errorCode, callback);
        }
    }

    @Override
    public void enableCustomVideoCapture(boolean enable, ZegoCustomVideoCaptureConfig config, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableCustomVideoCaptureJni(enable, config, channel.value());
    }

    @Override
    public void setCustomVideoCaptureFlipMode(ZegoVideoFlipMode videoFlipMode) {
        setCustomVideoCaptureFlipMode(videoFlipMode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void mutePublishStreamAudio(boolean mute, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.mutePublishStreamAudioJni(mute, channel.value());
    }

    @Override
    public void logoutRoom() {
        ZegoExpressEngineJniAPI.logoutAllRoomJni();
    }

    @Override
    public void setCustomVideoCaptureRegionOfInterest(ArrayList<ZegoRoiRect> list, ZegoPublishChannel channel) {
        // A null region list becomes an empty array.
        if (list == null) {
            list = new ArrayList<>();
        }
        ZegoExpressEngineJniAPI.setCustomVideoCaptureRegionOfInterestJni(list.toArray(new ZegoRoiRect[list.size()]), channel.value());
    }

    @Override
    public void stopPreview(ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.stopPreviewJni(channel.value());
    }

    @Override
    public void enableCamera(boolean enable, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableCameraJni(enable, channel.value());
    }

    @Override
    public void enableAlignedAudioAuxData(boolean enable, ZegoAudioFrameParam param) {
        // Reads sampleRate and channel from param with no null default, unlike
        // startAudioDataObserver, so param must be non-null.
        ZegoExpressEngineJniAPI.enableAlignedAudioAuxData(enable, param.sampleRate.value(), param.channel.value());
    }

    /**
     * Same shape as startPlayingStream but with fewer options: only resource mode and CDN config
     * come from the scene config.
     */
    @Override
    public void startPlayingStreamInScene(String streamID, ZegoCanvas canvas, ZegoScenePlayerConfig config) {
        ZegoStreamResourceMode streamResourceMode = ZegoStreamResourceMode.DEFAULT;
        ZegoCDNConfig cdnConfig = null;
        if (config != null) {
            if (config.resourceMode != null) {
                streamResourceMode = config.resourceMode;
            }
            cdnConfig = config.cdnConfig;
        }
        if (canvas == null) {
            // With no config the range scene handle is -1, and the same rule applies in the canvas
            // branch.
            ZegoExpressEngineJniAPI.startPlayingStreamInSceneJni(streamID, null, 0, 0, false, config != null ? config.rangeSceneHandle : -1, streamResourceMode.value(), cdnConfig);
        } else {
            Object canvasView = canvas.view;
            ZegoViewMode viewMode = canvas.viewMode;
            if (viewMode == null) {
                // A missing view mode becomes ASPECT_FIT, as in startPlayingStream.
                viewMode = ZegoViewMode.ASPECT_FIT;
            }
            ZegoExpressEngineJniAPI.startPlayingStreamInSceneJni(streamID, canvasView, viewMode.value(), canvas.backgroundColor, canvas.alphaBlend, config != null ? config.rangeSceneHandle : -1, streamResourceMode.value(), cdnConfig);
        }
    }

    @Override
    public void setStreamExtraInfo(String streamID, ZegoPublishChannel channel, IZegoPublisherSetStreamExtraInfoCallback callback) {
        // The stream extra-info callback is keyed by the returned int.
        int errorCode = ZegoExpressEngineJniAPI.setStreamExtraInfoJni(streamID, channel.value());
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateStreamExtraInfoHandler.put(errorCode, callback);
        }
    }

    @Override
    public void setAudioMixingVolume(int volume, ZegoVolumeType type) {
        ZegoExpressEngineJniAPI.setAudioMixingVolumeJniWithType(volume, type.value());
    }

    @Override
    public void destroyRangeAudio(ZegoRangeAudio rangeAudio) {
        ZegoRangeAudioInternalImpl.destroyRangeAudio(rangeAudio);
    }

    @Override
    public void setAudioRouteToSpeaker(boolean defaultToSpeaker) {
        ZegoExpressEngineJniAPI.setAudioRouteToSpeakerJni(defaultToSpeaker);
    }

    @Override
    public void sendAudioSideInfo(byte[] audioSideInfo, double timestamp, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendAudioSideInfoJni(audioSideInfo, timestamp, channel.value());
    }

    @Override
    public void uploadLog(IZegoUploadLogResultCallback callback) {
        // The returned int is kept as the key for the upload result callback, while the
        // no-argument overload drops it.
        int errorCode = ZegoExpressEngineJniAPI.uploadLogJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sUploadLogResultHandler.put(errorCode, callback);
        }
    }

    @Override
    public void enableSpeechEnhance(boolean enable, int level) {
        ZegoExpressEngineJniAPI.enableSpeechEnhanceJni(enable, level);
    }

    @Override
    public ZegoVideoConfig getVideoConfig() {
        return getVideoConfig(ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendCustomVideoProcessedTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
    }

    @Override
    public void setVoiceChangerPreset(ZegoVoiceChangerPreset preset) {
        ZegoExpressEngineJniAPI.setVoiceChangerPresetJni(preset.value());
    }

    @Override
    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
        ZegoExpressEngineJniAPI.setAudioDeviceModeJni(mode.value());
    }

    @Override
    public void enableCheckPoc(boolean enable) {
        ZegoExpressEngineJniAPI.enableCheckPocJni(enable);
    }

    @Override
    public void sendSEI(byte[] data) {
        sendSEI(data, ZegoPublishChannel.MAIN);
    }

    @Override
    public void muteLocalAudioMixing(boolean mute) {
        ZegoExpressEngineJniAPI.muteLocalAudioMixingJni(mute);
    }

    @Override
    public void startAudioSpectrumMonitor() {
        // Default spectrum interval of 100, the same as the default sound level interval.
        startAudioSpectrumMonitor(100);
    }

    @Override
    public ZegoAudioConfig getAudioConfig(ZegoPublishChannel channel) {
        // Returns the config object produced by the native layer for that channel.
        ZegoAudioConfig config = ZegoExpressEngineJniAPI.getAudioConfigJni(channel.value());
        return config;
    }

    @Override
    public void enableHeadphoneMonitor(boolean enable) {
        ZegoExpressEngineJniAPI.enableHeadphoneMonitorJni(enable);
    }

    @Override
    public void sendSEISyncWithCustomVideo(byte[] data, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendSEISyncWithCustomVideoJni(data, referenceTimeMillisecond, channel.value());
    }

    @Override
    public void setVoiceChangerParam(ZegoVoiceChangerParam param) {
        // Only pitch is forwarded, and a null param is ignored.
        if (param != null) {
            ZegoExpressEngineJniAPI.setVoiceChangerParamJni(param.pitch);
        }
    }

    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendCustomVideoCaptureTextureDataJni(textureID, width, height, referenceTimeMillisecond, channel.value());
    }

    @Override
    public void setAppOrientation(ZegoOrientation orientation, ZegoPublishChannel channel) {
        if (orientation == null) {
            // A null orientation sends ORIENTATION_0.
            ZegoExpressEngineJniAPI.setAppOrientationJni(ZegoOrientation.ORIENTATION_0.value(), channel.value());
        } else {
            ZegoExpressEngineJniAPI.setAppOrientationJni(orientation.value(), channel.value());
        }
    }

    @Override
    public void setPublishStreamEncryptionKey(String key, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setPublishStreamEncryptionKeyJni(key, channel.value());
    }

    @Override
    public void startNetworkSpeedTest(ZegoNetworkSpeedTestConfig config, int interval) {
        // The JNI method name here lacks the Jni suffix.
        ZegoExpressEngineJniAPI.startNetworkSpeedTest(config, interval);
    }

    @Override
    public void startSoundLevelMonitor(int millisecond) {
        // Uses the given interval but always turns VAD off.
        ZegoExpressEngineJniAPI.startSoundLevelMonitorJni(millisecond, false);
    }

    @Override
    public void setAppOrientationMode(ZegoOrientationMode mode) {
        ZegoExpressEngineJniAPI.setAppOrientationModeJni(mode.value());
    }

    @Override
    public void sendCustomVideoCaptureTextureData(int textureID, int width, int height, double referenceTimeMillisecond) {
        sendCustomVideoCaptureTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setTrafficControlFocusOn(ZegoTrafficControlFocusOnMode onmode) {
        setTrafficControlFocusOn(onmode, ZegoPublishChannel.MAIN);
    }

    @Override
    public void stopPublishingStream(ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.stopPublishingStreamJni(channel.value());
    }

    @Override
    public void startAudioSpectrumMonitor(int millisecond) {
        ZegoExpressEngineJniAPI.startFrequencySpectrumMonitorJni(millisecond);

    }

    @Override
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        startPlayingStream(streamID, canvas, null);
    }

    @Override
    public String callExperimentalAPI(String params) {
        return ZegoExpressEngineJniAPI.callExperimentalAPIJni(params);
    }



    @Override
    public void setReverbPreset(ZegoReverbPreset preset) {
        ZegoExpressEngineJniAPI.setReverbPresetJni(preset.value());
    }

    @Override
    public void enableCustomAudioCaptureProcessing(boolean enable, ZegoCustomAudioProcessConfig config) {
        int sampleRate = 0;
        int channel = 0;
        int samples = 0;
        if (config != null) {
            samples = config.samples;
            channel = config.channel.value();
            sampleRate = config.sampleRate.value();

        }
        ZegoExpressEngineJniAPI.enableCustomAudioCaptureProcessingJni(enable, samples, channel, sampleRate);
    }

    @Override
    public void setCameraExposureCompensation(float value, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraExposureCompensationJni(value, channel.value());
    }

    @Override
    public void enableAGC(boolean enable) {
        ZegoExpressEngineJniAPI.enableAGCJni(enable);
    }

    @Override
    public void stopNetworkProbe() {
        ZegoExpressEngineJniAPI.stopNetworkProbeJni();
    }

    @Override
    public void setCustomVideoCaptureRotation(int customVideoCaptureRotation, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCustomVideoCaptureRotationJni(customVideoCaptureRotation, channel.value());
    }

    @Override
    public void startAudioDataObserver(int millisecond, ZegoAudioFrameParam param) {
        // A null param becomes a default ZegoAudioFrameParam before its sampleRate and channel are
        // read.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        ZegoExpressEngineJniAPI.startAudioDataObserver(millisecond, param.sampleRate.value(), param.channel.value());
    }

    @Override
    public void startAudioVADStableStateMonitor(ZegoAudioVADStableStateMonitorType type) {
        // Default stable-state window of 3000, passed as the millisecond argument of the
        // two-argument overload.
        ZegoExpressEngineJniAPI.startAudioVADStableStateMonitorJni(type.value(), 3000);
    }

    @Override
    public void enableBeautify(int featureBitmask, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableBeautifyJni(featureBitmask, channel.value());
    }

    @Override
    public int setAudioSource(ZegoAudioSourceType source, ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.setAudioSourceJni(source.value(), channel.value());
    }

    @Override
    public void removePublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        // Removal shares sPublisherUpdateCDNURLHandler with addPublishCdnUrl, so both kinds of
        // result are looked up in the same map by key.
        int errorCode = ZegoExpressEngineJniAPI.removePublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(errorCode, callback);
        }
    }

    @Override
    public void destroyRealTimeSequentialDataManager(ZegoRealTimeSequentialDataManager manager) {
        ZegoRealTimeSequentialDataManagerInternalImpl.destroyRealTimeSequentialDataManager(manager);
    }

    @Override
    public void enableHardwareEncoder(boolean enable) {
        ZegoExpressEngineJniAPI.enableHardwareEncoderJni(enable);
    }

    @Override
    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        int errorCode = ZegoExpressEngineJniAPI.sendBarrageMessageJni(roomID, message);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // The barrage callback is keyed by the int the send returns.
            sIMSendBarrageMessageHandler.put(errorCode, callback);
        }
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
        ZegoExpressEngineJniAPI.enableHardwareDecoderJni(enable);
    }

    @Override
    public void logoutRoom(String roomID) {
        ZegoExpressEngineJniAPI.logoutRoomJni(roomID);
    }

    @Override
    public void logoutRoom(String roomID, IZegoRoomLogoutCallback callback) {
        // The logout callback is keyed by the returned int. logoutRoom(callback) uses the same map
        // for all rooms.
        int errorCode = ZegoExpressEngineJniAPI.logoutRoomWithCallbackJni(roomID);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomLogoutResultHandler.put(errorCode, callback);
        }
    }

    @Override
    public void enableCameraAdaptiveFPS(boolean enable, int minimumFPS, int maximumFPS, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableCameraAdaptiveFPSJni(enable, minimumFPS, maximumFPS, channel.value());
    }

    public static void setRoomMode(ZegoRoomMode mode) {
        ZegoExpressEngineJniAPI.setRoomModeJni(mode.value());
    }

    @Override
    public void enableDebugAssistant(boolean enable) {
        ZegoExpressEngineJniAPI.enableDebugAssistant(enable);
    }

    @Override
    public void stopMixerTask(ZegoMixerTask task, IZegoMixerStopCallback callback) {
        // Shares sMixerStopResultHandler with stopAutoMixerTask.
        int errorCode = ZegoExpressEngineJniAPI.stopMixerJni(task);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStopResultHandler.put(errorCode, callback);
        }
    }

    @Override
    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler audioProcessHandler) {
        iZegoCustomAudioProcessHandler = audioProcessHandler;
    }

    @Override
    public void setCameraExposureMode(ZegoCameraExposureMode mode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCameraExposureModeJni(mode.value(), channel.value());
    }

    /**
     * Fills defaults before reading: a new ZegoDataRecordConfig if config is null, DEFAULT record
     * type if unset, and MAIN if channel is null.
     */
    @Override
    public void startRecordingCapturedData(ZegoDataRecordConfig config, ZegoPublishChannel channel) {
        if (config == null) {
            config = new ZegoDataRecordConfig();
        }
        if (config.recordType == null) {
            // This writes DEFAULT into the caller's own config object, so the caller sees
            // recordType set afterwards.
            config.recordType = ZegoDataRecordType.DEFAULT;
        }
        if (channel == null) {
            channel = ZegoPublishChannel.MAIN;
        }
        ZegoExpressEngineJniAPI.startRecordingCapturedDataJni(config.filePath, config.recordType.value(), channel.value());
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        // A null roomID becomes "". The login callback is stored under the returned int after the
        // native call.
        int errorCode = ZegoExpressEngineJniAPI.loginRoomWithCallbackJni(user, roomID == null ? "" : roomID, config);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomLoginResultHandler.put(errorCode, callback);
        }
    }

    /**
     * Returns the native status int. A null canvas sends a null view with ASPECT_FILL and
     * background 0, and a canvas without a view mode also gets ASPECT_FILL.
     */
    @Override
    public int updatePlayingCanvas(String streamID, ZegoCanvas canvas) {
        int returnStatus;
        if (canvas == null) {
            returnStatus = ZegoExpressEngineJniAPI.updatePlayingCanvas(streamID, null, ZegoViewMode.ASPECT_FILL.value(), 0);
        } else {
            ZegoViewMode viewMode = canvas.viewMode;
            if (viewMode == null) {
                returnStatus = ZegoExpressEngineJniAPI.updatePlayingCanvas(streamID, canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor);
            } else {
                returnStatus = ZegoExpressEngineJniAPI.updatePlayingCanvas(streamID, canvas.view, viewMode.value(), canvas.backgroundColor);
            }
        }
        return returnStatus;
    }

    @Override
    public void enableVideoSuperResolution(String streamID, boolean enable) {
        ZegoExpressEngineJniAPI.enableVideoSuperResolutionJni(streamID, enable);
    }

    @Override
    public void startPublishingStream(String streamID, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.startPublishingStreamJni(streamID, channel.value());
    }


    @Override
    public boolean isVideoEncoderSupported(ZegoVideoCodecID codecID) {
        // Checks support with backend ANY and maps the int result to a boolean. For example, a
        // native result of 2 gives true and 0 gives false.
        return ZegoExpressEngineJniAPI.isVideoEncoderSupportedJni(codecID.value(), ZegoVideoCodecBackend.ANY.value()) != 0;
    }

    @Override
    public void muteSpeaker(boolean mute) {
        ZegoExpressEngineJniAPI.muteSpeakerJni(mute);
    }

    @Override
    public void mutePlayStreamVideo(String streamID, boolean mute) {
        ZegoExpressEngineJniAPI.mutePlayStreamVideoJni(streamID, mute);
    }

    @Override
    public void switchRoom(String fromRoomID, String toRoomID, ZegoRoomConfig config) {
        ZegoExpressEngineJniAPI.switchRoomJni(fromRoomID, toRoomID, config);
    }

    public static void setGeoFence(ZegoGeoFenceType type, List<Integer> areaList) {
        // A null area list stays null and is passed as a null array. Otherwise each Integer is
        // unboxed into an int array of the same length, so [1, 2] becomes {1, 2}.
        int[] areas = null;

        if (areaList != null) {
            areas = new int[areaList.size()];
            for (int i = 0; i < areaList.size(); i++) {
                areas[i] = areaList.get(i);
            }
        }

        ZegoExpressEngineJniAPI.setGeoFenceJni(type.value(), areas);
    }

    @Override
    public ZegoCopyrightedMusic createCopyrightedMusic() {
        return ZegoCopyrightedMusicInternalImpl.createCopyrightedMusic();
    }

    /**
     * Shows a long toast with no effect when context is null. Any exception is swallowed, so a
     * failed toast never reaches the caller.
     */
    public static void showToastMsg(String toast, Context context) {
        if (context != null) {
            try {
                // Toasts are shown directly only on the main thread. Other threads post a Runnable
                // to mUIHandler, which runs on the main looper.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    // 当前线程是主线程
                    Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                } else {
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The Runnable captures context and toast, which are effectively final
                            // parameters.
                            Toast.makeText(context, toast, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Exception e) {

            }

        }
    }


    /**
     * Receives every method call made on the proxy built in startScreenCapture. Only
     * onStartCaptureCallback is inspected, and every call returns null.
     */
    @Override
    public Object invoke(Object o, Method method, Object[] objects) {
        String methodName = method.getName();
        if (methodName.equals("onStartCaptureCallback")) {
            int statecode = (Integer) objects[0];
            // A state code of -2 is reported through handleApiCalledResult as startScreenCapture
            // with code 1020000. Other codes produce no report.
            if (statecode == -2) {
                ZegoExpressEngineJniAPI.handleApiCalledResult("startScreenCapture", 1020000);
            }
        }
        return null;
    }

    /**
     * Starts screen capture through reflection: it looks up startScreenCapture and
     * setEventHandler, registers a proxy handler, then starts capture.
     */
    @Override
    public void startScreenCapture() {
        try {
            // 保证 ClassNotFoundException 的捕获合法
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // 访问该类以确保屏幕采集库已加载
            int captureManagerFlag = ZegoScreenCaptureManager.a;
            Method method = ZegoScreenCaptureManager.class.getMethod("startScreenCapture", Context.class);
            Method setEventHandler = ZegoScreenCaptureManager.class.getMethod("setEventHandler", IZegoScreenCaptureManagerEventHandler.class);

            // The proxy implements IZegoScreenCaptureManagerEventHandler and routes each callback
            // into invoke on this engine instance.
            Object handler = Proxy.newProxyInstance(this.getClass().getClassLoader(),
                    new Class[]{IZegoScreenCaptureManagerEventHandler.class},
                    this);
            // The handler is registered before capture starts, so an onStartCaptureCallback raised
            // during startup reaches invoke.
            setEventHandler.invoke(null, handler);
            // Passes mContext, the Application stored by createEngine, as the Context argument of
            // the static method.
            method.invoke(null, mContext);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            e.printStackTrace();
            // Reflective failures are printed and reported under startScreenCapture with code
            // 1020002, as stopScreenCapture does.
            ZegoExpressEngineJniAPI.handleApiCalledResult("startScreenCapture", 1020002);
        }
    }

    @Override
    public void setAppOrientation(ZegoOrientation orientation) {
        setAppOrientation(orientation, ZegoPublishChannel.MAIN);
    }

    @Override
    public void sendCustomVideoCaptureRawData(ByteBuffer data, int dataLength, ZegoVideoFrameParam param, long referenceTimeMillisecond) {
        sendCustomVideoCaptureRawData(data, dataLength, param, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void muteAllPlayStreamVideo(boolean mute) {
        ZegoExpressEngineJniAPI.muteAllPlayStreamVideoJni(mute);
    }

    @Override
    public int isVideoDecoderSupported(ZegoVideoCodecID codecID, ZegoVideoCodecBackend codecBackend) {
        return ZegoExpressEngineJniAPI.isVideoDecoderSupportedJni(codecID.value(), codecBackend.value());
    }


    @Override
    public void destroyRangeScene(ZegoRangeScene rangeScene) {
        ZegoRangeSceneInternalImpl.destroyRangeSceneInstance(rangeScene);
    }

    @Override
    public boolean isCameraFocusSupported(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.isCameraFocusSupportedJni(channel.value());
    }

    @Override
    public void setPublishWatermark(ZegoWatermark watermark, boolean isPreviewVisible) {
        setPublishWatermark(watermark, isPreviewVisible, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setLowlightEnhancement(ZegoLowlightEnhancementMode mode, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setLowlightEnhancementJni(mode.value(), channel.value());
    }

    @Override
    public void setMinVideoResolutionForTrafficControl(int minVideoResolutionWidth, int minVideoResolutionHeight, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setMinVideoResolutionForTrafficControlJni(minVideoResolutionWidth, minVideoResolutionHeight, channel.value());
    }

    @Override
    public void startPublishingStreamInScene(String streamID, ZegoPublishChannel channel, ZegoScenePublisherConfig config) {
        ZegoExpressEngineJniAPI.startPublishingStreamInScene(streamID, channel.value(), config);
    }


    @Override
    public void setCustomVideoProcessHandler(IZegoCustomVideoProcessHandler handler) {
        mCustomVideoProcessHandler = handler;
    }

    @Override
    public void setDummyCaptureImagePath(String filePathName, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setDummyCaptureImagePathJni(filePathName, channel.value());
    }

    @Override
    public void enableTrafficControl(boolean enable, int property) {
        enableTrafficControl(enable, property, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setPlayStreamsAlignmentProperty(ZegoStreamAlignmentMode mode) {
        ZegoExpressEngineJniAPI.setPlayStreamsAlignmentPropertyJni(mode.value());
    }

    @Override
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        // A null roomID becomes "". No callback is stored for this overload.
        ZegoExpressEngineJniAPI.loginRoomJni(user, roomID == null ? "" : roomID, config);
    }

    @Override
    public void renewToken(String roomID, String token) {
        ZegoExpressEngineJniAPI.renewTokenJni(roomID, token);
    }

    @Override
    public void stopPerformanceMonitor() {
        ZegoExpressEngineJniAPI.stopPerformanceMonitorJni();
    }

    @Override
    public void fetchCustomAudioRenderPCMData(ByteBuffer data, int dataLength, ZegoAudioFrameParam param) {
        // A null param becomes a default ZegoAudioFrameParam, so its default sampleRate and
        // channel describe the buffer that gets filled.
        if (param == null) {
            param = new ZegoAudioFrameParam();
        }
        ZegoExpressEngineJniAPI.fetchCustomAudioRenderPCMDataJni(data, dataLength, param.sampleRate.value(), param.channel.value());
    }

    @Override
    public void setReverbAdvancedParam(ZegoReverbAdvancedParam param) {
        // All ten reverb fields are passed separately. A null param is ignored.
        if (param != null) {
            ZegoExpressEngineJniAPI.setReverbAdvancedParam(param.roomSize, param.reverberance, param.damping, param.wetOnly, param.wetGain, param.dryGain, param.toneLow, param.toneHigh, param.preDelay, param.stereoWidth);
        }
    }

    @Override
    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
        mCustomVideoRenderHandler = handler;
    }

    /**
     * Before starting, each output that still carries a freshly constructed ZegoMixerOutput's
     * bitrate is rebuilt so that it inherits the task-level video bitrate.
     */
    @Override
    public void startMixerTask(ZegoMixerTask mixerTask, IZegoMixerStartCallback callback) {
        for (int i = 0; i < mixerTask.outputList.size(); i++) {
            // A fresh output is built from the existing target only so its default bitrate can be
            // compared.
            ZegoMixerOutput mixerOutput = new ZegoMixerOutput(mixerTask.outputList.get(i).target);
            // Equal bitrates mean the caller left the output's bitrate at its default. For
            // example, with the task bitrate at 1500, such an output is sent with 1500 and its own
            // codec, profile and latency.
            if (mixerTask.outputList.get(i).videoConfig.bitrate == mixerOutput.videoConfig.bitrate) {
                mixerOutput.videoConfig.bitrate = mixerTask.videoConfig.bitrate;
                mixerOutput.videoConfig.videoCodecID = mixerTask.outputList.get(i).videoConfig.videoCodecID;
                mixerOutput.videoConfig.encodeProfile = mixerTask.outputList.get(i).videoConfig.encodeProfile;
                mixerOutput.videoConfig.encodeLatency = mixerTask.outputList.get(i).videoConfig.encodeLatency;
                // Replaces the element in the caller's own outputList. Fields other than target
                // and the copied video settings take the constructor's values.
                mixerTask.outputList.set(i, mixerOutput);
            }
        }

        // The start callback is stored under the int returned by startMixerJni. startAutoMixerTask
        // writes into the same map.
        int errorCode = ZegoExpressEngineJniAPI.startMixerJni(mixerTask);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(errorCode, callback);
        }
    }

    @Override
    public boolean isVideoDecoderSupported(ZegoVideoCodecID codecID) {

        // Backend ANY, with a nonzero native result read as supported, the same as
        // isVideoEncoderSupported.
        return ZegoExpressEngineJniAPI.isVideoDecoderSupportedJni(codecID.value(), ZegoVideoCodecBackend.ANY.value()) != 0;
    }


    @Override
    public void muteAllPlayStreamAudio(boolean mute) {
        ZegoExpressEngineJniAPI.muteAllPlayStreamAudioJni(mute);
    }

    public static String getVersion() {
        // createEngine compares this string with the version the Java layer expects.
        return ZegoExpressEngineJniAPI.getVersionJni();
    }

    @Override
    public void setAudioCaptureStereoMode(ZegoAudioCaptureStereoMode mode) {
        ZegoExpressEngineJniAPI.setAudioCaptureStereoModeJni(mode.value());
    }


    @Override
    public void sendCustomVideoCaptureEncodedData(ByteBuffer data, int dataLen, ZegoVideoEncodedFrameParam frameParam, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendCustomVideoCaptureEncodedDataJni(data, dataLen, frameParam.format.value(), frameParam.isKeyFrame, frameParam.width, frameParam.height, frameParam.SEIData, frameParam.SEIDataLength, frameParam.rotation, referenceTimeMillisecond, channel.value());
    }

    public static void setEngineConfig(ZegoEngineConfig engineConfig) {
        // Passes a null Application, which only matters when soFullPath is set and ensureSoLoaded
        // falls back to loading with a context.
        setEngineConfig(engineConfig, null);
    }


    @Override
    public void setCapturePipelineScaleMode(ZegoCapturePipelineScaleMode mode) {
        ZegoExpressEngineJniAPI.setCapturePipelineScaleModeJni(mode.value());
    }

    @Override
    public void mutePublishStreamVideo(boolean mute) {
        mutePublishStreamVideo(mute, ZegoPublishChannel.MAIN);
    }

    @Override
    public void setHeadphoneMonitorVolume(int volume) {
        ZegoExpressEngineJniAPI.setHeadphoneMonitorVolumeJni(volume);
    }

    @Override
    public void enableTransientANS(boolean enable) {
        ZegoExpressEngineJniAPI.enableTransientANSJni(enable);
    }

    /**
     * Defaults: a null canvas gives a null view, ASPECT_FILL, background 0 and no alpha blending.
     * A canvas without a view mode also gets ASPECT_FILL.
     */
    @Override
    public void startPreview(ZegoCanvas canvas, ZegoPublishChannel channel) {
        if (canvas == null) {
            ZegoExpressEngineJniAPI.startPreviewJni(null, ZegoViewMode.ASPECT_FILL.value(), 0, channel.value(), false);
        } else {
            ZegoViewMode viewMode = canvas.viewMode;
            if (viewMode == null) {
                ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor, channel.value(), canvas.alphaBlend);
            } else {
                ZegoExpressEngineJniAPI.startPreviewJni(canvas.view, viewMode.value(), canvas.backgroundColor, channel.value(), canvas.alphaBlend);
            }
        }
    }

    @Override
    public void enableAlphaChannelVideoEncoder(boolean enable, ZegoAlphaLayoutType alphaLayout, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableAlphaChannelVideoEncoderJni(enable, alphaLayout.value(), channel.value());
    }

    @Override
    public void sendSEI(byte[] data, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.sendSEIJni(data, channel.value());
    }

    @Override
    public void setCustomVideoCaptureDeviceState(boolean isOccupy, ZegoRemoteDeviceState device_state, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.setCustomVideoCaptureDeviceStateJni(isOccupy, device_state.value(), channel.value());
    }

    @Override
    public void sendCustomVideoProcessedTextureData(int textureID, int width, int height, long referenceTimeMillisecond) {
        sendCustomVideoProcessedTextureData(textureID, width, height, referenceTimeMillisecond, ZegoPublishChannel.MAIN);
    }

    @Override
    public void enableTrafficControl(boolean enable, int property, ZegoPublishChannel channel) {
        ZegoExpressEngineJniAPI.enableTrafficControlJni(enable, property, channel.value());
    }

    @Override
    public ZegoAudioVADClient createAudioVADClient() {
        return ZegoAudioVADClientInternalImpl.createAudioVADClient();
    }

    @Override
    public void logoutRoom(IZegoRoomLogoutCallback callback) {
        // Logs out of every room and keys the callback in the shared logout map by the returned
        // int.
        int errorCode = ZegoExpressEngineJniAPI.logoutAllRoomWithCallbackJni();
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sRoomLogoutResultHandler.put(errorCode, callback);
        }
    }

    public static void setLocalProxyConfig(ArrayList<ZegoProxyInfo> list, boolean enable) {
        if (list == null) {
            // A null list becomes an empty array before being passed with the enable flag.
            list = new ArrayList<>();
        }

        ZegoExpressEngineJniAPI.setLocalProxyConfigToJni(list.toArray(new ZegoProxyInfo[list.size()]), enable);
    }

    @Override
    public ZegoMediaPlayer createMediaPlayer() {
        return ZegoMediaPlayerInternalImpl.createMediaPlayer();
    }

    @Override
    public void setVideoConfig(ZegoVideoConfig config, ZegoPublishChannel channel) {
        // Codec starts as DEFAULT and is replaced only when both the config and its codecID are
        // non-null. The config itself is passed even when null.
        int codecID = ZegoVideoCodecID.DEFAULT.value();
        if (config != null && config.codecID != null) {
            codecID = config.codecID.value();
        }
        ZegoExpressEngineJniAPI.setVideoConfigJni(config, channel.value(), codecID);
    }

    @Override
    public void setSEIConfig(ZegoSEIConfig config) {
        ZegoExpressEngineJniAPI.setSEIConfigJni(config);
    }

    @Override
    public ZegoVideoConfig getVideoConfig(ZegoPublishChannel channel) {
        return ZegoExpressEngineJniAPI.getVideoConfigJni(channel.value());
    }

    @Override
    public void stopPlayingStream(String streamID) {
        ZegoExpressEngineJniAPI.stopPlayingStreamJni(streamID);
    }

    @Override
    public void destroyCopyrightedMusic(ZegoCopyrightedMusic copyrightedMusic) {
        ZegoCopyrightedMusicInternalImpl.destroyCopyrightedMusic(copyrightedMusic);
    }

    @Override
    public void setPlayStreamFocusOn(String streamID) {
        ZegoExpressEngineJniAPI.setPlayStreamFocusOnJni(streamID);
    }

    @Override
    public void stopNetworkSpeedTest() {
        ZegoExpressEngineJniAPI.stopNetworkSpeedTest();
    }


    @Override
    public void setAllPlayStreamVolume(int volume) {
        ZegoExpressEngineJniAPI.setAllPlayStreamVolume(volume);
    }

    @Override
    public int setAudioSource(ZegoAudioSourceType source) {
        return setAudioSource(source, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startEffectsEnv() {
        ZegoExpressEngineJniAPI.startEffectsEnvJni();
    }

    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler engineEventHandler) {
        // Unpacks the profile into the full createEngine call with isTestEnv false, so profile
        // must be non-null.
        return ZegoExpressEngine.createEngine(profile.appID, profile.appSign,false, profile.scenario, profile.application, engineEventHandler);
    }


    @Override
    public void enableH265EncodeFallback(boolean enable) {
        ZegoExpressEngineJniAPI.enableH265EncodeFallbackJni(enable);
    }

    @Override
    public void addPublishCdnUrl(String streamID, String targetURL, IZegoPublisherUpdateCdnUrlCallback callback) {
        // The add callback shares sPublisherUpdateCDNURLHandler with removePublishCdnUrl.
        int errorCode = ZegoExpressEngineJniAPI.addPublishCdnUrlJni(streamID, targetURL);
        synchronized (ZegoExpressEngineInternalImpl.class) {
            sPublisherUpdateCDNURLHandler.put(errorCode, callback);
        }
    }

    /**
     * The parameter shadows the static field, so this.eventHandler refers to the shared static
     * handler.
     */
    @Override
    public void setEventHandler(IZegoEventHandler eventHandler) {
        synchronized (ZegoExpressEngineInternalImpl.class) {
            // Before createEngine has stored the engine, the call is silently ignored.
            if (engine != null) {
                // 已设置过事件处理句柄时再次设置会报错
                if (this.eventHandler != null && eventHandler != null) {
                    // Replacing one non-null handler with another is refused and reported as code
                    // 1000008, and the old handler stays. Setting null, or setting when none is
                    // stored, is accepted, so clearing and then setting works.
                    ZegoExpressEngineJniAPI.handleApiCalledResult("setEventHandler", 1000008);
                } else {
                    this.eventHandler = eventHandler;
                }

            }
        }
    }

    @Override
    public void setStreamExtraInfo(String streamID, IZegoPublisherSetStreamExtraInfoCallback callback) {
        setStreamExtraInfo(streamID, ZegoPublishChannel.MAIN, callback);
    }

    @Override
    public void setPlayStreamCrossAppInfo(String streamID, ZegoCrossAppInfo params) {
        ZegoExpressEngineJniAPI.setPlayStreamCrossAppInfoJni(streamID, params.appID, params.token);
    }

    @Override
    public void setVideoConfig(ZegoVideoConfig config) {
        setVideoConfig(config, ZegoPublishChannel.MAIN);
    }

    @Override
    public void startAutoMixerTask(ZegoAutoMixerTask mixerTask, IZegoMixerStartCallback callback) {
        // true selects start for the shared auto-mixer entry point, and the callback joins the map
        // used by startMixerTask.
        int errorCode = ZegoExpressEngineJniAPI.startOrStopAutoMixerJni(mixerTask, true);

        synchronized (ZegoExpressEngineInternalImpl.class) {
            sMixerStartResultHandler.put(errorCode, callback);
        }

    }

    @Override
    public void startPerformanceMonitor(int millisecond) {
        // Forwards the monitoring interval in milliseconds straight to the native layer.
        ZegoExpressEngineJniAPI.startPerformanceMonitorJni(millisecond);
    }

    @Override
    public void enableVirtualStereo(boolean enable, int angle) {
        ZegoExpressEngineJniAPI.enableVirtualStereoJni(enable, angle);
    }

    @Override
    public void setCaptureVolume(int volume) {
        ZegoExpressEngineJniAPI.setCaptureVolumeJni(volume);
    }


    @Override
    public void switchRoom(String fromRoomID, String toRoomID) {
        // Passes a null config to the three-argument switchRoom.
        switchRoom(fromRoomID, toRoomID, null);
    }

    /**
     * Creates the engine or returns the existing one. The version check, native init and field
     * setup all run under the class lock, so concurrent callers cannot create two engines.
     */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv, ZegoScenario scenario, Application application, IZegoEventHandler engineEventHandler) {

        synchronized (ZegoExpressEngineInternalImpl.class) {
            if (engine != null) {
                // An existing engine is returned as is. The new arguments, including the event
                // handler, are ignored.
                return engine;
            }


            String version = getVersion();
            // The native library version must equal "3.5.0.28788" exactly, otherwise a
            // RuntimeException is thrown before anything is initialized.
            if (!"3.5.0.28788".equals(version)) {
                throw new RuntimeException("[ZEGO] The version of SDK jar and native shared library (.so) does not match!");
            }

            if (null == application) {
                // A null Application throws, because native init and screen capture both need it.
                throw new RuntimeException("[ZEGO] Android application context not set!");
            }

            // 调用Jni层接口->判断执行相应逻辑
            if (ZegoExpressEngineJniAPI.engineInitJni(appID, appSign, isTestEnv, scenario.value(), application) != 0) {
                // A nonzero native init result returns null and leaves engine, mUIHandler and
                // mContext untouched.
                return null;
            }

            // The UI handler is created before the engine is published, so showToastMsg can post
            // once the engine exists.
            ZegoExpressEngineInternalImpl.mUIHandler = new Handler(Looper.getMainLooper());

            // The engine field must be set before setEventHandler runs, because that method
            // ignores calls while engine is null. Java monitors are reentrant, so its own lock on
            // the class succeeds here.
            engine = new ZegoExpressEngineInternalImpl();
            mContext = application;
            if (engineEventHandler != null) {
                // Only a non-null handler is applied. Since none is stored yet, the duplicate
                // check in setEventHandler passes.
                engine.setEventHandler(engineEventHandler);
            }
            return engine;
        }
    }

    @Override
    public void setMinVideoBitrateForTrafficControl(int bitrate, ZegoTrafficControlMinVideoBitrateMode mode, ZegoPublishChannel channel) {
        // Forwards bitrate, mode value and channel value. The two-argument overload uses MAIN.
        ZegoExpressEngineJniAPI.setMinVideoBitrateForTrafficControlJni(bitrate, mode.value(), channel.value());
    }
}
