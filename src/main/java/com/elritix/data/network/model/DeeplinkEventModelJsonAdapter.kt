/*
 * Converts DeeplinkEventModel to and from JSON. Absent keys fall back to the data class defaults.
 * fromJson records in mask0 which of the five properties were read. When all five were read, it
 * calls the ordinary constructor. When any was absent, it calls Kotlin's default-arguments
 * constructor, found by reflection and cached in constructorRef, and passes mask0 so that
 * constructor fills in the defaults. toJson always writes all five keys, including those that hold
 * default values.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class DeeplinkEventModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeeplinkEventModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event_image", "event_name", "event_type", "ndl_event_id", "receive_status")

    /**
     * One String adapter serves both eventImage and eventName, and one Int adapter serves all
     * three Int properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventImage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "eventType")

    /**
     * Caches the reflective constructor lookup. If two threads race, each may do its own lookup,
     * and either one writes the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeeplinkEventModel>? = null

    override fun fromJson(reader: JsonReader): DeeplinkEventModel {
        var eventImage: String? = null
        var eventName: String? = null
        // The Int holders start at 0 rather than null, so the !! in the all-present branch cannot
        // fail. The String holders start at null and are only cast in that branch, after both were
        // set.
        var eventType: Int? = 0
        var ndlEventId: Int? = 0
        var receiveStatus: Int? = 0
        // A bit still set in mask0 marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventImage = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventImage", "event_image", reader)
                    // Each property owns one bit (1, 2, 4, 8, 0x10), cleared when its key is read
                    // with a non-null value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    eventName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventName", "event_name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    eventType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventType", "event_type", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ndlEventId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("ndlEventId", "ndl_event_id", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    receiveStatus = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("receiveStatus", "receive_status", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with its five low bits cleared, meaning every key was present. If only
        // event_type is missing, mask0 is -1 minus 1, 2, 8 and 16, which is -28, and the other
        // branch runs.
        if (mask0 == -32) {
            return DeeplinkEventModel(
                eventImage = eventImage as String,
                eventName = eventName as String,
                eventType = eventType!!,
                ndlEventId = ndlEventId!!,
                receiveStatus = receiveStatus!!
            )
        } else {
            // The parameter list is the five properties, then one Int for the mask, then the
            // marker type. This must match the property types and order of the data class, or the
            // lookup throws.
            val localConstructor = constructorRef ?: DeeplinkEventModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The constructor replaces each property whose bit is still set in mask0 with its
            // default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(eventImage, eventName, eventType, ndlEventId, receiveStatus, mask0, null)
        }
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DeeplinkEventModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_image")
        stringAdapter.toJson(writer, value.eventImage)
        writer.name("event_name")
        stringAdapter.toJson(writer, value.eventName)
        writer.name("event_type")
        intAdapter.toJson(writer, value.eventType)
        writer.name("ndl_event_id")
        intAdapter.toJson(writer, value.ndlEventId)
        writer.name("receive_status")
        intAdapter.toJson(writer, value.receiveStatus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkEventModel)"
}
