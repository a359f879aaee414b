package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids of the welfare rewards to receive.
 */
@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    @Json(name = "id")
    val ids: IntArray? = null
)
