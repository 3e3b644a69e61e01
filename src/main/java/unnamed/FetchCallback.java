package unnamed;

/**
 * The data that a fetch of the SDK manager brought back.
 */
public interface FetchCallback {
    void onSuccess(Object data);

    void onFail(int code, String message);
}
