/*
 * Describes a tab entry read from JSON; every property has an empty or zero default, and
 * event_type is exposed as actType.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ActTabModel(
    @Json(name = "type")
    public val type: String = "",
    @Json(name = "event_type")
    public val actType: String = "",
    @Json(name = "name")
    public val name: String = "",
    @Json(name = "start_time")
    public val startTime: Long = 0L,
    @Json(name = "end_time")
    public val endTime: Long = 0L,
)
