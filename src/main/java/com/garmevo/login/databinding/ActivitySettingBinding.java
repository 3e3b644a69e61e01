/*
 * Typed view binding for the activity_setting layout, exposing two TextView fields. inflate builds
 * the tree without attaching it and passes it to bind, which looks up both ids in order. bind
 * returns an instance only when both are found; otherwise it throws a NullPointerException naming
 * the missing id.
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
 * Final with a private constructor, so bind is the only way to get an instance.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView settingMultiTv;

    @NonNull
    public final TextView settingAboutTv;

    /**
     * Only bind calls this, after both lookups returned views.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView settingMultiTv, @NonNull TextView settingAboutTv) {
        this.rootView = rootView;
        this.settingMultiTv = settingMultiTv;
        this.settingAboutTv = settingAboutTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so parent only supplies layout params at this point.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // attachToParent true needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the absent view. If both views are missing, setting_multi_tv is
        // reported because it is checked first.
        missingId: {
            id = R.id.setting_multi_tv;
            TextView settingMultiTv = rootView.findViewById(id);
            if (settingMultiTv == null) {
                break missingId;
            }
            id = R.id.setting_about_tv;
            TextView settingAboutTv = rootView.findViewById(id);
            if (settingAboutTv == null) {
                break missingId;
            }
            // The cast needs the layout root to be a LinearLayout.
            return new ActivitySettingBinding((LinearLayout) rootView, settingMultiTv, settingAboutTv);
        }
        // Reached only through a break; the exception message names the id in package:type/name
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
