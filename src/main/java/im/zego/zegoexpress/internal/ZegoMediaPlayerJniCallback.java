/*
 * Routes media player events that arrive with an integer player index to the handlers stored in
 * the shared ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler map. Each method first
 * turns its raw arguments (enum ordinals, JSON text, buffers) into SDK types. It then scans the
 * map's entries for one whose kMediaPlayerIdx matches and passes the data, usually with that
 * entry's ZegoMediaPlayer key, to the handler stored in the entry. Progress, sound level,
 * spectrum, first frame, network, state, SEI, resource load, seek and snapshot results are posted
 * to a UI Handler. Block, video and audio handlers run directly on the thread that invoked the
 * method, so that caller waits for them.
 */
package im.zego.zegoexpress.internal;

import android.graphics.Bitmap;
import android.os.Handler;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioChannel;
import im.zego.zegoexpress.constants.ZegoAudioSampleRate;
import im.zego.zegoexpress.constants.ZegoMediaPlayerFirstFrameEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerNetworkEvent;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAudioFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;
import im.zego.zegoexpress.utils.ZegoCallbackHelpers;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: ZEGO Express Media Player模块 Jni层回调
 */
class ZegoMediaPlayerJniCallback {

/**
 * @Description: 媒体播放器周期性回调当前播放进度
 */
@SuppressWarnings("unused")
public static void onMediaPlayerPlayingProgressCallback(int index, long millisecond) {
    // The map is keyed by player object and the index lives in the value, so it is scanned instead
    // of looked up. The loop does not stop at a match, so if two entries carried the same index,
    // each would be notified.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            // A matching entry with no event handler ends the whole method, so entries later in
            // the iteration are not examined.
            if (eventHandler == null) { return; }

            // The handler is read now, on the calling thread, and captured by the Runnable. A
            // handler set or cleared after this point does not change which object receives this
            // already-queued event.
            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerPlayingProgress(entry.getKey(), millisecond);
                }
            });
        }
    }
}

/**
 * @Description: 声音发生变化时的回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerSoundLevelUpdateCallback(float soundLevel, int index) {
    // Same index scan as the progress callback; the soundLevel float is captured by value, so each
    // update gets its own queued task.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerSoundLevelUpdate(entry.getKey(), soundLevel);
                }
            });
        }
    }
}

/**
 * @Description: 频谱变化时的回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerFrequencySpectrumUpdateCallback(float[] spectrumList, int index) {
    // The spectrumList array reference received here is the one handed to the handler on the UI
    // thread.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerFrequencySpectrumUpdate(entry.getKey(), spectrumList);
                }
            });
        }
    }
}
/**
 * @Description: 本地视频已经播放的回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerFirstFrameEventCallback(int event, int index) {
    // event is treated as an ordinal into ZegoMediaPlayerFirstFrameEvent's declaration order and
    // must lie in 0 to values().length - 1. The conversion runs before the scan, even when no
    // player matches the index.
    ZegoMediaPlayerFirstFrameEvent firstFrameEvent = ZegoMediaPlayerFirstFrameEvent.values()[event];

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerFirstFrameEvent(entry.getKey(), firstFrameEvent);
                }
            });
        }
    }
}
/**
 * @Description: 播放器网络事件回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerNetWorkEventCallback(int event, int index) {
    // As with the first-frame event, the int is a declaration-order ordinal of
    // ZegoMediaPlayerNetworkEvent, converted once before the scan.
    ZegoMediaPlayerNetworkEvent networkEvent = ZegoMediaPlayerNetworkEvent.values()[event];

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerNetworkEvent(entry.getKey(), networkEvent);
                }
            });
        }
    }
}

/**
 * @Description: mediaplayer对应的状态变化回调的回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerStateUpdateCallback(int state, int errorcode, int index) {
    // state is an ordinal: state 1, for example, selects the second constant declared in
    // ZegoMediaPlayerState. errorcode is forwarded unchanged alongside it.
    ZegoMediaPlayerState playerState = ZegoMediaPlayerState.values()[state];

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerStateUpdate(entry.getKey(), playerState, errorcode);
                }
            });
        }
    }
}

/**
 * @Description: 播放器收到 SEI 的回调
 */
@SuppressWarnings("unused")
public static void onMediaPlayerRecvSEICallback(int index, byte[] data) {
    // The SEI byte array received here is the same object the Runnable later gives to
    // onMediaPlayerRecvSEI.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerEventHandler eventHandler = entry.getValue().eventHandler;

            if (eventHandler == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (eventHandler != null && entry != null)
                        eventHandler.onMediaPlayerRecvSEI(entry.getKey(), data);
                }
            });
        }
    }
}

/**
 * @Description: Blocking begin callback
 */
@SuppressWarnings("unused")
public static void onMediaPlayerBlockBeginCallback(String url, int index) {
    // This callback and the next two use handlers other than the event handler.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            // Block-begin goes to the block data handler directly on the calling thread, not
            // through the UI handler, so it is delivered before this method returns.
            IZegoMediaPlayerBlockDataHandler blockDataHandler = entry.getValue().blockDataHandler;

            if (blockDataHandler == null) { return; }

            blockDataHandler.onBlockBegin(entry.getKey(), url);
        }
    }
}

/**
 * @Description: Blocking data callback
 */
@SuppressWarnings("unused")
public static int onMediaPlayerBlockDataCallback(ByteBuffer data, int index) {
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerBlockDataHandler blockDataHandler = entry.getValue().blockDataHandler;

            // A matching entry without a block data handler is skipped with continue rather than
            // ending the method. The scan can therefore still reach a later entry with the same
            // index that has a handler.
            if (blockDataHandler == null) { continue; }

            // The first matching handler's result is returned to the caller. For example, with
            // entries (idx 3, no handler) and (idx 3, handler h), a call with index 3 returns
            // h.onBlockData(player, data).
            return blockDataHandler.onBlockData(entry.getKey(), data);
        }
    }
    // Reached when no entry matches the index, or when none of the matching entries has a block
    // data handler.
    return -1;
}

/**
 * @Description: jni回调处理视频帧数据
 */
@SuppressWarnings("unused")
public static void onMediaPlayerVideoHandlerCallback(int index, java.nio.ByteBuffer[] dataArray, int[] dataLengthArray, int[] strides, int pixelFormat, int width, int height, int rotation, String extraInfo) {

    // The frame description is built once, before the scan, so every matching handler gets the
    // same object.
    ZegoVideoFrameParam videoFrameParam = new ZegoVideoFrameParam();
    videoFrameParam.height = height;
    // Strides are copied element by element into the param's own array, so strides must not be
    // longer than videoFrameParam.strides.
    for (int i = 0; i < strides.length; i++) {
        videoFrameParam.strides[i] = strides[i];
    }
    videoFrameParam.width = width;
    // pixelFormat is an ordinal into ZegoVideoFrameFormat; width, height and rotation are stored
    // exactly as received.
    videoFrameParam.format = ZegoVideoFrameFormat.values()[pixelFormat];
    videoFrameParam.rotation = rotation;

    JSONObject jsonData;
    try {
        // 转换成json格式
        jsonData = new JSONObject(extraInfo);
    } catch (JSONException e) {
        e.printStackTrace();
        // An unparseable extraInfo does not drop the frame: the exception is printed and handlers
        // receive an empty JSON object instead.
        jsonData = new JSONObject();
    }

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while (iterator.hasNext()) {
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if (entry.getValue().kMediaPlayerIdx == index) {
            // The video handler is stored untyped and passed as an Object to
            // ZegoCallbackHelpers.callMediaVideoFrameMethod.
            Object videoFrameHandler = entry.getValue().videoHandler;

            if (videoFrameHandler == null) { return; }

            // Runs synchronously on the calling thread and receives the original dataArray and
            // dataLengthArray objects together with the shared param and JSON.
            ZegoCallbackHelpers.callMediaVideoFrameMethod(videoFrameHandler, entry.getKey(),  dataArray, dataLengthArray, videoFrameParam, jsonData);
        }
    }
}

/**
 * @Description: jni回调处理音频帧数据
 */
@SuppressWarnings("unused")
public static void  onMediaPlayerAudioHandlerCallback(int index, java.nio.ByteBuffer data, int dataLength, int channelCount, int sampleRate) {

    ZegoAudioFrameParam audioFrameParam = new ZegoAudioFrameParam();
    // channelCount is used as an ordinal into ZegoAudioChannel, not as a value to look up.
    // sampleRate, by contrast, goes through getZegoAudioSampleRate with the numeric rate.
    audioFrameParam.channel = ZegoAudioChannel.values()[channelCount];
    audioFrameParam.sampleRate = ZegoAudioSampleRate.getZegoAudioSampleRate(sampleRate);

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerAudioHandler audioFrameHandler = entry.getValue().audioHandler;

            if (audioFrameHandler == null) { return; }

            // Audio frames are delivered synchronously with the original buffer and dataLength, so
            // the caller waits until onAudioFrame returns.
            audioFrameHandler.onAudioFrame(entry.getKey(), data, dataLength, audioFrameParam);
        }
    }
}

/**
 * @Description: 根据mediaPlayerIdx返回 ZegoMediaPlayer
 */
public static ZegoMediaPlayer getMediaPlayerWithInstanceIndex(int index){
    // Returns the first player whose stored index equals index, in the map's iteration order.
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            return entry.getKey();
        }
    }
    // null when no registered player carries that index.
    return null;
}

/**
 * @Description: Load Resource Callback
 */
@SuppressWarnings("unused")
public static void onLoadResourceCallback(int index, int errorcode) {
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            IZegoMediaPlayerLoadResourceCallback loadResourceCallback = entry.getValue().loadResourceCallback;

            // The load-resource callback receives only errorcode, not the player. A missing
            // callback ends the method without queueing anything.
            if (loadResourceCallback == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loadResourceCallback != null)
                        loadResourceCallback.onLoadResourceCallback(errorcode);
                }
            });
        }
    }
}

/**
 * @Description: seekTo Callback
 */
@SuppressWarnings("unused")
public static void onSeekToTimeCallback(int seq, int index, int errorcode) {
    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            // Seek callbacks are stored per player in seekToTimeCallbackHashMap under their seq,
            // so several outstanding seeks on one player can each get their own result.
            IZegoMediaPlayerSeekToCallback seekToTimeCallback = entry.getValue().seekToTimeCallbackHashMap.get(seq);

            // An unknown seq, or one already removed, ends the method without posting.
            if (seekToTimeCallback == null) { return; }

            ZegoMediaPlayerInternalImpl.mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (seekToTimeCallback != null)
                        seekToTimeCallback.onSeekToTimeCallback(errorcode);

                    // The entry for seq is removed on the UI thread only after the callback runs.
                    // Once this task has run, a later call with the same seq finds no callback and
                    // returns at the null check.
                    if(entry != null && entry.getValue() != null){
                        if (entry.getValue().seekToTimeCallbackHashMap != null)
                            entry.getValue().seekToTimeCallbackHashMap.remove(seq);
                    }
                }
            });
        }
    }
}

/**
 * @Description: take snapshot callback
 */
@SuppressWarnings("unused")
public static void onTakeSnapshotResult(int index, int errorCode, Bitmap image){

    // Snapshot results use the engine-wide ZegoExpressEngineInternalImpl.mUIHandler rather than
    // the media player's own. Nothing is delivered, and the map is not scanned, while that handler
    // is null.
    final Handler mUIHandler = ZegoExpressEngineInternalImpl.mUIHandler;

    if (mUIHandler == null) { return; }

    Iterator<Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler>> iterator = ZegoMediaPlayerInternalImpl.mediaplayerToIdxAndEventhandler.entrySet().iterator();
    while(iterator.hasNext()){
        Map.Entry<ZegoMediaPlayer, ZegoMediaPlayerInternalImpl.IdxAndHandler> entry = iterator.next();
        if(entry.getValue().kMediaPlayerIdx == index){
            // The snapshot callback is stored untyped and is called through
            // ZegoCallbackHelpers.callMediaPlayerSnapshotMethod with the error code and bitmap,
            // not the player.
            Object takeSnapshotHandler = entry.getValue().mediaPlayerTakeSnapshotCallback;

            if (takeSnapshotHandler == null) { return; }

            mUIHandler.post(new Runnable() {
                @Override
                public void run() {

                    // The listener is called with errorCode even when image is null.
                    if (takeSnapshotHandler != null)
                        ZegoCallbackHelpers.callMediaPlayerSnapshotMethod(takeSnapshotHandler, errorCode, image);
                }
            });
        }
    }
}

}
