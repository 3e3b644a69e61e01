package unnamed;

import android.os.Build;
import android.util.ArrayMap;
import android.util.ArraySet;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 集合类创建工厂，优化内存
 */
public abstract class CollectionFactory {

	/**
	 * On M and later the set is an ArraySet; older releases get a plain HashSet.
	 */
	public static <E> Set<E> newSet() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return new ArraySet<E>();
		}
		return new HashSet<E>();
	}

	public static  <K,V> Map<K,V> newMap() {
		return new ArrayMap<>();
	}

	public static  <K, V> Map<K, V> newMapWithCapacity(int size) { return new ArrayMap<>(size); }
}
