package unnamed;

/**
 * The group that a create or invite ended in.
 */
public interface GroupCreateCallback {
    void onSuccess(String groupId);

    void onFail(int code, String message);
}
