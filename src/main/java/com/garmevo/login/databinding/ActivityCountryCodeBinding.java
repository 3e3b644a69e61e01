/*
 * Typed view binding for the activity_country_code layout. inflate builds the view tree and hands
 * it to bind, which looks up the single RecyclerView by id and wraps it together with the root. A
 * missing view stops binding with a NullPointerException naming the id, so callers get either a
 * fully filled instance or none.
 */
package com.garmevo.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garmevo.login.R;

public final class ActivityCountryCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView countryCodeRv;

    private ActivityCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView countryCodeRv) {
        this.rootView = rootView;
        this.countryCodeRv = countryCodeRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the inflater can take layout params from parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_country_code, parent, false);
        // When attachToParent is true, parent must be non-null despite the annotation, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the id that was not
        // found, and the code after the block reports it.
        missingId: {
            id = R.id.country_code_rv;
            RecyclerView countryCodeRv = rootView.findViewById(id);
            if (countryCodeRv == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityCountryCodeBinding((LinearLayout) rootView, countryCodeRv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
