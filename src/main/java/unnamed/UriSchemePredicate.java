package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Tests a Uri against the scheme given at construction by passing both to
 * IntentSanitizer.Builder.n. and, or and negate compose through PredicateHelper.
 */
public final class UriSchemePredicate implements Predicate<Uri> {
    public final String allowedScheme;

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateHelper.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateHelper.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateHelper.or(this, predicate);
    }

    public UriSchemePredicate(String scheme) {
        this.allowedScheme = scheme;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.n(this.allowedScheme, uri);
    }
}
