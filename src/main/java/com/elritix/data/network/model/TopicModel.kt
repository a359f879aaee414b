package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A topic shown in a store section: its name, text, link, image and pop-up position.
 */
@JsonClass(generateAdapter = true)
data class TopicModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "link")
    val link: String = "",
    @Json(name = "image")
    val image: String = "",
    @Json(name = "pop_position")
    val popPosition: String = ""
)
