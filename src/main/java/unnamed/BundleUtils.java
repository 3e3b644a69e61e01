/*
 * Converts between Bundleable objects and Bundles, element by element, for SparseArray and list
 * containers, and points a Bundle's class loader at this class's loader. Each to-method calls
 * toBundle on every element, and each from-method hands every Bundle to the given Creator, so a
 * round trip is only as faithful as that Creator's reading of what toBundle wrote.
 */
package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Utility methods for {@link Bundle Bundles}.
 */
public final class BundleUtils {

    public static <T extends Bundleable> SparseArray<T> fromBundleSparseArray(Bundleable.Creator<T> fromBundleFunction,
                                                                              SparseArray<Bundle> bundles) {
        // Keys are copied unchanged, so the result has the same keys as the input; walking by
        // index with keyAt and valueAt visits entries in ascending key order.
        SparseArray<T> objects = new SparseArray<>(bundles.size());
        for (int i = 0; i < bundles.size(); i++) {
            objects.put(bundles.keyAt(i), fromBundleFunction.fromBundle(bundles.valueAt(i)));
        }
        return objects;
    }

    public static <T extends Bundleable> SparseArray<Bundle> toBundleSparseArray(SparseArray<T> objects) {
        SparseArray<Bundle> bundles = new SparseArray<>(objects.size());
        for (int i = 0; i < objects.size(); i++) {
            bundles.put(objects.keyAt(i), objects.valueAt(i).toBundle());
        }
        return bundles;
    }

    public static <T extends Bundleable> ArrayList<Bundle> toBundleArrayList(Collection<T> objects) {
        // The list is presized to the collection size, and its order follows the collection's
        // iterator.
        ArrayList<Bundle> bundles = new ArrayList<>(objects.size());
        for (T object : objects) {
            bundles.add(object.toBundle());
        }
        return bundles;
    }

    public static <T extends Bundleable> ImmutableList<T> fromBundleList(Bundleable.Creator<T> fromBundleFunction,
                                                                         List<Bundle> bundles) {
        ImmutableList.Builder<T> objects = ImmutableList.builder();
        for (int i = 0; i < bundles.size(); i++) {
            // A null element fails here in checkNotNull before it reaches the Creator, so a single
            // null aborts the whole conversion.
            objects.add(fromBundleFunction.fromBundle(Assertions.checkNotNull(bundles.get(i))));
        }
        return objects.build();
    }

    /**
     * If bundle is non-null, sets its class loader to the class loader of this class.
     */
    public static void setDefaultClassLoader(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(Util.castNonNull(BundleUtils.class.getClassLoader()));
        }
    }

}
