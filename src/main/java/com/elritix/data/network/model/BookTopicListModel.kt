/*
 * Pairs optional topic data with its book list; missing keys fall back to null and an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicListModel(

    @Json(name = "topic_info")
    val bookSelection: BookTopicModel? = null,

    @Json(name = "book_list")
    val bookList: List<TopicBookModel> = emptyList()
)
