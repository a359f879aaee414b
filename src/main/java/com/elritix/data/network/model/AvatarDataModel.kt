/*
 * Carries one avatar URL read from avatar_url, empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarDataModel(
    @Json(name = "avatar_url")
    @JvmField val avatarUrl: String = ""
)
