/*
 * Holds typed references to the shared call page. These are the root FrameLayout, a progress view,
 * the caller's head image, the name and mode texts, a duration text, the zoom and add buttons, and
 * the LinearLayout for the group member list. bind checks eight ids in a fixed order and returns a
 * binding only when all of them are found; otherwise it throws and names the first one missing.
 * Both inflate overloads lead into bind.
 */
package com.garmevo.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.call.R;

/**
 * Binding for activity_call_parent.
 */
public final class ActivityCallParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: bind passes the root view for it, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout frameLayoutParent;

  @NonNull
  public final ProgressBar animationView;

  @NonNull
  public final ImageView ivRequestHead;

  @NonNull
  public final TextView tvRequestName;

  @NonNull
  public final TextView tvRequestMode;

  @NonNull
  public final TextView tvDuring;

  @NonNull
  public final ImageView btZoom;

  @NonNull
  public final ImageView btAdd;

  @NonNull
  public final LinearLayout areaGroup;

  private ActivityCallParentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutParent, @NonNull ProgressBar animationView, @NonNull ImageView ivRequestHead, @NonNull TextView tvRequestName, @NonNull TextView tvRequestMode, @NonNull TextView tvDuring, @NonNull ImageView btZoom, @NonNull ImageView btAdd, @NonNull LinearLayout areaGroup) {
    this.rootView = rootView;
    this.frameLayoutParent = frameLayoutParent;
    this.animationView = animationView;
    this.ivRequestHead = ivRequestHead;
    this.tvRequestName = tvRequestName;
    this.tvRequestMode = tvRequestMode;
    this.tvDuring = tvDuring;
    this.btZoom = btZoom;
    this.btAdd = btAdd;
    this.areaGroup = areaGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. Attaching
    // is then done by hand and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_call_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and a break leaves id on the view that was not found. For
    // example, a missing tv_during reports that id even though the four views before it were
    // found.
    missingId: {
      id = R.id.animation_view;
      ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_request_head;
      ImageView ivRequestHead = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestHead == null) {
        break missingId;
      }

      id = R.id.tv_request_name;
      TextView tvRequestName = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestName == null) {
        break missingId;
      }

      id = R.id.tv_request_mode;
      TextView tvRequestMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestMode == null) {
        break missingId;
      }

      id = R.id.tv_during;
      TextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.bt_zoom;
      ImageView btZoom = ViewBindings.findChildViewById(rootView, id);
      if (btZoom == null) {
        break missingId;
      }

      id = R.id.bt_add;
      ImageView btAdd = ViewBindings.findChildViewById(rootView, id);
      if (btAdd == null) {
        break missingId;
      }

      id = R.id.area_group;
      LinearLayout areaGroup = ViewBindings.findChildViewById(rootView, id);
      if (areaGroup == null) {
        break missingId;
      }

      // rootView fills both the root and frameLayoutParent. The cast throws a ClassCastException
      // if the layout's root is not a FrameLayout.
      return new ActivityCallParentBinding((FrameLayout) rootView, (FrameLayout) rootView, animationView, ivRequestHead, tvRequestName, tvRequestMode, tvDuring, btZoom, btAdd, areaGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
