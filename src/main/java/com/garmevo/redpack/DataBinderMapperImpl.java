/*
 * getDataBinder checks that the layout id is one of the two it knows, then checks that the view's
 * tag matches that layout before building its binding. getLayoutId maps a tag back to its layout
 * id through the same table, and the array overload only forwards the first view.
 */
package com.garmevo.redpack;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.FragmentEnvelopeGroupBindingImpl;
import com.garmevo.im.readpack.databinding.FragmentEnvelopePrivateBindingImpl;

import java.util.HashMap;

/**
 * Maps the wallet module's data-binding layouts (the red-packet send fragments) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Tag string to layout id, filled once in the static block; it is read by both getLayoutId and
   * getDataBinder.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    LAYOUT_IDS.put("layout/fragment_envelope_group_0", R.layout.fragment_envelope_group);
    LAYOUT_IDS.put("layout/fragment_envelope_private_0", R.layout.fragment_envelope_private);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not among the map's values gets null, so layouts from elsewhere are left
    // unhandled here.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only two ids pass the check above, so anything that is not the group layout falls through to
    // the private-layout branch.
    if (layoutId == R.layout.fragment_envelope_group) {
      if ("layout/fragment_envelope_group_0".equals(tag)) {
        return new FragmentEnvelopeGroupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_envelope_group is invalid. Received: " + tag);
    }
    if ("layout/fragment_envelope_private_0".equals(tag)) {
      return new FragmentEnvelopePrivateBindingImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for fragment_envelope_private is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; otherwise only views[0] is checked and bound.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag skips the map, and an unknown tag finds nothing; both yield 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"); any other id returns null.
    return localId == 0 ? "_all" : null;
  }
}
