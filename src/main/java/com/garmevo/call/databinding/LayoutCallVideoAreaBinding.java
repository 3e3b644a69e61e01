/*
 * Holds typed references to one video tile: a FrameLayout that holds the video renderer, and a
 * user-info row with a head image and a name. The video pages include this layout more than once.
 * Each instance gets its own binding, made by bind on that include's root. bind checks four ids in
 * order and throws on the first one missing.
 */
package com.garmevo.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.call.R;

/**
 * Binding for layout_call_video_area.
 */
public final class LayoutCallVideoAreaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up: bind passes the root for it, so it is getRoot() under another name.
   */
  @NonNull
  public final FrameLayout area;

  /**
   * The video activities clear this container and then add a TextureViewRenderer to it, so it
   * holds one renderer at a time.
   */
  @NonNull
  public final FrameLayout renderer;

  @NonNull
  public final LinearLayout areaUserInfo;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  private LayoutCallVideoAreaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout area, @NonNull FrameLayout renderer, @NonNull LinearLayout areaUserInfo, @NonNull ImageView ivHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.area = area;
    this.renderer = renderer;
    this.areaUserInfo = areaUserInfo;
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallVideoAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallVideoAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_call_video_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallVideoAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.renderer;
      // Searching from this tile's root keeps the lookup inside the tile, even when another tile
      // has the same ids.
      FrameLayout renderer = ViewBindings.findChildViewById(rootView, id);
      if (renderer == null) {
        break missingId;
      }

      id = R.id.area_user_info;
      LinearLayout areaUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (areaUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView fills both the root and area. The cast throws a ClassCastException if the tile's
      // root is not a FrameLayout.
      return new LayoutCallVideoAreaBinding((FrameLayout) rootView, (FrameLayout) rootView, renderer, areaUserInfo, ivHead, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
