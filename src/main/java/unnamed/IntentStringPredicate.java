/*
 * Wraps the IntentSanitizer.Builder check e as a String predicate.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentStringPredicate implements Predicate<String> {
    @Override public final boolean test(String name) {
        return IntentSanitizer.Builder.e(name);
    }
}
