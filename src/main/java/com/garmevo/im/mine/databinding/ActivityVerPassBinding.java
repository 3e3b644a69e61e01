/*
 * Binds the activity_ver_pass layout and exposes its tips label and password field as final
 * references. inflate hands the view tree to bind, which resolves both IDs in turn and throws a
 * NullPointerException naming the first one it cannot find. A binding exists only when both views
 * were found under a LinearLayout root.
 */
package com.garmevo.im.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.view.custom.EditTextShowAndHideBtn;
import com.garmevo.im.mine.R;

/**
 * Binding for activity_ver_pass: what closing the account means, and the password field.
 */
public final class ActivityVerPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView verPassTipsTv;

  /**
   * Typed as the shared EditTextShowAndHideBtn view, so the view under ver_pass_edt must be that
   * class. Any other type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditTextShowAndHideBtn verPassEdt;

  private ActivityVerPassBinding(@NonNull LinearLayout rootView, @NonNull TextView verPassTipsTv, @NonNull EditTextShowAndHideBtn verPassEdt) {
    this.rootView = rootView;
    this.verPassTipsTv = verPassTipsTv;
    this.verPassEdt = verPassEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the layout root as the view given to bind;
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityVerPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ver_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tips label is looked up before the password field, so if both are missing the error names
   * ver_pass_tips_tv.
   */
  @NonNull
  public static ActivityVerPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ver_pass_tips_tv;
      TextView verPassTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (verPassTipsTv == null) {
        break missingId;
      }

      id = R.id.ver_pass_edt;
      EditTextShowAndHideBtn verPassEdt = ViewBindings.findChildViewById(rootView, id);
      if (verPassEdt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root throws ClassCastException.
      return new ActivityVerPassBinding((LinearLayout) rootView, verPassTipsTv, verPassEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
