package unnamed;

/**
 * Whether red packets are offered to this user.
 */
public final class RedPackConfig {
    public static boolean showRedPack;

    private RedPackConfig() {
    }
}
