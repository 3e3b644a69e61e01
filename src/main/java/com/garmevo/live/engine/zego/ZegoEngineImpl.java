/*
 * Wraps the Zego Express SDK behind LiveEngine for one room session at a time: init creates the
 * engine, loginRoom joins a room, startPublish or startPreview push or play a stream, and
 * openScreenShare swaps the published video source to screen capture. Boolean flags record each
 * stage and gate every call, so calls made out of order or repeated return silently without
 * touching the SDK. Teardown runs in reverse: release logs out, which stops playback and
 * publishing, then destroys the media player and the engine. Messaging methods send into the
 * stored room only while logged in.
 */
package com.garmevo.live.engine.zego;

import android.app.Application;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garmevo.live.engine.LiveEngine;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoSourceType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoUser;

import java.util.ArrayList;

import unnamed.LiveEventListener;

public class ZegoEngineImpl implements LiveEngine {
    private static final String TAG = "ZegoEngineImpl";

    private ZegoExpressEngine mEngine;
    private ZegoMediaPlayer mediaPlayer;
    private ZegoUser user;

    private String roomID;

    private String mPreviewStreamID;
    private String mPublishStreamID;
    private ZegoCanvas mPublishPreviewCanvas;

    /**
     * These flags are the only record of session state; each method checks them first, so a call
     * before init or loginRoom, or a second identical call, does nothing.
     */
    private boolean isLoginRoom = false;
    private boolean isCreateEngine = false;
    private boolean isPreviewStream = false;
    private boolean isPublishStream = false;
    private boolean isPublishScreenShare = false;

    @Override
    public void init(@NonNull Application application) {
        if (isCreateEngine) {
            return;
        } else {
            LogUtils.dTag(TAG, "初始化ZegoEngine");
        }

        //创建ZegoEngineProfile对象
        ZegoEngineProfile profile = new ZegoEngineProfile();
        // KeyCenter is read once here; the engine keeps the values it was created with until
        // release and a new init.
        profile.appID = KeyCenter.getInstance().getAppID();
        profile.appSign = KeyCenter.getInstance().getAppSign();
        profile.scenario = ZegoScenario.HIGH_QUALITY_VIDEO_CALL;
        profile.application = application;
        // No event handler is passed, so SDK events are not delivered to this class.
        mEngine = ZegoExpressEngine.createEngine(profile, null);
        mEngine.enableDebugAssistant(true);
        isCreateEngine = true;
    }

    @Override
    public void release() {
        if (!isCreateEngine) {
            return;
        } else {
            LogUtils.dTag(TAG, "释放ZegoEngine");
        }

        // Logging out first stops any playing or publishing stream while the engine still exists.
        if (isLoginRoom) {
            logoutRoom();
        }

        // The player is destroyed through the engine, so this has to happen before destroyEngine.
        if (mediaPlayer != null) {
            mEngine.destroyMediaPlayer(mediaPlayer);
            mediaPlayer = null;
        }

        ZegoExpressEngine.destroyEngine(new IZegoDestroyCompletionCallback() {
            @Override
            public void onDestroyCompletion() {
                isCreateEngine = false;
            }
        });

        // Cleared at once instead of waiting for the completion callback, so a repeated release
        // returns early and init can run again straight away.
        isCreateEngine = false;
    }

    @Override
    public void loginRoom(@NonNull String roomID, String userId, String userName) {
        if (!isCreateEngine) {
            return;
        }
        if (isLoginRoom) {
            return;
        } else {
            LogUtils.dTag(TAG, "进入房间: ", roomID, "userId: ", userId, "userName: ", userName);
        }
        // Kept because logoutRoom, sendBroadcast and sendMsg all address this room.
        this.roomID = roomID;
        this.user = new ZegoUser(userId, userName);

        mEngine.loginRoom(this.roomID, user);

        // Set as soon as the login call is issued, without waiting for any login result.
        isLoginRoom = true;
    }

    @Override
    public void switchRoom(@NonNull String roomID) {

    }

    @Override
    public void logoutRoom() {
        LogUtils.dTag(TAG, "离开房间: ", this.roomID);

        // Playback and publishing are stopped before leaving so no stream outlives the room
        // session.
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
    public void sendBroadcast(@Nullable String msg) {
        if (!isLoginRoom) {
            return;
        }
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        //发送前延迟500毫秒
        try{
            // Blocks the calling thread for 500 ms before every broadcast; any exception from the
            // sleep is ignored and the send still goes ahead.
            Thread.sleep(500);
        }catch (Exception e){

        }

        LogUtils.dTag(TAG, "广播发送: ", msg);

        mEngine.sendBroadcastMessage(roomID, msg, new IZegoIMSendBroadcastMessageCallback() {
            @Override
            public void onIMSendBroadcastMessageResult(int errorCode, long messageID) {
                LogUtils.dTag(TAG, "广播消息发送结束，回调：" + errorCode);
            }
        });
    }

    @Override
    public void sendMsg(@Nullable String msg, ArrayList<String> userIds) {
        if (!isLoginRoom) {
            return;
        }
        if (StringUtils.isEmpty(msg)) {
            return;
        }
        LogUtils.dTag(TAG, "消息发送: ", msg);

        // A null userIds passes a null list to the SDK, while an empty list passes an empty one;
        // for example ["a", "b"] becomes two ZegoUser objects carrying only IDs.
        ArrayList<ZegoUser> zegoUsers = null;
        if (userIds != null) {
            zegoUsers = new ArrayList<>();
            for (String id : userIds) {
                zegoUsers.add(new ZegoUser(id));
            }
        }

        mEngine.sendCustomCommand(roomID, msg, zegoUsers, new IZegoIMSendCustomCommandCallback() {
            @Override
            public void onIMSendCustomCommandResult(int errorCode) {
                LogUtils.dTag(TAG, "消息发送结束，回调：" + errorCode);
            }
        });
    }

    @Override
    public boolean isEngineActive() {
        return false;
    }

    @Override
    public void bindEvent(@NonNull LiveEventListener event) {

    }

    @Override
    public void startPublish(@Nullable String streamID, @Nullable TextureView textureView) {
        if (!isLoginRoom) {
            return;
        }
        if (isPublishStream) {
            return;
        }
        if (StringUtils.isEmpty(streamID)) {
            return;
        }

        LogUtils.dTag(TAG, "开始推流: ", streamID);

        // Only one publish is allowed at a time, and a null or empty streamID is rejected before
        // any state changes.
        mPublishStreamID = streamID;

        // The canvas is kept because openScreenShare and closeScreenShare return early while it is
        // null.
        mPublishPreviewCanvas = new ZegoCanvas(textureView);
        mEngine.startPreview(mPublishPreviewCanvas);
        mEngine.startPublishingStream(mPublishStreamID);

        isPublishStream = true;
    }

    @Override
    public void stopPublish() {
        if (!isPublishStream) {
            return;
        }

        // The source is reset to the camera here so the next publish starts from the camera, not
        // screen capture.
        if (isPublishScreenShare) {
            mEngine.stopScreenCapture();
            mEngine.setVideoSource(ZegoVideoSourceType.CAMERA);
            isPublishScreenShare = false;
        }

        mEngine.stopPreview();
        mEngine.stopPublishingStream();

        isPublishStream = false;
    }

    @Override
    public void startPreview(@Nullable String streamID, @Nullable TextureView textureView) {
        if (!isLoginRoom) {
            return;
        }
        if (StringUtils.isEmpty(streamID)) {
            return;
        }
        LogUtils.dTag(TAG, "开始观看: ", streamID);
        // Only the latest stream ID is tracked and there is no already-playing check, so a second
        // call overwrites it and stopPreview then stops only that latest stream.
        mPreviewStreamID = streamID;
        mEngine.startPlayingStream(mPreviewStreamID, new ZegoCanvas(textureView));

        isPreviewStream = true;
    }

    @Override
    public void stopPreview() {
        if (!isPreviewStream) {
            return;
        }
        LogUtils.dTag(TAG, "停止观看: ", mPreviewStreamID);

        mEngine.stopPlayingStream(mPreviewStreamID);

        isPreviewStream = false;
    }

    @Override
    public void openCamara() {

    }

    @Override
    public void closeCamara() {

    }

    @Override
    public void switchCamara() {

    }

    @Override
    public void openMic() {

    }

    @Override
    public void closeMic() {

    }

    @Override
    public void openScreenShare() {
        // Screen sharing is only switched on top of an active publish, and only once until closed.
        if (!isPublishStream) {
            return;
        }
        if (isPublishScreenShare) {
            return;
        }
        if (mPublishPreviewCanvas == null) {
            return;
        }

        LogUtils.dTag(TAG, "开始屏幕共享");

        // Preview is restarted without a canvas, then the video source is switched before capture
        // begins, so the published stream carries screen frames.
        mEngine.startPreview();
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
        if (mPublishPreviewCanvas == null) {
            return;
        }
        LogUtils.dTag(TAG, "关闭屏幕共享");

        // Reverses openScreenShare: capture stops first, preview restarts, and the source goes
        // back to the camera.
        mEngine.stopScreenCapture();
        mEngine.startPreview();
        mEngine.setVideoSource(ZegoVideoSourceType.CAMERA);

        isPublishScreenShare = false;
    }
}
