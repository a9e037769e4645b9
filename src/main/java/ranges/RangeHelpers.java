/*
 * Package-private static helpers for ranges: max and min for int and long, clamping into bounds,
 * and building downward and half-open ranges.
 */
package ranges;

import kotlin.ranges.IntProgression;

abstract class RangeHelpers {
    public static int maxOfInt(int a, int b) {
        // On a tie a is returned; the other max and min helpers do the same.
        return a < b ? b : a;
    }

    public static long maxOfLong(long a, long b) {
        return a < b ? b : a;
    }

    public static int minOfInt(int a, int b) {
        return a > b ? b : a;
    }

    public static long minOfLong(long a, long b) {
        return a > b ? b : a;
    }

    public static int coerceInInt(int value, int minimumValue, int maximumValue) {
        // An empty bound pair throws before any clamping. Otherwise coerceInInt(15, 0, 10) returns
        // 10 and coerceInInt(-3, 0, 10) returns 0.
        if (minimumValue > maximumValue) throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        if (value < minimumValue) return minimumValue;
        if (value > maximumValue) return maximumValue;
        return value;
    }

    public static IntProgression downToProgression(int a, int b) {
        IntProgression.Companion companion = IntProgression.Companion;
        // Step -1 from a down to b; when a < b the progression is empty.
        return companion.fromClosedRange(a, b, -1);
    }

    public static IntRange untilRange(int a, int b) {
        // With b equal to Integer.MIN_VALUE, b - 1 would wrap to MAX_VALUE, so the shared empty
        // range is returned instead. Otherwise untilRange(0, 3) gives 0..2.
        if (b <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEmpty();
        }
        return new IntRange(a, b - 1);
    }
}
