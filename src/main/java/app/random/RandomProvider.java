package app.random;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    private final RandomHolder randomHolder;

    public RandomProvider() {
        randomHolder = new RandomHolder();
    }

    @Override
    public Random currentRandom() {
        // The cast assumes the holder always contains a Random.
        Object holder = randomHolder.get();
        return (Random) holder;
    }
}
