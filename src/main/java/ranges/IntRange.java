/*
 * Closed int range with step 1, built on Kotlin's IntProgression. Every empty range (first > last)
 * compares equal to every other and hashes to -1, and one shared 1..0 instance serves as the empty
 * range through getEmptyRange and Companion.getEmpty.
 */
package ranges;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {

    public static final  Companion Companion = new Companion(null);
    /**
     * 1 > 0, so isEmpty is true for this instance.
     */
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    public static final class Companion {
        /**
         * Public constructor taking a DefaultConstructorMarker; it ignores the marker and
         * delegates to the private no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        private Companion() {
        }
        public final IntRange getEmpty() {
            return IntRange.getEmptyRange();
        }
    }


    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            // When both ranges are empty, the bound check is skipped, so 5..2 equals 1..0.
            if (!this.isEmpty() || !((IntRange) other).isEmpty()) {
                IntRange otherRange = (IntRange) other;
                if (this.getFirst() != otherRange.getFirst() || this.getLast() != otherRange.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        // For 2..5 this gives 31*2+5 = 67; all empty ranges give -1 to match equals.
        return this.isEmpty() ? -1 : (31 * this.getFirst() + this.getLast());
    }


    /**
     * Both ends are inclusive; an empty range has first > last, so no value passes.
     */
    public boolean containsValue(int value) {
        return this.getFirst() <= value && value <= this.getLast();
    }


    @Override
    public boolean isEmpty() {
        return this.getFirst() > this.getLast();
    }

    /**
     * Boxes getLast(); getStartValue does the same for getFirst().
     */
    public Integer getEndValue() {
        return this.getLast();
    }

    public Integer getStartValue() {
        return this.getFirst();
    }

    @Override
    public String toString() {
        // Prints bounds only, so the empty range shows as "1..0".
        return this.getFirst() + ".." + this.getLast();
    }

    public static final IntRange getEmptyRange() {
        return EMPTY;
    }
}
