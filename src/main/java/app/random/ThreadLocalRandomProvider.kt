/*
 * Supplies random numbers from the calling thread's ThreadLocalRandom, so callers share no
 * generator and need no locking.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.rng.RandomProvider

class ThreadLocalRandomProvider : RandomProvider() {
    override fun nextInt(fromInclusive: Int, toExclusive: Int): Int {
        return ThreadLocalRandom.current().nextInt(fromInclusive, toExclusive)
    }

    override fun random(): Random {
        return ThreadLocalRandom.current()
    }
}
