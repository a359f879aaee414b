package app.model

/**
 * hasReceived is a val, so a changed state needs copy().
 */
data class VipDailyRewards(
    val reward: String,
    val premiumName: String,
    val hasReceived: Boolean,
    val desc: String
) {
    /** Days of the run before today's reward and the run's length; the exchange screen marks a full run. */
    var prevDays: Int = 0
    var continuousDays: Int = 0

    /** Text the exchange screen shows after the reward is taken, if any. */
    var message: String? = null
}
