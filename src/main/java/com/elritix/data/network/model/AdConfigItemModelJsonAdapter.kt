/*
 * Maps AdConfigItemModel to and from JSON using keys id, display, refresh_time, ad_id and type,
 * with String, Int and Long adapters taken from the Moshi instance. fromJson reads fields in any
 * order, skips unrecognised keys and throws on explicit nulls, clearing one bit of mask0 for each
 * key it finds. When all five keys were read, the primary constructor is used. Otherwise the
 * Kotlin defaults constructor is looked up once, cached in constructorRef and given the mask, so
 * absent fields take their declared defaults. toJson writes all five properties unconditionally.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AdConfigItemModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdConfigItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "display", "refresh_time",
        "ad_id", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "display")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "refreshTime")

    @Volatile
    private var constructorRef: Constructor<AdConfigItemModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AdConfigItemModel)"

    override fun fromJson(reader: JsonReader): AdConfigItemModel {
        var id: String? = null
        var display: Int = 0
        var refreshTime: Long = 0
        var adId: String? = null
        // This 0 is only a placeholder: if "type" is missing, bit 4 of mask0 stays set and the
        // defaults constructor supplies the declared default 1 instead.
        var type: Int = 0
        // Bit i corresponds to options index i; reading only id and type clears bits 0 and 4,
        // giving 0xffffffee.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Values come through intAdapter, so a JSON number that cannot be represented
                    // exactly as an int throws instead of being truncated.
                    display = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
                        "display", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    refreshTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshTime",
                        "refresh_time", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    adId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adId",
                        "ad_id", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                else -> continue
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, meaning all five keys appeared and id and
        // adId are non-null.
        return if (mask0 == 0xffffffe0.toInt()) {
            AdConfigItemModel(
                id = id!!,
                display = display,
                refreshTime = refreshTime,
                adId = adId!!,
                type = type
            )
        } else {
            // Reflection for when there are param defaults
            @Suppress("UNCHECKED_CAST")
            val constructor: Constructor<AdConfigItemModel> =
                this.constructorRef ?: AdConfigItemModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Long::class.javaPrimitiveType!!,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then mask0, then null for the marker;
            // a change to the data class's parameters must be mirrored here, in the
            // getDeclaredConstructor types and in options.
            constructor.newInstance(
                id,
                display,
                refreshTime,
                adId,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AdConfigItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display")
        intAdapter.toJson(writer, value_.display)
        writer.name("refresh_time")
        longAdapter.toJson(writer, value_.refreshTime)
        writer.name("ad_id")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
