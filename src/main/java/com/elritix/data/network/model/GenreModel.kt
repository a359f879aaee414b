/*
 * Holds one genre entry; every property has a default, so keys missing from the JSON become empty
 * strings or 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenreModel(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "target_class_id")
    val targetClassId: String = "",
    @Json(name = "class_type")
    val classType: Int = 0,
    @Json(name = "image_url")
    val imageUrl: String = ""
)
