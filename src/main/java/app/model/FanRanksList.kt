/*
 * Holds a BookReward list with a reward count both as an integer and as a string.
 */
package app.model

data class FanRanksList(@JvmField val list: List<BookReward>,
                        val rewardNum: Int,
                        val fuzzyRewardNum: String)
