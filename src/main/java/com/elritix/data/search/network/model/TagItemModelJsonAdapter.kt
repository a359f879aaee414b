/*
 * Converts TagItemModel to and from a JSON object with the keys tag_name and book_num, both
 * required. Values go into nullable locals. An explicit null throws immediately, while a key
 * missing from the whole object throws after endObject, with tagName checked before bookNum. Other
 * keys are skipped, and toJson writes tag_name and then book_num.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    /**
     * This order sets the case numbers in fromJson: 0 is tag_name and 1 is book_num.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "book_num")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(),
            "bookNum"
        )

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("TagItemModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TagItemModel {
        var tagName: String? = null
        var bookNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If tag_name repeats, the later value replaces the earlier one.
                0 -> tagName =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tagName", "tag_name", reader
                    )
                1 -> bookNum =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "bookNum", "book_num", reader
                    )
                -1 -> {
                    // Unmatched keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"book_num":5} throws for tagName even though bookNum was read.
        return TagItemModel(
            tagName = tagName ?: throw missingProperty("tagName", "tag_name", reader),
            bookNum = bookNum ?: throw missingProperty("bookNum", "book_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagItemModel?) {
        // Null values throw; nullSafe() is needed to write JSON null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.endObject()
    }
}
