/*
 * Reads and writes ActTabModel as a JSON object with keys type, event_type, name, start_time and
 * end_time, where event_type maps to the actType property. fromJson keeps a bitmask of the keys it
 * has seen. A complete object goes straight to the primary constructor, while a partial one is
 * built through Kotlin's defaults constructor, fetched by reflection once and kept in
 * constructorRef. Nulls in the JSON throw instead of becoming defaults, and unknown keys are
 * skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActTabModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActTabModel>() {
    /**
     * Each name's position here picks both the when branch that handles it and the mask bit that
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "event_type", "name",
        "start_time", "end_time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ActTabModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActTabModel)"

    public override fun fromJson(reader: JsonReader): ActTabModel {
        var type: String? = null
        var actType: String? = null
        var name: String? = null
        var startTime: Long = 0L
        var endTime: Long = 0L
        // For an object holding only name, bits 0, 1, 3 and 4 stay set and mask0 ends as
        // 0xfffffffb, so type and actType become "" and both times become 0L from ActTabModel's
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Both the Kotlin name actType and the JSON name event_type are passed, so the
                    // error names the property and its key.
                    actType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actType",
                        "event_type", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "start_time", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "end_time", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared, so no default is needed and the three
        // string locals are non-null.
        return if (mask0 == 0xffffffe0.toInt()) {
            ActTabModel(
                type = type!!,
                actType = actType!!,
                name = name!!,
                startTime = startTime,
                endTime = endTime
            )
        } else {
            // Reflection for when there are param defaults
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<ActTabModel> =
                this.constructorRef ?: ActTabModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 goes in the int slot after the five values and null goes in the marker slot;
            // the argument order must match the getDeclaredConstructor parameter list above.
            constructor.newInstance(
                type,
                actType,
                name,
                startTime,
                endTime,
                mask0,
                null
            )
        }
    }

    /**
     * Always emits all five keys, including those that equal their defaults.
     */
    public override fun toJson(writer: JsonWriter, value_: ActTabModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("event_type")
        stringAdapter.toJson(writer, value_.actType)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
