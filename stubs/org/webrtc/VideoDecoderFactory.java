/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

/** makes video decoders; the decoders themselves are native and are not made here */
public interface VideoDecoderFactory {
}
