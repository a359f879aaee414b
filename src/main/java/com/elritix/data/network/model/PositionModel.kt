package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param list: point wall list
 */
@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "list") val list: List<PointWallModel> = emptyList(),
    @Json(name = "position") val position: Int = 0
)
