/*
 * Iterator over start, start+step, … ending at last. It stops only when a value equals last
 * exactly, so last must be reachable from start in whole steps: start 1, last 7, step 3 yields 1,
 * 4, 7.
 */
package ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int last;
    private boolean hasNextFlag;
    private int nextValue;

    public IntProgressionIterator(int start, int last, int step) {
        this.step = step;
        this.last = last;

        // If the step points away from last, for example start 5, last 2, step 1, the iterator
        // starts empty and nextInt throws at once.
        boolean shouldLoop = (step > 0) ? (start <= last) : (start >= last);
        hasNextFlag = shouldLoop;
        nextValue = shouldLoop ? start : last;
    }

    @Override
    public int nextInt() {
        int result = nextValue;
        // Reaching last clears the flag instead of adding the step, so a progression ending at
        // Integer.MAX_VALUE does not overflow.
        if (result == last) {
            if (!hasNextFlag) {
                throw new NoSuchElementException();
            }
            hasNextFlag = false;
        } else {
            nextValue += step;
        }

        return result;
    }

    @Override
    public boolean hasNext() {
        return hasNextFlag;
    }
}
