/*
 * Holds a list of reward items, a reward count and a text form of it; each field has a default for
 * absent JSON keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardTopThreeModel(
    @Json(name = "list")
    @JvmField val list: List<RewardTopThreeItemModel> = emptyList(),

    @Json(name = "reward_num")
    @JvmField val rewardNum: Int = 0,

    @Json(name = "fuzzy_reward_num")
    @JvmField val fuzzyRewardNum: String = ""
)
