/*
 * Wraps a native media player so that each Java instance drives one native player through an
 * integer index. A static concurrent map ties each instance to a record holding that index and the
 * Java-side handlers and callbacks. createMediaPlayer gets an index from the native layer, builds
 * the record and registers it. Every instance method looks up its record and, if one is found,
 * forwards the call with the index; otherwise it does nothing or returns a fallback value.
 * destroyMediaPlayer and destroyAllMediaPlayer clear a record, release the native player and
 * unregister it, after which the instance's methods stop reaching the native layer.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoMediaPlayerAudioHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerBlockDataHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioChannel;
import im.zego.zegoexpress.constants.ZegoMediaPlayerAudioTrackMode;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat;
import im.zego.zegoexpress.entity.ZegoAccurateSeekConfig;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoMediaPlayerResource;
import im.zego.zegoexpress.entity.ZegoNetWorkResourceCache;
import im.zego.zegoexpress.entity.ZegoVoiceChangerParam;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The API wrapper for MediaPlayer modules.
 */
public final class ZegoMediaPlayerInternalImpl extends ZegoMediaPlayer {

    /**
     * Per-player state stored as the map value: the native index plus the latest handler or
     * callback registered for each kind of event. Handler fields stay null until a setter or load
     * call assigns them, and the destroy methods null them again.
     */
    public static class IdxAndHandler{
        /**
         * Native player index returned by createMediaPlayerJni; it is at least 0 for any
         * registered record and is passed to every JNI call for this player.
         */
        int kMediaPlayerIdx;
        IZegoMediaPlayerEventHandler eventHandler=null;
        IZegoMediaPlayerLoadResourceCallback loadResourceCallback=null;
        /**
         * Typed as Object, so it holds whatever takeSnapshot assigns; only one snapshot callback
         * is kept at a time.
         */
        Object mediaPlayerTakeSnapshotCallback=null;
        /**
         * Maps the integer that seekToJni returns for each seek to that seek's callback. It is
         * null until createMediaPlayer creates it, and the destroy methods set it back to null.
         */
        ConcurrentHashMap<Integer,IZegoMediaPlayerSeekToCallback> seekToTimeCallbackHashMap =null;
        Object videoHandler=null;
        IZegoMediaPlayerAudioHandler audioHandler=null;
        IZegoMediaPlayerBlockDataHandler blockDataHandler=null;

        public IdxAndHandler(int idx) {
            kMediaPlayerIdx = idx;
        }
    }

    /**
     * Registry shared by every instance and thread; presence of an entry is what makes an instance
     * usable, and removing the entry turns all of its instance methods into no-ops or fallback
     * returns.
     */
    static public ConcurrentHashMap<ZegoMediaPlayer, IdxAndHandler> mediaplayerToIdxAndEventhandler = new ConcurrentHashMap<>();
    /**
     * Handler bound to the main thread's looper, created once when the class is initialized.
     */
    static public Handler mUIHandler=new Handler(Looper.getMainLooper());

    @Override
    public void start() {
        // Same guard in every instance method: a player that was never registered or has been
        // destroyed gets null here, and the call is dropped without error.
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.startJni(v.kMediaPlayerIdx);
        }
    }

    @Override
    public void stop() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.stopJni(v.kMediaPlayerIdx);
        }
    }

    @Override
    public void pause() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.pauseJni(v.kMediaPlayerIdx);
        }
    }

    @Override
    public void resume() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.resumeJni(v.kMediaPlayerIdx);
        }
    }

    @Override
    public void muteLocal(boolean mute) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.muteLocalJni(v.kMediaPlayerIdx,mute);
        }
    }

    @Override
    public void setProgressInterval(long millisecond) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // Forwards the interval in milliseconds unchanged; no range check is done on the Java
            // side.
            ZegoMediaPlayerJniAPI.setProgressIntervalJni(v.kMediaPlayerIdx, millisecond);
        }
    }

    @Override
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback seekToCallback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The native call returns the integer that keys this seek's callback; a later put with
            // the same key replaces the earlier callback.
            int callbackindex = ZegoMediaPlayerJniAPI.seekToJni(v.kMediaPlayerIdx, millisecond);
            // ConcurrentHashMap rejects null values
            if (seekToCallback != null) {
                v.seekToTimeCallbackHashMap.put(callbackindex,seekToCallback);
            }
        }
    }

    @Override
    public void enableRepeat(boolean enable) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.enableRepeatJni(v.kMediaPlayerIdx, enable);
        }
    }

    @Override
    public void enableAux(boolean enable) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.enableAuxJni(v.kMediaPlayerIdx, enable);
        }
    }

    @Override
    public void enableSoundLevelMonitor(boolean enable, int millisecond) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The enable flag and the interval in milliseconds go to the native layer as given;
            // the interval is forwarded even when disabling.
            ZegoMediaPlayerJniAPI.enableSoundLevelMonitor(v.kMediaPlayerIdx, enable, millisecond);
        }
    }

    @Override
    public void enableFrequencySpectrumMonitor(boolean enable, int millisecond) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.enableFrequencySpectrumMonitor(v.kMediaPlayerIdx, enable, millisecond);
        }
    }

    @Override
    public void setVolume(int volume) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.setVolumeJni(v.kMediaPlayerIdx, volume);
        }
    }

    @Override
    public void takeSnapshot(IZegoMediaPlayerTakeSnapshotCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.takeSnapshotJni(v.kMediaPlayerIdx);
            // Only one snapshot callback slot exists, so a second takeSnapshot before the first
            // result arrives replaces the stored callback. It is assigned after the native request
            // has been issued.
            v.mediaPlayerTakeSnapshotCallback=callback;
        }
    }

    @Override
    public void setEventHandler(IZegoMediaPlayerEventHandler eventHandler) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            v.eventHandler = eventHandler;
        }
    }

    @Override
    public void setVideoHandler(IZegoMediaPlayerVideoHandler videoHandler, ZegoVideoFrameFormat frameFormat) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The handler is stored before the native switch is flipped. Passing null disables
            // native video data delivery, but frameFormat is still dereferenced, so it must be
            // non-null even when clearing.
            v.videoHandler = videoHandler;
            ZegoMediaPlayerJniAPI.enableVideoDataJni(frameFormat.value(), videoHandler != null, v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setAudioHandler(IZegoMediaPlayerAudioHandler audioHandler) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            v.audioHandler = audioHandler;
            // A null handler both clears the stored handler and turns native audio data delivery
            // off; a non-null one turns it on.
            ZegoMediaPlayerJniAPI.enableAudioDataJni(audioHandler != null,v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setBlockDataHandler(IZegoMediaPlayerBlockDataHandler blockDataHandler, int dataInfoMode) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            v.blockDataHandler = blockDataHandler;
            // dataInfoMode is forwarded whether the handler is null or not; the boolean tells the
            // native layer whether block data is wanted.
            ZegoMediaPlayerJniAPI.enableBlockDataJni(blockDataHandler != null,dataInfoMode,v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setPlayerCanvas(ZegoCanvas canvas) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // A null canvas is sent as a null view with zero view mode and background color and
            // alpha blending off, rather than passing null fields to the native layer.
            if (canvas == null) {
                ZegoMediaPlayerJniAPI.setPlayerCanvasJni(v.kMediaPlayerIdx, null, 0, 0, false);
            } else {
                // The canvas is flattened into its view, the numeric value of its view mode, its
                // background color and its alpha flag, so viewMode must be non-null.
                ZegoMediaPlayerJniAPI.setPlayerCanvasJni(v.kMediaPlayerIdx, canvas.view, canvas.viewMode.value(), canvas.backgroundColor, canvas.alphaBlend);
            }
        }
    }

    @Override
    public int getIndex() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return v.kMediaPlayerIdx;
        }
        // Registered indices can themselves be 0, so a 0 here does not by itself show that the
        // player is unregistered.
        return 0;
    }

    @Override
    public int getPublishVolume() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return ZegoMediaPlayerJniAPI.getPublishVolumeJni(v.kMediaPlayerIdx);
        }
        return 0;
    }

    @Override
    public int getPlayVolume() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return ZegoMediaPlayerJniAPI.getPlayVolumeJni(v.kMediaPlayerIdx);
        }
        return 0;
    }

    @Override
    public long getCurrentProgress() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return ZegoMediaPlayerJniAPI.getCurrentProgressJni(v.kMediaPlayerIdx);
        } else {
            // -1 marks an unregistered player, since the native progress is only fetched when a
            // record exists.
            return -1;
        }
    }

    @Override
    public long getTotalDuration() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return ZegoMediaPlayerJniAPI.getTotalDurationJni(v.kMediaPlayerIdx);
        } else {
            // Same -1 fallback as getCurrentProgress when no record is found.
            return -1;
        }
    }

    @Override
    public ZegoMediaPlayerState getCurrentState() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The native state is an int that is compared against each enum constant's value in
            // turn; for example, an int equal to PAUSING.value() fails the first two tests and
            // returns PAUSING.
            int state = ZegoMediaPlayerJniAPI.getCurrentStateJni(v.kMediaPlayerIdx);
            if (state == ZegoMediaPlayerState.NO_PLAY.value()) {
                return ZegoMediaPlayerState.NO_PLAY;
            } else if (state == ZegoMediaPlayerState.PLAYING.value()) {
                return ZegoMediaPlayerState.PLAYING;
            } else if (state == ZegoMediaPlayerState.PAUSING.value()) {
                return ZegoMediaPlayerState.PAUSING;
            } else if (state == ZegoMediaPlayerState.PLAY_ENDED.value()) {
                return ZegoMediaPlayerState.PLAY_ENDED;
            }
        }
        // Reached both when the player is unregistered and when the native int matches none of the
        // four constants, so either case reports NO_PLAY.
        return ZegoMediaPlayerState.NO_PLAY;
    }

    @Override
    public void setPublishVolume(int volume) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.setPublishVolumeJni(v.kMediaPlayerIdx, volume);
        }
    }

    @Override
    public void setPlayVolume(int volume) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.setPlayVolumeJni(v.kMediaPlayerIdx, volume);
        }
    }

    @Override
    public void setAudioTrackIndex(int index) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // This JNI method takes the track index first and the player index last, the reverse
            // of most calls here.
            ZegoMediaPlayerJniAPI.setAudioTrackIndex(index, v.kMediaPlayerIdx);
        }
    }

    @Override
    public int getAudioTrackCount() {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            return ZegoMediaPlayerJniAPI.getAudioTrackCount(v.kMediaPlayerIdx);
        }
        // -1 distinguishes an unregistered player from a native count of 0.
        return -1;
    }

    @Override
    public void setActiveAudioChannel(ZegoMediaPlayerAudioChannel channel) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // channel is dereferenced for its numeric value, so it must be non-null.
            ZegoMediaPlayerJniAPI.setActiveAudioChannelJni(v.kMediaPlayerIdx, channel.value());
        }
    }

    @Override
    public void setVoiceChangerParam(ZegoMediaPlayerAudioChannel channel, ZegoVoiceChangerParam param) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // Only the pitch field of param reaches the native layer; channel and param must both
            // be non-null.
            ZegoMediaPlayerJniAPI.setVoiceChangerParam(channel.value(), param.pitch, v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setAudioTrackMode(ZegoMediaPlayerAudioTrackMode trackMode) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // trackMode is converted to its numeric value and must be non-null.
            ZegoMediaPlayerJniAPI.setAudioTrackMode(trackMode.value(), v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setAudioTrackPublishIndex(int index) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.setAudioTrackPublishIndex(index, v.kMediaPlayerIdx);
        }
    }

    @Override
    public void setPlaySpeed(float speed) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The speed is forwarded unchanged with no Java-side range check.
            ZegoMediaPlayerJniAPI.setPlaySpeedJni(v.kMediaPlayerIdx, speed);
        }
    }

    @Override
    public void enableAccurateSeek(boolean enable, ZegoAccurateSeekConfig timeout) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // A null config is replaced by a default-constructed ZegoAccurateSeekConfig, so the
            // native call never receives null.
            if(timeout==null){
                timeout=new ZegoAccurateSeekConfig();
            }
            ZegoMediaPlayerJniAPI.enableAccurateSeek(v.kMediaPlayerIdx, enable, timeout);
        }
    }

    @Override
    public void setNetWorkBufferThreshold(int threshold) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.setNetWorkBufferThreshold(v.kMediaPlayerIdx, threshold);
        }
    }

    @Override
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // All five load methods share one loadResourceCallback slot: each call replaces the
            // previous callback, and it is stored only after the native load has been issued.
            ZegoMediaPlayerJniAPI.loadResourceJni(v.kMediaPlayerIdx, path);
            v.loadResourceCallback=callback;
        }
    }

    @Override
    public void loadCopyrightedMusicResourceWithPosition(String path, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.loadCopyrightedMusicResourceWithPositionJni(v.kMediaPlayerIdx, path, startPosition);
            v.loadResourceCallback=callback;
        }
    }

    @Override
    public void loadResourceWithPosition(String path, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            ZegoMediaPlayerJniAPI.loadResourceWithPositionJni(v.kMediaPlayerIdx, path, startPosition);
            v.loadResourceCallback=callback;
        }
    }


    @Override
    public void loadResourceWithConfig(ZegoMediaPlayerResource resource, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The resource is flattened into primitive and array arguments, so resource, its
            // loadType and its alphaLayout must be non-null.
            ZegoMediaPlayerJniAPI.loadResourceWithConfigJni(v.kMediaPlayerIdx,resource.loadType.value(), resource.startPosition,
                    resource.alphaLayout.value(), resource.filePath, resource.memory,resource.memoryLength,resource.resourceID);
            v.loadResourceCallback=callback;
        }
    }

    @Override
    public void loadResourceFromMediaData(byte[] data, long startPosition, IZegoMediaPlayerLoadResourceCallback callback) {
        IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // The byte array is passed straight through together with the start position; the
            // callback replaces any earlier load callback.
            ZegoMediaPlayerJniAPI.loadResourceFromMediaDataJni(v.kMediaPlayerIdx, data, startPosition);
            v.loadResourceCallback=callback;
        }
    }

    static public ZegoMediaPlayer createMediaPlayer() {
        // The native layer reports failure with a negative index, which leads to the null return
        // below.
        int index = ZegoMediaPlayerJniAPI.createMediaPlayerJni();
        if (index >= 0) {
            ZegoMediaPlayerInternalImpl mediaPlayer = new ZegoMediaPlayerInternalImpl();
            IdxAndHandler v = new IdxAndHandler(index);
            // The seek-callback map is created here, so seekTo can put into it without a null
            // check on any registered player.
            v.seekToTimeCallbackHashMap = new ConcurrentHashMap<>();
            // Registration is what makes the new instance usable; before this line, every instance
            // method would find no record.
            mediaplayerToIdxAndEventhandler.put(mediaPlayer, v);
            return mediaPlayer;
        } else {
            return null;
        }
    }

    /**
     * Finds the entry by reference equality while scanning, and stops at the first match. If the
     * player is not registered, nothing is cleared and the native destroy is never called. For a
     * match it drops the Java references, empties and discards the seek map, releases the native
     * player, then removes the entry.
     */
    static public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {

        Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator;
        iterator=mediaplayerToIdxAndEventhandler.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<ZegoMediaPlayer, IdxAndHandler> entry = iterator.next();
            if (entry.getKey()==mediaPlayer){
                entry.getValue().videoHandler=null;
                entry.getValue().audioHandler=null;
                entry.getValue().eventHandler=null;
                entry.getValue().loadResourceCallback=null;
                entry.getValue().mediaPlayerTakeSnapshotCallback=null;
                // Drains every pending seek callback through the iterator before the map reference
                // itself is set to null.
                Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> mediaPlayerSeekToCallbackIterator = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                while (mediaPlayerSeekToCallbackIterator.hasNext()) {
                    mediaPlayerSeekToCallbackIterator.next();
                    mediaPlayerSeekToCallbackIterator.remove();
                }
                entry.getValue().seekToTimeCallbackHashMap=null;
                // The native index is read from the record before the entry is removed, so it is
                // still available here.
                ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(entry.getValue().kMediaPlayerIdx);
                // Removing through the entry-set iterator deletes the mapping from the shared
                // registry, so later calls on this instance find no record.
                iterator.remove();
                break;
            }
        }

    }

    /**
     * Applies the same teardown as destroyMediaPlayer to every registered player and empties the
     * registry. ConcurrentHashMap iterators are weakly consistent, so a player registered while
     * this loop runs may or may not be visited.
     */
    static public void destroyAllMediaPlayer() {

        Iterator<Map.Entry<ZegoMediaPlayer, IdxAndHandler>> iterator;
        iterator=mediaplayerToIdxAndEventhandler.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<ZegoMediaPlayer, IdxAndHandler> entry = iterator.next();
                entry.getValue().videoHandler=null;
                entry.getValue().audioHandler=null;
                entry.getValue().eventHandler=null;
                entry.getValue().loadResourceCallback=null;
                entry.getValue().mediaPlayerTakeSnapshotCallback=null;

                // Each pending seek callback is removed before the map is dropped, as in
                // destroyMediaPlayer.
                Iterator<Map.Entry<Integer, IZegoMediaPlayerSeekToCallback>> mediaPlayerSeekToCallbackIterator = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                while (mediaPlayerSeekToCallbackIterator.hasNext()) {
                    mediaPlayerSeekToCallbackIterator.next();
                    mediaPlayerSeekToCallbackIterator.remove();
                }
                 entry.getValue().seekToTimeCallbackHashMap=null;
                 ZegoMediaPlayerJniAPI.destroyMediaPlayerJni(entry.getValue().kMediaPlayerIdx);
                iterator.remove();
        }

    }
    
    @Override
    public ZegoNetWorkResourceCache getNetWorkResourceCache() {
    	IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
    	// A fresh object is created on every call and filled by the native layer when a record
    	// exists; an unregistered player gets the default-constructed object instead of null.
    	ZegoNetWorkResourceCache zegoNetWorkResourceCache = new ZegoNetWorkResourceCache();
        if (v != null) {
            ZegoMediaPlayerJniAPI.getNetWorkResourceCache(v.kMediaPlayerIdx, zegoNetWorkResourceCache);
        }
        return zegoNetWorkResourceCache;
    }

    @Override
    public void setNetWorkResourceMaxCache(int count, int size) {
    	IdxAndHandler v = mediaplayerToIdxAndEventhandler.get(this);
        if (v != null) {
            // count and size are forwarded unchanged to the native cache limit for this player.
            ZegoMediaPlayerJniAPI.setNetWorkResourceMaxCache(v.kMediaPlayerIdx, count, size);
        }
    }

}
