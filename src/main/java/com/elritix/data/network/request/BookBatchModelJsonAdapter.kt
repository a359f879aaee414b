package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookBatchModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookBatchModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookBatchModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_ids")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "bookIds")

    override fun toString(): String = "GeneratedJsonAdapter(BookBatchModel)"

    override fun fromJson(reader: JsonReader): BookBatchModel {
        var bookIds: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookIds = listOfIntAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookIds", "book_ids", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookBatchModel(
            bookIds = bookIds ?: listOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: BookBatchModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_ids")
        listOfIntAdapter.toJson(writer, value.bookIds)
        writer.endObject()
    }
}
