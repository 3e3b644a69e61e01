/* Stand-in for MMKV (com.tencent.mmkv), whose work is native code that can't load here: only the members the app calls, handing on to SharedPreferences. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A key-value store by id, kept in the SharedPreferences file "mmkv_<id>", with the values read
 * so far held in memory. It is its own editor: each put is written at once.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    private static final Map<String, MMKV> INSTANCES = new ConcurrentHashMap<>();
    private static Context sContext;

    private final SharedPreferences preferences;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Must run once (at application start) before any instance is made; returns the storage root. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return INSTANCES.computeIfAbsent(mmapID,
                id -> new MMKV(sContext.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE)));
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public boolean encode(String key, String value) {
        return putString(key, value).commit();
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        return getString(key, defaultValue);
    }

    /** Forgets the values held in memory (they are read from storage again). */
    public void clearMemoryCache() {
        memory.clear();
    }

    /** Removes every key. */
    public void clearAll() {
        memory.clear();
        preferences.edit().clear().commit();
    }

    /**
     * Returns every stored entry here, whereas MMKV's getAll throws UnsupportedOperationException
     * and points to allKeys.
     */
    @Override
    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        Object cached = memory.get(key);
        if (cached instanceof String) {
            return (String) cached;
        }
        String value = preferences.getString(key, null);
        if (value == null) {
            return defValue;
        }
        memory.put(key, value);
        return value;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return memory.containsKey(key) || preferences.contains(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public Editor putString(String key, @Nullable String value) {
        if (value == null) {
            return remove(key);
        }
        memory.put(key, value);
        preferences.edit().putString(key, value).commit();
        return this;
    }

    @Override
    public Editor putStringSet(String key, @Nullable Set<String> values) {
        preferences.edit().putStringSet(key, values).commit();
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        preferences.edit().putLong(key, value).commit();
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
        return this;
    }

    @Override
    public Editor remove(String key) {
        memory.remove(key);
        preferences.edit().remove(key).commit();
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    /** Every put is already written; true. */
    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
