/*
 * Binds activity_sign_in: a LinearLayout root with seven TextViews, a CalendarView and an
 * EditText. Unlike the labelled-block bindings, bind keeps the nine ids in an array and looks each
 * up in a loop, throwing for the first one not found. It then casts the array entries to the field
 * types by position.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garmevo.im.mine.R;
import com.haibin.calendarview.CalendarView;

/**
 * Fields are final and all set by the private constructor, so a binding's views never change after
 * bind.
 */
public final class ActivitySignInBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLoyalty;

    @NonNull
    public final TextView tvContinuityDay;

    @NonNull
    public final TextView tvTotalDay;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView btSignIn;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final EditText etPoints;

    @NonNull
    public final TextView btExchange;

    @NonNull
    public final TextView btRecord;

    private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoyalty, @NonNull TextView tvContinuityDay,
                                  @NonNull TextView tvTotalDay, @NonNull CalendarView calendarView, @NonNull TextView btSignIn,
                                  @NonNull TextView tvRule, @NonNull EditText etPoints, @NonNull TextView btExchange, @NonNull TextView btRecord) {
        this.rootView = rootView;
        this.tvLoyalty = tvLoyalty;
        this.tvContinuityDay = tvContinuityDay;
        this.tvTotalDay = tvTotalDay;
        this.calendarView = calendarView;
        this.btSignIn = btSignIn;
        this.tvRule = tvRule;
        this.etPoints = etPoints;
        this.btExchange = btExchange;
        this.btRecord = btRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View rootView) {
        // The order of ids fixes each view's index, and that index must match the constructor
        // argument it is cast to: views[3] must be the CalendarView and views[6] the EditText.
        int[] ids = {R.id.tv_loyalty, R.id.tv_continuity_day, R.id.tv_total_day, R.id.calendar_view, R.id.bt_sign_in,
                R.id.tv_rule, R.id.et_points, R.id.bt_exchange, R.id.bt_record};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // View.findViewById also matches the root itself, not only its descendants.
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                // Thrown inside the loop, so ids after the first missing one are never looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are unchecked: a view of another type under one of these ids, or a root that
        // is not a LinearLayout, throws ClassCastException here.
        return new ActivitySignInBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (CalendarView) views[3], (TextView) views[4], (TextView) views[5], (EditText) views[6], (TextView) views[7], (TextView) views[8]);
    }
}
