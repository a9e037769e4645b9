package app.random;

import java.util.Random;

/**
 * One Random per thread, made on the thread's first get().
 */
final class RandomHolder extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        // Each thread gets its own unseeded Random, so sequences differ between threads and runs.
        return new Random();
    }
}
