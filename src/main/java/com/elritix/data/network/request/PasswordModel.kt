/*
 * Two strings default to empty and a nullable smsCode defaults to null; they are serialized as
 * mobile, password and smscode.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PasswordModel(
    @Json(name = "mobile")
    val mobile: String = "",

    @Json(name = "password")
    val password: String = "",

    @Json(name = "smscode")
    val smsCode: String? = null
)
