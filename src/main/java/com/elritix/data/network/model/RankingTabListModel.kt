/*
 * Wraps the list of ranking tab groups, defaulting to an empty list when "list" is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingTabListModel(
    @Json(name = "list") @JvmField val list: List<RankingTabModel> = emptyList()
)
