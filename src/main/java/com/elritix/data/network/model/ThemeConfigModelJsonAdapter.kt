/*
 * Converts ThemeConfigModel to and from JSON with Moshi, sharing one string adapter for title and
 * image_url and one long adapter for both times. fromJson reads the five keys in any order, skips
 * unknown keys, rejects explicit nulls and clears one mask bit for each key it reads. If all five
 * were present it calls the primary constructor. Otherwise it invokes the cached synthetic
 * default-argument constructor with the mask, so absent fields take their declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ThemeConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeConfigModel>() {
    /**
     * This order sets the indices 0 to 4 used by the when branches and, in turn, the mask bits 1,
     * 2, 4, 8 and 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "title", "background_type", "start_time", "end_time", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "type")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "startTime")

    @Volatile
    private var constructorRef: Constructor<ThemeConfigModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ThemeConfigModel)"

    override fun fromJson(reader: JsonReader): ThemeConfigModel {
        var title: String? = null
        // The primitive-backed locals start at 0 rather than null. On the reflective path their
        // boxed values must unbox into the Int and Long parameters even when their keys were
        // absent. The String locals start as null because the constructor takes references and
        // substitutes the defaults.
        var backgroundType: Int? = 0
        var startTime: Long? = 0L
        var endTime: Long? = 0L
        var imageUrl: String? = null
        // Starts with every bit set; each key that is read clears its own bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and (1.inv())
                }
                1 -> {
                    backgroundType = intAdapter.fromJson(reader)
                    if (backgroundType == null) {
                        throw Util.unexpectedNull("type", "background_type", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    startTime = longAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "start_time", reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    endTime = longAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("image", "image_url", reader)
                    }
                    // 0x10 is bit 4, which belongs to the fifth and last field, image_url.
                    mask = mask and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -1 with the low five bits cleared is -0x20 (-32). For example, JSON with only title and
        // image_url gives -1 & ~1 & ~0x10 = -18, leaving bits 1 to 3 set, so type, startTime and
        // endTime take their defaults through the else branch. The !! operators cannot fail here
        // because those locals start non-null and explicit nulls throw.
        return if (mask == (-0x20)) {
            ThemeConfigModel(
                    title as String,
                    backgroundType!!,
                    startTime!!,
                    endTime!!,
                    imageUrl as String
            )
        } else {
            val localConstructor: Constructor<ThemeConfigModel> =
                    this.constructorRef ?: ThemeConfigModel::class.java.getDeclaredConstructor(
                            String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    title,
                    backgroundType,
                    startTime,
                    endTime,
                    imageUrl,
                    mask,
                    null
            )
        }
    }


    /**
     * All five keys are written on every call, defaults included; writing a null value must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ThemeConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("background_type")
        intAdapter.toJson(writer, value.type)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
