/*
 * Binds the account-search screen: the input field with delete and search icons, two status text
 * views, the result list, and a row showing the user's own id and code image. The inflate
 * overloads inflate the layout and hand its root to bind. bind resolves nine child views in
 * declaration order and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException that names the first missing id. Which views are shown or hidden at run
 * time is decided by the screen that uses these fields, not here.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garmevo.imsdk.contact.R;

/**
 * Binding for activity_contact_search_friend: the account search box, the result list and the own-code row.
 */
public final class ActivityContactSearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactSearchFriendEdt;

  /**
   * The delete icon next to the input field. The binding only exposes it; the screen that owns the
   * binding wires its behaviour.
   */
  @NonNull
  public final ImageView contactSearchFriendDeleteIv;

  @NonNull
  public final ImageView searchIv;

  /**
   * The two text views are held as separate fields, so the screen can show each of these states on
   * its own.
   */
  @NonNull
  public final TextView contactSearchFriendUserIsMeTv;

  @NonNull
  public final TextView contactSearchFriendUserNotExistTv;

  @NonNull
  public final RecyclerView contactSearchFriendRv;

  /**
   * The container around tvUserId and imgCode. Changing the visibility of this field affects the
   * whole row.
   */
  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final ImageView imgCode;

  private ActivityContactSearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactSearchFriendEdt,
      @NonNull ImageView contactSearchFriendDeleteIv,
      @NonNull ImageView searchIv,
      @NonNull TextView contactSearchFriendUserIsMeTv,
      @NonNull TextView contactSearchFriendUserNotExistTv,
      @NonNull RecyclerView contactSearchFriendRv,
      @NonNull LinearLayout llCode,
      @NonNull TextView tvUserId,
      @NonNull ImageView imgCode) {
    this.rootView = rootView;
    this.contactSearchFriendEdt = contactSearchFriendEdt;
    this.contactSearchFriendDeleteIv = contactSearchFriendDeleteIv;
    this.searchIv = searchIv;
    this.contactSearchFriendUserIsMeTv = contactSearchFriendUserIsMeTv;
    this.contactSearchFriendUserNotExistTv = contactSearchFriendUserNotExistTv;
    this.contactSearchFriendRv = contactSearchFriendRv;
    this.llCode = llCode;
    this.tvUserId = tvUserId;
    this.imgCode = imgCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactSearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactSearchFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only for layout params; addView is called afterwards, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_search_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactSearchFriendBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields. For example, if both the search icon and the list
    // were missing, only search_iv would be reported, because its check runs first and breaks out
    // of the block.
    missingId: {
      id = R.id.contact_search_friend_edt;
      EditText contactSearchFriendEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchFriendEdt == null) {
        break missingId;
      }

      id = R.id.contact_search_friend_delete_iv;
      ImageView contactSearchFriendDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchFriendDeleteIv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.contact_search_friend_user_is_me_tv;
      TextView contactSearchFriendUserIsMeTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchFriendUserIsMeTv == null) {
        break missingId;
      }

      id = R.id.contact_search_friend_user_not_exist_tv;
      TextView contactSearchFriendUserNotExistTv = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchFriendUserNotExistTv == null) {
        break missingId;
      }

      id = R.id.contact_search_friend_rv;
      RecyclerView contactSearchFriendRv = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchFriendRv == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      // All nine views were found. The root must be a LinearLayout, or this cast throws.
      return new ActivityContactSearchFriendBinding((LinearLayout) rootView, contactSearchFriendEdt, contactSearchFriendDeleteIv, searchIv, contactSearchFriendUserIsMeTv, contactSearchFriendUserNotExistTv, contactSearchFriendRv, llCode, tvUserId, imgCode);
    }
    // Runs only after a break. id holds the last id tried, which is the one that was not found,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
