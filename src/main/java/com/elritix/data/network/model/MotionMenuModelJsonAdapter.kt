/*
 * Converts between JSON objects and MotionMenuModel with Moshi, using one shared String adapter
 * and one Int adapter. fromJson maps each known snake_case key to a property and records every key
 * it read by clearing a bit in an Int mask. If all eight keys were read, fromJson calls the plain
 * constructor. Otherwise it finds the Kotlin defaults constructor by reflection once, caches it in
 * constructorRef, and passes it the mask so that absent properties take the class's defaults.
 * toJson writes all eight keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/** JsonAdapter for [MotionMenuModel]. */
public class MotionMenuModelJsonAdapter(moshi: Moshi) : JsonAdapter<MotionMenuModel>() {
    /**
     * The position of a key in this list is the index selectName returns, so the when branches in
     * fromJson must follow this exact order; moving a key means renumbering its branch and its
     * mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deep_link", "icon", "id", "title", "position",
        "show_type", "show_value", "show_color"
    )

    /**
     * Shared by all six String properties, with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "deepLink"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "id"
    )

    /**
     * Filled on the first fromJson call that is missing a key; if two threads both look it up,
     * each lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MotionMenuModel>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MotionMenuModel").append(')')
    }

    override fun fromJson(reader: JsonReader): MotionMenuModel {
        reader.beginObject()
        var deepLink: String? = null
        var icon: String? = null
        // Starts at 0 rather than null so that, if the key is absent, the reflective call still
        // passes a boxed int for this primitive parameter; a null there would make newInstance
        // throw.
        var id: Int? = 0
        var title: String? = null
        var position: String? = null
        var showType: Int? = 0
        var showValue: String? = null
        var showColor: String? = null

        // All 32 bits start set, and each key read clears its own bit (bit 0 for deep_link up to
        // bit 7 for show_color), so a bit still set later means use the default. Example: reading
        // only id and title leaves 0xfffffff3.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws instead of falling back to the default; only an
                    // absent key gets the default.
                    if (deepLink == null) throw JsonUtil.unexpectedNull("deepLink", "deep_link", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) throw JsonUtil.unexpectedNull("icon", "icon", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    position = stringAdapter.fromJson(reader)
                    if (position == null) throw JsonUtil.unexpectedNull(
                        "position", "position",
                        reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    showType = intAdapter.fromJson(reader)
                    if (showType == null) throw JsonUtil.unexpectedNull("showType", "show_type", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    showValue = stringAdapter.fromJson(reader)
                    if (showValue == null) throw JsonUtil.unexpectedNull("showValue", "show_value", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    showColor = stringAdapter.fromJson(reader)
                    if (showColor == null) throw JsonUtil.unexpectedNull("showColor", "show_color", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 were all cleared, so every property holds a non-null value
        // and the casts and !! below cannot fail. A duplicate key just overwrites the value and
        // clears the same bit again.
        if (mask == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MotionMenuModel(
                deepLink as String,
                icon as String,
                id!!,
                title as String,
                position as String,
                showType!!,
                showValue as String,
                showColor as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<MotionMenuModel> = this.constructorRef ?:
        MotionMenuModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The mask tells the defaults constructor which arguments to replace with defaults; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            deepLink,
            icon,
            id,
            title,
            position,
            showType,
            showValue,
            showColor,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MotionMenuModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is non-null, so all eight keys are always written, in the same order as
        // the options list.
        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("show_type")
        intAdapter.toJson(writer, value_.showType)
        writer.name("show_value")
        stringAdapter.toJson(writer, value_.showValue)
        writer.name("show_color")
        stringAdapter.toJson(writer, value_.showColor)
        writer.endObject()
    }
}
