/*
 * Holds typed references to the views of the audience-side live layout, so callers need no
 * repeated lookups. inflate builds the view tree and passes it to bind, which finds each child by
 * id and constructs the binding. If a child cannot be found, binding ends with a
 * NullPointerException naming that id. getRoot returns the outer FrameLayout.
 */
package com.garmevo.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.live.R;

/**
 * Binding for activity_live_audience_side.
 */
public final class ActivityLiveAudienceSideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btClose;

  @NonNull
  public final FrameLayout frameLayoutParent;

  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final TextureView preview;

  @NonNull
  public final TextView tvAnchorName;

  private ActivityLiveAudienceSideBinding(@NonNull FrameLayout rootView, @NonNull TextView btClose,
      @NonNull FrameLayout frameLayoutParent, @NonNull ImageView ivAnchorAvatar,
      @NonNull TextureView preview, @NonNull TextView tvAnchorName) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.frameLayoutParent = frameLayoutParent;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.preview = preview;
    this.tvAnchorName = tvAnchorName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveAudienceSideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveAudienceSideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; parent serves only for layout params, and addView
    // then attaches it. Either way, bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_live_audience_side, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveAudienceSideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking. A failed lookup breaks out of this labeled block
    // with id still holding the first missing id, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.bt_close;
      TextView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // The parent frame is the root view itself, so it needs no lookup and cannot be missing. The
      // cast expects the layout's root to be a FrameLayout.
      FrameLayout frameLayoutParent = (FrameLayout) rootView;

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.preview;
      TextureView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchorName == null) {
        break missingId;
      }

      return new ActivityLiveAudienceSideBinding((FrameLayout) rootView, btClose, frameLayoutParent,
          ivAnchorAvatar, preview, tvAnchorName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/preview, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
