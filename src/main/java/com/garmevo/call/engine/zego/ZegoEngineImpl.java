/*
 * Wraps one ZegoExpressEngine behind the CallEngine interface and tracks call state in boolean
 * flags. Calls must follow a fixed order: init creates the engine, bindEvent and loginRoom need
 * it, startPublish and startPreview need a login, camera, mic and screen-share controls need an
 * active publish, and speaker controls need a playing stream. A method whose required flag is
 * unset returns without doing anything. Teardown runs in reverse: release logs out, and logoutRoom
 * first stops playing and publishing before leaving the room.
 */
package com.garmevo.call.engine.zego;

import android.app.Application;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmevo.call.engine.CallEngine;
import com.garmevo.call.engine.CallEngineEvent;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioRoute;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoStreamCensorshipMode;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoPublisherConfig;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.jetbrains.annotations.NotNull;

public class ZegoEngineImpl implements CallEngine {

    private static final String TAG = "ZegoEngineImpl";

    /**
     * Set as soon as the login request is sent, not when the server confirms it; cleared only by
     * logoutRoom.
     */
    private boolean isLoginRoom = false;
    private boolean isCreateEngine = false;
    private boolean isPreviewStream = false;
    private boolean isPublishStream = false;

    private boolean isPublishScreenShare = false;

    /**
     * ID of the remote stream being played, kept so that stopPreview and the speaker logs can
     * refer to it.
     */
    private String mPreviewStreamID;

    private String mPublishStreamID;

    private String roomID;

    private CallEngineEvent eventHandler;

    private ZegoUser user;

    private ZegoExpressEngine mEngine;
    private ZegoMediaPlayer mediaPlayer;

    /**
     * Starts true and is updated by startPublish, openCamara and closeCamara; isCameraOpen reports
     * it only once an engine has been assigned.
     */
    private boolean isCameraOpen = true;
    private boolean isUseFrontCamera = true;

    @Override
    public boolean isCameraOpen() {
        return mEngine != null && isCameraOpen;
    }

    @Override
    public boolean isPreview() {
        return isPreviewStream;
    }

    @Override
    public boolean isUseFrontCamera() {
        return mEngine != null && isUseFrontCamera;
    }

    @Override
    public void init(@NonNull Application application) {
        // Repeated init calls are ignored, so at most one engine is created until release clears
        // the flag.
        if (isCreateEngine) return;
        LogUtils.dTag(TAG, "初始化ZegoEngine");
        // 引擎配置
        ZegoEngineProfile profile = new ZegoEngineProfile();
        // Both KeyCenter values are read here, so they must already be set.
        profile.appID = KeyCenter.getInstance().getAppID();
        profile.appSign = KeyCenter.getInstance().getAppSign();
        // 高品质视频通话场景
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL;
        // 请传入 Application 对象
        profile.application = application;
        // 创建ZegoExpressEngine实例
        mEngine = ZegoExpressEngine.createEngine(profile, null);

        // Turns on echo cancellation, including for headphones, plus automatic gain control and
        // noise suppression in AI mode.
        mEngine.enableAEC(true);
        mEngine.enableHeadphoneAEC(true);
        mEngine.enableAGC(true);
        mEngine.enableANS(true);
        mEngine.setANSMode(ZegoANSMode.AI);

        isCreateEngine = true;
    }

    @Override
    public void release() {
        if (!isCreateEngine) return;
        LogUtils.dTag(TAG, "释放ZegoEngine");
        // Logging out first also stops any playing or publishing stream.
        if (isLoginRoom) {
            logoutRoom();
        }
        if (mediaPlayer != null) {
            mEngine.destroyMediaPlayer(mediaPlayer);
            mediaPlayer = null;
        }
        // The callback compares against this captured reference, so if init has already created a
        // new engine, the new engine's flag is not cleared.
        final ZegoExpressEngine destroyedEngine = mEngine;
        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {
                if (mEngine == destroyedEngine) {
                    isCreateEngine = false;
                }
            }
        });

        eventHandler = null;
        // Cleared right away rather than in the callback, so init can run again without waiting
        // for destruction to complete.
        isCreateEngine = false;
    }

    @Override
    public void bindEvent(@NonNull CallEngineEvent eventHandler) {
        if (!isCreateEngine) return;
        if (eventHandler == null) return;
        this.eventHandler = eventHandler;
        // Each call installs a new wrapper, replacing any handler bound earlier.
        mEngine.setEventHandler(new ZegoEventHandlerImpl(eventHandler));
    }

    @Override
    public void unBindEvent() {
        eventHandler = null;
        mEngine.setEventHandler(null);
    }

    @Override
    public boolean isEngineActive() {
        return mEngine != null && isLoginRoom;
    }

    @Override
    public void loginRoom(String roomId, String token, String userId, String userName) {
        if (!isCreateEngine) return;
        // A second login while already in a room is ignored; logoutRoom must run first.
        if (isLoginRoom) return;
        LogUtils.dTag(TAG, "进入房间: ", roomId, "userId: ", userId, "userName: ", userName);
        this.roomID = roomId;
        this.user = new ZegoUser(userId, userName);
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.token = token;
        // Asks the SDK to report other users entering and leaving the room.
        roomConfig.isUserStatusNotify = true;
        mEngine.loginRoom(roomID, user, roomConfig);
        isLoginRoom = true;
    }

    @Override
    public void logoutRoom() {
        LogUtils.dTag(TAG, "离开房间: ", roomID);
        // 停止观看视频流
        if (isPreviewStream) {
            stopPreview();
        }
        if (isPublishStream) {
            stopPublish();
        }
        mEngine.logoutRoom(roomID);
        isLoginRoom = false;
    }

    @Override
    public void startPublish(@NotNull String streamId, boolean isCameraOpen, boolean isMicOpen, @Nullable TextureView textureView) {
        if (!isLoginRoom) return;
        if (isPublishStream) return;
        // An empty stream ID makes this a no-op, and isPublishStream stays false.
        if (StringUtils.isEmpty(streamId)) return;

        LogUtils.dTag(TAG, "开始推流: ", streamId);
        this.mPublishStreamID = streamId;
        ZegoCanvas canvas = null;
        // The local camera preview starts only when a view is given; with null, the stream is
        // published without a local view.
        if (textureView != null) {
            // 创建ZegoCanvas,传入textureView对象
            canvas = new ZegoCanvas(textureView);
            // 设置SDK内部图像填充方式，等比缩放填满视图，可能裁剪
            canvas.viewMode = ZegoViewMode.ASPECT_FILL;
            mEngine.startPreview(canvas);
        }
        // 开始推流
        ZegoPublisherConfig config = new ZegoPublisherConfig();

        // Censorship covers only the media that is on; for example, camera on and mic off gives
        // VIDEO.
        if (isCameraOpen && isMicOpen) {
            config.streamCensorshipMode = ZegoStreamCensorshipMode.AUDIO_AND_VIDEO;
        } else if (isCameraOpen && !isMicOpen) {
            config.streamCensorshipMode = ZegoStreamCensorshipMode.VIDEO;
        } else if (!isCameraOpen && isMicOpen) {
            config.streamCensorshipMode = ZegoStreamCensorshipMode.AUDIO;
        } else {
            config.streamCensorshipMode = ZegoStreamCensorshipMode.NONE;
        }
        // Mute states are applied before publishing starts, so the stream begins in the requested
        // state.
        mEngine.mutePublishStreamVideo(!isCameraOpen);
        mEngine.muteMicrophone(!isMicOpen);
        mEngine.startPublishingStream(mPublishStreamID, config, ZegoPublishChannel.MAIN);

        isPublishStream = true;
        // Only the camera state is stored; isMicOpen asks the engine directly.
        this.isCameraOpen = isCameraOpen;
    }

    @Override
    public void stopPublish() {
        // 停止推流
        if (!isPublishStream) return;
        // Screen capture is stopped and the source reset to the camera, so the next publish uses
        // the camera.
        if (isPublishScreenShare) {
            mEngine.stopScreenCapture();
            mEngine.setVideoSource(ZegoVideoSourceType.CAMERA);
            isPublishScreenShare = false;
        }
        // This is the engine's local preview started in startPublish, not this class's
        // stopPreview, which stops playing a remote stream.
        mEngine.stopPreview();
        mEngine.stopPublishingStream();
        isPublishStream = false;
    }

    @Override
    public void startPreview(@NotNull String streamId, @NotNull TextureView textureView) {
        if (!isLoginRoom) return;
        // There is no already-playing check, so a second call overwrites mPreviewStreamID, and
        // stopPreview then stops only the latest stream.
        if (StringUtils.isEmpty(streamId)) return;
        LogUtils.dTag(TAG, "开始观看: ", streamId);
        // 开始播放视频流
        this.mPreviewStreamID = streamId;

        // 设置视图模式
        ZegoCanvas playCanvas = new ZegoCanvas(textureView);
        playCanvas.viewMode = ZegoViewMode.ASPECT_FILL;
        mEngine.startPlayingStream(mPreviewStreamID, playCanvas);
        isPreviewStream = true;
    }

    @Override
    public void stopPreview() {
        // 停止观看视频流
        if (!isPreviewStream) return;

        LogUtils.dTag(TAG, "停止观看: ", mPreviewStreamID);
        mEngine.stopPlayingStream(mPreviewStreamID);
        isPreviewStream = false;
    }

    @Override
    public void switchCamara() {
        if (!isPublishStream) return;
        // The flag starts true, so the first switch selects the rear camera.
        isUseFrontCamera = !isUseFrontCamera;
        mEngine.useFrontCamera(isUseFrontCamera);
        LogUtils.dTag(TAG, "切换摄像头: ", mPublishStreamID, "isUseFrontCamera: ", isUseFrontCamera);
    }

    @Override
    public void openCamara() {
        if (!isPublishStream) return;
        mEngine.mutePublishStreamVideo(false);
        isCameraOpen = true;
        LogUtils.dTag(TAG, "开启摄像头: ", mPublishStreamID);
        // Listeners are told directly, with the local publish stream ID, that video was unmuted.
        if (this.eventHandler != null) {
            this.eventHandler.onStreamVideoMuteChange(mPublishStreamID, false);
        }
    }

    @Override
    public void closeCamara() {
        if (!isPublishStream) return;
        mEngine.mutePublishStreamVideo(true);
        isCameraOpen = false;
        LogUtils.dTag(TAG, "关闭摄像头: ", mPublishStreamID);
        if (this.eventHandler != null) {
            this.eventHandler.onStreamVideoMuteChange(mPublishStreamID, true);
        }
    }

    @Override
    public void openMic() {
        if (!isPublishStream) return;
        // The mute state is not cached; isMicOpen reads it back from the engine.
        mEngine.muteMicrophone(false);
        LogUtils.dTag(TAG, "开启麦克风: ", mPublishStreamID);
    }

    @Override
    public void closeMic() {
        if (!isPublishStream) return;
        mEngine.muteMicrophone(true);
        LogUtils.dTag(TAG, "关闭麦克风: ", mPublishStreamID);
    }

    @Override
    public boolean isMicOpen() {
        return mEngine != null && !mEngine.isMicrophoneMuted();
    }

    @Override
    public boolean isSpeakerOpen() {
        // True only when the current route is the speaker; any other route, such as a headset,
        // returns false.
        return mEngine != null && mEngine.getAudioRouteType() == ZegoAudioRoute.SPEAKER;
    }

    @Override
    public void openScreenShare() {
        if (!isPublishStream) {
            return;
        }

        if (isPublishScreenShare) return;
        LogUtils.dTag(TAG, "开始屏幕共享");
        // 开启预览
        mEngine.startPreview();
        // 开启屏幕共享
        mEngine.setVideoSource(ZegoVideoSourceType.SCREEN_CAPTURE);
        mEngine.startScreenCapture();
        isPublishScreenShare = true;
    }

    @Override
    public void closeScreenShare() {
        if (!isPublishStream) {
            return;
        }
        if (!isPublishScreenShare) {
            return;
        }
        LogUtils.dTag(TAG, "关闭屏幕共享");
        mEngine.stopScreenCapture();
        // Capture stops before the source switches back to the camera, and the preview is
        // restarted for the camera feed.
        mEngine.startPreview();
        mEngine.setVideoSource(ZegoVideoSourceType.CAMERA);
        isPublishScreenShare = false;
    }

    @Override
    public void openSpeaker() {
        // Audio routing changes only while a remote stream is playing.
        if (!isPreviewStream) return;
        mEngine.setAudioRouteToSpeaker(true);
        LogUtils.dTag(TAG, "打开扬声器: ", mPreviewStreamID);
    }

    @Override
    public void closeSpeaker() {
        if (!isPreviewStream) return;
        mEngine.setAudioRouteToSpeaker(false);
        LogUtils.dTag(TAG, "关闭扬声器: ", mPreviewStreamID);
    }

    @Override
    public void switchRoom(@NonNull String roomId) {

    }

    /**
     * Creates nothing; the engine exists only after init.
     */
    public ZegoEngineImpl() {

    }

}
