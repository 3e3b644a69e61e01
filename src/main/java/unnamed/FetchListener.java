package unnamed;

/**
 * A listener the app hands to the SDK manager; the manager keeps it in its DataStore.
 */
public interface FetchListener {
}
