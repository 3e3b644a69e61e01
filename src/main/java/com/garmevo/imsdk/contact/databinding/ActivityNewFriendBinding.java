/*
 * Binds the friend-applications screen: a SmartRefreshLayout wrapping the list of applications.
 * Callers inflate through inflate, or wrap an existing root through bind, which finds both views
 * or throws with the missing id's name.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garmevo.imsdk.contact.R;

/**
 * Binding for activity_new_friend: the refreshable list of friend applications.
 */
public final class ActivityNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The refresh container. The owning screen hooks its pull-to-refresh callbacks to reload the
   * list in rvContactNewFriend.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView rvContactNewFriend;

  private ActivityNewFriendBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srlRefresh,
      @NonNull RecyclerView rvContactNewFriend) {
    this.rootView = rootView;
    this.srlRefresh = srlRefresh;
    this.rvContactNewFriend = rvContactNewFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent fixed to false and attached afterwards only when
    // the caller asks, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // The refresh layout is checked before the list, so if both are missing the message names
    // srl_refresh.
    missingId: {
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_contact_new_friend;
      RecyclerView rvContactNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (rvContactNewFriend == null) {
        break missingId;
      }

      return new ActivityNewFriendBinding((LinearLayout) rootView, srlRefresh, rvContactNewFriend);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the text of the
    // thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
