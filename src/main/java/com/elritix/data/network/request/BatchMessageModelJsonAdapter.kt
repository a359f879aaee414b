package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BatchMessageModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class BatchMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<BatchMessageModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ids")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "ids")

    override fun toString(): String = "GeneratedJsonAdapter(BatchMessageModel)"

    override fun fromJson(reader: JsonReader): BatchMessageModel {
        var ids: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ids = intArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ids", "ids", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BatchMessageModel(
            ids = ids ?: intArrayOf()
        )
    }

    override fun toJson(writer: JsonWriter, value: BatchMessageModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("ids")
        intArrayAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
}
