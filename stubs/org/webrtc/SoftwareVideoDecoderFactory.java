/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

/** the software decoder factory */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
