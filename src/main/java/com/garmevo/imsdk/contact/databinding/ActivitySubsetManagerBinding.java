/*
 * Binds the list-manager screen: a shared action bar from the base module, an "add" text view and
 * a RecyclerView. inflate inflates the layout unattached and passes the root to bind. bind wraps
 * the action-bar view in its own binding, checks the two remaining views, and throws with the name
 * of the first missing id.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.databinding.ActionBarBinding;
import com.garmevo.imsdk.contact.R;

/**
 * Binding for activity_subset_manager: the action bar, the "new list" line and the lists.
 */
public final class ActivitySubsetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the base module's ActionBarBinding, so the action bar's own views are reached
   * through this nested binding.
   */
  @NonNull
  public final ActionBarBinding flActionBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final RecyclerView rv;

  private ActivitySubsetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBinding flActionBar, @NonNull TextView tvAdd, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.flActionBar = flActionBar;
    this.tvAdd = tvAdd;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubsetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubsetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; addView follows only when attachToParent is
    // true, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_subset_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubsetManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_action_bar;
      View flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }
      // Wrapping happens right after the action-bar view is found, before tv_add and rv are
      // checked.
      ActionBarBinding binding_flActionBar = ActionBarBinding.bind(flActionBar);

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The outer root is cast to LinearLayout; the nested binding keeps the action bar's root,
      // not this one.
      return new ActivitySubsetManagerBinding((LinearLayout) rootView, binding_flActionBar, tvAdd, rv);
    }
    // After a break, id names the view that failed, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
