/*
 * Binds the generic search screen: a status-bar spacer, a back icon and title, the search field
 * with clear and search icons, an empty-state text and the result list. inflate inflates the
 * layout unattached and hands the root to bind. bind checks all eight views in field order,
 * creates the binding only when each one exists, and otherwise throws naming the first missing id.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garmevo.imsdk.contact.R;

/**
 * Binding for activity_search: the status-bar spacer, the title bar with its search box, and the result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View with no content; the screen that owns the binding decides its height and colour at
   * run time.
   */
  @NonNull
  public final View vStatus;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView rvData;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull View vStatus,
      @NonNull ImageView ivLeftBack,
      @NonNull TextView tvTitle,
      @NonNull EditText search,
      @NonNull ImageView clearIv,
      @NonNull ImageView searchIv,
      @NonNull TextView emptyTv,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.vStatus = vStatus;
    this.ivLeftBack = ivLeftBack;
    this.tvTitle = tvTitle;
    this.search = search;
    this.clearIv = clearIv;
    this.searchIv = searchIv;
    this.emptyTv = emptyTv;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins it through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so the shared exit after the block always knows which view
    // broke the chain.
    missingId: {
      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The search field's id is simply search; the field keeps that name.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // All eight views exist here. The root must be a LinearLayout for this cast to succeed.
      return new ActivitySearchBinding((LinearLayout) rootView, vStatus, ivLeftBack, tvTitle, search, clearIv, searchIv, emptyTv, rvData);
    }
    // Builds the exception text from the resource name of the failed id, so a missing empty_tv,
    // for example, appears by name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
