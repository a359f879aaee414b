/*
 * Converts DedicatedEventModel to and from a JSON object with the keys event_id, prize_id and
 * prize_value, each carried as an Int through a single Moshi Int adapter. fromJson reads the keys
 * in any order into local nullable holders and skips unknown keys. It builds the model only once
 * the object is closed, so a key that is missing is reported only after the whole object has been
 * read. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class DedicatedEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DedicatedEventModel>() {
    /**
     * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson
     * must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "prize_id", "prize_value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventId")

    override fun fromJson(reader: JsonReader): DedicatedEventModel {
        var eventId: Int? = null
        var prizeId: Int? = null
        var prizeValue: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails with unexpectedNull, which is a different error from the
                // missingProperty thrown below when the key never appears.
                0 -> eventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventId", "event_id", reader)
                1 -> prizeId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prizeId", "prize_id", reader)
                2 -> prizeValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("prizeValue", "prize_value", reader)
                -1 -> {
                    // Keys not in options come back as -1, and the key and its value are both
                    // consumed so the loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties are required; the first one still null after endObject throws
        // missingProperty.
        return DedicatedEventModel(
            eventId = eventId ?: throw JsonUtil.missingProperty("eventId", "event_id", reader),
            prizeId = prizeId ?: throw JsonUtil.missingProperty("prizeId", "prize_id", reader),
            prizeValue = prizeValue ?: throw JsonUtil.missingProperty("prizeValue", "prize_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DedicatedEventModel?) {
        if (value == null) {
            // A null value is rejected here; nullSafe() on this adapter writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_id")
        intAdapter.toJson(writer, value.eventId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prize_value")
        intAdapter.toJson(writer, value.prizeValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DedicatedEventModel)"
}
