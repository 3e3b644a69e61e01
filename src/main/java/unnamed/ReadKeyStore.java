/*
 * Stores string sets in the SPUtils preferences file named by prefsName, one set per name under
 * the key name + "_" + readKeysSuffix. removeReadKey reads the set, drops the key and writes the
 * set back.
 */
package unnamed;

import com.blankj.utilcode.util.SPUtils;

import java.util.HashSet;
import java.util.Set;

public class ReadKeyStore {
    public static String readKeysSuffix = "readKeys";
    public static String prefsName = "contact";

    public static Set<String> getReadKeys(String name) {
        return SPUtils.getInstance(prefsName).getStringSet(keyFor(name), new HashSet<>());
    }

    public static void setReadKeys(String name, Set<String> keys) {
        // Writes an empty set first, then the given set, under the same key.
        SPUtils.getInstance(prefsName).put(keyFor(name), new HashSet<>());
        SPUtils.getInstance(prefsName).put(keyFor(name), keys);
    }

    public static String keyFor(String name) {
        return name + "_" + readKeysSuffix;
    }

    public static void removeReadKey(String name, String key) {
        Set<String> readKeys = getReadKeys(name);
        // Writes back only when the key was present, so removing an absent key leaves storage
        // untouched.
        if (readKeys.contains(key)) {
            readKeys.remove(key);
            setReadKeys(name, readKeys);
        }
    }
}
