/*
 * Binds the activity_member_single_select layout and exposes its search field, clear icon and list
 * as final references. inflate creates the tree and hands it to bind. bind resolves the three IDs
 * in order and throws a NullPointerException naming the first one missing. A constructed binding
 * therefore holds all three views under a LinearLayout root.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.garmevo.im.readpack.R;

/**
 * View binding for activity_member_single_select: the member search box with its clear icon and the member list.
 */
public final class ActivityMemberSingleSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText memberSearchEdt;

  /**
   * Only a reference is bound; wiring it to the search field is left to the caller.
   */
  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMemberSingleSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText memberSearchEdt, @NonNull ImageView clearIv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.memberSearchEdt = memberSearchEdt;
    this.clearIv = clearIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated without attaching so that bind gets the layout root; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivityMemberSingleSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the search field, then the clear icon, then the list; if several are missing, the
   * error names the first in that order.
   */
  @NonNull
  public static ActivityMemberSingleSelectBinding bind(@NonNull View rootView) {
    // Holds the ID last tried. For example, when clear_iv is the first absent view, the message is
    // built from R.id.clear_iv.
    int id;
    missingId: {
      id = R.id.member_search_edt;
      // findChildViewById looks below the root only, never at the root itself.
      EditText memberSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (memberSearchEdt == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMemberSingleSelectBinding((LinearLayout) rootView, memberSearchEdt, clearIv, recyclerView);
    }
    // Converts the ID to package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
