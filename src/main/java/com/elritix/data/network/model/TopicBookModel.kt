/*
 * Describes one book as listed in a topic: its identifiers, names, intro texts, counts and a cover
 * image. Most JSON keys differ from the property names; for example, book_intro maps to intro and
 * read_num to readNumber, while wordCount keeps its camel-case key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

/**
 * Every property has a default of 0 or "", except cover, which is nullable and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class TopicBookModel(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "topic_id")
    val topicId: Int = 0,
    @Json(name = "book_id")
    val bookId: Int = 0,
    @Json(name = "topic_book_name")
    val topicBookName: String = "",
    @Json(name = "class_id")
    val classId: Int = 0,
    @Json(name = "book_intro")
    val intro: String = "",
    @Json(name = "book_short_intro")
    val shortIntro: String = "",
    @Json(name = "sequence")
    val sequence: Int = 0,
    @Json(name = "label")
    val label: String = "",
    @Json(name = "book_name")
    val name: String = "",
    @Json(name = "class_name")
    val className: String = "",
    @Json(name = "book_subclass")
    val bookSubclass: String = "",
    @Json(name = "book_status")
    val status: Int = 0,
    @Json(name = "wordCount")
    val wordCount: Int = 0,
    @Json(name = "book_cover")
    val cover: ImageModel? = null,
    @Json(name = "vote_number")
    val voteNumber: Int = 0,
    @Json(name = "read_num")
    val readNumber: Int = 0,
    @Json(name = "user_num")
    val userNum: Int = 0
)
