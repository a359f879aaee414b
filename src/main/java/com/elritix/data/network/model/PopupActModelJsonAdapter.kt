/*
 * Converts between JSON objects with eleven known keys and PopupActModel values, reusing one
 * adapter for each value type across every property of that type. fromJson reads the keys in any
 * order, rejects explicit nulls and clears one mask bit for each key it reads. It then calls the
 * primary constructor if all eleven keys were read, or the cached reflective defaults constructor
 * if not. displayTime has no JSON key, so it is never read or written and always ends up at its
 * declared default. toJson writes all eleven keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for adapting [PopupActModel].
 */
class PopupActModelJsonAdapter(moshi: Moshi) : JsonAdapter<PopupActModel>() {
    /**
     * The position of each name here is both its selectName result and its mask bit: "id" is 0,
     * "pop_position" is 7 and "confirm_rect" is 10. Reordering this list requires matching changes
     * to the when branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "title", "desc", "image", "url",
        "start_time", "end_time", "pop_position", "icon", "cancel_rect", "confirm_rect")

    /**
     * This Int adapter serves both id and popPosition, just as the String adapter below serves all
     * five text properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "startTime")
    /**
     * Parses the JSON arrays for cancel_rect and confirm_rect into FloatArray values.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java, emptySet(), "cancelRectF")

    /**
     * Cached after the first partial object. Racing threads may each look up the constructor, but
     * they store equivalent values.
     */
    @Volatile
    private var constructorRef: Constructor<PopupActModel>? = null

    override fun fromJson(reader: JsonReader): PopupActModel {
        // The Int and Long locals start at 0 rather than null because their reflected parameters
        // are primitives, and newInstance fails on a null primitive argument even when the mask
        // selects the default.
        var id: Int? = 0
        // String and array locals may stay null when their key is absent, because their
        // constructor parameters are object types and the mask replaces them with defaults.
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        var startTime: Long? = 0
        var endTime: Long? = 0
        var popPosition: Int? = 0
        var icon: String? = null
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        // This value only fills the displayTime slot in the reflective call. Its bit 11 is never
        // cleared, so the constructor always uses the declared default instead.
        val displayTime: Long = 0
        // Bits 0 to 10 match the options indexes. A bit still set after the loop marks a key that
        // never appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if(id == null) {
                        // A JSON null for a known key throws a JsonDataException that names both
                        // the property and the key.
                        throw unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if(title == null) {
                        throw unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    desc = stringAdapter.fromJson(reader)
                    if(desc == null) {
                        throw unexpectedNull("desc", "desc", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    if(image == null) {
                        throw unexpectedNull("image", "image", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    if(url == null) {
                        throw unexpectedNull("url", "url", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader)
                    if(startTime == null) {
                        // Errors for this key report the property name startTime next to the JSON
                        // name start_time, which helps match a message to the payload.
                        throw unexpectedNull("startTime", "start_time", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader)
                    if(endTime == null) {
                        throw unexpectedNull("endTime", "end_time", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    popPosition = intAdapter.fromJson(reader)
                    if(popPosition == null) {
                        throw unexpectedNull("popPosition", "pop_position", reader)
                    }
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    icon = stringAdapter.fromJson(reader)
                    if(icon == null) {
                        throw unexpectedNull("icon", "icon", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    cancelRectF = floatArrayAdapter.fromJson(reader)
                    if(cancelRectF == null) {
                        throw unexpectedNull("cancelRectF", "cancel_rect", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    confirmRectF = floatArrayAdapter.fromJson(reader)
                    if(confirmRectF == null) {
                        throw unexpectedNull("confirmRectF", "confirm_rect", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 means bits 0 through 10 are all cleared. For example, a payload without
        // "icon" leaves bit 8 set, so the mask is 0xfffff900 and the fallback gives icon its
        // default "".
        return if(mask == 0xfffff800.toInt()) {
            // Every JSON property was read; displayTime keeps its default.
            PopupActModel(
                id = id!!,
                title = title as String,
                desc = desc as String,
                image = image as String,
                url = url as String,
                startTime = startTime!!,
                endTime = endTime!!,
                popPosition = popPosition!!,
                icon = icon as String,
                cancelRectF = cancelRectF as FloatArray,
                confirmRectF = confirmRectF as FloatArray)
        } else {
            val localConstructor: Constructor<PopupActModel>? = constructorRef
            val constructor: Constructor<PopupActModel> = localConstructor ?: run {
                // The argument types must match PopupActModel's parameters in declaration order:
                // twelve properties, then one int mask, then the marker. Changing the class's
                // parameters means updating this list and the newInstance call together.
                val newConstructor: Constructor<PopupActModel> = PopupActModel::class.java
                    .getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.java, Long::class.java, Int::class.java,
                    String::class.java, FloatArray::class.java, FloatArray::class.java,
                    Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = newConstructor
                newConstructor
            }
            // Arguments follow the same order as the lookup. The mask always has bit 11 set, so
            // displayTime gets its default, along with every key that was missing.
            constructor.newInstance(id, title, desc, image,
                url, startTime, endTime, popPosition,
                icon, cancelRectF, confirmRectF, displayTime,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PopupActModel?) {
        if (value == null) {
            // A null value is rejected here instead of being written as JSON null; callers must
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every JSON property is written, even when it holds its default. displayTime is left out,
        // so it does not survive a round trip.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("start_time")
        longAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("pop_position")
        intAdapter.toJson(writer, value.popPosition)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("cancel_rect")
        floatArrayAdapter.toJson(writer, value.cancelRectF)
        writer.name("confirm_rect")
        floatArrayAdapter.toJson(writer, value.confirmRectF)
        writer.endObject()
    }

    override fun toString(): String {
        // A fixed label that shows up when adapters are printed, for example in Moshi error
        // messages.
        return "GeneratedJsonAdapter(PopupActModel)"
    }

}
