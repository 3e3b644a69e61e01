/*
 * Binds the activity_envelope_group layout, exposing its single FrameLayout as a final field
 * beside the root. inflate creates the tree and bind resolves the one ID. If that view is missing,
 * bind throws a NullPointerException naming it, so a binding always holds both views.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.im.readpack.R;

/**
 * View binding for activity_envelope_group: the container of the group red-packet fragment.
 */
public final class ActivityEnvelopeGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up among the root's children, so it cannot be the root view itself.
   */
  @NonNull
  public final FrameLayout envelopeGroupContainer;

  private ActivityEnvelopeGroupBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout envelopeGroupContainer) {
    this.rootView = rootView;
    this.envelopeGroupContainer = envelopeGroupContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnvelopeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout root; attaching afterwards requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityEnvelopeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_envelope_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only possible error names envelope_group_container.
   */
  @NonNull
  public static ActivityEnvelopeGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.envelope_group_container;
      FrameLayout envelopeGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (envelopeGroupContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityEnvelopeGroupBinding((LinearLayout) rootView, envelopeGroupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
