/*
 * Binds the group profile layout, whose root is a LinearLayout, to typed fields for its avatar,
 * name, member count and join view. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and hand the inflated root to bind. bind casts the
 * root and builds the binding, and the constructor looks each child up by id once, so the fields
 * keep pointing at these views.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmevo.im.chat.R;

/**
 * Binding for activity_group_profile: a group's avatar, name and member count over the join button.
 */
public final class ActivityGroupProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivGroupProfileAvatar;
  @NonNull
  public final TextView tvGroupProfileName;
  @NonNull
  public final TextView tvGroupProfileCount;
  @NonNull
  public final TextView btGroupProfileJoin;

  private ActivityGroupProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivGroupProfileAvatar = rootView.findViewById(R.id.iv_group_profile_avatar);
    tvGroupProfileName = rootView.findViewById(R.id.tv_group_profile_name);
    tvGroupProfileCount = rootView.findViewById(R.id.tv_group_profile_count);
    btGroupProfileJoin = rootView.findViewById(R.id.bt_group_profile_join);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, so
    // bind always gets the layout's own root, while a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_group_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the caller must pass a non-null parent then;
      // the one-argument inflate passes null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupProfileBinding bind(@NonNull View rootView) {
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityGroupProfileBinding((LinearLayout) rootView);
  }
}
