/*
 * Maps FreeExchangeModel to and from a JSON object holding three integers under the snake_case
 * keys book_id, event_id and free_type. Every key is required. An explicit null throws as soon as
 * it is read. A missing key throws only after the whole object has been consumed. No defaults or
 * reflection are involved.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class FreeExchangeModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeExchangeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "event_id",
        "free_type"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "bookId"
    )

    override fun fromJson(reader: JsonReader): FreeExchangeModel? {
        var bookId: Int? = null
        var eventId: Int? = null
        var freeType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Values go into nullable locals, so a key that is never read stays null and can
                // be told apart from one that was read.
                0 -> bookId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                1 -> eventId = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("eventId", "event_id", reader)
                2 -> freeType = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("freeType", "free_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in parameter order. For example, with both bookId and freeType
        // missing, the error names bookId.
        return FreeExchangeModel(
            bookId = bookId
                ?: throw JsonUtil.missingProperty("bookId", "book_id", reader),
            eventId = eventId
                ?: throw JsonUtil.missingProperty("eventId", "event_id", reader),
            freeType = freeType
                ?: throw JsonUtil.missingProperty("freeType", "free_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, freeExchangeModel: FreeExchangeModel?) {
        if (freeExchangeModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, but fromJson accepts them in any order.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, freeExchangeModel.bookId)
        writer.name("event_id")
        intAdapter.toJson(writer, freeExchangeModel.eventId)
        writer.name("free_type")
        intAdapter.toJson(writer, freeExchangeModel.freeType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("FreeExchangeModel").append(')')
        }
    }
}
