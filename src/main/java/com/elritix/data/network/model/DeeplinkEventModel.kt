/*
 * Holds one deep-link event read from JSON. Each property has a default, so any of the five keys
 * may be absent from the JSON object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkEventModel(
    @Json(name = "event_image") val eventImage: String = "",
    @Json(name = "event_name") val eventName: String = "",
    @Json(name = "event_type") val eventType: Int = 0,
    @Json(name = "ndl_event_id") val ndlEventId: Int = 0,
    @Json(name = "receive_status") val receiveStatus: Int = 0
)
