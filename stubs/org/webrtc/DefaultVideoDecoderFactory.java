/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

/** the hardware-first decoder factory; keeps the EGL context it was given */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}
