/*
 * Maps RecommendBookModel to and from a JSON object keyed book_id, book_name and book_cover.
 * fromJson selects each key by index and skips unknown ones. It rejects explicit nulls at once and
 * missing keys after the closing brace. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.common.network.model.ImageModel

class RecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendBookModel>() {
    /**
     * Positions 0 to 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "book_cover")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookName")
    private val imageModelAdapter: JsonAdapter<ImageModel> = moshi.adapter(ImageModel::class.java, emptySet(), "bookCover")

    override fun fromJson(reader: JsonReader): RecommendBookModel {
        var bookId: Int? = null
        var bookName: String? = null
        var bookCover: ImageModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"book_name":"A","book_id":3,"book_cover":{...}} arrives out of order;
            // selectName returns 1, 0 and then 2, and each value lands in its own local.
            when (reader.selectName(options)) {
                0 -> bookId = intAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("bookId", "book_id", reader)

                1 -> bookName = stringAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("bookName", "book_name", reader)

                2 -> bookCover = imageModelAdapter.fromJson(
                    reader,
                ) ?: throw Util.unexpectedNull("bookCover", "book_cover", reader)

                -1 -> {
                    // Unmatched keys return -1, and both the name and the value are consumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any null value would already have thrown in the loop, so a null here can only mean the
        // key never appeared.
        return RecommendBookModel(
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            bookName = bookName ?: throw Util.missingProperty("bookName", "book_name", reader),
            bookCover = bookCover ?: throw Util.missingProperty("bookCover", "book_cover", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecommendBookModel?,
    ) {
        if (value == null) {
            // An absent book can only be written through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_cover")
        imageModelAdapter.toJson(writer, value.bookCover)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecommendBookModel)"
}
