/*
 * Binds activity_new_pwd to its LinearLayout root and two EditTextShowAndHideBtn fields. bind
 * resolves new_pwd_edt before new_pwd_confirm_edt and throws a NullPointerException naming the
 * first one missing, so callers never receive a binding with a null field.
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
 * Binding for activity_new_pwd: the new password and the same again.
 */
public final class ActivityNewPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextShowAndHideBtn newPwdEdt;

  @NonNull
  public final EditTextShowAndHideBtn newPwdConfirmEdt;

  private ActivityNewPwdBinding(@NonNull LinearLayout rootView, @NonNull EditTextShowAndHideBtn newPwdEdt, @NonNull EditTextShowAndHideBtn newPwdConfirmEdt) {
    this.rootView = rootView;
    this.newPwdEdt = newPwdEdt;
    this.newPwdConfirmEdt = newPwdConfirmEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout
    // parameters; the optional addView then attaches it.
    View root = inflater.inflate(R.layout.activity_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_pwd_edt;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself.
      EditTextShowAndHideBtn newPwdEdt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdEdt == null) {
        break missingId;
      }

      id = R.id.new_pwd_confirm_edt;
      EditTextShowAndHideBtn newPwdConfirmEdt = ViewBindings.findChildViewById(rootView, id);
      if (newPwdConfirmEdt == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityNewPwdBinding((LinearLayout) rootView, newPwdEdt, newPwdConfirmEdt);
    }
    // Reached only through a break, with id still set to the field whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
