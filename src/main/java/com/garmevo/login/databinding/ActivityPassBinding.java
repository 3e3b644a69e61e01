/*
 * Typed view binding for the activity_pass layout, giving direct fields for the title and account
 * texts, the password, code and captcha inputs, the captcha image, the EditTextAll field and
 * several text views. inflate creates the tree without attaching it and passes it to bind, which
 * resolves thirteen ids in order and stops at the first one missing. Instances come only from bind
 * after every lookup succeeded. A missing id ends in a NullPointerException that names it.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;
import com.garmevo.login.view.EditTextAll;

public final class ActivityPassBinding implements ViewBinding {
    /**
     * Root returned by getRoot; the cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView passTitleTv;

    @NonNull
    public final TextView passAccountTv;

    @NonNull
    public final EditText passPasswordEt;

    /**
     * Plain View, so its visibility can be toggled without knowing the container type; passCodeEt
     * is looked up separately, not through this view.
     */
    @NonNull
    public final View passCodeLl;

    @NonNull
    public final EditText passCodeEt;

    @NonNull
    public final TextView passSendCodeTv;

    /**
     * Plain View like passCodeLl, looked up on its own; passCaptchaEt and passCaptchaIv are
     * separate fields.
     */
    @NonNull
    public final View passCaptchaLl;

    @NonNull
    public final EditText passCaptchaEt;

    /**
     * An ImageView, so it can take a drawable or bitmap directly.
     */
    @NonNull
    public final ImageView passCaptchaIv;

    @NonNull
    public final TextView passLoginTv;

    @NonNull
    public final TextView passSwitchTv;

    /**
     * Typed as the custom EditTextAll, so its own methods are reachable without a cast.
     */
    @NonNull
    public final EditTextAll passSecurityCodeEt;

    @NonNull
    public final TextView passForgotTv;

    /**
     * Private, and called only at the end of bind; the argument order must match that call.
     */
    private ActivityPassBinding(@NonNull LinearLayout rootView, @NonNull TextView passTitleTv, @NonNull TextView passAccountTv, @NonNull EditText passPasswordEt, @NonNull View passCodeLl, @NonNull EditText passCodeEt, @NonNull TextView passSendCodeTv, @NonNull View passCaptchaLl, @NonNull EditText passCaptchaEt, @NonNull ImageView passCaptchaIv, @NonNull TextView passLoginTv, @NonNull TextView passSwitchTv, @NonNull EditTextAll passSecurityCodeEt, @NonNull TextView passForgotTv) {
        this.rootView = rootView;
        this.passTitleTv = passTitleTv;
        this.passAccountTv = passAccountTv;
        this.passPasswordEt = passPasswordEt;
        this.passCodeLl = passCodeLl;
        this.passCodeEt = passCodeEt;
        this.passSendCodeTv = passSendCodeTv;
        this.passCaptchaLl = passCaptchaLl;
        this.passCaptchaEt = passCaptchaEt;
        this.passCaptchaIv = passCaptchaIv;
        this.passLoginTv = passLoginTv;
        this.passSwitchTv = passSwitchTv;
        this.passSecurityCodeEt = passSecurityCodeEt;
        this.passForgotTv = passForgotTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false; attaching, when asked for, happens by hand
        // next.
        View root = inflater.inflate(R.layout.activity_pass, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPassBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so when a view is absent the block exits with that id. Only
        // the first gap is reported: if pass_captcha_et and pass_forgot_tv are both missing, the
        // message names pass_captcha_et.
        missingId: {
            id = R.id.pass_title_tv;
            TextView passTitleTv = rootView.findViewById(id);
            if (passTitleTv == null) {
                break missingId;
            }
            id = R.id.pass_account_tv;
            TextView passAccountTv = rootView.findViewById(id);
            if (passAccountTv == null) {
                break missingId;
            }
            id = R.id.pass_password_et;
            EditText passPasswordEt = rootView.findViewById(id);
            if (passPasswordEt == null) {
                break missingId;
            }
            id = R.id.pass_code_ll;
            View passCodeLl = rootView.findViewById(id);
            if (passCodeLl == null) {
                break missingId;
            }
            id = R.id.pass_code_et;
            EditText passCodeEt = rootView.findViewById(id);
            if (passCodeEt == null) {
                break missingId;
            }
            id = R.id.pass_send_code_tv;
            TextView passSendCodeTv = rootView.findViewById(id);
            if (passSendCodeTv == null) {
                break missingId;
            }
            id = R.id.pass_captcha_ll;
            View passCaptchaLl = rootView.findViewById(id);
            if (passCaptchaLl == null) {
                break missingId;
            }
            id = R.id.pass_captcha_et;
            EditText passCaptchaEt = rootView.findViewById(id);
            if (passCaptchaEt == null) {
                break missingId;
            }
            id = R.id.pass_captcha_iv;
            ImageView passCaptchaIv = rootView.findViewById(id);
            if (passCaptchaIv == null) {
                break missingId;
            }
            id = R.id.pass_login_tv;
            TextView passLoginTv = rootView.findViewById(id);
            if (passLoginTv == null) {
                break missingId;
            }
            id = R.id.pass_switch_tv;
            TextView passSwitchTv = rootView.findViewById(id);
            if (passSwitchTv == null) {
                break missingId;
            }
            id = R.id.pass_security_code_et;
            // findViewById is generic, so a view under this id that is not an EditTextAll throws
            // ClassCastException here rather than breaking out.
            EditTextAll passSecurityCodeEt = rootView.findViewById(id);
            if (passSecurityCodeEt == null) {
                break missingId;
            }
            id = R.id.pass_forgot_tv;
            TextView passForgotTv = rootView.findViewById(id);
            if (passForgotTv == null) {
                break missingId;
            }
            // Every field is non-null at this point; the root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityPassBinding((LinearLayout) rootView, passTitleTv, passAccountTv, passPasswordEt, passCodeLl, passCodeEt, passSendCodeTv, passCaptchaLl, passCaptchaEt, passCaptchaIv, passLoginTv, passSwitchTv, passSecurityCodeEt, passForgotTv);
        }
        // Turns the numeric id into its package:type/name form so the exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
