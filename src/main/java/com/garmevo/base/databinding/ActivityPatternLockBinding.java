/*
 * Gives typed references to the pattern-lock screen's views, so callers skip their own lookups.
 * Both inflate overloads end in bind, which finds the logo, title, locker view and cancel text
 * among the root's descendants in that order. It then either builds the binding or throws for the
 * first view it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.base.R;
import com.garmevo.base.view.custom.lockview.PatternLockerView;

/**
 * Binding for activity_pattern_lock.
 */
public final class ActivityPatternLockBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the given root to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView patternLockLogo;

  @NonNull
  public final TextView patternLockTitle;

  @NonNull
  public final PatternLockerView lockerView;

  @NonNull
  public final TextView cancelTv;

  private ActivityPatternLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView patternLockLogo, @NonNull TextView patternLockTitle, @NonNull PatternLockerView lockerView, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.patternLockLogo = patternLockLogo;
    this.patternLockTitle = patternLockTitle;
    this.lockerView = lockerView;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can derive layout params from
    // it without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_pattern_lock, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, so callers asking to attach must
      // supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLockBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view not found.
    int id;
    missingId: {
      id = R.id.pattern_lock_logo;
      ImageView patternLockLogo = ViewBindings.findChildViewById(rootView, id);
      if (patternLockLogo == null) {
        break missingId;
      }

      id = R.id.pattern_lock_title;
      TextView patternLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (patternLockTitle == null) {
        break missingId;
      }

      id = R.id.locker_view;
      PatternLockerView lockerView = ViewBindings.findChildViewById(rootView, id);
      if (lockerView == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      return new ActivityPatternLockBinding((LinearLayout) rootView, patternLockLogo, patternLockTitle, lockerView, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
