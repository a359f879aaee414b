/*
 * Holds one topic's fields as read from JSON. Each property is bound to its snake_case key by
 * @Json and has a default, so a missing key yields zero or an empty string, and @JsonClass asks
 * Moshi for a generated adapter.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicModel(

    @Json(name = "id")
    val id: Int = 0,

    @Json(name = "topic_name")
    val topicName: String = "",

    @Json(name = "short_name")
    val shortName: String = "",

    @Json(name = "intro")
    val intro: String = "",

    @Json(name = "add_time")
    val addTime: String = "",

    @Json(name = "add_timeseconds")
    val addTimeSeconds: Int = 0,

    @Json(name = "topic_cover")
    val topicCover: String = "",

    @Json(name = "book_num")
    val bookNum: Int = 0,

    @Json(name = "read_num")
    val readNum: Int = 0,

    @Json(name = "user_num")
    val userNum: Int = 0
)
