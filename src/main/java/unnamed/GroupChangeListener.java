package unnamed;

/**
 * Told when a conversation sync finds that the user has left groups.
 */
public interface GroupChangeListener {
    void onGroupExited();
}
