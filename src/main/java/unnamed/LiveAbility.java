/*
 * Lazily created singleton that holds one Listener, which the app calls to report foreground state
 * and to open live screens. Binding again replaces the listener, and getListener returns null
 * until something is bound.
 */
package unnamed;

/**
 * Process-wide holder of the live ability: the listener that opens the live screens.
 */
public class LiveAbility {
    /**
     * volatile, as the double-checked locking in getInstance requires.
     */
    private static volatile LiveAbility instance;

    public interface Listener {
        void updateAppStatus(boolean isFront);

        void enterLive(String roomId);

        void startLive();
    }

    private Listener listener;

    public static LiveAbility getInstance() {
        if (instance == null) {
            synchronized (LiveAbility.class) {
                if (instance == null) {
                    instance = new LiveAbility();
                }
            }
        }
        return instance;
    }

    public void bindOnLiveAbilityListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}
