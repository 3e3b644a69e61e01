/* Stand-in for the WebRTC Java API shipped with the LiveKit Android SDK (its work is native and cannot load under Robolectric): only the members the app calls. */
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    Context getEglBaseContext();

    default void release() {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }
}
