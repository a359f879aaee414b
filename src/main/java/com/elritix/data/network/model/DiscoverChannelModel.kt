/*
 * Holds one channel's id and name, each empty when its JSON key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverChannelModel(
    @Json(name = "channel_id") val channelId: String = "",
    @Json(name = "name") val name: String = "",
)
