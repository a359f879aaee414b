/*
 * Converts ChapterAuthorWordModel to and from JSON using Moshi's streaming reader and writer.
 * fromJson maps four keys by their position in options onto the model, renaming id to chapterId
 * and chapter_note to authorWord. It builds the model after endObject with 0 or "" for any key
 * that never appeared. toJson writes the same four keys in that order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChapterAuthorWordModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class ChapterAuthorWordModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterAuthorWordModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "author_name", "author_avatar", "chapter_note")

    /**
     * This one is used only for chapterId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authorName")

    override fun toString(): String = "GeneratedJsonAdapter(ChapterAuthorWordModel)"

    override fun fromJson(reader: JsonReader): ChapterAuthorWordModel {
        // Each local stays null until its key is seen; a repeated key overwrites, so the last one
        // counts.
        var chapterId: Int? = null
        var authorName: String? = null
        var authorAvatar: String? = null
        var authorWord: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key is plain id, read into chapterId.
                0 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "id", reader)
                1 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "author_name", reader)
                2 -> authorAvatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorAvatar", "author_avatar", reader)
                // chapter_note is the JSON key behind authorWord.
                3 -> authorWord = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorWord", "chapter_note", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Because selectName leaves an unmatched name unread, skipName runs before
                    // skipValue drops its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"id": 42, "chapter_note": "hi"} gives chapterId 42 and authorWord "hi",
        // with authorName and authorAvatar both "".
        return ChapterAuthorWordModel(
            chapterId = chapterId ?: 0,
            authorName = authorName ?: "",
            authorAvatar = authorAvatar ?: "",
            authorWord = authorWord ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterAuthorWordModel?) {
        // Writing null is refused: requireNotNull throws IllegalArgumentException with the message
        // shown.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("author_name")
        stringAdapter.toJson(writer, value.authorName)
        writer.name("author_avatar")
        stringAdapter.toJson(writer, value.authorAvatar)
        writer.name("chapter_note")
        stringAdapter.toJson(writer, value.authorWord)
        writer.endObject()
    }
}
