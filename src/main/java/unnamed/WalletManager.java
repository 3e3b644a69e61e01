package unnamed;

/**
 * What the app knows of the user's wallet: whether a pay password is set.
 */
public class WalletManager {
    private static final WalletManager INSTANCE = new WalletManager();

    public static class PayState {
        private volatile Boolean hasPayPassword;

        /** null until the server was asked (MineFragment's wallet entry) */
        public Boolean getHasPayPassword() {
            return hasPayPassword;
        }

        public void setHasPayPassword(Boolean hasPayPassword) {
            this.hasPayPassword = hasPayPassword;
        }
    }

    private final PayState payState = new PayState();

    public static WalletManager getInstance() {
        return INSTANCE;
    }

    public PayState getPayState() {
        return payState;
    }
}
