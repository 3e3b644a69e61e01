/*
 * Per-user lock data in one preferences store, each value keyed by a prefix plus the user's uid.
 * Every write and removal passes true, so SPUtils commits it synchronously.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each user's unlock pattern (the cells 0-8 in drawing order), the count of wrong drawings, and
 * the lock state, in the "pattern_lock" store.
 */
public class PatternLockStorage {

    private static SPUtils store() {
        return SPUtils.getInstance("pattern_lock");
    }

    public static List<Integer> getPattern(String userUid) {
        String saved = store().getString("pattern_" + userUid, "");
        List<Integer> pattern = new ArrayList<>();
        if (TextUtils.isEmpty(saved)) {
            return pattern;
        }
        // A pattern of 0, 4, 8 is saved as "0,4,8" and comes back as the same ordered list; an
        // empty saved string gives an empty list.
        for (String cell : saved.split(",")) {
            pattern.add(Integer.valueOf(cell));
        }
        return pattern;
    }

    public static boolean hasPattern(String userUid) {
        return !getPattern(userUid).isEmpty();
    }

    public static void savePattern(String userUid, List<Integer> pattern) {
        store().put("pattern_" + userUid, TextUtils.join(",", pattern), true);
    }

    public static void removePattern(String userUid) {
        store().remove("pattern_" + userUid, true);
    }

    public static int getErrorCount(String userUid) {
        return store().getInt("error_" + userUid, 0);
    }

    /**
     * Reads the current count, 0 when none is stored, and stores it plus one.
     */
    public static void increaseErrorCount(String userUid) {
        store().put("error_" + userUid, getErrorCount(userUid) + 1, true);
    }

    /**
     * Removing the key rather than writing 0 still makes getErrorCount return 0.
     */
    public static void resetErrorCount(String userUid) {
        store().remove("error_" + userUid, true);
    }

    public static void clearLockState(String userUid) {
        store().remove("locked_" + userUid, true);
    }
}
