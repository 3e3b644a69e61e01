/*
 * Binds the views of the activity_change_avatar layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id, wraps the included
 * action bar in its own ActionBarBinding, and returns a binding only when every view is found. If
 * any view is missing, it throws a NullPointerException naming the resource that was not found.
 */
package com.garmevo.im.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.base.databinding.ActionBarBinding;
import com.garmevo.base.view.custom.LoadingView;
import com.garmevo.im.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityChangeAvatarBinding implements ViewBinding {
  /**
   * Holds the layout root, which bind obtains by casting the root view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeAvatar;

  @NonNull
  public final ActionBarBinding flActionBar;

  @NonNull
  public final CircleImageView groupInfoAvatar;

  @NonNull
  public final CircleImageView groupInfoAvatarLoading;

  @NonNull
  public final LoadingView progress;

  private ActivityChangeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeAvatar, @NonNull ActionBarBinding flActionBar,
      @NonNull CircleImageView groupInfoAvatar, @NonNull CircleImageView groupInfoAvatarLoading,
      @NonNull LoadingView progress) {
    this.rootView = rootView;
    this.changeAvatar = changeAvatar;
    this.flActionBar = flActionBar;
    this.groupInfoAvatar = groupInfoAvatar;
    this.groupInfoAvatarLoading = groupInfoAvatarLoading;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching and is then added by hand. With attachToParent
   * true, parent must not be null or addView fails.
   */
  @NonNull
  public static ActivityChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: id is set before each lookup, so a break leaves id holding the resource of
    // the first missing view for the error message after the block.
    missingId: {
      id = R.id.change_avatar;
      AppCompatTextView changeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatar == null) {
        break missingId;
      }

      id = R.id.fl_action_bar;
      View flActionBar = ViewBindings.findChildViewById(rootView, id);
      if (flActionBar == null) {
        break missingId;
      }
      // The included bar gets its own binding, so its child views are looked up and checked inside
      // ActionBarBinding.bind.
      ActionBarBinding binding_flActionBar = ActionBarBinding.bind(flActionBar);

      id = R.id.group_info_avatar;
      CircleImageView groupInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoAvatar == null) {
        break missingId;
      }

      id = R.id.group_info_avatar_loading;
      CircleImageView groupInfoAvatarLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoAvatarLoading == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new ActivityChangeAvatarBinding((ConstraintLayout) rootView, changeAvatar,
          binding_flActionBar, groupInfoAvatar, groupInfoAvatarLoading, progress);
    }
    // getResourceName turns the numeric id into its full resource name, so the message points to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
