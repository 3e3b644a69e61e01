/*
 * Declares typed fields for the tab strip and the pager of fragment_envelope_group. Its static
 * entry points inflate or bind that layout through the data binding library, which returns the
 * concrete binding for that layout id.
 */
package com.garmevo.im.readpack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.garmevo.im.readpack.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the views of fragment_envelope_group: the kind tabs and their pages.
 */
public abstract class FragmentEnvelopeGroupBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout envelopeTypeTab;

  @NonNull
  public final ViewPager2 envelopeVp;

  /**
   * Subclasses pass the views they located; _localFieldCount is the number of observed fields the
   * binding tracks.
   */
  public FragmentEnvelopeGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout envelopeTypeTab, ViewPager2 envelopeVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.envelopeTypeTab = envelopeTypeTab;
    this.envelopeVp = envelopeVp;
  }

  @NonNull
  public static FragmentEnvelopeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvelopeGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal does the inflating and the optional attaching itself, using the default
    // binding component.
    return ViewDataBinding.<FragmentEnvelopeGroupBinding>inflateInternal(inflater, R.layout.fragment_envelope_group, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEnvelopeGroupBinding bind(@NonNull View view) {
    // Looks up the binding for the given view under this layout id and casts it to this type.
    return (FragmentEnvelopeGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_envelope_group);
  }
}
