package unnamed;

/**
 * The end of forwarding messages to their targets.
 */
public interface ForwardCallback {
    void onSuccess();

    void onFail(int code, String message);
}
