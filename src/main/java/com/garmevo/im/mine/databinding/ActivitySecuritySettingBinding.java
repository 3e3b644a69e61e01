/*
 * Binds activity_security_setting to its LinearLayout root and five child views: two LinearLayouts
 * (pattern_lock_ll, device_security_ll) and three TextViews. inflate builds the tree, and bind
 * resolves the views in order and throws on the first missing one, so a returned binding has no
 * null fields.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_security_setting: password, pattern lock and device security code rows.
 */
public final class ActivitySecuritySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView securitySettingModifyTv;

  @NonNull
  public final LinearLayout patternLockLl;

  @NonNull
  public final TextView patternLockStatusTv;

  @NonNull
  public final LinearLayout deviceSecurityLl;

  @NonNull
  public final TextView deviceSecurityTv;

  /**
   * Private so that bind, after its null checks, is the only way to build one.
   */
  private ActivitySecuritySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView securitySettingModifyTv,
      @NonNull LinearLayout patternLockLl,
      @NonNull TextView patternLockStatusTv,
      @NonNull LinearLayout deviceSecurityLl,
      @NonNull TextView deviceSecurityTv) {
    this.rootView = rootView;
    this.securitySettingModifyTv = securitySettingModifyTv;
    this.patternLockLl = patternLockLl;
    this.patternLockStatusTv = patternLockStatusTv;
    this.deviceSecurityLl = deviceSecurityLl;
    this.deviceSecurityTv = deviceSecurityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's layout parameters; attaching,
    // if asked for, is the addView call that follows.
    View root = inflater.inflate(R.layout.activity_security_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. Because id is set before each search,
    // the error names that view, e.g. pattern_lock_status_tv when the first two views exist but it
    // does not.
    missingId: {
      id = R.id.security_setting_modify_tv;
      TextView securitySettingModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingModifyTv == null) {
        break missingId;
      }

      id = R.id.pattern_lock_ll;
      LinearLayout patternLockLl = ViewBindings.findChildViewById(rootView, id);
      if (patternLockLl == null) {
        break missingId;
      }

      id = R.id.pattern_lock_status_tv;
      TextView patternLockStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (patternLockStatusTv == null) {
        break missingId;
      }

      id = R.id.device_security_ll;
      LinearLayout deviceSecurityLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceSecurityLl == null) {
        break missingId;
      }

      id = R.id.device_security_tv;
      TextView deviceSecurityTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceSecurityTv == null) {
        break missingId;
      }

      // An unchecked cast: a layout whose root is not a LinearLayout fails here.
      return new ActivitySecuritySettingBinding((LinearLayout) rootView, securitySettingModifyTv, patternLockLl, patternLockStatusTv, deviceSecurityLl, deviceSecurityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when a required id is absent under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
