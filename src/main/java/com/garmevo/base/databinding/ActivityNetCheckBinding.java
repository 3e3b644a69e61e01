/*
 * View binding for activity_net_check. bind finds an included action bar, an image, three texts
 * and a RecyclerView under a LinearLayout root. The bar is wrapped in its own ActionBarBinding, so
 * its title and back views are reachable through flActionBar.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.R;

/**
 * Binding for activity_net_check.
 */
public final class ActivityNetCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the included FrameLayout.
   */
  @NonNull
  public final ActionBarBinding flActionBar;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCheckState;

  @NonNull
  public final TextView tvEnterprise;

  @NonNull
  public final TextView tvStartCheckNet;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityNetCheckBinding(@NonNull LinearLayout rootView, @NonNull ActionBarBinding flActionBar,
      @NonNull ImageView iv, @NonNull TextView tvCheckState, @NonNull TextView tvEnterprise,
      @NonNull TextView tvStartCheckNet, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.iv = iv;
    this.tvCheckState = tvCheckState;
    this.tvEnterprise = tvEnterprise;
    this.tvStartCheckNet = tvStartCheckNet;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_net_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break path can name exactly the view that was
    // missing.
    missingId: {
      id = R.id.fl_action_bar;
      // Looked up as a plain View, because its typed children are resolved by ActionBarBinding.
      View flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }
      // If the included bar lacks one of its own children, ActionBarBinding.bind throws here with
      // that child's name. The remaining lookups of this method then never run.
      ActionBarBinding binding_flActionBar = ActionBarBinding.bind(flActionBar);

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_check_state;
      TextView tvCheckState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckState == null) {
        break missingId;
      }

      id = R.id.tv_enterprise;
      TextView tvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterprise == null) {
        break missingId;
      }

      id = R.id.tv_start_check_net;
      TextView tvStartCheckNet = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCheckNet == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout for this cast.
      return new ActivityNetCheckBinding((LinearLayout) rootView, binding_flActionBar, iv, tvCheckState,
          tvEnterprise, tvStartCheckNet, recyclerView);
    }
    // Only the direct children reach this path; a failure inside the nested bar has already thrown
    // from ActionBarBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
