/*
 * Groups an author with their books, a book total and a link; only author lacks a default, so JSON
 * must supply it.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
