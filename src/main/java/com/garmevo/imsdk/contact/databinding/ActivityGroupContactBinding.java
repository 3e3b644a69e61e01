/*
 * Binds the group member-selection layout. Its header is an included layout, exposed as a nested
 * HeaderContactsSelectBinding, and below it are a search field with a clear icon and the member
 * list. inflate inflates without attaching and passes the root to bind. bind resolves the header
 * first, wraps it, then checks the other three views, and throws for the first id it cannot find.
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
 * View binding for activity_group_contact: the header (back, title, done), the member search box with its clear icon, and the member list.
 */
public final class ActivityGroupContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View, so callers reach the header's own views through this
   * field.
   */
  @NonNull
  public final HeaderContactsSelectBinding areaActionBar;

  @NonNull
  public final EditText contactSearchEdt;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGroupContactBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderContactsSelectBinding areaActionBar,
      @NonNull EditText contactSearchEdt,
      @NonNull ImageView clearIv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.areaActionBar = areaActionBar;
    this.contactSearchEdt = contactSearchEdt;
    this.clearIv = clearIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent manually after inflation, and only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_action_bar;
      // The header is first found as a plain View under the include's id; a missing include stops
      // the lookups here.
      View areaActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (areaActionBarView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before the later views
      // are checked, so it runs even when one of those later views turns out to be missing.
      HeaderContactsSelectBinding areaActionBar = HeaderContactsSelectBinding.bind(areaActionBarView);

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The outer root, not the header, is cast to LinearLayout and returned from getRoot.
      return new ActivityGroupContactBinding((LinearLayout) rootView, areaActionBar, contactSearchEdt, clearIv, recyclerView);
    }
    // Reached only by a break, with id naming the first view that was not found; its resource name
    // goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
