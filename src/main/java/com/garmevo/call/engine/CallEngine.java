package com.garmevo.call.engine;

import android.app.Application;
import android.view.TextureView;

/**
 * An RTC engine as the call pages drive it: one room, one published stream of the user's own,
 * and the streams of the others played into their views.
 */
public interface CallEngine {

    boolean isCameraOpen();

    boolean isPreview();

    boolean isUseFrontCamera();

    boolean isEngineActive();

    boolean isMicOpen();

    boolean isSpeakerOpen();

    void init(Application application);

    void release();

    void bindEvent(CallEngineEvent eventHandler);

    void unBindEvent();

    void loginRoom(String roomId, String token, String userId, String userName);

    void logoutRoom();

    void startPublish(String streamId, boolean isCameraOpen, boolean isMicOpen, TextureView textureView);

    void stopPublish();

    void startPreview(String streamId, TextureView textureView);

    void stopPreview();

    void switchCamara();

    void openCamara();

    void closeCamara();

    void openMic();

    void closeMic();

    void openScreenShare();

    void closeScreenShare();

    void openSpeaker();

    void closeSpeaker();

    void switchRoom(String roomId);
}
