package app.model

/**
 * The user's wallet after an unlock: coins, premium and dedicated premium, and gold and cash
 * totals and remainders.
 */
data class Balance(
    val coin: Int,
    val premium: Int,
    val dedicatedPremium: Int,
    val goldTotal: Int,
    val goldRemain: Int,
    val cashTotal: Int,
    val cashRemain: Int
)
