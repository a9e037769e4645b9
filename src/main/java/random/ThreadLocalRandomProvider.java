/*
 * PlatformRandom whose getImpl returns ThreadLocalRandom.current(), the generator of the calling
 * thread, so the returned Random belongs to that thread.
 */
package random;

import app.random.PlatformRandom;
import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider  extends PlatformRandom{
    @Override
    public Random getImpl() {
        Random current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
