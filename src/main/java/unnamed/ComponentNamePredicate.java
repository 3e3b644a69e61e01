/*
 * Adapts a static check from IntentSanitizer.Builder into a Predicate over ComponentName values.
 * The combinators simply keep the interface defaults.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate {
    public ComponentNamePredicate() {
    }

    @Override
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override
    public final boolean test(Object componentName) {
        // A non-ComponentName argument throws ClassCastException here.
        return IntentSanitizer.Builder.o((ComponentName) componentName);
    }

    @Override
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }
}
