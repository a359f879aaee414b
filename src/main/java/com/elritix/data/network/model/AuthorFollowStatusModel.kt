/*
 * Moshi-serialized data class pairing a required author with a follow flag defaulting to false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorFollowStatusModel(
    @Json(name = "author")
    val author: AuthorModel,
    @Json(name = "followStatus")
    val followStatus: Boolean = false
)
