/*
 * Converts one shelf sync book entry between a JSON object and BookShelfSyncBookModel. fromJson
 * reads each known key into a nullable local and skips unknown keys. It builds the model only
 * after the object closes, filling in any absent key with zero. toJson writes all four keys in a
 * fixed order. The two value adapters are shared: one Int adapter serves tid and top, and one
 * Float adapter serves order and order_file.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookShelfSyncBookModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookShelfSyncBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookShelfSyncBookModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "order", "order_file", "top")

    /**
     * Made once per adapter and reused for both Int properties, although it is requested under the
     * name tid.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tid")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(BookShelfSyncBookModel)"

    /**
     * A key that appears twice overwrites its earlier value, so the last one wins; for example
     * {"tid":3,"tid":7} yields tid 7.
     */
    override fun fromJson(reader: JsonReader): BookShelfSyncBookModel {
        var tid: Int? = null
        var order: Float? = null
        var orderFile: Float? = null
        var top: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tid = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tid", "tid", reader)
                1 -> order = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> orderFile = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderFile", "order_file", reader)
                3 -> top = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("top", "top", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"order":2.5} gives tid 0, order 2.5, orderFile 0 and top 0.
        return BookShelfSyncBookModel(
            tid = tid ?: 0,
            order = order ?: 0f,
            orderFile = orderFile ?: 0f,
            top = top ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: BookShelfSyncBookModel?) {
        // Writing a null model throws IllegalArgumentException here, before any JSON is emitted.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("tid")
        intAdapter.toJson(writer, value.tid)
        writer.name("order")
        floatAdapter.toJson(writer, value.order)
        writer.name("order_file")
        floatAdapter.toJson(writer, value.orderFile)
        writer.name("top")
        intAdapter.toJson(writer, value.top)
        writer.endObject()
    }
}
