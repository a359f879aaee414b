/*
 * Converts RankNameModel to and from a JSON object keyed "type" and "name". fromJson reads each
 * known key through one shared String adapter, skips unknown keys and rejects explicit nulls. It
 * also records in a bit mask which keys it has seen. If both keys appeared, it calls the
 * constructor directly. Otherwise it passes the mask to the constructor Kotlin uses for default
 * arguments, so each absent field gets its empty-string default. toJson always writes both keys,
 * in the order type, then name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankNameModelJsonAdapter(moshi: Moshi) : JsonAdapter<RankNameModel>() {
    /**
     * selectName returns index 0 for "type", 1 for "name", and -1 for any other key, which is then
     * skipped with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("type", "name" ))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<RankNameModel>? = null

    public override fun fromJson(reader: JsonReader): RankNameModel {
        var name0: String? = null
        var name1: String? = null
        reader.beginObject()
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // means that parameter needs its default. Example: only "name" present gives -1 and ~2 =
        // 0xfffffffd.
        var _mask0 = -1
        while (true) {
            if (!reader.hasNext()) break
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name0 = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of falling back to the default,
                    // which applies only when the key is absent.
                    if (name0 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    _mask0 = _mask0 and 0x00000001.inv()
                }
                1 -> {
                    name1 = stringAdapter.fromJson(reader)
                    if (name1 == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    _mask0 = _mask0 and 0x00000002.inv()
                }
                else -> Unit
            }
        }
        reader.endObject()
        // 0xfffffffc has bits 0 and 1 clear, so both keys were read and no defaults are needed.
        if (_mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RankNameModel(
                type = name0 as String,
                name = name1 as String,
            )
        } else {
            // _mask1 is all ones, so _arg2 equals _mask0. Its set low bits tell the
            // default-argument constructor which parameters to replace, and the trailing null
            // fills the marker parameter.
            val _mask1 = 0xffffffff.toInt()
            val _arg2 = _mask0 and _mask1
            @Suppress("UNCHECKED_CAST")
            val result = this.constructorRef ?: RankNameModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return result.newInstance(
                name0,
                name1,
                _arg2,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RankNameModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RankNameModel)"
}
