/*
 * Describes one selected item read from JSON: its type, book id, description, title, cover string
 * with width and height, subclass name, ad type and link, read and like counts, and an optional
 * ImageModel cover. Every property has a default, so absent keys still yield a value; only
 * book_cover may be null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class SelectedModel(
  @Json(name = "type") val type: String = "",
  @Json(name = "book_id") val bookId: String = "",
  @Json(name = "desc") val desc: String = "",
  @Json(name = "title") val title: String = "",
  @Json(name = "section_type") val sectionType: Int = 1,
  @Json(name = "cover") val cover: String = "",
  @Json(name = "width") val width: Int = 1,
  @Json(name = "height") val height: Int = 1,
  @Json(name = "subclass_name") val subclassName: String = "",
  @Json(name = "ad_type") val adType: String = "",
  @Json(name = "ad_link") val adLink: String = "",
  @Json(name = "read_num") val readNum: Int = 1,
  @Json(name = "like") val like: Int = 29_250,
  @Json(name = "book_cover") val bookCover: ImageModel? = null
)
