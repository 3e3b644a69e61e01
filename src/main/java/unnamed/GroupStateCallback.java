package unnamed;

/**
 * The end of muting or unmuting members of a group.
 */
public interface GroupStateCallback {
    void onSuccess();

    void onFail(int code, String message);
}
