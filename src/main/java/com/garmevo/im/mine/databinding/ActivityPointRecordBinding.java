/*
 * Binds activity_point_record: a LinearLayout root holding a RecyclerView, a bt_calendar view and
 * three TextViews (tv_point_get, tv_point_used, tv_calendar). bind resolves the five views in
 * declaration order and builds the binding only when every one is found.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garmevo.im.mine.R;

/**
 * Fields are final and set once by the private constructor, so the views a binding refers to never
 * change.
 */
public final class ActivityPointRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Typed as a plain View, so any view class works for bt_calendar, and callers get only View
     * methods.
     */
    @NonNull
    public final View btCalendar;

    @NonNull
    public final TextView tvPointGet;

    @NonNull
    public final TextView tvPointUsed;

    @NonNull
    public final TextView tvCalendar;

    private ActivityPointRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull View btCalendar,
                                       @NonNull TextView tvPointGet, @NonNull TextView tvPointUsed, @NonNull TextView tvCalendar) {
        this.rootView = rootView;
        this.rv = rv;
        this.btCalendar = btCalendar;
        this.tvPointGet = tvPointGet;
        this.tvPointUsed = tvPointUsed;
        this.tvCalendar = tvCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_point_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointRecordBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its lookup, so a break leaves id naming the missing view. For
        // example, if rv and bt_calendar exist but tv_point_get does not, the exception names
        // tv_point_get and the later ids are never checked.
        missingId: {
            id = R.id.rv;
            // View.findViewById checks the root itself as well as its descendants.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.bt_calendar;
            View btCalendar = rootView.findViewById(id);
            if (btCalendar == null) {
                break missingId;
            }
            id = R.id.tv_point_get;
            TextView tvPointGet = rootView.findViewById(id);
            if (tvPointGet == null) {
                break missingId;
            }
            id = R.id.tv_point_used;
            TextView tvPointUsed = rootView.findViewById(id);
            if (tvPointUsed == null) {
                break missingId;
            }
            id = R.id.tv_calendar;
            TextView tvCalendar = rootView.findViewById(id);
            if (tvCalendar == null) {
                break missingId;
            }
            // Cast without a check: the layout's root must be a LinearLayout.
            return new ActivityPointRecordBinding((LinearLayout) rootView, rv, btCalendar, tvPointGet, tvPointUsed, tvCalendar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
