package unnamed;

/**
 * Told of friend events the server pushes: a friend request this user sent was accepted.
 */
public interface PushEventListener {
    void onFriendConfirmed(String uid);
}
