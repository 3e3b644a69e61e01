/*
 * Helpers for doubles: a finiteness test, a clamp to zero that rejects NaN, and extraction of the
 * significand from the raw bits.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class DoubleUtils {

    public static boolean isNormalValue(double n) {
        // Math.getExponent gives 1024 only for NaN and infinities, so this is true for every
        // finite value, subnormals included.
        return Math.getExponent(n) <= 1023;
    }

    public static double clampToNonNegative(double n){
        Preconditions.checkArgument(!Double.isNaN(n));
        return Math.max(n, 0.0D);
    }

    public static long toSignificand(double n) {
        Preconditions.checkArgument(isNormalValue(n), "not a normal value");
        int exponent = Math.getExponent(n);
        long bits = Double.doubleToRawLongBits(n);
        long significand = bits & 4503599627370495L;
        return exponent == -1023 ? significand << 1 : significand | 4503599627370496L;
    }
}
