package app.random

import java.util.concurrent.ThreadLocalRandom

/**
 * [kotlin.random.Random] that wraps a [ThreadLocalRandom] from [java.util.concurrent]. This class cannot be constructed
 * manually, instead delegating the apis to the [ThreadLocalRandom.current()].
 */
public class ThreadLocalRandomSource internal constructor() : AbstractPlatformRandom() {

    /**
     * Every override fetches the calling thread's generator, so no state is shared between
     * threads.
     */
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long) = ThreadLocalRandom.current().nextLong(from, until)

    /**
     * Fetched on each access rather than cached, so a reused instance still follows the current
     * thread.
     */
    override val impl: java.util.Random get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
