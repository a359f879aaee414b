/*
 * Converts ActQuickModel to and from a JSON object keyed id, title, desc, image, action,
 * start_time and end_time, handing each value to an Int, String or Long adapter obtained from
 * Moshi at construction. fromJson accepts keys in any order, ignores unknown ones, rejects
 * explicit nulls and records which keys appeared as cleared bits of an int mask. With all seven
 * keys present it calls the constructor directly. Otherwise it passes the values and the mask to a
 * defaults constructor found by reflection and cached in constructorRef. toJson writes every
 * property back under the same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ActQuickModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ActQuickModel>() {
    /**
     * selectName returns a key's index in this list, 0 for id through 6 for end_time, and fromJson
     * clears the mask bit with that same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "image",
        "action", "start_time", "end_time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ActQuickModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ActQuickModel)"

    public override fun fromJson(reader: JsonReader): ActQuickModel {
        var id: Int = 0
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var action: String? = null
        var startTime: Long = 0L
        var endTime: Long = 0L
        // After reading only id and title, the mask is 0xfffffffc; bits 2 to 6 stay set for the
        // five absent keys.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws rather than falling back to a default; a repeated
                    // key overwrites the earlier value.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc",
                        "desc", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "start_time", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "end_time", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xffffff80 has only the low seven bits clear, so every String local was assigned and the
        // !! assertions hold.
        return if (mask0 == 0xffffff80.toInt()) {
            ActQuickModel(
                id = id,
                title = title!!,
                desc = desc!!,
                image = image!!,
                action = action!!,
                startTime = startTime,
                endTime = endTime
            )
        } else {
            // Reflection for when there are param defaults
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<ActQuickModel> =
                this.constructorRef ?: ActQuickModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor uses a parameter's default wherever its mask bit is set, so
            // the placeholder zeros and nulls for absent keys are never stored; the trailing null
            // fills the marker slot.
            constructor.newInstance(
                id,
                title,
                desc,
                image,
                action,
                startTime,
                endTime,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ActQuickModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("start_time")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
