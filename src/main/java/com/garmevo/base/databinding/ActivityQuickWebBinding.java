/*
 * Gives typed references to the quick-web screen's views: a bar container with back, title, more
 * and close controls, a progress bar, and a frame container. Inflation always flows into bind,
 * which looks up each of the seven ids below the root. bind builds the binding only if all seven
 * are present; the first missing one ends the method with an exception.
 */
package com.garmevo.base.databinding;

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
import com.garmevo.base.R;

/**
 * Binding for activity_quick_web.
 */
public final class ActivityQuickWebBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose LinearLayout return type matches the cast
   * done in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final ImageView btClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain FrameLayout; this binding holds the container, not anything placed in it
   * later.
   */
  @NonNull
  public final FrameLayout flWebView;

  private ActivityQuickWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll, @NonNull ImageView btBack, @NonNull TextView tvTitle, @NonNull ImageView btMore, @NonNull ImageView btClose, @NonNull ProgressBar progressBar, @NonNull FrameLayout flWebView) {
    this.rootView = rootView;
    this.ll = ll;
    this.btBack = btBack;
    this.tvTitle = tvTitle;
    this.btMore = btMore;
    this.btClose = btClose;
    this.progressBar = progressBar;
    this.flWebView = flWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quick_web, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickWebBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block, so reaching the return means all seven views were
    // found.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.bt_back;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.bt_more;
      ImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fl_web_view;
      FrameLayout flWebView = ViewBindings.findChildViewById(rootView, id);
      if (flWebView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityQuickWebBinding((LinearLayout) rootView, ll, btBack, tvTitle, btMore, btClose, progressBar, flWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
