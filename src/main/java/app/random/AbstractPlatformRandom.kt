package app.random

import kotlin.random.Random

/**
 * A [Random] whose every value comes from a [java.util.Random] supplied by the subclass
 * ([ThreadLocalRandomSource] gives the calling thread's generator).
 */
abstract class AbstractPlatformRandom : Random() {

    abstract val impl: java.util.Random

    /** The upper [bitCount] bits of the next int; 0 when [bitCount] is 0. */
    override fun nextBits(bitCount: Int): Int =
        if (bitCount == 0) 0 else impl.nextInt().ushr(32 - bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)

    override fun nextLong(): Long = impl.nextLong()

    override fun nextBoolean(): Boolean = impl.nextBoolean()

    override fun nextDouble(): Double = impl.nextDouble()

    override fun nextFloat(): Float = impl.nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { impl.nextBytes(it) }
}
