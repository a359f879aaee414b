/*
 * Maps WelfareModel to and from a JSON object of nine keys, translating snake_case keys such as
 * start_time and fresh_man to camelCase properties. fromJson reads each known key through an Int,
 * String or Boolean adapter, rejects JSON nulls, and clears one bit of mask0 per key. A complete
 * object goes to the primary constructor, and a partial one goes to the cached default-argument
 * constructor so missing fields get WelfareModel's defaults. toJson writes all nine keys in the
 * same order as the options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WelfareModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "icon", "url",
            "desc", "image", "start_time", "end_time", "fresh_man")
    /**
     * intAdapter is shared by id and icon, and stringAdapter by the six text properties.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "freshMan")
    @Volatile
    private var constructorRef: Constructor<WelfareModel>? = null
    override fun fromJson(reader: JsonReader): WelfareModel {
        var mask0 = -1
        // Primitive-typed slots start at 0 or false instead of null because the reflective call
        // passes them to int and boolean parameters, where a null could not be unboxed. The value
        // is ignored whenever its mask bit stays set.
        var id: Int? = 0
        var title: String? = null
        var icon: Int? = 0
        var url: String? = null
        var desc: String? = null
        var image: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var freshMan: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips unknown keys and their values; a repeated known key overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through unexpectedNull, naming property id and key id; an
                    // absent key keeps its default instead.
                    id = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    icon = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("icon",
                            "icon", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url",
                            "url", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc",
                            "desc", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("image",
                            "image", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "startTime", "start_time", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    endTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "endTime", "end_time", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // fresh_man is read as a JSON boolean, and a null is rejected like the other
                    // fields.
                    freshMan = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "freshMan", "fresh_man", reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit marks a property read from JSON; set bits take the constructor defaults.
        return if (mask0 == -(2.shl(8))) {
            // Reached only when all nine bits are cleared: -1 with bits 0 to 8 cleared is ~0x1FF =
            // -512, equal to -(2 shl 8), so every !! is backed by a read value.
            WelfareModel(id!!, title!!, icon!!, url!!, desc!!, image!!, startTime!!, endTime!!,
                freshMan!!)
        } else {
            // For example, JSON with only "id" and "title" leaves mask0 = -4, so the synthetic
            // constructor keeps the given id and title and uses the declared defaults for the
            // other seven; the constructor is resolved once and cached.
            val localConstructor: Constructor<WelfareModel> = constructorRef ?:
                    WelfareModel::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
                        Integer.TYPE, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Boolean::class.java, Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // Argument order must match the getDeclaredConstructor parameter list: the nine
            // properties, then the mask, then null for the marker.
            localConstructor.newInstance(id, title, icon, url, desc, image, startTime, endTime,
                freshMan, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: WelfareModel?) {
        // Null input throws; callers with nullable values wrap this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        intAdapter.toJson(writer, value.icon)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("fresh_man")
        booleanAdapter.toJson(writer, value.freshMan)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareModel)"
}
