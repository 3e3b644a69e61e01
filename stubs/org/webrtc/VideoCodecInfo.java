/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
    public final String name;
    public final Map<String, String> params;

    public VideoCodecInfo(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
