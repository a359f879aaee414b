/*
 * Holds a deep link and an open flag, which default to empty and false when the JSON omits them.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderWelfareModel(
    @Json(name = "deep_link")
    val deepLink: String = "",
    @Json(name = "is_open")
    val isOpen: Boolean = false
)
