/*
 * Gives typed references to the views of the QR-code layout: the background container, group
 * avatar and name, the code image, two tip texts, and the download and share texts. The inflate
 * overloads create the view tree and hand it to bind. bind resolves the eight child ids one by one
 * in the declared order and stops at the first one that is absent. The resulting object only holds
 * these references and does no work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.base.R;

/**
 * Binding for activity_qr_code.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fixes its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout qrCodeBg;

  @NonNull
  public final ImageView groupAvatar;

  @NonNull
  public final TextView qrGroupName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView qrTips;

  @NonNull
  public final TextView qrScanTipTv;

  @NonNull
  public final TextView qrDownload;

  @NonNull
  public final TextView qrShare;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout qrCodeBg, @NonNull ImageView groupAvatar, @NonNull TextView qrGroupName, @NonNull ImageView qrCode, @NonNull TextView qrTips, @NonNull TextView qrScanTipTv, @NonNull TextView qrDownload, @NonNull TextView qrShare) {
    this.rootView = rootView;
    this.qrCodeBg = qrCodeBg;
    this.groupAvatar = groupAvatar;
    this.qrGroupName = qrGroupName;
    this.qrCode = qrCode;
    this.qrTips = qrTips;
    this.qrScanTipTv = qrScanTipTv;
    this.qrDownload = qrDownload;
    this.qrShare = qrShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so no parent-derived layout params are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params come from the parent, while
    // the decision to add the view stays with attachToParent.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path below.
    missingId: {
      id = R.id.qr_code_bg;
      LinearLayout qrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBg == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      ImageView groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.qr_group_name;
      TextView qrGroupName = ViewBindings.findChildViewById(rootView, id);
      if (qrGroupName == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_tips;
      TextView qrTips = ViewBindings.findChildViewById(rootView, id);
      if (qrTips == null) {
        break missingId;
      }

      id = R.id.qr_scan_tip_tv;
      TextView qrScanTipTv = ViewBindings.findChildViewById(rootView, id);
      if (qrScanTipTv == null) {
        break missingId;
      }

      id = R.id.qr_download;
      TextView qrDownload = ViewBindings.findChildViewById(rootView, id);
      if (qrDownload == null) {
        break missingId;
      }

      id = R.id.qr_share;
      TextView qrShare = ViewBindings.findChildViewById(rootView, id);
      if (qrShare == null) {
        break missingId;
      }

      return new ActivityQrCodeBinding((LinearLayout) rootView, qrCodeBg, groupAvatar, qrGroupName, qrCode, qrTips, qrScanTipTv, qrDownload, qrShare);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
