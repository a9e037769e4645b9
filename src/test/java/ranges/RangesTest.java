/*
 * Tests integer ranges and progressions from RangesKt: exclusive upper ends, downward stepping,
 * clamping into bounds, equality of empty ranges, and a stepped iterator that stops at its last
 * value.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;
import org.junit.Test;

public class RangesTest {
    /**
     * Drains the iterator with nextInt into a list, leaving the iterator exhausted.
     */
    private static List<Integer> values(IntIterator it) {
        List<Integer> out = new ArrayList<>();
        while (it.hasNext()) {
            out.add(it.nextInt());
        }
        return out;
    }

    @Test
    public void untilRangeExcludesItsEnd() {
        IntRange range = RangesKt.untilRange(2, 5);
        assertEquals(new IntRange(2, 4), range);
        assertEquals("2..4", range.toString());
        assertTrue(range.containsValue(4));
        assertFalse(range.containsValue(5));
        // nothing lies below MIN_VALUE
        assertTrue(RangesKt.untilRange(0, Integer.MIN_VALUE).isEmpty());
    }

    @Test
    public void downToProgressionRunsDownward() {
        assertEquals(Arrays.asList(5, 4, 3, 2, 1), values(RangesKt.downToProgression(5, 1).iterator()));
        assertTrue(RangesKt.downToProgression(1, 5).isEmpty());
    }

    @Test
    public void coerceInIntKeepsValueInBounds() {
        // The arguments are value, min and max: min equal to max pins every value, and min above
        // max throws.
        assertEquals(3, RangesKt.coerceInInt(9, 3, 3));
        assertEquals(3, RangesKt.coerceInInt(1, 3, 7));
        assertEquals(5, RangesKt.coerceInInt(5, 3, 7));
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceInInt(5, 7, 3));
    }

    @Test
    public void emptyRangesAreEqual() {
        // Any start above end is empty, so 5..2 equals the companion's empty range; 1..1 holds one
        // value and does not.
        IntRange empty = new IntRange(5, 2);
        assertEquals(IntRange.Companion.getEmpty(), empty);
        assertEquals(-1, empty.hashCode());
        assertFalse(empty.containsValue(3));
        assertFalse(new IntRange(1, 1).equals(empty));
    }

    @Test
    public void progressionIteratorStopsAtLast() {
        // Start 1, end 7 and step 3 give 1, 4, 7; after the last value, nextInt throws.
        IntProgressionIterator it = new IntProgressionIterator(1, 7, 3);
        assertEquals(Arrays.asList(1, 4, 7), values(it));
        assertThrows(NoSuchElementException.class, it::nextInt);
        assertFalse(new IntProgressionIterator(5, 1, 1).hasNext());
    }
}
