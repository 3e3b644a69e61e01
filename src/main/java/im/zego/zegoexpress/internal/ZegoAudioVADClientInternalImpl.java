/*
 * Wraps a native voice-activity detection client held as a long handle, where 0 means no client.
 * Creation returns null if the native side gives 0. Destroy releases the handle and sets it to 0,
 * after which update returns NOISE and reset returns false.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoAudioVADClient;
import im.zego.zegoexpress.constants.ZegoAudioVADType;

import java.nio.ByteBuffer;

public class ZegoAudioVADClientInternalImpl extends ZegoAudioVADClient {
    private long mNativeClient = 0;

    public static ZegoAudioVADClient createAudioVADClient() {
        long client = ZegoAudioVADClientJniAPI.createZegoAudioVADClientJni();
        if (0 != client) {
            ZegoAudioVADClientInternalImpl audioVadClientImpl = new ZegoAudioVADClientInternalImpl();
            audioVadClientImpl.mNativeClient = client;
            return audioVadClientImpl;
        }
        return null;
    }

    public static void destroyAudioVADClient(ZegoAudioVADClient client) {
        if (null != client) {
            // The cast requires an instance made by createAudioVADClient; any other subclass
            // throws ClassCastException.
            ZegoAudioVADClientInternalImpl impl = (ZegoAudioVADClientInternalImpl)client;
            if (impl.mNativeClient != 0) {
                ZegoAudioVADClientJniAPI.destroyAudioVADClientJni(impl.mNativeClient);
                // Setting the handle to 0 makes a second destroy a no-op and disables later calls.
                impl.mNativeClient = 0;
            }
        }
    }

    @Override
    public ZegoAudioVADType update(ByteBuffer data, int sampleRate, int channelCount, int frameCount) {
        ZegoAudioVADType audioVADType = ZegoAudioVADType.NOISE;
        if (mNativeClient != 0) {
            int type = ZegoAudioVADClientJniAPI.updateJni(mNativeClient, data, sampleRate, channelCount, frameCount);
            // The native integer result is mapped back to the enum by getZegoAudioVADType.
            audioVADType = ZegoAudioVADType.getZegoAudioVADType(type);
        }
        return audioVADType;
    }

    @Override
    public boolean reset() {
        // The -1 default makes reset return false when there is no client; it returns true only
        // when the native call returns 0.
        int nRet = -1;
        if (mNativeClient != 0) {
            nRet = ZegoAudioVADClientJniAPI.resetJni(mNativeClient);
        }
        return (0 == nRet);
    }
}
