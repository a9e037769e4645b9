/*
 * Checks that RandomSource's platform source is a ThreadLocalRandomProvider, and that its default
 * source gives more than one distinct int in twenty draws.
 */
package app.random;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import random.ThreadLocalRandomProvider;

public class RandomSourceTest {
    @Test
    public void defaultSourceAnswersFromThePlatformRandom() {
        assertTrue(RandomSource.getPlatformSource() instanceof ThreadLocalRandomProvider);
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            seen.add(RandomSource.defaultSource.nextInt());
        }
        assertTrue(seen.size() > 1);
    }
}
