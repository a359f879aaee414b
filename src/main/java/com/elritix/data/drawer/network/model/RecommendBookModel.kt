/*
 * One recommended book with id, name and cover image, all required; Moshi serializes it through
 * RecommendBookModelJsonAdapter.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class RecommendBookModel(
    @Json(name = "book_id") val bookId: Int,
    @Json(name = "book_name") val bookName: String,
    @Json(name = "book_cover") val bookCover: ImageModel,
)
