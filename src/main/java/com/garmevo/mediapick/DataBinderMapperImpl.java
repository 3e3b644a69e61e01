/*
 * Every lookup answers "not handled": both getDataBinder overloads return null, getLayoutId
 * returns 0 for any tag and convertBrIdToString returns null for any id.
 */
package com.garmevo.mediapick;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The media-picker module's data-binding mapper: the module has no data-binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * 0 is the value returned for every tag, including null.
   */
  public int getLayoutId(String tag) {
    return 0;
  }

  public String convertBrIdToString(int id) {
    return null;
  }
}
