/*
 * Converts BookExtensionModel to and from JSON with Moshi's streaming JsonReader and JsonWriter.
 * fromJson walks the object once. It matches each key against options by position and parses the
 * value with one of five adapters built in the constructor and shared by all properties of that
 * type. Parsed values wait in nullable locals until endObject, and only then is the model built,
 * with defaults filling every local still null. toJson writes all thirteen keys in a fixed order
 * under the same names options reads, so fromJson can read its output back key for key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookExtensionModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookExtensionModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookExtensionModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "chapter_id", "chapter_position", "index_position", "chapter_title", "read_time", "favorite", "auto_subscribe", "user_id", "is_give", "badge_text", "badge_color", "first_chapter_id")

    /**
     * This one Int adapter serves bookId, chapterId, chapterPosition, indexPosition and
     * firstChapterId in both directions, not only the property named in the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chapterTitle")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "readTime")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "favorite")

    /**
     * It is looked up with the boxed Int type rather than the primitive one, so user_id can carry
     * null through to the model.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(BookExtensionModel)"

    override fun fromJson(reader: JsonReader): BookExtensionModel {
        // Each local starts null, so after the loop null means the key never appeared. For userId
        // it can also mean the value was JSON null. A key that appears twice is simply assigned
        // again, so the last occurrence wins.
        var bookId: Int? = null
        var chapterId: Int? = null
        var chapterPosition: Int? = null
        var indexPosition: Int? = null
        var chapterTitle: String? = null
        var readTime: Long? = null
        var favorite: Boolean? = null
        var autoSubscribe: Boolean? = null
        var userId: Int? = null
        var isGive: Boolean? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var firstChapterId: Int? = null
        // The reader must sit at the start of an object; any other token makes beginObject throw
        // before a single field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The exception from Util.unexpectedNull names both the Kotlin property and the
                // JSON key, so a failure can be traced to the payload field.
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                2 -> chapterPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterPosition", "chapter_position", reader)
                3 -> indexPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("indexPosition", "index_position", reader)
                4 -> chapterTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                5 -> readTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("readTime", "read_time", reader)
                6 -> favorite = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("favorite", "favorite", reader)
                7 -> autoSubscribe = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("autoSubscribe", "auto_subscribe", reader)
                // There is no null check here: a missing user_id and an explicit null both leave
                // userId null, and the model's Int? accepts it.
                8 -> userId = nullableIntAdapter.fromJson(reader)
                9 -> isGive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isGive", "is_give", reader)
                10 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                11 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                12 -> firstChapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstChapterId", "first_chapter_id", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName has to come first.
                    // skipValue then drops the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"book_id": 7, "favorite": true, "extra": 1} yields bookId 7 and favorite
        // true, with "extra" skipped. userId is null, and every other field gets 0, 0L, false or
        // "".
        return BookExtensionModel(
            bookId = bookId ?: 0,
            chapterId = chapterId ?: 0,
            chapterPosition = chapterPosition ?: 0,
            indexPosition = indexPosition ?: 0,
            chapterTitle = chapterTitle ?: "",
            readTime = readTime ?: 0L,
            favorite = favorite ?: false,
            autoSubscribe = autoSubscribe ?: false,
            userId = userId,
            isGive = isGive ?: false,
            badgeText = badgeText ?: "",
            badgeColor = badgeColor ?: "",
            firstChapterId = firstChapterId ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: BookExtensionModel?) {
        // Only a non-null model can be written; null makes requireNotNull throw
        // IllegalArgumentException with the message shown.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_position")
        intAdapter.toJson(writer, value.chapterPosition)
        writer.name("index_position")
        intAdapter.toJson(writer, value.indexPosition)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)
        writer.name("read_time")
        longAdapter.toJson(writer, value.readTime)
        writer.name("favorite")
        booleanAdapter.toJson(writer, value.favorite)
        writer.name("auto_subscribe")
        booleanAdapter.toJson(writer, value.autoSubscribe)
        writer.name("user_id")
        // userId goes through the boxed adapter, so a null id is handed to that adapter rather
        // than unboxed.
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("is_give")
        booleanAdapter.toJson(writer, value.isGive)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("first_chapter_id")
        intAdapter.toJson(writer, value.firstChapterId)
        writer.endObject()
    }
}
