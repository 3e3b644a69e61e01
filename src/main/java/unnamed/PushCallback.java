package unnamed;

/**
 * The end of switching a group's server notifications.
 */
public interface PushCallback {
    void onSuccess();

    void onFail(int code, String message);
}
