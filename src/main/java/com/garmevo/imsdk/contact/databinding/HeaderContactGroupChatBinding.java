/*
 * Wraps the group chat header layout, which exposes no child views, only its ConstraintLayout
 * root. inflate inflates detached, optionally adds the root to parent, and passes it to bind,
 * which only checks for null and casts.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garmevo.imsdk.contact.R;

public final class HeaderContactGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HeaderContactGroupChatBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderContactGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with attachToParent true requires a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.header_contact_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderContactGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderContactGroupChatBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure bind reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new HeaderContactGroupChatBinding((ConstraintLayout) rootView);
  }
}
