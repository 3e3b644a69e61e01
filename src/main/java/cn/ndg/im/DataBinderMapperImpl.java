/*
 * Turns this module's three data-binding layout ids into binding objects, and turns layout tags
 * back into ids. A static table maps each expected root tag to its layout id. getDataBinder first
 * checks that the id is in that table, then requires the root view's tag to equal exactly the tag
 * paired with that id before it builds the matching binding. getLayoutId is the reverse lookup.
 * The array overload uses only the first view.
 */
package cn.ndg.im;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ndg.im.databinding.FragmentConversationBindingImpl;
import cn.ndg.im.databinding.FragmentDiscoveryBindingImpl;
import cn.ndg.im.databinding.FragmentMeBindingImpl;
import bold.client.app.R;

import java.util.HashMap;

/**
 * Maps this module's data-binding layouts to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Filled once in the static block and only read after that; keys are the exact strings a root
   * view's tag must equal, and values are layout ids.
   */
  private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

  static {
    LAYOUT_IDS.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
    LAYOUT_IDS.put("layout/fragment_discovery_0", R.layout.fragment_discovery);
    LAYOUT_IDS.put("layout/fragment_me_0", R.layout.fragment_me);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // containsValue scans the three values; an id this mapper does not own returns null here
    // rather than reaching the tag check.
    if (!LAYOUT_IDS.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    // A missing tag fails before any id branch is tried, so a null tag never yields a binding.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each branch needs both the id and the tag. For example, a view tagged "layout/fragment_me_0"
    // passed with the fragment_conversation id throws IllegalArgumentException instead of building
    // the wrong binding.
    if (layoutId == R.layout.fragment_conversation) {
      if ("layout/fragment_conversation_0".equals(tag)) {
        return new FragmentConversationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_discovery) {
      if ("layout/fragment_discovery_0".equals(tag)) {
        return new FragmentDiscoveryBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_me) {
      if ("layout/fragment_me_0".equals(tag)) {
        return new FragmentMeBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
    }
    // This is reached only if the table gains an id that has no branch above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null, and any views after index 0 are ignored.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A tag that is not in the table gives 0. For example, "layout/fragment_me_0" gives
    // R.layout.fragment_me, while an unlisted tag gives 0.
    Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
