/*
 * Converts JSON objects with the keys charge_info, content, is_show and title into
 * RetainPaymentModel and back, using Moshi adapters built once per instance for the nested model,
 * strings and booleans. fromJson walks the object and records in a bitmask which keys it saw. If
 * all four arrived it calls the constructor directly; otherwise it uses a defaults constructor
 * found by reflection and cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER")
class RetainPaymentModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RetainPaymentModel>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("charge_info",
            "content",
            "is_show",
            "title")

    private val nullableRetainChargeInfoModelAdapter: JsonAdapter<RetainChargeInfoModel?> =
            moshi.adapter(RetainChargeInfoModel::class.java, emptySet(), "retainChargeInfoModel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "content")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isShow")

    /**
     * Volatile makes the cached constructor visible to other threads; a race between threads only
     * repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RetainPaymentModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RetainPaymentModel)"

    override fun fromJson(reader: JsonReader): RetainPaymentModel {
        var result0: RetainChargeInfoModel? = null
        var result1: String? = null
        var result2: Boolean? = false
        var result3: String? = null
        // Starts with every bit set, and each key read clears its bit (content 0x2, is_show 0x4),
        // so bits still set mark parameters that take the class defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Only charge_info may be JSON null, because its adapter is nullable; the
                    // other branches throw through unexpectedNull on null.
                    result0 = nullableRetainChargeInfoModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    result1 = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    result2 = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("isShow", "is_show", reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
                3 -> {
                    result3 = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives 0xfffffff0. An object with only content and title
        // clears 0x2 and 0x8, leaving 0xfffffff5, so the reflective path runs instead.
        if (mask0 == 0xfffffff0.toInt()) {
            return RetainPaymentModel(result0, result1 as String, result2 as Boolean,
                    result3 as String)
        } else {
            val localConstructor: Constructor<RetainPaymentModel> =
                    this.constructorRef ?: RetainPaymentModel::class.java.getDeclaredConstructor(
                            RetainChargeInfoModel::class.java, String::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to ignore, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(result0, result1, result2, result3, mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RetainPaymentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("charge_info")
        nullableRetainChargeInfoModelAdapter.toJson(writer, value.retainChargeInfoModel)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("is_show")
        booleanAdapter.toJson(writer, value.isShow)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
