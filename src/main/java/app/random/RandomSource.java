/*
 * An abstract int source. defaultSource is a shared instance whose nextInt forwards to a platform
 * RandomSource. That platform source is fetched once, during class initialization, from
 * PlatformSupport.implementations.defaultRandom(). Default's constructor is private, so code
 * outside RandomSource cannot create more instances of it.
 */
package app.random;

import platform.PlatformSupport;

import java.io.Serializable;

public abstract class RandomSource {
    public static final Default defaultSource = new Default();
    private static final RandomSource platformSource = PlatformSupport.implementations.defaultRandom();

    public static final class Default extends RandomSource implements Serializable {
        private Default() {
        }

        @Override
        public int nextInt() {
            return getPlatformSource().nextInt();
        }
    }

    public static final RandomSource getPlatformSource() {
        return platformSource;
    }

    public abstract int nextInt();
}
