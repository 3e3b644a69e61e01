package unnamed;

/**
 * Set when the app's own traffic must bypass the system proxy.
 */
public class NetworkConfig {

    public static boolean noProxy;
}
