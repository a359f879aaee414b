/*
 * Holds top reward entries with the total reward count, both numeric and fuzzy.
 */
package app.model

data class RewardTopThree(
    val list: List<RewardTopThreeItem>,
    val rewardNum: Int,
    val fuzzyRewardNum: String
)
