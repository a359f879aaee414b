/*
 * Holds a reward and a premium name, both empty by default. @JvmField exposes them as plain Java
 * fields rather than getters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyRewardsModel(
    @Json(name = "reward") @JvmField val reward: String = "",
    @Json(name = "premium_name") @JvmField val premiumName: String = ""
)
