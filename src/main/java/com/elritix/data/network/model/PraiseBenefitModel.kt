/*
 * Maps the is_receive JSON field; when the key is absent it defaults to 1, not 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PraiseBenefitModel(
    @Json(name = "is_receive")
    val isReceive: Int = 1
)
