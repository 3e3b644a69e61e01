package unnamed;

/**
 * Told of friend events the server pushes: a friend request this user sent was accepted; and of
 * group events: a group this user is in was created or changed, or he is out of it.
 */
public interface PushEventListener {
    void onFriendConfirmed(String uid);

    default void onGroupChanged(String groupId, boolean removed) {
    }
}
