/*
 * Holds one top-three entry from JSON; @JvmField exposes each property as a plain Java field, and
 * absent keys keep 0 or empty defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RewardTopThreeItemModel(
        @Json(name = "num") @JvmField val num: Int = 0,
        @Json(name = "user_id") @JvmField val userId: Int = 0,
        @Json(name = "avatar_url") @JvmField val avatarUrl: String = "",
        @Json(name = "name") @JvmField val name: String = ""
)
