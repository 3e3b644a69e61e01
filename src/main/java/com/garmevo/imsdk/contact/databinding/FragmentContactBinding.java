/*
 * Abstract data-binding base for fragment_contact, exposing four views as public fields. The
 * concrete subclass is created by the data-binding runtime: inflate and bind go through
 * ViewDataBinding and DataBindingUtil, which choose the implementation for the layout id. Callers
 * use only this type and never construct the subclass themselves.
 */
package com.garmevo.imsdk.contact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.garmevo.imsdk.contact.R;

/**
 * Typed handles to the views of fragment_contact: the title bar, the search box and the contacts list.
 */
public abstract class FragmentContactBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendRoot;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final TextView fragmentContactSearchEdt;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  /**
   * Called only by the subclass, which passes the views it found. _localFieldCount is the number
   * of observed fields; the subclass passes 0 because the layout has none.
   */
  public FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout friendRoot, ImageView titleRightIcon, TextView fragmentContactSearchEdt, RecyclerView fragmentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendRoot = friendRoot;
    this.titleRightIcon = titleRightIcon;
    this.fragmentContactSearchEdt = fragmentContactSearchEdt;
    this.fragmentRecyclerView = fragmentRecyclerView;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates and binds in one step, using the default DataBindingComponent.
    // Unlike the view bindings above, attaching is left to the data-binding runtime.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    // The runtime looks up the binding for the given view and layout id, and the result is cast to
    // this type.
    return (FragmentContactBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_contact);
  }
}
