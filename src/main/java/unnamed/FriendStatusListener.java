package unnamed;

/**
 * Told when the online state of a friend changes: online or not, and the friend's uid.
 */
public interface FriendStatusListener {
    void onStatusChanged(boolean online, String uid, String status);
}
