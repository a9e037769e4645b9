/*
 * Public static front for RangeHelpers, which is package-private. Each method has the same
 * signature and passes its arguments straight through, so callers outside the package reach the
 * helpers through this class.
 */
package ranges;

import kotlin.ranges.IntProgression;

public abstract class RangesKt extends RangeHelpers {

    /**
     * This static method hides the inherited one; the call names RangeHelpers directly, so it
     * reaches the helper and does not recurse.
     */
    public static int maxOfInt(int a, int b) {
        return RangeHelpers.maxOfInt(a, b);
    }

    public static long maxOfLong(long a, long b) {
        return RangeHelpers.maxOfLong(a, b);
    }


    public static int minOfInt(int a, int b) {
        return RangeHelpers.minOfInt(a, b);
    }


    public static long minOfLong(long a, long b) {
        return RangeHelpers.minOfLong(a, b);
    }

    public static int coerceInInt(int value, int minimumValue, int maximumValue) {
        return RangeHelpers.coerceInInt(value, minimumValue, maximumValue);
    }

    public static IntProgression downToProgression(int a, int b) {
        return RangeHelpers.downToProgression(a, b);
    }

    public static IntRange untilRange(int a, int b) {
        return RangeHelpers.untilRange(a, b);
    }
}
