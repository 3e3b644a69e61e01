/*
 * Binds activity_team_create: two text inputs, two TextView buttons and a check box under a
 * LinearLayout root. bind walks an array of ids in a loop, throws on the first view it cannot
 * find, and then casts each found view by its position in the array.
 */
package cn.ndg.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import bold.client.app.R;

public final class ActivityTeamCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTeamName;

    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final TextView btRandomCode;

    @NonNull
    public final CheckBox cbDefault;

    @NonNull
    public final TextView btConfirm;

    private ActivityTeamCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etTeamName, @NonNull EditText etInviteCode,
                                      @NonNull TextView btRandomCode, @NonNull CheckBox cbDefault, @NonNull TextView btConfirm) {
        this.rootView = rootView;
        this.etTeamName = etTeamName;
        this.etInviteCode = etInviteCode;
        this.btRandomCode = btRandomCode;
        this.cbDefault = cbDefault;
        this.btConfirm = btConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTeamCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTeamCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so a true attachToParent with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_team_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTeamCreateBinding bind(@NonNull View rootView) {
        // Position in this array fixes which cast below applies. For example, views[3] is cast to
        // CheckBox, so swapping cb_default with bt_confirm here would make the casts throw
        // ClassCastException.
        int[] ids = {R.id.et_team_name, R.id.et_invite_code, R.id.bt_random_code, R.id.cb_default, R.id.bt_confirm};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // View.findViewById also matches rootView itself, not only its descendants.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id in array order, so et_team_name is
                // reported before any of the others.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast assumes the view found under that id has the type shown; a mismatch throws
        // ClassCastException.
        return new ActivityTeamCreateBinding((LinearLayout) rootView, (EditText) views[0], (EditText) views[1],
                (TextView) views[2], (CheckBox) views[3], (TextView) views[4]);
    }
}
