/*
 * Binds activity_team_member: a SmartRefreshLayout and a RecyclerView under a LinearLayout root.
 * inflate builds the layout and hands it to bind. bind looks up both views before checking either
 * one.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import bold.client.app.R;

public final class ActivityTeamMemberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout srl;

    @NonNull
    public final RecyclerView rv;

    private ActivityTeamMemberBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.srl = srl;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true; a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_team_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamMemberBinding bind(@NonNull View rootView) {
        SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
        RecyclerView rv = rootView.findViewById(R.id.rv);
        // One check covers both views. The message names srl whenever srl is missing, even when rv
        // is missing too, and names rv only when srl was found.
        if (srl == null || rv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(srl == null ? R.id.srl : R.id.rv)));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityTeamMemberBinding((LinearLayout) rootView, srl, rv);
    }
}
