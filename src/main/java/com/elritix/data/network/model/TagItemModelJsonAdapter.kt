/*
 * Converts TagItemModel to and from JSON with Moshi, using a string adapter for tag_name and an
 * int adapter for book_num. The model declares no defaults, so fromJson needs no bit mask or
 * reflection. It collects both values and calls the constructor directly, and it fails if either
 * value is null or absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class TagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemModel>() {
    /**
     * selectName yields 0 for tag_name and 1 for book_num, in this order, and -1 for any other
     * key, which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "book_num")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookNum")

    override fun toString(): String = "GeneratedJsonAdapter(TagItemModel)"

    override fun fromJson(reader: JsonReader): TagItemModel {
        var tagName: String? = null
        var bookNum: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here rather than treated as missing; a
                    // repeated key keeps its last value.
                    tagName = stringAdapter.fromJson(reader)
                    if (tagName == null) {
                        throw Util.unexpectedNull("tagName", "tag_name", reader)
                    }
                }
                1 -> {
                    bookNum = intAdapter.fromJson(reader)
                    if (bookNum == null) {
                        throw Util.unexpectedNull("bookNum", "book_num", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Absence is checked only after the whole object has been consumed, and the error names
        // the first missing property, tagName before bookNum.
        if (tagName == null) {
            throw Util.missingProperty("tagName", "tag_name", reader)
        }
        if (bookNum == null) {
            throw Util.missingProperty("bookNum", "book_num", reader)
        }
        return TagItemModel(
                tagName,
                bookNum
        )
    }


    /**
     * Writes tag_name and then book_num. A null value throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: TagItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("book_num")
        intAdapter.toJson(writer, value.bookNum)
        writer.endObject()
    }
}
