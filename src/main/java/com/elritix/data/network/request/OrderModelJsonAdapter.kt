/*
 * Converts OrderModel to and from a JSON object with the integer keys fee and type. Reading clears
 * one mask bit for each key found. With both keys found, it calls the constructor directly.
 * Otherwise it calls a cached reflective constructor whose mask tells which parameter falls back
 * to its default. Writing emits both keys in a fixed order and rejects a null model.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class OrderModelJsonAdapter(moshi: Moshi) : JsonAdapter<OrderModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "fee",
        "type"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "fee"
    )

    @Volatile
    private var constructorRef: Constructor<OrderModel>? = null

    override fun fromJson(reader: JsonReader): OrderModel? {
        // Starts at 0, not null, because the reflective constructor takes primitive ints and
        // newInstance cannot unbox a null for an absent key.
        var fee: Int? = 0
        var type: Int? = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fee = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("fee", "fee", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type": 2} clears only bit 1 and leaves 0xFFFFFFFE. That is not
        // 0xFFFFFFFC, so fee is passed as 0 with bit 0 set, and its default applies.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters present
            OrderModel(
                fee = fee as Int,
                type = type as Int
            )
        } else {
            // Three Integer.TYPE parameters (fee, type and the mask) are followed by the marker,
            // which is passed as null.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef
                ?: OrderModel::class.java.getDeclaredConstructor(
                    Integer.TYPE, Integer.TYPE,
                    Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            constructor.newInstance(
                fee, type, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, orderModel: OrderModel?) {
        if (orderModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fee")
        intAdapter.toJson(writer, orderModel.fee)
        writer.name("type")
        intAdapter.toJson(writer, orderModel.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("OrderModel").append(')')
        }
    }
}
