package unnamed;

/**
 * The group's new name once the server took it.
 */
public interface GroupTitleCallback {
    void onSuccess(String title);

    void onFail(int code, String message);
}
