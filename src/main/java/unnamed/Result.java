/*
 * Holds the outcome of an operation as either a value or an error, with the unused side left null.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class Result<V> {
    @Nullable
    public final V value;
    @Nullable
    public final Throwable error;

    @Nullable
    public Throwable getError() {
        return error;
    }

    public Result(Throwable error) {
        this.error = error;
        this.value = null;
    }

    public Result(V value) {
        this.value = value;
        this.error = null;
    }

    /**
     * Results with equal non-null values are equal, and so are results whose errors have the same
     * toString text, even if the error classes differ. Two results holding null value and null
     * error are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Result)) {
            return false;
        }
        Result<?> result = (Result<?>) o;
        if (getValue() != null && getValue().equals(result.getValue())) {
            return true;
        }
        if (getError() != null && result.getError() != null) {
            return getError().toString().equals(result.getError().toString());
        }
        return false;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError() == null ? null : getError().toString()});
    }
}
