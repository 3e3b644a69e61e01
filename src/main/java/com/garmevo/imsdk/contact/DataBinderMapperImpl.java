/*
 * Lets the data-binding runtime turn this module's four contact layouts into their generated
 * binding classes. A static table pairs each layout's root tag string with its layout id.
 * getDataBinder checks the id against that table, then the view's tag, and builds the matching
 * binding. getLayoutId does the reverse lookup from a tag to an id.
 */
package com.garmevo.imsdk.contact;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmevo.imsdk.contact.databinding.FragmentContactBindingImpl;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabFriendBindingImpl;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabGroupBindingImpl;
import com.garmevo.imsdk.contact.databinding.FragmentContactTabSubsetBindingImpl;
import com.garmevo.imsdk.contact.R;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the tags the layouts carry on their root view, of the form "layout/<name>_0"; values
   * are the layout resource ids.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    LAYOUT_IDS.put("layout/fragment_contact_0", R.layout.fragment_contact);
    LAYOUT_IDS.put("layout/fragment_contact_tab_friend_0", R.layout.fragment_contact_tab_friend);
    LAYOUT_IDS.put("layout/fragment_contact_tab_group_0", R.layout.fragment_contact_tab_group);
    LAYOUT_IDS.put("layout/fragment_contact_tab_subset_0", R.layout.fragment_contact_tab_subset);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout outside this table gets null rather than an exception.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    // For a layout listed here, a tag is required, so an untagged root fails loudly instead of
    // binding the wrong views.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_contact) {
      // The tag must match this layout exactly; any other tag, even one from a sibling layout in
      // this module, throws below.
      if ("layout/fragment_contact_0".equals(tag)) {
        return new FragmentContactBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_contact_tab_friend) {
      if ("layout/fragment_contact_tab_friend_0".equals(tag)) {
        return new FragmentContactTabFriendBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_contact_tab_friend is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_contact_tab_group) {
      if ("layout/fragment_contact_tab_group_0".equals(tag)) {
        return new FragmentContactTabGroupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_contact_tab_group is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_contact_tab_subset) {
      if ("layout/fragment_contact_tab_subset_0".equals(tag)) {
        return new FragmentContactTabSubsetBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_contact_tab_subset is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null; otherwise only the first view is bound, through the
    // single-view method.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // For example, "layout/fragment_contact_tab_group_0" gives
    // R.layout.fragment_contact_tab_group; a null or unknown tag gives 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
