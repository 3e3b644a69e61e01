/*
 * Binds the pop_proxy_config layout, a LinearLayout root with a cancel image, confirm and test
 * text controls, four edit fields and a title, to typed fields. bind looks up eight child views in
 * a fixed order and builds the binding only when every one is found; otherwise it throws with the
 * name of the first missing id. Both inflate variants inflate without attaching, attach the root
 * themselves on request, and hand the root to bind.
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
import androidx.viewbinding.ViewBindings;

import com.garmevo.login.R;

public final class PopProxyConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btCancel;

    @NonNull
    public final TextView btConfirm;

    @NonNull
    public final TextView btTest;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPath;

    @NonNull
    public final EditText etPort;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public static PopProxyConfigBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the single exit for failed lookups: each step writes its id first,
        // so a break leaves id naming the view that was not found. Example: if the first five
        // views exist and et_port is missing, id is R.id.et_port when control reaches the error
        // code.
        missingId: {
            id = R.id.bt_cancel;
            ImageView btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.bt_confirm;
            TextView btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.bt_test;
            TextView btTest = ViewBindings.findChildViewById(rootView, id);
            if (btTest == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_path;
            EditText etPath = ViewBindings.findChildViewById(rootView, id);
            if (etPath == null) {
                break missingId;
            }

            id = R.id.et_port;
            EditText etPort = ViewBindings.findChildViewById(rootView, id);
            if (etPort == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast means the root passed to
            // bind must itself be a LinearLayout.
            return new PopProxyConfigBinding((LinearLayout) rootView, btCancel, btConfirm, btTest, etPassword,
                    etPath, etPort, etUsername, tvTitle);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // which is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopProxyConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopProxyConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only for its layout params, and addView adds it
        // afterwards when attachToParent is true; in that case parent must not be null.
        View root = inflater.inflate(R.layout.pop_proxy_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private PopProxyConfigBinding(@NonNull LinearLayout rootView, @NonNull ImageView btCancel,
            @NonNull TextView btConfirm, @NonNull TextView btTest, @NonNull EditText etPassword,
            @NonNull EditText etPath, @NonNull EditText etPort, @NonNull EditText etUsername,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.btTest = btTest;
        this.etPassword = etPassword;
        this.etPath = etPath;
        this.etPort = etPort;
        this.etUsername = etUsername;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
