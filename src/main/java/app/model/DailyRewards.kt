package app.model

/**
 * Reward is held as text, so arithmetic needs parsing first.
 */
data class DailyRewards(
    val reward: String,            // Reward amount as a string
    val premiumName: String        // Name of the premium
)
