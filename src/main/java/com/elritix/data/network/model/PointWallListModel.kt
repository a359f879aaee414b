/*
 * Wraps PositionModel entries from the JSON key "position_list", empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointWallListModel(
    @Json(name = "position_list")
    val positionList: List<PositionModel> = listOf()
)
