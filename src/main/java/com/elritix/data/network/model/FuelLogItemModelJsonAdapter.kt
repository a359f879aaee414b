/*
 * Reads and writes FuelLogItemModel from objects with the keys dateline, premium and status, where
 * dateline maps to the property date. fromJson collects each value as its name arrives, then
 * defaults the unseen ones once the object closes. toJson writes all three keys in options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FuelLogItemModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class FuelLogItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<FuelLogItemModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateline", "premium", "status")

    /**
     * Shared by date and premium. dateline is read as an Int, so a number beyond 2147483647 or
     * with a fraction fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(FuelLogItemModel)"

    override fun fromJson(reader: JsonReader): FuelLogItemModel {
        var date: Int? = null
        var premium: Int? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "dateline", reader)
                1 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                // status is a string, so a JSON number here is kept in string form: {"status":2}
                // gives "2".
                2 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the value as well keeps the next selectName on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"dateline":100,"premium":5} gives date 100, premium 5 and status "".
        return FuelLogItemModel(
            date = date ?: 0,
            premium = premium ?: 0,
            status = status ?: ""
        )
    }

    /**
     * Writes date back under "dateline", the same key fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: FuelLogItemModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("dateline")
        intAdapter.toJson(writer, value.date)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
