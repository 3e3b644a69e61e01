package unnamed;

/**
 * Build-wide switches. commonMode: the app is the common (shared-server) build, so its navigation
 * requests ask as app type COMMON; otherwise as INDEPENDENT.
 */
public class BuildFlags {
    public static boolean commonMode;
}
