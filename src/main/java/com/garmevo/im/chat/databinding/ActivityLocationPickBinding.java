/*
 * Binds the location-pick layout to its LinearLayout root, the map's FrameLayout, the PlainMapView
 * and the location text. Inflation goes through inflate, which adds the root to the parent only on
 * request, and then through bind. bind looks the three children up by id and passes them in, so
 * the constructor only stores them.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garmevo.im.chat.R;
import com.garmevo.im.chat.view.PlainMapView;

/**
 * Binding for the location picker: the map's frame, the map, and the picked place's text.
 */
public final class ActivityLocationPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout mapFrame;
  @NonNull
  public final PlainMapView mapView;
  @NonNull
  public final TextView tvLocation;

  private ActivityLocationPickBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapFrame,
      @NonNull PlainMapView mapView, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.mapFrame = mapFrame;
    this.mapView = mapView;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's root, not the parent, and that is the
    // view bind expects; the parent only lends its layout params.
    View root = inflater.inflate(R.layout.activity_location_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPickBinding bind(@NonNull View rootView) {
    // Each lookup is typed by the constructor parameter it fills, so a view under map_view that is
    // not a PlainMapView fails here, as does a root that is not a LinearLayout.
    return new ActivityLocationPickBinding((LinearLayout) rootView, rootView.findViewById(R.id.map_frame),
        rootView.findViewById(R.id.map_view), rootView.findViewById(R.id.tv_location));
  }
}
