/*
 * Abstract base for the system-complaint fragment's data binding. It adds no views or variables
 * and only forwards its constructor arguments to ViewDataBinding.
 */
package com.garmevo.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Handles for fragment_system_complain.
 */
public abstract class FragmentSystemComplainBinding extends ViewDataBinding {

  public FragmentSystemComplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
