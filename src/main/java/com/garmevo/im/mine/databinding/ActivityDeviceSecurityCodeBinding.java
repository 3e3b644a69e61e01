/*
 * Holds the root LinearLayout of activity_device_security_code and its four password-style input
 * fields. inflate builds the layout without attaching it, optionally adds it to the parent, and
 * then hands the root to bind, the one place the fields are resolved. bind looks the four views up
 * by id in a fixed order and builds the binding only if every one is found.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.view.custom.EditTextShowAndHideBtn;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_device_security_code: the current code, the new code twice and the account password; each screen shows the fields it asks for.
 */
public final class ActivityDeviceSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextShowAndHideBtn originalCodeEdt;

  @NonNull
  public final EditTextShowAndHideBtn securityCodeEdt;

  @NonNull
  public final EditTextShowAndHideBtn securityCodeConfirmEdt;

  @NonNull
  public final EditTextShowAndHideBtn securityPwdEdt;

  private ActivityDeviceSecurityCodeBinding(@NonNull LinearLayout rootView, @NonNull EditTextShowAndHideBtn originalCodeEdt, @NonNull EditTextShowAndHideBtn securityCodeEdt, @NonNull EditTextShowAndHideBtn securityCodeConfirmEdt, @NonNull EditTextShowAndHideBtn securityPwdEdt) {
    this.rootView = rootView;
    this.originalCodeEdt = originalCodeEdt;
    this.securityCodeEdt = securityCodeEdt;
    this.securityCodeConfirmEdt = securityCodeConfirmEdt;
    this.securityPwdEdt = securityPwdEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSecurityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with attachToRoot false, so its layout parameters apply
    // to the root; attaching is done separately with addView.
    View root = inflater.inflate(R.layout.activity_device_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // that view's id and the message below names it. The first missing id in field order is the
    // one reported.
    missingId: {
      id = R.id.original_code_edt;
      EditTextShowAndHideBtn originalCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (originalCodeEdt == null) {
        break missingId;
      }

      id = R.id.security_code_edt;
      EditTextShowAndHideBtn securityCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeEdt == null) {
        break missingId;
      }

      id = R.id.security_code_confirm_edt;
      EditTextShowAndHideBtn securityCodeConfirmEdt = ViewBindings.findChildViewById(rootView, id);
      if (securityCodeConfirmEdt == null) {
        break missingId;
      }

      id = R.id.security_pwd_edt;
      EditTextShowAndHideBtn securityPwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (securityPwdEdt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new ActivityDeviceSecurityCodeBinding((LinearLayout) rootView, originalCodeEdt, securityCodeEdt, securityCodeConfirmEdt, securityPwdEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
