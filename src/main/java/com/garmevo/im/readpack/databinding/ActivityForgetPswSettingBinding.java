/*
 * Binds the activity_forget_psw_setting layout, exposing its edit fields and two clickable labels
 * as typed, final references. inflate builds the view tree and passes it to bind, which resolves
 * the seven IDs in field order. bind either constructs the binding with all of them or throws a
 * NullPointerException naming the first one missing. No combination of present and absent views
 * produces a partly filled binding.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.im.readpack.R;

/**
 * View binding for activity_forget_psw_setting: the old pay password (to change it), the login
 * password or a code sent to the account (to reset it), and the new pay password twice.
 */
public final class ActivityForgetPswSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every edit field here is required by bind, so the layout must contain all of them even if a
   * screen shows only some.
   */
  @NonNull
  public final EditText forgetPswOldEdt;

  @NonNull
  public final EditText forgetPswLoginEdt;

  @NonNull
  public final EditText forgetPswCodeEdt;

  /**
   * A TextView rather than a Button, so the view under this ID only needs to be a TextView or one
   * of its subclasses.
   */
  @NonNull
  public final TextView forgetPswCodeBtn;

  @NonNull
  public final EditText forgetPswNewEdt;

  @NonNull
  public final EditText forgetPswAgainEdt;

  @NonNull
  public final TextView forgetPswBtn;

  /**
   * Invoked only by bind after each argument passed its null check.
   */
  private ActivityForgetPswSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText forgetPswOldEdt, @NonNull EditText forgetPswLoginEdt, @NonNull EditText forgetPswCodeEdt, @NonNull TextView forgetPswCodeBtn, @NonNull EditText forgetPswNewEdt, @NonNull EditText forgetPswAgainEdt, @NonNull TextView forgetPswBtn) {
    this.rootView = rootView;
    this.forgetPswOldEdt = forgetPswOldEdt;
    this.forgetPswLoginEdt = forgetPswLoginEdt;
    this.forgetPswCodeEdt = forgetPswCodeEdt;
    this.forgetPswCodeBtn = forgetPswCodeBtn;
    this.forgetPswNewEdt = forgetPswNewEdt;
    this.forgetPswAgainEdt = forgetPswAgainEdt;
    this.forgetPswBtn = forgetPswBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPswSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses attachToRoot false so that the layout root reaches bind; the manual addView
   * then needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityForgetPswSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_psw_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order, old field first and submit label last, so the earliest missing
   * view in that order is the one reported.
   */
  @NonNull
  public static ActivityForgetPswSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID last tried. For example, if the first four views resolve and
    // forget_psw_new_edt is absent, id holds R.id.forget_psw_new_edt at the throw.
    int id;
    missingId: {
      id = R.id.forget_psw_old_edt;
      // findChildViewById searches the root's children, not the root itself.
      EditText forgetPswOldEdt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswOldEdt == null) {
        break missingId;
      }

      id = R.id.forget_psw_login_edt;
      EditText forgetPswLoginEdt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswLoginEdt == null) {
        break missingId;
      }

      id = R.id.forget_psw_code_edt;
      EditText forgetPswCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswCodeEdt == null) {
        break missingId;
      }

      id = R.id.forget_psw_code_btn;
      TextView forgetPswCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswCodeBtn == null) {
        break missingId;
      }

      id = R.id.forget_psw_new_edt;
      EditText forgetPswNewEdt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswNewEdt == null) {
        break missingId;
      }

      id = R.id.forget_psw_again_edt;
      EditText forgetPswAgainEdt = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswAgainEdt == null) {
        break missingId;
      }

      id = R.id.forget_psw_btn;
      TextView forgetPswBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgetPswBtn == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityForgetPswSettingBinding((LinearLayout) rootView, forgetPswOldEdt, forgetPswLoginEdt, forgetPswCodeEdt, forgetPswCodeBtn, forgetPswNewEdt, forgetPswAgainEdt, forgetPswBtn);
    }
    // Turns the ID into package:type/name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
