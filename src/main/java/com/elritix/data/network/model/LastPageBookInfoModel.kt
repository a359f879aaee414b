package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the last page of a book needs: the user, whether they follow its updates (1) and whether it
 * is an original book (1).
 */
@JsonClass(generateAdapter = true)
data class LastPageBookInfoModel(
    @Json(name = "user_id")
    val userId: Int = 0,
    @Json(name = "follow_status")
    val followStatus: Int = 0,
    @Json(name = "book_id")
    @JvmField val bookId: Int = 0,
    @Json(name = "is_original_book")
    val isOriginalBook: Int = 0
)
