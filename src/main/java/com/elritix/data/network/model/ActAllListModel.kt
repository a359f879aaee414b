/*
 * Wraps the list under data and the integer next_id, which default to an empty list and 0 when
 * their keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActAllListModel(
    @Json(name = "data")
    val list: List<ActAllModel> = emptyList(),

    @Json(name = "next_id")
    val nextId: Int = 0,
)
