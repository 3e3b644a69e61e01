package unnamed;

/** Debug switches: enabled prints the stack traces of swallowed errors. */
public class DebugConfig {
    public static boolean enabled;
}
