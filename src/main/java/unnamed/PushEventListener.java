package unnamed;

/**
 * Told of friend events the server pushes: a friend request this user sent was accepted, or one
 * came to him; and of
 * group events: a group this user is in was created or changed, or he is out of it.
 */
public interface PushEventListener {
    void onFriendConfirmed(String uid);

    /** a friend request from the user uid arrived */
    default void onFriendInvited(String uid) {
    }

    default void onGroupChanged(String groupId, boolean removed) {
    }
}
