package unnamed;

/**
 * A setting or record the app hands to the SDK manager; the manager keeps it in its DataStore.
 */
public class ChatSettingsAlt {
}
