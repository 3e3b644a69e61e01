/*
 * Maps data-binding layout ids to generated binding classes for this module's two complaint
 * fragment layouts. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local constant. The inflated root view's tag is then compared with the expected tag string
 * before the matching binding implementation is constructed. The reverse path, from tag to layout
 * id, goes through InnerLayoutIdLookup, and InnerBrLookup names binding-variable ids.
 * collectDependencies returns four other mappers so that their layouts can be resolved as well.
 */
package com.garmevo.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmevo.base.databinding.FragmentServerComplainBindingImpl;
import com.garmevo.base.databinding.FragmentSystemComplainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class for applications to register DataBinderMapper implementations
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
     * "not a layout of this module".
     */
    private static final int LAYOUT_FRAGMENTSERVERCOMPLAIN = 1;

    private static final int LAYOUT_FRAGMENTSYSTEMCOMPLAIN = 2;

    /**
     * Keys are R.layout resource ids and values are the local constants above; the initial
     * capacity fits the two entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server_complain, LAYOUT_FRAGMENTSERVERCOMPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_complain, LAYOUT_FRAGMENTSYSTEMCOMPLAIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id yields 0 and falls through to return null, for example a
        // layout owned by a dependency module.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag identifies which layout variant was inflated, so a view without one cannot
            // be matched.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTSERVERCOMPLAIN: {
                    // The tag must match exactly, including the _0 suffix; any other tag is
                    // rejected, and the received value appears in the message.
                    if ("layout/fragment_server_complain_0".equals(tag)) {
                        return new FragmentServerComplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_server_complain is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSYSTEMCOMPLAIN: {
                    if ("layout/fragment_system_complain_0".equals(tag)) {
                        return new FragmentSystemComplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_system_complain is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout only the presence of the first view's tag is checked; this overload
        // returns null on every path.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both map to 0, the value that stands for absent.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id returns null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the four mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dradario.network.DataBinderMapperImpl());
        result.add(new com.garmevo.mediapick.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Holds the inverse of INTERNAL_LAYOUT_ID_LOOKUP's keys, mapping each tag string to its
         * R.layout id, for example "layout/fragment_system_complain_0" to
         * R.layout.fragment_system_complain.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/fragment_server_complain_0", R.layout.fragment_server_complain);
            sKeys.put("layout/fragment_system_complain_0", R.layout.fragment_system_complain);
        }
    }
}
