/*
 * Holds one genre entry: a numeric id, image and name strings, and a sort value, each with a
 * default for absent keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    @Json(name = "group_id")
    @JvmField val groupId: Int = 0,
    @Json(name = "group_img")
    @JvmField val groupImg: String = "",
    @Json(name = "group_name")
    @JvmField val groupName: String = "",
    @Json(name = "sort")
    @JvmField val sort: Int = 0
)
