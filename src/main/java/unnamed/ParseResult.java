/*
 * Parses a hex or decimal number from a substring, starting at index i and stopping before i2. It
 * returns the value and the index just past the last digit, or null when no digit is read or the
 * range is exceeded.
 */
package unnamed;

public class ParseResult {
    public long value;
    public int endIndex;

    public ParseResult(long value, int endIndex) {
        this.value = value;
        this.endIndex = endIndex;
    }

    public int intValue() {
        // This truncates to int, so a hex result of 0xFFFFFFFF becomes -1.
        return (int) this.value;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    public static ParseResult parseHex(String str, int i, int i2) {
        if (i >= i2) {
            return null;
        }
        long total = 0;
        int i3 = i;
        while (i3 < i2) {
            int charAt = str.charAt(i3);
            if (charAt < 48 || charAt > 57) {
                if (charAt >= 65 && charAt <= 70) {
                    charAt = (charAt - 65) + 10;
                } else if (charAt < 97 || charAt > 102) {
                    // Parsing stops at the first non-hex character. For "1aZ" over 0..3 the value
                    // is 26 and the end index is 2.
                    break;
                } else {
                    charAt = (charAt - 97) + 10;
                }
            } else {
                charAt -= 48;
            }
            total = (total * 16) + ((long) charAt);
            // Values above the unsigned 32-bit maximum return null instead of a partial result.
            if (total > 4294967295L) {
                return null;
            } else {
                i3++;
            }
        }
        if (i3 == i) {
            return null;
        }
        return new ParseResult(total, i3);
    }

    public static ParseResult parseDecimal(String str, int i, int i2, boolean allowSign) {
        boolean negative;
        if (i >= i2) {
            return null;
        }
        char charAt = str.charAt(i);
        if (!allowSign || !(charAt == '+' || charAt == '-')) {
            negative = false;
        } else {
            negative = charAt == '-';
            // The sign consumes one character, and i moves past it, so a lone "-" reads no digits
            // and returns null.
            i++;
        }
        long total = 0;
        int i3 = i;
        while (i3 < i2) {
            charAt = str.charAt(i3);
            if (charAt < '0' || charAt > '9') {
                break;
            } else if (negative) {
                // Negative values are built by subtraction, so -2147483648 fits without first
                // overflowing the positive limit. For "-12x" the total goes -1, then -12, and the
                // end index is 3.
                total = (total * 10) - (((long) charAt) - 48);
                if (total < -2147483648L) {
                    return null;
                }
            } else {
                total = (total * 10) + ((long) (charAt - 48));
                if (total > 2147483647L) {
                    return null;
                }
            }
            i3++;
        }
        if (i3 == i) {
            return null;
        }
        return new ParseResult(total, i3);
    }
}
