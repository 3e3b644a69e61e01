/*
 * Abstract base for the server-complaint fragment's data binding. It declares no views or
 * variables and only forwards its constructor arguments to ViewDataBinding.
 */
package com.garmevo.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Handles for fragment_server_complain.
 */
public abstract class FragmentServerComplainBinding extends ViewDataBinding {

  public FragmentServerComplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
