package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Tests a Uri against the scheme given at construction by passing both to
 * IntentSanitizer.Builder.n. and, or and negate are Predicate's own.
 */
public final class UriSchemePredicate implements Predicate<Uri> {
    public final String allowedScheme;

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public UriSchemePredicate(String scheme) {
        this.allowedScheme = scheme;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Uri uri) {
        return IntentSanitizer.Builder.n(this.allowedScheme, uri);
    }
}
