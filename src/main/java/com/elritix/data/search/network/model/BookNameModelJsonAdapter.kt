package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookNameModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookNameModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")

    override fun toString(): String = "GeneratedJsonAdapter(BookNameModel)"

    override fun fromJson(reader: JsonReader): BookNameModel {
        var bookId: Int? = null
        var bookName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                1 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookNameModel(
            bookId = bookId ?: 0,
            bookName = bookName ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: BookNameModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.endObject()
    }
}
