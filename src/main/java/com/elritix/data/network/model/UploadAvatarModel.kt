/*
 * Holds an avatar upload response: a numeric code, a desc text and avatar data read from the key
 * data.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadAvatarModel(
    @param:Json(name = "code") val code: Int = 0,
    @param:Json(name = "desc") val desc: String = "",
    @param:Json(name = "data") val avatarUrl: AvatarDataModel? = null
)
