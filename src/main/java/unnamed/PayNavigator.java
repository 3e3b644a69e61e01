package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.garmevo.im.mine.activity.SignInActivity;

/**
 * The wallet's way into the screens of the "me" module. Point redemption (sign-in points turned
 * into balance) is the sign-in screen, where the points are.
 */
public class PayNavigator {
    private static final PayNavigator INSTANCE = new PayNavigator();

    public interface Router {
        void navigateToPointRedemption(boolean fromPayment);
    }

    private final Router router = new Router() {
        @Override
        public void navigateToPointRedemption(boolean fromPayment) {
            Activity top = ActivityUtils.getTopActivity();
            if (top != null) {
                SignInActivity.start(top);
            }
        }
    };

    public static PayNavigator getInstance() {
        return INSTANCE;
    }

    public Router getRouter() {
        return router;
    }
}
