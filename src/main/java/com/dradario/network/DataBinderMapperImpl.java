/*
 * Supplies data binding lookups backed by lookup tables in its nested classes, and lists one
 * dependency mapper from the data binding base adapters library. Both layoutIds and
 * viewTagRequiredIds start empty, and brNames holds only id 0. So getLayoutId returns 0, and
 * getDataBinder returns null or throws when a view that needs a tag has none.
 */
package com.dradario.network;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray viewTagRequiredIds = new SparseIntArray(0);

  /**
   * Returns a new one-element list each call, so the data binding library can consult the base
   * adapters mapper along with this one.
   */
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The null check comes before the map lookup. A null tag and an unknown tag both give 0, and the
   * null check on the result keeps unboxing away from a missing key.
   */
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    } else {
      Integer tmpVal = LayoutIds.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
  }

  /**
   * SparseArray.get gives null for any id not stored. With the table as built, only id 0 resolves,
   * to "_all".
   */
  public String convertBrIdToString(int id) {
    return BrIds.brNames.get(id);
  }

  /**
   * SparseIntArray.get returns 0 for a layout id it lacks, so the exception is thrown only for an
   * id stored with a positive value whose view has no tag. Every other call returns null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (viewTagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }

  /**
   * Only views[0] is checked for a tag. A null or empty array returns null without any check.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if (views != null && views.length != 0) {
      if (viewTagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    } else {
      return null;
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray(1);

    static {
      // The static block runs once, when BrIds is first used, so brNames holds its single entry
      // before any lookup.
      brNames.put(0, "_all");
    }
  }
}
