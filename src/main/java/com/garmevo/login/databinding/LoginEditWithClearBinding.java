/*
 * Binds the login_edit_with_clear layout into a caller's view group and exposes its five child
 * views as typed fields. inflate adds the layout's views straight into parent and then runs bind
 * on parent, so the binding's root is the caller's container, not a view of its own. bind looks up
 * each view in a fixed order and stops at the first one missing, turning its id into an error
 * message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.login.R;

public final class LoginEditWithClearBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout codeLl;

    @NonNull
    public final ImageView down;

    @NonNull
    public final EditText etEdit;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView loginType;

    @NonNull
    public static LoginEditWithClearBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump to the error code below. id is set before
        // each lookup, so after a break it still holds the id that was not found.
        missingId: {
            id = R.id.code_ll;
            LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
            if (codeLl == null) {
                break missingId;
            }

            id = R.id.down;
            ImageView down = ViewBindings.findChildViewById(rootView, id);
            if (down == null) {
                break missingId;
            }

            id = R.id.et_edit;
            EditText etEdit = ViewBindings.findChildViewById(rootView, id);
            if (etEdit == null) {
                break missingId;
            }

            id = R.id.iv_clear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.login_type;
            TextView loginType = ViewBindings.findChildViewById(rootView, id);
            if (loginType == null) {
                break missingId;
            }

            return new LoginEditWithClearBinding(rootView, codeLl, down, etEdit, ivClear, loginType);
        }
        // Example: if code_ll and down are found but et_edit is not, id holds R.id.et_edit and the
        // message ends with its full resource name, in the form package:id/et_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginEditWithClearBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, this inflate overload adds the inflated views
        // to parent. That is why bind is given parent rather than a separate root.
        inflater.inflate(R.layout.login_edit_with_clear, parent);
        return bind(parent);
    }

    private LoginEditWithClearBinding(@NonNull View rootView, @NonNull LinearLayout codeLl,
            @NonNull ImageView down, @NonNull EditText etEdit, @NonNull ImageView ivClear,
            @NonNull TextView loginType) {
        this.rootView = rootView;
        this.codeLl = codeLl;
        this.down = down;
        this.etEdit = etEdit;
        this.ivClear = ivClear;
        this.loginType = loginType;
    }
}
