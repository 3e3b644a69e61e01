/*
 * Binds activity_language_select: a LinearLayout root holding one RecyclerView. inflate creates
 * the view tree, and bind resolves the RecyclerView by id.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garmevo.im.mine.R;

public final class ActivityLanguageSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView languageRv;

    private ActivityLanguageSelectBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView languageRv) {
        this.rootView = rootView;
        this.languageRv = languageRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the parent only supplies layout
        // parameters and the addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_language_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.language_rv;
            // View.findViewById searches the root and all its descendants and returns null when no
            // view has this id.
            RecyclerView languageRv = rootView.findViewById(id);
            if (languageRv == null) {
                break missingId;
            }
            return new ActivityLanguageSelectBinding((LinearLayout) rootView, languageRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name of the missing id, in package:id/language_rv form, goes into the
        // message so the layout that lacks it can be found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
