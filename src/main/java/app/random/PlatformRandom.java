package app.random;

import java.util.Random;

/**
 * A RandomSource that draws from the java.util.Random its subclass supplies.
 */
public abstract class PlatformRandom extends RandomSource {
    /**
     * Called on every draw; nothing is cached here.
     */
    public abstract Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }
}
