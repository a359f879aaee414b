package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's fan ranking: the rewards list and the total (exact and rounded for display).
 */
@JsonClass(generateAdapter = true)
data class FanRanksListModel(
    @Json(name = "list")
    val list: List<BookRewardModel> = listOf(),
    @Json(name = "reward_num")
    val rewardNum: Int = 0,
    @Json(name = "fuzzy_reward_num")
    val fuzzyRewardNum: String = ""
)
