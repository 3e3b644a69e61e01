package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Whether the device has a hardware H.264 encoder (the call then offers H.264 only). */
public final class HardwareCodecSupport {

    private HardwareCodecSupport() {
    }

    public static boolean isSupported() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder() || !info.isHardwareAccelerated()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if ("video/avc".equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
