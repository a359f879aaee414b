/*
 * Maps "status" to isBound and "token" to token, each falling back to its declared default when
 * the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "status")
    @JvmField val isBound: Boolean = false,
    @Json(name = "token")
    @JvmField val token: String = "",
)
