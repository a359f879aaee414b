package app.model

/**
 * hasReceived is a val, so a changed state needs copy().
 */
data class VipDailyRewards(
    val reward: String,
    val premiumName: String,
    val hasReceived: Boolean,
    val desc: String
)
