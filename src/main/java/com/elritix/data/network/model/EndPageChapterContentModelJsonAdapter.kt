/*
 * Maps the keys id, title and content of one chapter object onto EndPageChapterContentModel and
 * back, with JSON "id" becoming chapterId. fromJson holds each value in a nullable local until the
 * object closes, then fills unseen ones with defaults. When EndPageBookModelJsonAdapter reads its
 * chapters list, Moshi uses this adapter for each element.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes EndPageChapterContentModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class EndPageChapterContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<EndPageChapterContentModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "content")

    /**
     * Used only for chapterId; title and content share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "chapterId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(EndPageChapterContentModel)"

    override fun fromJson(reader: JsonReader): EndPageChapterContentModel {
        var chapterId: Int? = null
        var title: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> chapterId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("chapterId", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // An empty string is accepted unchanged; only null is rejected.
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":12,"title":"One"} gives chapterId 12, title "One" and content "".
        return EndPageChapterContentModel(
            chapterId = chapterId ?: 0,
            title = title ?: "",
            content = content ?: ""
        )
    }

    /**
     * content is a var on the model, so the value written is whatever it holds at call time, which
     * need not be what was read.
     */
    override fun toJson(writer: JsonWriter, value: EndPageChapterContentModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
