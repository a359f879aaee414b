/*
 * Converts between JSON objects and ShelfQuickModel. fromJson matches each key against a fixed
 * name list, keeps each value in a nullable local, skips unknown keys and then fills unset fields
 * with defaults. toJson writes all eleven keys back under the same JSON names. The four value
 * adapters come from the Moshi passed in, and each serves every property of its type.
 */
package com.elritix.data.drawer.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ShelfQuickModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class ShelfQuickModelJsonAdapter(moshi: Moshi) : JsonAdapter<ShelfQuickModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "image", "url", "start_time", "end_time", "pop_position", "icon", "cancel_rect", "confirm_rect")

    /**
     * Serves both id and pop_position; the last argument only names a property in lookup errors. A
     * number with a fraction, or one outside the Int range, makes reading fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves start_time and end_time, so these two accept values beyond the Int range.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startTime")

    /**
     * Reads a JSON array of numbers of any length into a FloatArray; nothing here checks the
     * length.
     */
    private val floatArrayAdapter: JsonAdapter<FloatArray> = moshi.adapter(FloatArray::class.java, emptySet(), "cancelRectF")

    override fun toString(): String = "GeneratedJsonAdapter(ShelfQuickModel)"

    /**
     * Example: {"id":7,"cancel_rect":[1,2,3,4],"x":true} gives id 7 and that array and skips x. It
     * leaves title as "", startTime as 0 and confirmRectF as four zeros. If a key appears twice,
     * the later value wins.
     */
    override fun fromJson(reader: JsonReader): ShelfQuickModel {
        var id: Int? = null
        var title: String? = null
        var desc: String? = null
        var image: String? = null
        var url: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var popPosition: Int? = null
        var icon: String? = null
        var cancelRectF: FloatArray? = null
        var confirmRectF: FloatArray? = null
        // Throws unless the next value is a JSON object, so a bare array or string never reaches
        // the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch number is a position in options. Reordering that list without
                // changing these branches would store values in the wrong fields.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                5 -> startTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                6 -> endTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "end_time", reader)
                7 -> popPosition = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("popPosition", "pop_position", reader)
                8 -> icon = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                9 -> cancelRectF = floatArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cancelRectF", "cancel_rect", reader)
                10 -> confirmRectF = floatArrayAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("confirmRectF", "confirm_rect", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a reader inside a larger document continues at the next
        // element.
        reader.endObject()
        // Each default array is newly made, so no two models share one FloatArray.
        return ShelfQuickModel(
            id = id ?: 0,
            title = title ?: "",
            desc = desc ?: "",
            image = image ?: "",
            url = url ?: "",
            startTime = startTime ?: 0,
            endTime = endTime ?: 0,
            popPosition = popPosition ?: 0,
            icon = icon ?: "",
            cancelRectF = cancelRectF ?: floatArrayOf(0f, 0f, 0f, 0f),
            confirmRectF = confirmRectF ?: floatArrayOf(0f, 0f, 0f, 0f)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        // Every key is written each time, defaults included, so fromJson reads the output back
        // field for field.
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
}
