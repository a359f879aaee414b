package model

/** How many chapters the user has unlocked of the most allowed: used of max. */
class UnlockLimit(@JvmField val used: Int, @JvmField val max: Int)
