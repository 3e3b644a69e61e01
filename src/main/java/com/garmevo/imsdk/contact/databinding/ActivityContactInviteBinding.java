/*
 * Gives typed, non-null access to the views of the member-picker layout: the root LinearLayout,
 * the search field, its clear icon, a side view and the list. Callers get an instance from one of
 * the inflate methods, or from bind when they already hold an inflated root. bind checks each
 * required id in turn and throws on the first one it cannot find, so a returned binding always has
 * every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garmevo.imsdk.contact.R;

/**
 * View binding for activity_contact_invite: the member picker's search box with its clear icon, the list and the (hidden) index bar.
 */
public final class ActivityContactInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactSearchEdt;

  @NonNull
  public final ImageView clearIv;

  /**
   * Held as a plain View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View sidebarView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityContactInviteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactSearchEdt,
      @NonNull ImageView clearIv,
      @NonNull View sidebarView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contactSearchEdt = contactSearchEdt;
    this.clearIv = clearIv;
    this.sidebarView = sidebarView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, so the parent is used
    // only for layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInviteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves in id the view that was
    // missing. The checks run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.contact_search_edt;
      EditText contactSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchEdt == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.sidebar_view;
      View sidebarView = ViewBindings.findChildViewById(rootView, id);
      if (sidebarView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContactInviteBinding((LinearLayout) rootView, contactSearchEdt, clearIv, sidebarView, recyclerView);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
