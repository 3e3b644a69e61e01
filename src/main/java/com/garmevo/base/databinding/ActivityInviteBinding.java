/*
 * View binding for activity_invite. bind looks up eight required views under a LinearLayout root:
 * a ConstraintLayout, five TextViews for title, server, name, code and count, a QR ImageView and a
 * share TextView. It returns them as final fields, or throws NullPointerException naming the first
 * id it could not find. inflate creates the layout and then calls bind.
 */
package com.garmevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.base.R;

/**
 * Binding for activity_invite.
 */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout, so content_cl in the layout must be that class; the generic lookup
   * otherwise fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final TextView serverTv;

  @NonNull
  public final TextView inviteNameTv;

  @NonNull
  public final TextView inviteCodeTv;

  @NonNull
  public final TextView inviteNumTv;

  @NonNull
  public final ImageView inviteQrIv;

  @NonNull
  public final TextView inviteShareTv;

  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentCl, @NonNull TextView inviteTitle, @NonNull TextView serverTv, @NonNull TextView inviteNameTv, @NonNull TextView inviteCodeTv, @NonNull TextView inviteNumTv, @NonNull ImageView inviteQrIv, @NonNull TextView inviteShareTv) {
    this.rootView = rootView;
    this.contentCl = contentCl;
    this.inviteTitle = inviteTitle;
    this.serverTv = serverTv;
    this.inviteNameTv = inviteNameTv;
    this.inviteCodeTv = inviteCodeTv;
    this.inviteNumTv = inviteNumTv;
    this.inviteQrIv = inviteQrIv;
    this.inviteShareTv = inviteShareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id pointing at
    // that missing view; views after it are not searched.
    missingId: {
      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      id = R.id.server_tv;
      TextView serverTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTv == null) {
        break missingId;
      }

      id = R.id.invite_name_tv;
      TextView inviteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNameTv == null) {
        break missingId;
      }

      id = R.id.invite_code_tv;
      TextView inviteCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTv == null) {
        break missingId;
      }

      id = R.id.invite_num_tv;
      TextView inviteNumTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteNumTv == null) {
        break missingId;
      }

      id = R.id.invite_qr_iv;
      ImageView inviteQrIv = ViewBindings.findChildViewById(rootView, id);
      if (inviteQrIv == null) {
        break missingId;
      }

      id = R.id.invite_share_tv;
      TextView inviteShareTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteShareTv == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must be a LinearLayout for this cast.
      return new ActivityInviteBinding((LinearLayout) rootView, contentCl, inviteTitle, serverTv, inviteNameTv, inviteCodeTv, inviteNumTv, inviteQrIv, inviteShareTv);
    }
    // Reached only through a break; converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
