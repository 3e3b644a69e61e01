/*
 * Wraps the activity_url_check layout: inflate builds the view tree and passes it to bind, which
 * looks up the one required child and either returns the binding or throws. Callers reach the list
 * through recView and the whole tree through getRoot.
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

public final class ActivityUrlCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recView;

    private ActivityUrlCheckBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recView) {
        this.rootView = rootView;
        this.recView = recView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUrlCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUrlCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the parent only supplies
        // layout params; it is added to the parent on the next line only when asked.
        View root = inflater.inflate(R.layout.activity_url_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUrlCheckBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id that was
        // sought, so the exception below can name it.
        missingId: {
            id = R.id.rec_view;
            RecyclerView recView = rootView.findViewById(id);
            if (recView == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityUrlCheckBinding((LinearLayout) rootView, recView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
