package unnamed;

/**
 * The result of a change to a group (members removed, owner or admins changed).
 */
public interface GroupPrivateChatCallback {

    void onSuccess();

    void onFail(int errorCode, String message);
}
