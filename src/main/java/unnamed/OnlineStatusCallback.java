package unnamed;

/**
 * Told when a user goes on- or offline.
 */
public interface OnlineStatusCallback {
    void onStatusChanged(boolean online, String userId, String platform);
}
