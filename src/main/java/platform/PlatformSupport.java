package platform;

import app.random.RandomSource;
import random.ThreadLocalRandomProvider;

/**
 * What the platform provides; on this JVM the default random is ThreadLocalRandom.
 */
public final class PlatformSupport {
    /**
     * The only instance, since the constructor is private.
     */
    public static final PlatformSupport implementations = new PlatformSupport();

    private PlatformSupport() {
    }

    public RandomSource defaultRandom() {
        // A new provider on every call.
        return new ThreadLocalRandomProvider();
    }
}
