/*
 * Converts AuthorModel to and from a JSON object keyed by the snake_case names the model declares.
 * fromJson reads keys in any order into nullable locals, then builds the model with defaults for
 * any key it never saw. toJson writes all five keys in a fixed order. The String and Int adapters
 * are fetched once from Moshi at construction and reused on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorModel>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("author_avatar", "author_name",
      "user_id", "fans_number", "author_home_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorAvatar")

  /**
   * Shared by userId and fansNumber, just as stringAdapter serves all three String properties.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  override fun fromJson(reader: JsonReader): AuthorModel {
    var authorAvatar: String? = null
    var authorName: String? = null
    var userId: Int? = null
    var fansNumber: Int? = null
    var authorHomeLink: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null throws instead of falling back to the default, and a
        // repeated key keeps its last value.
        0 -> authorAvatar = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorAvatar", "author_avatar", reader)

        1 -> authorName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorName", "author_name", reader)

        2 -> userId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "user_id", reader)

        3 -> fansNumber = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fansNumber", "fans_number", reader)

        4 -> authorHomeLink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorHomeLink", "author_home_link",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys take defaults here, so {"user_id": 7} yields empty strings, userId 7 and
    // fansNumber 0.
    return AuthorModel(
        authorAvatar = authorAvatar ?: "",
        authorName = authorName ?: "",
        userId = userId ?: 0,
        fansNumber = fansNumber ?: 0,
        authorHomeLink = authorHomeLink ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthorModel?) {
    // A null model throws IllegalArgumentException rather than being written as JSON null.
    requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("author_avatar")
    stringAdapter.toJson(writer, value.authorAvatar)
    writer.name("author_name")
    stringAdapter.toJson(writer, value.authorName)
    writer.name("user_id")
    intAdapter.toJson(writer, value.userId)
    writer.name("fans_number")
    intAdapter.toJson(writer, value.fansNumber)
    writer.name("author_home_link")
    stringAdapter.toJson(writer, value.authorHomeLink)
    writer.endObject()
  }

  /**
   * Capacity 40 fits the 33-character label built here.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AuthorModel").append(')')
  }
}
