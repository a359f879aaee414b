/*
 * Converts CouponPopupModel to and from a JSON object with code, desc, message and data keys. Each
 * key that fromJson finds clears one bit of a mask. When all four keys are present, it calls the
 * plain constructor. Otherwise the mask goes to Kotlin's default-argument constructor, which is
 * looked up by reflection once and cached. toJson always writes all four keys in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CouponPopupModelJsonAdapter(moshi: Moshi) : JsonAdapter<CouponPopupModel>() {

    /**
     * selectName returns 0 to 3 in this order, and the when branches below depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "desc", "message", "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "desc"
    )

    /**
     * The nested data object is handed to whichever adapter moshi supplies for
     * CouponPopupInfoModel, so the nested object's own missing keys are handled there.
     */
    private val couponPopupInfoModelAdapter: JsonAdapter<CouponPopupInfoModel> = moshi.adapter(
        CouponPopupInfoModel::class.java, emptySet(), "data"
    )

    @Volatile
    private var constructorRef: Constructor<CouponPopupModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponPopupModel)"

    override fun fromJson(reader: JsonReader): CouponPopupModel {
        // Bit 0 belongs to code, bit 1 to desc, bit 2 to message and bit 3 to data; a bit that is
        // still set after parsing means that parameter takes its default.
        var mask = -1
        var code = 0
        reader.beginObject()
        var desc: String? = null
        var message: String? = null
        var data: CouponPopupInfoModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("message", "message", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    data = couponPopupInfoModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were read.
        if (mask == -16) {
            return CouponPopupModel(
                code = code,
                desc = desc as String,
                message = message as String,
                data = data as CouponPopupInfoModel
            )
        }
        // The reflected signature is the four properties plus the Int mask and the
        // default-constructor marker.
        val constructor = constructorRef ?: (CouponPopupModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            CouponPopupInfoModel::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // Example: if data is missing, the mask ends as -1 and not 1, 2 and 4, which gives -8. Bit
        // 3 stays set, so data becomes CouponPopupInfoModel() and the null passed for it is
        // ignored.
        return constructor.newInstance(code, desc, message, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CouponPopupModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        couponPopupInfoModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
