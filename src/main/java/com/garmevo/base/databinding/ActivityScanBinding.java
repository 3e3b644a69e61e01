/*
 * Gives typed references to the scan screen's views: the ZXingView scanner, an action-bar
 * container with a close image, and the flashlight and album containers. The root here is a
 * FrameLayout, so getRoot and the cast in bind use that type. bind checks the five ids in order
 * and throws for the first one it cannot find.
 */
package com.garmevo.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.garmevo.base.R;

/**
 * Binding for activity_scan.
 */
public final class ActivityScanBinding implements ViewBinding {
  /**
   * Declared as FrameLayout. A root of another type passed to bind fails at the cast, which comes
   * only after all child lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the library's ZXingView, so the lookup yields the scanner widget itself and callers
   * need no further cast.
   */
  @NonNull
  public final ZXingView zxing;

  @NonNull
  public final LinearLayout llActionBar;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout flashlightLl;

  @NonNull
  public final LinearLayout albumLl;

  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ZXingView zxing, @NonNull LinearLayout llActionBar, @NonNull ImageView close, @NonNull LinearLayout flashlightLl, @NonNull LinearLayout albumLl) {
    this.rootView = rootView;
    this.zxing = zxing;
    this.llActionBar = llActionBar;
    this.close = close;
    this.flashlightLl = flashlightLl;
    this.albumLl = albumLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order; when several ids are absent, only the first is reported.
      id = R.id.zxing;
      ZXingView zxing = ViewBindings.findChildViewById(rootView, id);
      if (zxing == null) {
        break missingId;
      }

      id = R.id.ll_action_bar;
      LinearLayout llActionBar = ViewBindings.findChildViewById(rootView, id);
      if (llActionBar == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.flashlight_ll;
      LinearLayout flashlightLl = ViewBindings.findChildViewById(rootView, id);
      if (flashlightLl == null) {
        break missingId;
      }

      id = R.id.album_ll;
      LinearLayout albumLl = ViewBindings.findChildViewById(rootView, id);
      if (albumLl == null) {
        break missingId;
      }

      return new ActivityScanBinding((FrameLayout) rootView, zxing, llActionBar, close, flashlightLl, albumLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
