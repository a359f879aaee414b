/*
 * Maps RankingSelectModel to and from a JSON object with "data_type", "rank_id" and "rank_title".
 * The class has no default values, so fromJson needs no mask or reflective constructor. It
 * collects each key into a nullable local, checks after the object closes that all three were
 * seen, and then calls the constructor directly. toJson writes the three keys in declaration
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RankingSelectModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankingSelectModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("data_type", "rank_id", "rank_title" ))

    /**
     * One Int adapter serves both data_type and rank_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "dataType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rankTitle")

    public override fun fromJson(reader: JsonReader): RankingSelectModel {
        var int0: Int? = null
        var int1: Int? = null
        var string2: String? = null
        reader.beginObject()
        // If a key repeats, each read overwrites the local, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull here. A key that never appears is caught
                // after the loop by missingProperty instead.
                0 -> int0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType", "data_type",
                        reader)
                1 -> int1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankId", "rank_id",
                        reader)
                2 -> string2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankTitle",
                        "rank_title", reader)
            }
        }
        reader.endObject()
        // Checked in the order dataType, rankId, rankTitle, so an object missing both rank_id and
        // rank_title reports rank_id.
        if (int0 == null) {
            throw Util.missingProperty("dataType", "data_type", reader)
        }
        if (int1 == null) {
            throw Util.missingProperty("rankId", "rank_id", reader)
        }
        if (string2 == null) {
            throw Util.missingProperty("rankTitle", "rank_title", reader)
        }
        // All three locals are non-null past the checks, so the plain constructor is always used.
        return RankingSelectModel(
                dataType = int0.toInt(),
                rankId = int1.toInt(),
                rankTitle = string2
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RankingSelectModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data_type")
        intAdapter.toJson(writer, value_.dataType)
        writer.name("rank_id")
        intAdapter.toJson(writer, value_.rankId)
        writer.name("rank_title")
        stringAdapter.toJson(writer, value_.rankTitle)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RankingSelectModel)"
}
