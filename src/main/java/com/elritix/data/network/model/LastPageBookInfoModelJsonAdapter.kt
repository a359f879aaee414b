/*
 * Reads and writes LastPageBookInfoModel, whose four properties are all Int, so a single Int
 * adapter serves every key. fromJson keeps each value in a nullable local until the object ends,
 * then falls back to 0 for keys never seen. toJson always writes all four keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes LastPageBookInfoModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class LastPageBookInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LastPageBookInfoModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "follow_status", "book_id", "is_original_book")

    /**
     * follow_status and is_original_book are taken as plain numbers with no range check, so 2 or
     * -1 pass through unchanged, while JSON true or false fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(LastPageBookInfoModel)"

    override fun fromJson(reader: JsonReader): LastPageBookInfoModel {
        var userId: Int? = null
        var followStatus: Int? = null
        var bookId: Int? = null
        var isOriginalBook: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> followStatus = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followStatus", "follow_status", reader)
                2 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                3 -> isOriginalBook = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOriginalBook", "is_original_book", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"book_id":7,"follow_status":1} gives bookId 7, followStatus 1, userId 0 and
        // isOriginalBook 0.
        return LastPageBookInfoModel(
            userId = userId ?: 0,
            followStatus = followStatus ?: 0,
            bookId = bookId ?: 0,
            isOriginalBook = isOriginalBook ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: LastPageBookInfoModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("follow_status")
        intAdapter.toJson(writer, value.followStatus)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("is_original_book")
        intAdapter.toJson(writer, value.isOriginalBook)
        writer.endObject()
    }
}
