/*
 * Converts DedicatedDataModel to and from a JSON object holding a "book" object and an "event"
 * object. Each is delegated to the adapter Moshi supplies for its type. fromJson skips other keys,
 * rejects nulls and requires both fields, and toJson writes book and then event.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DedicatedDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DedicatedDataModel>() {
    /**
     * Index 0 is book and index 1 is event, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("book", "event")
    private val dedicatedBookModelAdapter: JsonAdapter<DedicatedBookModel> =
        moshi.adapter(DedicatedBookModel::class.java, emptySet(), "book")
    private val dedicatedEventModelAdapter: JsonAdapter<DedicatedEventModel> =
        moshi.adapter(DedicatedEventModel::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): DedicatedDataModel? {
        var book: DedicatedBookModel? = null
        var event: DedicatedEventModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated book or event key replaces the object parsed earlier, so only the
                // last one is kept.
                0 -> {
                    book = dedicatedBookModelAdapter.fromJson(reader)
                    if (book == null) {
                        throw Util.unexpectedNull("book", "book", reader)
                    }
                }
                1 -> {
                    event = dedicatedEventModelAdapter.fromJson(reader)
                    if (event == null) {
                        throw Util.unexpectedNull("event", "event", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Book is checked before event, so when both are missing the error names book.
        return if (book == null) {
            throw Util.missingProperty("book", "book", reader)
        } else if (event == null) {
            throw Util.missingProperty("event", "event", reader)
        } else {
            DedicatedDataModel(book, event)
        }
    }

    override fun toJson(writer: JsonWriter, value: DedicatedDataModel?) {
        // A non-null value is required. Nested objects are written by the same delegate adapters
        // used for reading, so the output keys match those fromJson accepts.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("book")
            dedicatedBookModelAdapter.toJson(writer, value.book)
            writer.name("event")
            dedicatedEventModelAdapter.toJson(writer, value.event)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DedicatedDataModel)"
    }
}
