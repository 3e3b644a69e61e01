/*
 * Binds activity_privacy_setting, whose LinearLayout root holds one SwitchButton with id
 * mine_online_switch; bind resolves it by id and wraps root and switch, throwing when the switch
 * is absent.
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
import com.garmevo.base.view.custom.button.SwitchButton;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_privacy_setting: the show-online switch.
 */
public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton mineOnlineSwitch;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton mineOnlineSwitch) {
    this.rootView = rootView;
    this.mineOnlineSwitch = mineOnlineSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mine_online_switch;
      // Only the root's descendants are searched, so an id on the root itself would not match.
      SwitchButton mineOnlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mineOnlineSwitch == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, mineOnlineSwitch);
    }
    // Resolving the failed id's name turns a bare integer into readable text such as
    // package:id/mine_online_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
