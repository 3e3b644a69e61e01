package unnamed;

/**
 * App-wide switches the chat screen reads: whether red envelopes can be sent from the chat's menu.
 */
public class AppConfig {

    public static boolean redEnvelopeEnabled;
}
