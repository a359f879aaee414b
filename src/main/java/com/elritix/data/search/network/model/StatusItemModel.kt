/*
 * JSON model of a status that maps the key status to statusId and status_name to statusName.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusItemModel(
    @Json(name = "status") val statusId: Int,
    @Json(name = "status_name") val statusName: String,
)
