/*
 * Error body mapped from JSON keys "code" and "desc", and absent keys default to ERROR_UNKNOWN and
 * "".
 */
package com.elritix.common.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(@Json(name = "code") val code: Int = ResolvedErrorException.ERROR_UNKNOWN,
    @Json(name = "desc") val desc: String = "")
