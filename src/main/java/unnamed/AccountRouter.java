package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garmevo.imsdk.contact.db.ContactDaoManager;

/**
 * Reaches the login module's services from the other modules.
 */
public class AccountRouter {

    public interface LoginService {
        /**
         * Forgets the stored login and its token, and opens the login screen as the only screen.
         */
        void logout(Activity activity);
    }

    private static final AccountRouter INSTANCE = new AccountRouter();

    private final LoginService loginService = activity -> {
        // a call of this account ends for good
        CallAbilityManager.getInstance().closeCall();
        AppSettings.getInstance().clearLoginInfo();
        AppSettings.getInstance().clearUserInfo();
        HeaderStore.getInstance().put("token", null);
        // the next user's contacts and messages open his own databases
        ContactDaoManager.getInstance().release();
        GroupSettingsManager.getInstance().logout();
        MessageRepository.getInstance().clear();
        Intent intent = IntentFactory.create("com.garmevo.login.activity.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    };

    public static AccountRouter getInstance() {
        return INSTANCE;
    }

    public LoginService getLoginService() {
        return loginService;
    }
}
