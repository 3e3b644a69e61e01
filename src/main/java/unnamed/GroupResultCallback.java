package unnamed;

/**
 * The group a create or invite ended in.
 */
public interface GroupResultCallback {

    void onSuccess(String groupId, String groupName, String groupAvatar);

    void onFail(int code, String message);
}
