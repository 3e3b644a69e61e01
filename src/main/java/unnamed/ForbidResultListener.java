package unnamed;

/**
 * The result of muting or unmuting members of a group.
 */
public interface ForbidResultListener {

    void onSuccess();

    void onFail(int errorCode, String message);
}
