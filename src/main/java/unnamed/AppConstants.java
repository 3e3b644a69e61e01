package unnamed;

/**
 * App-wide defaults.
 */
public class AppConstants {

    /** Single sign-on is off unless the server turns it on. */
    public static final boolean OPEN_SSO_DEFAULT = false;
}
