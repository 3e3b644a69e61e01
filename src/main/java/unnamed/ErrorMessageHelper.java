package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Turns a server business code into the text shown to the user: the string resource
 * business_code_&lt;code&gt; in the language of the current screen (with the server message
 * filled in where the text has a place for it), else the server's own message.
 */
public class ErrorMessageHelper {

    private static volatile ErrorMessageHelper instance;

    private WeakReference<Activity> activityRef;

    public static ErrorMessageHelper getInstance() {
        if (instance == null) {
            synchronized (ErrorMessageHelper.class) {
                if (instance == null) {
                    instance = new ErrorMessageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The screen whose resources (and so language) the texts are read from.
     */
    public void attach(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public String getErrorMessage(int code, String serverMsg) {
        Context context = activityRef != null ? activityRef.get() : null;
        if (context == null || ((Activity) context).getBaseContext() == null) {
            context = Utils.getApp();
        }
        int id = context.getResources().getIdentifier("business_code_" + code, "string", context.getPackageName());
        if (id != 0) {
            String text = context.getString(id);
            if (text.contains("%s")) {
                return String.format(text, serverMsg == null ? "" : serverMsg);
            }
            return text;
        }
        return TextUtils.isEmpty(serverMsg) ? String.valueOf(code) : serverMsg;
    }

    public String getMessage(int code, String serverMsg) {
        return getErrorMessage(code, serverMsg);
    }
}
