package unnamed;

/**
 * Holds the app's callback for errors the IM SDK can't handle itself (an auth refused for good).
 */
public class ImSdkManager {

    private static final ImSdkManager INSTANCE = new ImSdkManager();

    private volatile Callback callback;

    public static ImSdkManager getInstance() {
        return INSTANCE;
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onError(int code, String tip);
    }
}
