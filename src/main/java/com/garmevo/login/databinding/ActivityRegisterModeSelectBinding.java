/*
 * Typed view binding for the activity_register_mode_select layout, holding three TextView fields.
 * inflate creates the tree without attaching it, and bind resolves the three ids in order. bind
 * returns a filled instance only when all three are found; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;

public final class ActivityRegisterModeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView registerModePhone;

    @NonNull
    public final TextView registerModeEmail;

    @NonNull
    public final TextView registerModeAccount;

    /**
     * Private: bind is the only caller, and it passes the views in this order.
     */
    private ActivityRegisterModeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView registerModePhone, @NonNull TextView registerModeEmail, @NonNull TextView registerModeAccount) {
        this.rootView = rootView;
        this.registerModePhone = registerModePhone;
        this.registerModeEmail = registerModeEmail;
        this.registerModeAccount = registerModeAccount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterModeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that parent only supplies layout params; attaching happens below.
        View root = inflater.inflate(R.layout.activity_register_mode_select, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterModeSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup, so a break leaves the failing id; with
        // register_mode_email missing, the message names register_mode_email.
        missingId: {
            id = R.id.register_mode_phone;
            TextView registerModePhone = rootView.findViewById(id);
            if (registerModePhone == null) {
                break missingId;
            }
            id = R.id.register_mode_email;
            TextView registerModeEmail = rootView.findViewById(id);
            if (registerModeEmail == null) {
                break missingId;
            }
            id = R.id.register_mode_account;
            TextView registerModeAccount = rootView.findViewById(id);
            if (registerModeAccount == null) {
                break missingId;
            }
            // All three fields are non-null here; the cast needs a LinearLayout root.
            return new ActivityRegisterModeSelectBinding((LinearLayout) rootView, registerModePhone, registerModeEmail, registerModeAccount);
        }
        // Reached only through a break; getResourceName supplies the readable id name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
