package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The device's chat settings as the app hands them to the SDK manager, with the groups they hold.
 */
public class ChatSettingsInfo {

    public final Set<String> groupIds = new CopyOnWriteArraySet<>();

    /**
     * The group the user left is no longer one of the settings' groups.
     */
    public void leaveGroup(String groupId) {
        groupIds.remove(groupId);
    }
}
