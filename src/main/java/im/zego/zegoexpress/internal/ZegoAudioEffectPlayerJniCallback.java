/*
 * Receives events from the native audio effect players, each tagged with a player index, and
 * passes them to user callbacks on the main thread. Each method scans the registry of
 * ZegoAudioEffectPlayerInternalImpl for entries with that index. Play-state events go to the
 * entry's event handler. Load and seek results are looked up by sequence number, and the posted
 * task calls the callback and then removes it from its map. The load and seek lookups hold the
 * class lock that destroyAudioEffectPlayer also takes.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoAudioEffectPlayer;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoAudioEffectPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoAudioEffectPlayState;

import java.util.Map;
import java.util.Set;

class ZegoAudioEffectPlayerJniCallback {
    public ZegoAudioEffectPlayerJniCallback() {}

    public static void onAudioEffectPlayerPlayStateUpdate(int audio_effect_id, int stateIndex, int error_code, int audioEffectPlayerIdx) {
        // stateIndex is used as an ordinal of ZegoAudioEffectPlayState, so it must be within
        // values(); anything else throws ArrayIndexOutOfBoundsException.
        ZegoAudioEffectPlayState zegoAudioEffectPlayerState = ZegoAudioEffectPlayState.values()[stateIndex];

        Set<Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler>> idxToEventhandler = ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet();
        for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : idxToEventhandler) {
            // Entries are matched by their stored index, not by the player object.
            if (item.getValue().kAudioEffectPlayerIdx == audioEffectPlayerIdx) {
                final IZegoAudioEffectPlayerEventHandler iZegoAudioEffectPlayerEventHandler = item.getValue().eventHandler;
                // With no handler set, or after destroy, the method returns and the rest of the
                // scan is skipped.
                if (null == iZegoAudioEffectPlayerEventHandler) {
                    return;
                }
                // The handler is captured before posting, so a later setEventHandler does not
                // change who receives this queued event. The entry's key is the player object
                // handed to the user.
                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != iZegoAudioEffectPlayerEventHandler && null != item) {
                            // 用户回调出来的音效对象
                            iZegoAudioEffectPlayerEventHandler.onAudioEffectPlayStateUpdate(item.getKey(), audio_effect_id, zegoAudioEffectPlayerState, error_code);
                        }
                    }
                });
            }
        }
    }

    public static void onLoadResourceCallback(int seq, int audioEffectPlayerIdx, int errorcode) {
        // The lock keeps destroyAudioEffectPlayer from setting the map to null during the lookup.
        // The posted task runs later, outside the lock.
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            Set<Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler>> entries = ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet();
            for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : entries) {
                if (item.getValue().kAudioEffectPlayerIdx != audioEffectPlayerIdx) {
                    continue;
                }

                // No null check is done on the map here; createAudioEffectPlayer guarantees it
                // exists until destroy clears it under this lock.
                final IZegoAudioEffectPlayerLoadResourceCallback iZegoAudioEffectPlayerLoadResourceCallback = item.getValue().loadResourceCallbackHashMap.get(seq);
                // An unknown sequence number ends the whole method, not just this entry.
                if (null == iZegoAudioEffectPlayerLoadResourceCallback) {
                    return;
                }

                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != iZegoAudioEffectPlayerLoadResourceCallback) {
                            iZegoAudioEffectPlayerLoadResourceCallback.onLoadResourceCallback(errorcode);
                        }

                        // The map may have been set to null by destroy between posting and
                        // running, hence the checks. Removal happens only after the user callback
                        // has run.
                        if (null != item && null != item.getValue() && null != item.getValue().loadResourceCallbackHashMap) {
                            item.getValue().loadResourceCallbackHashMap.remove(seq);
                        }
                    }
                });
            }
        }
    }

    public static void onSeekToTimeCallback(int seq, int audioEffectPlayerIdx, int errorcode) {
        synchronized (ZegoAudioEffectPlayerInternalImpl.class) {
            Set<Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler>> entries = ZegoAudioEffectPlayerInternalImpl.audioEffectPlayerToIdxAndEventhandler.entrySet();
            for (Map.Entry<ZegoAudioEffectPlayer, ZegoAudioEffectPlayerInternalImpl.IdxAndHandler> item : entries) {
                if (item.getValue().kAudioEffectPlayerIdx != audioEffectPlayerIdx) {
                    continue;
                }

                // Handled the same way as onLoadResourceCallback, but using the seek callback map.
                final IZegoAudioEffectPlayerSeekToCallback seekToTimeCallback = item.getValue().seekToTimeCallbackHashMap.get(seq);
                if (null == seekToTimeCallback) {
                    return;
                }

                ZegoAudioEffectPlayerInternalImpl.mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != seekToTimeCallback) {
                            seekToTimeCallback.onSeekToCallback(errorcode);
                        }

                        if (null != item && null != item.getValue() && null != item.getValue().seekToTimeCallbackHashMap) {
                            item.getValue().seekToTimeCallbackHashMap.remove(seq);
                        }
                    }
                });
            }
        }
    }
}
