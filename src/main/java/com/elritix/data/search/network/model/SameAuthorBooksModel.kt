/*
 * Holds one author with that author's books, a total count and an app link, as read from JSON;
 * only author lacks a default and must appear.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.AuthorModel
import com.elritix.data.network.model.BookModel

@JsonClass(generateAdapter = true)
data class SameAuthorBooksModel(
    @Json(name = "author")
    val author: AuthorModel,
    @Json(name = "books")
    val books: List<BookModel> = emptyList(),
    @Json(name = "books_total")
    val total: Int = 0,
    @Json(name = "app_link")
    val link: String = ""
)
