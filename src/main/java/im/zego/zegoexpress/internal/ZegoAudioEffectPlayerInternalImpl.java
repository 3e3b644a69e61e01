/*
 * Wraps native audio effect players that are identified by an integer index from the JNI layer.
 * createAudioEffectPlayer asks the native side for an index and, when it is non-negative,
 * registers a new instance with empty callback maps in the static registry. Each instance method
 * looks up its own entry in that registry and forwards the call to JNI with the stored index.
 * seekTo and loadResource keep their callbacks keyed by the sequence number that JNI returns, and
 * ZegoAudioEffectPlayerJniCallback reads them back from the same registry. The class-level lock is
 * shared by registration, destroy and the callback lookups.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.entity.ZegoAudioEffectPlayConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZegoAudioEffectPlayerInternalImpl extends ZegoAudioEffectPlayer {

    /**
     * Per-player state, shared with ZegoAudioEffectPlayerJniCallback, which reads these fields
     * from the native callback path: the native index, the event handler for play-state events,
     * and the pending load and seek callbacks keyed by sequence number.
     */
    public static class IdxAndHandler {
        IZegoAudioEffectPlayerEventHandler eventHandler;
        ConcurrentHashMap<Integer, IZegoAudioEffectPlayerLoadResourceCallback> loadResourceCallbackHashMap;
        ConcurrentHashMap<Integer, IZegoAudioEffectPlayerSeekToCallback> seekToTimeCallbackHashMap;
        int kAudioEffectPlayerIdx;

        public IdxAndHandler(int index) {
            this.kAudioEffectPlayerIdx = index;
        }
    }

    /**
     * Bound to the main looper, so callbacks that ZegoAudioEffectPlayerJniCallback posts here run
     * on the UI thread.
     */
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * A player counts as live only while it has an entry here. ConcurrentHashMap lets the native
     * callbacks iterate the entries while app threads add or remove players.
     */
    public static ConcurrentHashMap<ZegoAudioEffectPlayer, IdxAndHandler> audioEffectPlayerToIdxAndEventhandler = new ConcurrentHashMap<>();

    public static ZegoAudioEffectPlayer createAudioEffectPlayer() {
        ZegoAudioEffectPlayer audioEffectPlayer = null;
        // A negative index means native creation failed; the method then returns null and
        // registers nothing.
        int index = ZegoAudioEffectPlayerJniAPI.createZegoAudioEffectPlayerJni();
        if (index >= 0) {
            audioEffectPlayer = new ZegoAudioEffectPlayerInternalImpl();

            IdxAndHandler idxAndHandler = new IdxAndHandler(index);
            // Both maps must exist before the entry is published, because the callback class calls
            // get on them without a null check.
            idxAndHandler.seekToTimeCallbackHashMap = new ConcurrentHashMap<>();
            idxAndHandler.loadResourceCallbackHashMap = new ConcurrentHashMap<>();
            audioEffectPlayerToIdxAndEventhandler.put(audioEffectPlayer, idxAndHandler);
        }
        return audioEffectPlayer;
    }

    /**
     * Finds the player by a reference comparison in a linear scan; a null or unregistered player
     * matches nothing and the call does nothing. The steps run in order: the handler and maps are
     * cleared, the native player is destroyed, and the entry is removed last.
     */
    public static void destroyAudioEffectPlayer(ZegoAudioEffectPlayer audioEffectPlayer) {
        Set<Map.Entry<ZegoAudioEffectPlayer, IdxAndHandler>> idxAndHandlers = audioEffectPlayerToIdxAndEventhandler.entrySet();
        for (Iterator<Map.Entry<ZegoAudioEffectPlayer, IdxAndHandler>> iterator = idxAndHandlers.iterator(); iterator.hasNext(); ) {
            Map.Entry<ZegoAudioEffectPlayer, IdxAndHandler> entry = iterator.next();
            if (entry.getKey() == audioEffectPlayer) {
                // Once this is null, later play-state events for this index are dropped by the
                // callback class.
                entry.getValue().eventHandler = null;
                // Uses the same lock as seekTo, loadResource and the load and seek callbacks, so a
                // map cannot be set to null while one of them is doing a put or a lookup on it.
                synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
                    entry.getValue().loadResourceCallbackHashMap = null;

                    // Emptying the seek map first discards pending seek callbacks, so late results
                    // for their sequence numbers find nothing to call.
                    Iterator<Map.Entry<Integer, IZegoAudioEffectPlayerSeekToCallback>> seekToTimeCallbackList = entry.getValue().seekToTimeCallbackHashMap.entrySet().iterator();
                    while (seekToTimeCallbackList.hasNext()) {
                        seekToTimeCallbackList.next();
                        seekToTimeCallbackList.remove();
                    }
                    entry.getValue().seekToTimeCallbackHashMap = null;
                }

                // The stored index is read before the entry is removed, so the native side is
                // released with the right index.
                ZegoAudioEffectPlayerJniAPI.destroyAudioEffectPlayerJni(entry.getValue().kAudioEffectPlayerIdx);
                // The entry set iterator of ConcurrentHashMap supports remove; after this,
                // getIndex returns -1 and every forwarding method becomes a no-op.
                iterator.remove();
                break;
            }
        }
    }

    @Override
    public int getIndex() {
        // Stays -1 when this player is not in the registry, for example after
        // destroyAudioEffectPlayer.
        int idx = -1;
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            idx = idxAndHandler.kAudioEffectPlayerIdx;
        }
        return idx;
    }

    @Override
    public void start(int audioEffectID, String path, ZegoAudioEffectPlayConfig config) {
        // As in every forwarding method below, a player missing from the registry does nothing
        // here; the -1 default is never passed to JNI.
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.start(audioEffectID, path, config, audioEffectPlayerIdx);
        }
    }

    @Override
    public void stop(int audioEffectID) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.stop(audioEffectID, audioEffectPlayerIdx);
        }
    }

    @Override
    public void pause(int audioEffectID) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.pause(audioEffectID, audioEffectPlayerIdx);
        }
    }

    @Override
    public void resume(int audioEffectID) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.resume(audioEffectID, audioEffectPlayerIdx);
        }
    }

    @Override
    public void seekTo(int audioEffectID, long millisecond, IZegoAudioEffectPlayerSeekToCallback callback) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            // The native call returns a sequence number that later identifies this seek's result
            // in onSeekToTimeCallback. The callback is stored only after that number is known.
            int seq = ZegoAudioEffectPlayerJniAPI.seekToJni(audioEffectID, audioEffectPlayerIdx, millisecond);
            synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
                // A null map means destroyAudioEffectPlayer ran after the lookup above, so the
                // callback is not stored.
                if (null != idxAndHandler.seekToTimeCallbackHashMap) {
                    idxAndHandler.seekToTimeCallbackHashMap.put(seq, callback);
                }
            }
        }
    }

    @Override
    public void stopAll() {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.stopAll(audioEffectPlayerIdx);
        }
    }

    @Override
    public void pauseAll() {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.pauseAll(audioEffectPlayerIdx);
        }
    }

    @Override
    public void resumeAll() {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.resumeAll(audioEffectPlayerIdx);
        }
    }

    @Override
    public void unloadResource(int audioEffectID) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.unloadResource(audioEffectID, audioEffectPlayerIdx);
        }
    }

    @Override
    public void setPlaySpeed(int audioEffectID, float speed) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        int audioEffectPlayerIdx = -1;
        if (null != idxAndHandler) {
            audioEffectPlayerIdx = idxAndHandler.kAudioEffectPlayerIdx;
            ZegoAudioEffectPlayerJniAPI.setPlaySpeed(audioEffectID, speed, audioEffectPlayerIdx);
        }
    }

    @Override
    public void setVolume(int volume, int audioEffectID) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            ZegoAudioEffectPlayerJniAPI.setVolume(volume, audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
        }
    }

    @Override
    public void setVolumeAll(int volume) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            ZegoAudioEffectPlayerJniAPI.setVolumeAll(volume, idxAndHandler.kAudioEffectPlayerIdx);
        }
    }

    @Override
    public long getTotalDuration(int audioEffectID) {
        // Returns -1 for an unregistered player; otherwise the native value is passed through
        // unchanged.
        long time = -1;
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            time = ZegoAudioEffectPlayerJniAPI.getTotalDuration(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
        }
        return time;
    }

    @Override
    public long getCurrentProgress(int audioEffectID) {
        // Uses the same -1 rule as getTotalDuration.
        long time = -1;
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            time = ZegoAudioEffectPlayerJniAPI.getCurrentProgress(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx);
        }
        return time;
    }

    @Override
    public void loadResource(int audioEffectID, String path, IZegoAudioEffectPlayerLoadResourceCallback callback) {
        IdxAndHandler idxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != idxAndHandler) {
            // Follows the same pattern as seekTo: the sequence number comes from JNI first, and
            // the callback is then stored under the lock unless destroy has already cleared the
            // map.
            int seq = ZegoAudioEffectPlayerJniAPI.loadResourceJni(audioEffectID, idxAndHandler.kAudioEffectPlayerIdx, path);
            synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
                if (null != idxAndHandler.loadResourceCallbackHashMap) {
                    idxAndHandler.loadResourceCallbackHashMap.put(seq, callback);
                }
            }
        }
    }

    @Override
    public void setEventHandler(IZegoAudioEffectPlayerEventHandler eventHandler) {
        // Replaces any earlier handler, and a null handler stops play-state events. On a destroyed
        // player this has no effect, so a handler cannot be attached again.
        IdxAndHandler oldIdxAndHandler = audioEffectPlayerToIdxAndEventhandler.get(this);
        if (null != oldIdxAndHandler) {
            oldIdxAndHandler.eventHandler = eventHandler;
        }
    }
}
