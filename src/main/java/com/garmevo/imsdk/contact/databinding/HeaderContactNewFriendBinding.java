/*
 * Wraps the new friend header row: a ConstraintLayout with a label TextView and a count TextView.
 * Both inflate overloads end in bind, which looks the two views up in order and either builds the
 * binding or throws naming the first id not found. inflate(inflater) inflates with no parent and
 * never attaches.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garmevo.imsdk.contact.R;

public final class HeaderContactNewFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContactTopItemNewFriend;

  @NonNull
  public final TextView tvContactTopItemNewFriendNum;

  private HeaderContactNewFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContactTopItemNewFriend, @NonNull TextView tvContactTopItemNewFriendNum) {
    this.rootView = rootView;
    this.tvContactTopItemNewFriend = tvContactTopItemNewFriend;
    this.tvContactTopItemNewFriendNum = tvContactTopItemNewFriendNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContactNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps one path into bind; attachToParent true needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.header_contact_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContactNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContactNewFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      // Order matters for the message: when both views are missing, the label's id is reported,
      // because the block exits at the first failure.
      id = R.id.tv_contact_top_item_new_friend;
      TextView tvContactTopItemNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTopItemNewFriend == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the code after the block report which view
      // failed.
      id = R.id.tv_contact_top_item_new_friend_num;
      TextView tvContactTopItemNewFriendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTopItemNewFriendNum == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a ConstraintLayout for the cast.
      return new HeaderContactNewFriendBinding((ConstraintLayout) rootView,
          tvContactTopItemNewFriend, tvContactTopItemNewFriendNum);
    }
    // If only the count view is missing, the message names
    // "com.garmevo.imsdk.contact:id/tv_contact_top_item_new_friend_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
