package unnamed;

/**
 * The end of a group change or load that the SDK manager sent: success, or the server's failure.
 */
public interface GroupCallback {
    void onSuccess();

    void onFail(int code, String message);
}
