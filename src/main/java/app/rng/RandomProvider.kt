package app.rng

import java.util.Random

/**
 * A source of random numbers: an int in [fromInclusive, toExclusive) and the Random behind it.
 */
abstract class RandomProvider {
    abstract fun nextInt(fromInclusive: Int, toExclusive: Int): Int

    abstract fun random(): Random
}
