/*
 * Holds four strings, each defaulting to empty; smsCode and nickName are sent under the lowercase
 * keys smscode and nickname.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RegisterModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "password") val password: String = "",
    @Json(name = "smscode") val smsCode: String = "",
    @Json(name = "nickname") val nickName: String = ""
)
