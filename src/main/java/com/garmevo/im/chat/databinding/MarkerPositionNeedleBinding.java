/*
 * Wraps the marker_position_needle layout, whose root is one ImageView with no children to bind.
 * Both inflate paths end in bind, which only validates and casts that root.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmevo.im.chat.R;

public final class MarkerPositionNeedleBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MarkerPositionNeedleBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerPositionNeedleBinding inflate(@NonNull LayoutInflater inflater
  ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerPositionNeedleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only shapes the root's layout params here. The root is added to it
    // afterwards when attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.marker_position_needle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerPositionNeedleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails for a root that is not an ImageView.
    return new MarkerPositionNeedleBinding((ImageView) rootView);
  }
}
