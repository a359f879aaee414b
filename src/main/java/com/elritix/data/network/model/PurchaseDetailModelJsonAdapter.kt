/*
 * Maps one recharge record between JSON and PurchaseDetailModel for Moshi, with Float, Int and
 * String adapters reused across calls. fromJson matches each key to its index in options and reads
 * it with the adapter for that property's type into a nullable local. It builds the model after
 * endObject, using 0f, 0 or "" where a key never appeared. toJson writes the seven keys in the
 * same fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PurchaseDetailModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class PurchaseDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseDetailModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_fee", "order_coin", "order_premium", "order_modify", "product_name", "channel_name", "currency_code")

    /**
     * order_fee is parsed as a Float, so a fee such as 19.99 is held as the nearest float value. A
     * number too large for Float throws unless the reader is lenient.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "orderFee")

    /**
     * Serves order_coin, order_premium and order_modify. A fractional value such as 2.5 in any of
     * them throws, because it has no exact Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderCoin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productName")

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseDetailModel)"

    override fun fromJson(reader: JsonReader): PurchaseDetailModel {
        var orderFee: Float? = null
        var orderCoin: Int? = null
        var orderPremium: Int? = null
        var orderModify: Int? = null
        var productName: String? = null
        var channelName: String? = null
        var currencyCode: String? = null
        reader.beginObject()
        // The loop ends at the closing brace. Keys can arrive in any order, and a repeated key
        // keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is order_fee. Each branch index must match its key's position in
                // options, or values land in the wrong property.
                0 -> orderFee = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderFee", "order_fee", reader)
                1 -> orderCoin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderCoin", "order_coin", reader)
                2 -> orderPremium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderPremium", "order_premium", reader)
                3 -> orderModify = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderModify", "order_modify", reader)
                4 -> productName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productName", "product_name", reader)
                5 -> channelName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                6 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"order_fee":9.5,"order_coin":100} gives orderFee 9.5f and orderCoin 100, with
        // orderPremium and orderModify as 0 and the three strings as "".
        return PurchaseDetailModel(
            orderFee = orderFee ?: 0f,
            orderCoin = orderCoin ?: 0,
            orderPremium = orderPremium ?: 0,
            orderModify = orderModify ?: 0,
            productName = productName ?: "",
            channelName = channelName ?: "",
            currencyCode = currencyCode ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseDetailModel?) {
        // A null record throws IllegalArgumentException instead of being written as JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("order_fee")
        floatAdapter.toJson(writer, value.orderFee)
        writer.name("order_coin")
        intAdapter.toJson(writer, value.orderCoin)
        writer.name("order_premium")
        intAdapter.toJson(writer, value.orderPremium)
        writer.name("order_modify")
        intAdapter.toJson(writer, value.orderModify)
        writer.name("product_name")
        stringAdapter.toJson(writer, value.productName)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.endObject()
    }
}
