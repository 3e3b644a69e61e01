/*
 * Typed view binding for the activity_register_with_mode layout. Besides its own code, nickname,
 * password and invite inputs and text views, it holds a nested LoginEditWithClearBinding for an
 * included sub-layout. inflate builds the tree detached and calls bind, which resolves the ids in
 * order, binding the nested part as soon as its container is found. bind returns an instance only
 * when every lookup succeeded; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;

public final class ActivityRegisterWithModeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding rather than a view, built from the view with id register_account_ll; its own
     * fields are reached through this object.
     */
    @NonNull
    public final LoginEditWithClearBinding registerAccount;

    /**
     * Plain View, looked up separately from registerCodeEt, so either can be used without the
     * other.
     */
    @NonNull
    public final View registerCodeLl;

    @NonNull
    public final EditText registerCodeEt;

    @NonNull
    public final TextView registerSendCodeTv;

    @NonNull
    public final EditText registerNickEt;

    @NonNull
    public final EditText registerPasswordEt;

    @NonNull
    public final EditText registerInviteEt;

    @NonNull
    public final TextView registerSubmitTv;

    /**
     * Private, with bind as its only caller; the argument order must match that call.
     */
    private ActivityRegisterWithModeBinding(@NonNull LinearLayout rootView, @NonNull LoginEditWithClearBinding registerAccount, @NonNull View registerCodeLl, @NonNull EditText registerCodeEt, @NonNull TextView registerSendCodeTv, @NonNull EditText registerNickEt, @NonNull EditText registerPasswordEt, @NonNull EditText registerInviteEt, @NonNull TextView registerSubmitTv) {
        this.rootView = rootView;
        this.registerAccount = registerAccount;
        this.registerCodeLl = registerCodeLl;
        this.registerCodeEt = registerCodeEt;
        this.registerSendCodeTv = registerSendCodeTv;
        this.registerNickEt = registerNickEt;
        this.registerPasswordEt = registerPasswordEt;
        this.registerInviteEt = registerInviteEt;
        this.registerSubmitTv = registerSubmitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterWithModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterWithModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets parent supply layout params without adding the view before bind
        // has checked it.
        View root = inflater.inflate(R.layout.activity_register_with_mode, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterWithModeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break reports the first missing view. With
        // register_nick_et and register_submit_tv both absent, the message names register_nick_et.
        missingId: {
            // The id looked up here is register_account_ll, and the view found is handed to the
            // nested binding rather than stored.
            id = R.id.register_account_ll;
            View registerAccountLl = rootView.findViewById(id);
            if (registerAccountLl == null) {
                break missingId;
            }
            // Runs before the remaining lookups. Any exception from the nested bind leaves this
            // method directly, since the call is not inside the labeled block's break path or any
            // catch.
            LoginEditWithClearBinding registerAccount = LoginEditWithClearBinding.bind(registerAccountLl);
            id = R.id.register_code_ll;
            View registerCodeLl = rootView.findViewById(id);
            if (registerCodeLl == null) {
                break missingId;
            }
            id = R.id.register_code_et;
            EditText registerCodeEt = rootView.findViewById(id);
            if (registerCodeEt == null) {
                break missingId;
            }
            id = R.id.register_send_code_tv;
            TextView registerSendCodeTv = rootView.findViewById(id);
            if (registerSendCodeTv == null) {
                break missingId;
            }
            id = R.id.register_nick_et;
            EditText registerNickEt = rootView.findViewById(id);
            if (registerNickEt == null) {
                break missingId;
            }
            id = R.id.register_password_et;
            EditText registerPasswordEt = rootView.findViewById(id);
            if (registerPasswordEt == null) {
                break missingId;
            }
            id = R.id.register_invite_et;
            EditText registerInviteEt = rootView.findViewById(id);
            if (registerInviteEt == null) {
                break missingId;
            }
            id = R.id.register_submit_tv;
            TextView registerSubmitTv = rootView.findViewById(id);
            if (registerSubmitTv == null) {
                break missingId;
            }
            // At this point every lookup returned a view; the cast needs the layout root to be a
            // LinearLayout.
            return new ActivityRegisterWithModeBinding((LinearLayout) rootView, registerAccount, registerCodeLl, registerCodeEt, registerSendCodeTv, registerNickEt, registerPasswordEt, registerInviteEt, registerSubmitTv);
        }
        // getResourceName renders the failing id as package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
