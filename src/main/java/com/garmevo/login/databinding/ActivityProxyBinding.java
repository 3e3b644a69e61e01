/*
 * Typed view binding for the activity_proxy layout, exposing five TextView fields. inflate builds
 * the tree detached and passes it to bind, which resolves each id in turn. bind either returns an
 * instance with all five fields set or throws a NullPointerException naming the first id it could
 * not find.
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

/**
 * Final and built only through the private constructor, so every instance comes out of bind.
 */
public final class ActivityProxyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btCancel;

    @NonNull
    public final TextView btConfirm;

    @NonNull
    public final TextView btUseSystem;

    @NonNull
    public final TextView btUseHttp;

    @NonNull
    public final TextView btUseSocket;

    /**
     * Called only by bind; the argument order must match the call there.
     */
    private ActivityProxyBinding(@NonNull LinearLayout rootView, @NonNull TextView btCancel, @NonNull TextView btConfirm, @NonNull TextView btUseSystem, @NonNull TextView btUseHttp, @NonNull TextView btUseSocket) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btConfirm = btConfirm;
        this.btUseSystem = btUseSystem;
        this.btUseHttp = btUseHttp;
        this.btUseSocket = btUseSocket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProxyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false lets the inflater use parent for layout params without adding the
        // view yet.
        View root = inflater.inflate(R.layout.activity_proxy, parent, false);
        // Requires a non-null parent when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProxyBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks with id set to the absent view's id. If bt_confirm
        // is the first missing one, the message names it, whatever comes later.
        missingId: {
            id = R.id.bt_cancel;
            TextView btCancel = rootView.findViewById(id);
            if (btCancel == null) {
                break missingId;
            }
            id = R.id.bt_confirm;
            TextView btConfirm = rootView.findViewById(id);
            if (btConfirm == null) {
                break missingId;
            }
            id = R.id.bt_use_system;
            TextView btUseSystem = rootView.findViewById(id);
            if (btUseSystem == null) {
                break missingId;
            }
            id = R.id.bt_use_http;
            TextView btUseHttp = rootView.findViewById(id);
            if (btUseHttp == null) {
                break missingId;
            }
            id = R.id.bt_use_socket;
            TextView btUseSocket = rootView.findViewById(id);
            if (btUseSocket == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ActivityProxyBinding((LinearLayout) rootView, btCancel, btConfirm, btUseSystem, btUseHttp, btUseSocket);
        }
        // getResourceName gives the package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
