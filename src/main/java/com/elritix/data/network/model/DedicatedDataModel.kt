/*
 * Payload under the coupon response's "data" key, pairing one required book with one required
 * event.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    @Json(name = "book")
    @JvmField val book: DedicatedBookModel,
    @Json(name = "event")
    @JvmField val event: DedicatedEventModel
)
