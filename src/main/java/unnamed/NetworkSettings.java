package unnamed;

/**
 * Network switches of the app.
 */
public class NetworkSettings {

    /** Whether the server-setting screen runs its network self-check. */
    public static boolean netCheckEnabled = false;

    /** Whether the app's own connections bypass any system proxy. */
    public static boolean noProxy = false;
}
