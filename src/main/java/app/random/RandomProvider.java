/*
 * Gives PlatformRandom a java.util.Random drawn from a RandomHolder created for each instance.
 * getImpl casts whatever the holder returns to Random.
 */
package app.random;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    private final RandomHolder randomHolder;

    public RandomProvider() {
        randomHolder = new RandomHolder();
    }

    @Override
    public Random getImpl() {
        Object holder = randomHolder.get();
        return (Random) holder;
    }
}
