/*
 * Moshi-serialized pair of a required user and a token defaulting to empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AuthModel(
    @Json(name = "user")
    @JvmField val user: UserModel,
    @Json(name = "token")
    val token: String = ""
)
