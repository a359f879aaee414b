/*
 * Holds one ranking from JSON: its type and name, plus the ranked books under the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopRankingModel(
    @Json(name = "type") val type: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "list") val data: List<RankBookModel> = emptyList()
)
