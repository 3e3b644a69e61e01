package com.garmevo.call.engine;

/** What an engine reports to the call: the room, the own stream, and the streams of the others. */
public interface CallEngineEvent {

    void onLoginRoomSuccess(String roomId);

    void onLoginRoomFailed(String roomId, String msg);

    void onPublishSuccess(String streamId);

    void onPublishFailed(String streamId, String msg);

    void onStreamJoin(String streamId);

    void onStreamLeave(String streamId);

    void onStreamVideoMuteChange(String streamId, boolean isMute);

    void onStreamAudioMuteChange(String streamId, boolean isMute);

    void onNetworkQualityLow(String userId);
}
