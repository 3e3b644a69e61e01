/*
 * Binds the activity_envelope_detail layout and gives typed, final references to its avatar,
 * labels and receiver list. Both inflate overloads delegate to bind. bind resolves each ID in
 * field order and either calls the private constructor with every view found or throws a
 * NullPointerException naming the first ID it could not resolve. Once constructed, the binding
 * never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.im.readpack.R;

/**
 * View binding for activity_envelope_detail: the packet (sender, greeting, own amount, count) and its receivers.
 */
public final class ActivityEnvelopeDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView envelopeDetailAvatar;

  @NonNull
  public final TextView envelopeDetailSenderTv;

  @NonNull
  public final TextView envelopeDetailDescTv;

  @NonNull
  public final TextView envelopeDetailAmountTv;

  @NonNull
  public final TextView envelopeDetailCountTv;

  /**
   * Only the RecyclerView is bound here; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView envelopeDetailRv;

  /**
   * Called solely from bind with views that are already known to be non-null.
   */
  private ActivityEnvelopeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView envelopeDetailAvatar, @NonNull TextView envelopeDetailSenderTv, @NonNull TextView envelopeDetailDescTv, @NonNull TextView envelopeDetailAmountTv, @NonNull TextView envelopeDetailCountTv, @NonNull RecyclerView envelopeDetailRv) {
    this.rootView = rootView;
    this.envelopeDetailAvatar = envelopeDetailAvatar;
    this.envelopeDetailSenderTv = envelopeDetailSenderTv;
    this.envelopeDetailDescTv = envelopeDetailDescTv;
    this.envelopeDetailAmountTv = envelopeDetailAmountTv;
    this.envelopeDetailCountTv = envelopeDetailCountTv;
    this.envelopeDetailRv = envelopeDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the view is
   * detached.
   */
  @NonNull
  public static ActivityEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added afterwards so that bind always gets the layout root,
   * not the parent. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityEnvelopeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_envelope_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run avatar, sender, description, amount, count, then list, stopping at the first
   * absent view.
   */
  @NonNull
  public static ActivityEnvelopeDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID last tried. For example, if the avatar and sender label resolve but
    // envelope_detail_desc_tv does not, the error is built from R.id.envelope_detail_desc_tv.
    int id;
    // Breaking out of this block leads to the throw; the return inside is the only normal exit.
    missingId: {
      id = R.id.envelope_detail_avatar;
      // findChildViewById searches below the root only, so the root's own ID never matches.
      ImageView envelopeDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailAvatar == null) {
        break missingId;
      }

      id = R.id.envelope_detail_sender_tv;
      TextView envelopeDetailSenderTv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailSenderTv == null) {
        break missingId;
      }

      id = R.id.envelope_detail_desc_tv;
      TextView envelopeDetailDescTv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailDescTv == null) {
        break missingId;
      }

      id = R.id.envelope_detail_amount_tv;
      TextView envelopeDetailAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailAmountTv == null) {
        break missingId;
      }

      id = R.id.envelope_detail_count_tv;
      TextView envelopeDetailCountTv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailCountTv == null) {
        break missingId;
      }

      id = R.id.envelope_detail_rv;
      RecyclerView envelopeDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (envelopeDetailRv == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a LinearLayout, even after all lookups
      // succeed.
      return new ActivityEnvelopeDetailBinding((LinearLayout) rootView, envelopeDetailAvatar, envelopeDetailSenderTv, envelopeDetailDescTv, envelopeDetailAmountTv, envelopeDetailCountTv, envelopeDetailRv);
    }
    // Resolves the ID to package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
