/*
 * Ties each ZegoRangeAudio instance to an integer index from ZegoRangeAudioJniAPI and an optional
 * event handler through the static rangeAudioToIdxAndEventhandler map. createRangeAudio requests
 * an index and registers a new instance only when the index is non-negative. The configuration
 * methods then look up their own entry and forward their arguments plus that index to the matching
 * ZegoRangeAudioJniAPI call. destroyRangeAudio clears the handler, releases the index and removes
 * the entry, after which the instance's calls do nothing and getIndex reports -1.
 */
package im.zego.zegoexpress.internal;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.ZegoRangeAudio;
import im.zego.zegoexpress.callback.IZegoRangeAudioEventHandler;
import im.zego.zegoexpress.constants.ZegoRangeAudioListenMode;
import im.zego.zegoexpress.constants.ZegoRangeAudioMode;
import im.zego.zegoexpress.constants.ZegoRangeAudioSpeakMode;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * @Description: The interface that implements the ZegoRangeAudio
 */
public class ZegoRangeAudioInternalImpl extends ZegoRangeAudio{
    /**
     * Per-instance record: kRangeAudioIdx is fixed at creation, while eventHandler starts null, is
     * set by setEventHandler and is cleared on destroy.
     */
    public static class IdxAndHandler {
        int kRangeAudioIdx;
        IZegoRangeAudioEventHandler eventHandler;

        public IdxAndHandler(int kRangeAudioIdx){
            this.kRangeAudioIdx = kRangeAudioIdx;
        }
    }

    public int getIndex(){
        // Returns the index stored at creation, or -1 for an instance that was never registered or
        // has been destroyed.
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            return idxAndHandler.kRangeAudioIdx;
        }
        return -1;
    }

    // 线程安全哈希表
    public static ConcurrentHashMap<ZegoRangeAudio, IdxAndHandler> rangeAudioToIdxAndEventhandler = new ConcurrentHashMap<>();

    // 主线程
    public static Handler mUIHandler = new Handler(Looper.getMainLooper());

    public static ZegoRangeAudio createRangeAudio(){
        // A negative index means creation failed: null is returned and nothing is registered.
        // Index 0, for example, is accepted and stored.
        int idx = ZegoRangeAudioJniAPI.createRangeAudioJni();
        if (idx >= 0){
            ZegoRangeAudioInternalImpl zegoRangeAudioRet = new ZegoRangeAudioInternalImpl();
            IdxAndHandler idxAndHandler = new IdxAndHandler(idx);

            // Registration happens before the instance is returned, because all of its methods
            // find their index through this map.
            ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.put(zegoRangeAudioRet, idxAndHandler);
            return zegoRangeAudioRet;
        }
        return null;
    }

    public static void destroyRangeAudio(ZegoRangeAudio rangeAudio){

        // Matching uses reference equality on the key, so only the exact instance returned by
        // createRangeAudio matches. A null or unknown argument changes nothing.
        Iterator<Map.Entry<ZegoRangeAudio, IdxAndHandler>> iterator = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry<ZegoRangeAudio, IdxAndHandler> entry = iterator.next();
            if(entry.getKey() == rangeAudio){
                // The handler is cleared on the record itself, so anything still holding this
                // IdxAndHandler sees no handler.
                entry.getValue().eventHandler = null;
                // The stored index is released through the JNI API first; the entry is then
                // removed through the iterator, which ConcurrentHashMap's entry-set iterators
                // allow.
                ZegoRangeAudioJniAPI.destroyRangeAudioJni(entry.getValue().kRangeAudioIdx);
                iterator.remove();
                return;
            }
        }
    }

    @Override
    public void setPositionUpdateFrequency(int frequency){
        // As in each forwarding method below, an instance absent from the map (never created by
        // createRangeAudio, or already destroyed) makes the call a silent no-op.
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.setPositionUpdateFrequencyJni(frequency, idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setTeamID(String teamID){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.setTeamIDJni(teamID,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void updateSelfPosition(float[] position, float[] axisForward, float[] axisRight, float[] axisUp){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // The four arrays are passed straight through with the index; their lengths are not
            // checked here.
            ZegoRangeAudioJniAPI.updateSelfPositionJni(position,axisForward,axisRight,axisUp,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void updateStreamPosition(String streamID, float[] position){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // The stream ID and position array are forwarded unchanged.
            ZegoRangeAudioJniAPI.updateStreamPositionJni(streamID,position,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void updateAudioSource(String sourceID, float[] position){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.updateAudioSourceJni(sourceID,position,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setAudioReceiveRange(float minDistance){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.setAudioReceiveRangeJni(minDistance,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void enableSpatializer(boolean enable){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.enableSpatializerJni(enable,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setStreamVocalRange(String streamID, float minDistance){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.setStreamVocalRangeJni(streamID,minDistance,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void enableSpeaker(boolean frequency){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // The boolean parameter named frequency is the flag passed to enableSpeakerJni;
            // enableMicrophone below follows the same pattern.
            ZegoRangeAudioJniAPI.enableSpeakerJni(frequency,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void enableMicrophone(boolean frequency){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.enableMicrophoneJni(frequency,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void muteUser(String userID,boolean mute){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.muteUserJni(userID,mute,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setRangeAudioMode(ZegoRangeAudioMode mode){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // The enum's value() code, not its ordinal, is what is passed to the JNI call, so mode
            // must be non-null.
            ZegoRangeAudioJniAPI.setRangeAudioModeJni(mode.value(),idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setRangeAudioCustomMode(ZegoRangeAudioSpeakMode speakMode,ZegoRangeAudioListenMode listenMode){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // Both enums are converted with value(), so neither speakMode nor listenMode may be
            // null.
            ZegoRangeAudioJniAPI.setRangeAudioCustomModeJni(speakMode.value(),listenMode.value(),idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setRangeAudioVolume(int volume){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            ZegoRangeAudioJniAPI.setRangeAudioVolumeJni(volume,idxAndHandler.kRangeAudioIdx);
        }
    }

    @Override
    public void setEventHandler(IZegoRangeAudioEventHandler eventHandlerRet){
        IdxAndHandler idxAndHandler = ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.get(this);
        if(idxAndHandler != null){
            // Only stores the handler on the record, with no JNI call. Passing null clears it, and
            // destroyRangeAudio also clears it.
            idxAndHandler.eventHandler = eventHandlerRet;
        }
    }
}
