/*
 * Binds activity_origin_pwd, whose LinearLayout root holds a single EditTextShowAndHideBtn;
 * inflate creates the view tree and passes it to bind, which finds the field and wraps both in the
 * binding.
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
import com.garmevo.base.view.custom.EditTextShowAndHideBtn;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_origin_pwd: the current-password field.
 */
public final class ActivityOriginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextShowAndHideBtn originPwdEdt;

  private ActivityOriginPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextShowAndHideBtn originPwdEdt) {
    this.rootView = rootView;
    this.originPwdEdt = originPwdEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container's layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_origin_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view the labelled block has a single exit; id is still stored first so
      // the error can name it.
      id = R.id.origin_pwd_edt;
      EditTextShowAndHideBtn originPwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (originPwdEdt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityOriginPwdBinding((LinearLayout) rootView, originPwdEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
