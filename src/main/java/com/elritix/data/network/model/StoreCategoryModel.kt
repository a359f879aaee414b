/*
 * Describes a store category with a name, an id, a cover image URL and an integer type, each
 * defaulting to empty or zero.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreCategoryModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "target_class_id")
    val id: String = "",
    @Json(name = "image_url")
    val cover: String = "",
    @Json(name = "class_type")
    val type: Int = 0
)
