/*
 * Binds the newer member-picker layout: the search field, a LinearLayout wrapping the list of
 * picked members, and two more lists that the owning screen fills. inflate always inflates without
 * attaching and passes the root to bind. bind looks up the five views in a fixed order and returns
 * only when all of them exist; otherwise it throws with the name of the first missing id.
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
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.garmevo.imsdk.contact.R;

/**
 * Binding for activity_contact_invite_new: the picker's search box, the strip of picked members, the sections and the search results.
 */
public final class ActivityContactInviteNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contactSearchEdt;

  /**
   * Typed as LinearLayout in the layout, so it is a container, not a RecyclerView, despite its
   * suffix.
   */
  @NonNull
  public final LinearLayout areaSelectRv;

  @NonNull
  public final RecyclerView rvSelected;

  @NonNull
  public final RecyclerView recList;

  @NonNull
  public final RecyclerView recListSearch;

  private ActivityContactInviteNewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contactSearchEdt,
      @NonNull LinearLayout areaSelectRv,
      @NonNull RecyclerView rvSelected,
      @NonNull RecyclerView recList,
      @NonNull RecyclerView recListSearch) {
    this.rootView = rootView;
    this.contactSearchEdt = contactSearchEdt;
    this.areaSelectRv = areaSelectRv;
    this.rvSelected = rvSelected;
    this.recList = recList;
    this.recListSearch = recListSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInviteNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInviteNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the view is added to
    // it afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_invite_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInviteNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks out with id still set to
    // the view that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.contact_search_edt;
      EditText contactSearchEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactSearchEdt == null) {
        break missingId;
      }

      id = R.id.area_select_rv;
      LinearLayout areaSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (areaSelectRv == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.rec_list;
      RecyclerView recList = ViewBindings.findChildViewById(rootView, id);
      if (recList == null) {
        break missingId;
      }

      id = R.id.rec_list_search;
      RecyclerView recListSearch = ViewBindings.findChildViewById(rootView, id);
      if (recListSearch == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The root is cast to LinearLayout, which the
      // layout's top element must be.
      return new ActivityContactInviteNewBinding((LinearLayout) rootView, contactSearchEdt, areaSelectRv, rvSelected, recList, recListSearch);
    }
    // getResourceName turns the leftover id into a readable name, such as the one for rv_selected
    // when that list is absent, before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
