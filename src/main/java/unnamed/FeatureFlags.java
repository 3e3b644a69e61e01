package unnamed;

/**
 * Feature switches the screens read; the role authorities (AppSettings.applyRoleAuthority) set
 * fileHelperVisible and translateEnabled.
 */
public class FeatureFlags {

    public static boolean walletEnabled;

    public static boolean translateEnabled;

    public static boolean envelopeEnabled;

    public static boolean fileHelperVisible;

    public static boolean enabled;
}
