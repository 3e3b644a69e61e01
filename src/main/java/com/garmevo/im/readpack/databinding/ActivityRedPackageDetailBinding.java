/*
 * Wraps an inflated activity_red_package_detail layout in fields typed to its thirteen child
 * views. The inflate overloads inflate the layout, attach it only when asked, and hand the root to
 * bind. bind finds every child by id in declaration order and either builds the binding or throws
 * a NullPointerException naming the first missing id. Because the constructor is private and bind
 * checks each view first, no field of a finished binding is null.
 */
package com.garmevo.im.readpack.databinding;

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
import com.garmevo.im.readpack.R;

/**
 * View binding for activity_red_package_detail: one wallet record with its refund row and links.
 */
public final class ActivityRedPackageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPackageDetailImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  /**
   * vLine, llReturnRecord and llOrderDetails are typed as plain View, so only View methods such as
   * setVisibility can be used on them without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View llReturnRecord;

  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvReturnTime;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final View llOrderDetails;

  @NonNull
  public final TextView tvOrderDetails;

  /**
   * Private so that only bind, after finding every child, can create a binding.
   */
  private ActivityRedPackageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRedPackageDetailImg, @NonNull TextView tvTitle, @NonNull TextView tvMoney, @NonNull TextView tvStatus, @NonNull TextView tvOrder, @NonNull TextView tvTime, @NonNull View vLine, @NonNull View llReturnRecord, @NonNull TextView tvReturnMoney, @NonNull TextView tvReturnTime, @NonNull TextView tvDetails, @NonNull View llOrderDetails, @NonNull TextView tvOrderDetails) {
    this.rootView = rootView;
    this.ivRedPackageDetailImg = ivRedPackageDetailImg;
    this.tvTitle = tvTitle;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
    this.vLine = vLine;
    this.llReturnRecord = llReturnRecord;
    this.tvReturnMoney = tvReturnMoney;
    this.tvReturnTime = tvReturnTime;
    this.tvDetails = tvDetails;
    this.llOrderDetails = llOrderDetails;
    this.tvOrderDetails = tvOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_red_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error after a break can name it.
    int id;
    // Each failed lookup breaks out of the labelled block to the throw, so the return runs only
    // once all thirteen views were found. If both tv_return_money and tv_details are missing, only
    // tv_return_money is reported, since it comes first.
    missingId: {
      id = R.id.iv_red_package_detail_img;
      ImageView ivRedPackageDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPackageDetailImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.ll_return_record;
      View llReturnRecord = ViewBindings.findChildViewById(rootView, id);
      if (llReturnRecord == null) {
        break missingId;
      }

      id = R.id.tv_return_money;
      TextView tvReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMoney == null) {
        break missingId;
      }

      id = R.id.tv_return_time;
      TextView tvReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTime == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.ll_order_details;
      View llOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_order_details;
      TextView tvOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetails == null) {
        break missingId;
      }

      return new ActivityRedPackageDetailBinding((LinearLayout) rootView, ivRedPackageDetailImg, tvTitle, tvMoney, tvStatus, tvOrder, tvTime, vLine, llReturnRecord, tvReturnMoney, tvReturnTime, tvDetails, llOrderDetails, tvOrderDetails);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
