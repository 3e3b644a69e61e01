/*
 * Binds the views of the contact apply-add layout to typed final fields, so callers reach them
 * without id lookups. inflate creates the layout and hands it to bind. bind looks up each required
 * view by id and fails with a NullPointerException naming the first id it cannot find. The action
 * bar is wrapped in its own nested binding.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.databinding.ActionBarBinding;
import com.garmevo.imsdk.contact.R;

public final class ActivityContactApplyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contactApplyAddContentEdt;

  @NonNull
  public final EditText contactApplyAddRemarkEdt;

  @NonNull
  public final TextView contactApplyAddRemarkTipTv;

  @NonNull
  public final TextView contactApplyAddSendTv;

  @NonNull
  public final TextView contactApplyAddTipTv;

  /**
   * Holds a nested binding for the included action bar rather than its root view.
   */
  @NonNull
  public final ActionBarBinding flActionBar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityContactApplyAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contactApplyAddContentEdt, @NonNull EditText contactApplyAddRemarkEdt,
      @NonNull TextView contactApplyAddRemarkTipTv, @NonNull TextView contactApplyAddSendTv,
      @NonNull TextView contactApplyAddTipTv, @NonNull ActionBarBinding flActionBar) {
    this.rootView = rootView;
    this.contactApplyAddContentEdt = contactApplyAddContentEdt;
    this.contactApplyAddRemarkEdt = contactApplyAddRemarkEdt;
    this.contactApplyAddRemarkTipTv = contactApplyAddRemarkTipTv;
    this.contactApplyAddSendTv = contactApplyAddSendTv;
    this.contactApplyAddTipTv = contactApplyAddTipTv;
    this.flActionBar = flActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityContactApplyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactApplyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the returned binding
    // wraps the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_contact_apply_add, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactApplyAddBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block, skips the return and falls through to the
    // exception below.
    missingId: {
      id = R.id.contact_apply_add_content_edt;
      EditText contactApplyAddContentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactApplyAddContentEdt == null) {
        break missingId;
      }

      id = R.id.contact_apply_add_remark_edt;
      EditText contactApplyAddRemarkEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactApplyAddRemarkEdt == null) {
        break missingId;
      }

      id = R.id.contact_apply_add_remark_tip_tv;
      TextView contactApplyAddRemarkTipTv = ViewBindings.findChildViewById(rootView, id);
      if (contactApplyAddRemarkTipTv == null) {
        break missingId;
      }

      id = R.id.contact_apply_add_send_tv;
      TextView contactApplyAddSendTv = ViewBindings.findChildViewById(rootView, id);
      if (contactApplyAddSendTv == null) {
        break missingId;
      }

      id = R.id.contact_apply_add_tip_tv;
      TextView contactApplyAddTipTv = ViewBindings.findChildViewById(rootView, id);
      if (contactApplyAddTipTv == null) {
        break missingId;
      }

      id = R.id.fl_action_bar;
      View flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }
      // The action bar view is bound again through its own binding, which does its own lookups of
      // the bar's children.
      ActionBarBinding binding_flActionBar = ActionBarBinding.bind(flActionBar);

      // The root is cast to ConstraintLayout, so bind expects a root view of that type.
      return new ActivityContactApplyAddBinding((ConstraintLayout) rootView,
          contactApplyAddContentEdt, contactApplyAddRemarkEdt, contactApplyAddRemarkTipTv,
          contactApplyAddSendTv, contactApplyAddTipTv, binding_flActionBar);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
