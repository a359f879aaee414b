/*
 * Turns a JSON object with the keys product_id, price, currency_code, coin and premium into a
 * RetainChargeInfoModel and back. fromJson keeps each value in a nullable local until the closing
 * brace. It then builds the model, falling back to "" or 0 for keys that never appeared. toJson
 * writes all five keys in the order of options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RetainChargeInfoModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class RetainChargeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<RetainChargeInfoModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "price", "currency_code", "coin", "premium")

    /**
     * Shared by productId, price and currencyCode. price is kept as text, so "4.99" stays a string
     * and is never parsed as a number.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Shared by coin and premium. A fractional number such as 10.5 fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "coin")

    override fun toString(): String = "GeneratedJsonAdapter(RetainChargeInfoModel)"

    override fun fromJson(reader: JsonReader): RetainChargeInfoModel {
        var productId: String? = null
        var price: String? = null
        var currencyCode: String? = null
        var coin: Int? = null
        var premium: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, so the last occurrence in the
                // object wins. The same holds for every branch here.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                2 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                3 -> coin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coin", "coin", reader)
                4 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"product_id":"r1","coin":100} the result has price "", currencyCode "" and premium
        // 0.
        return RetainChargeInfoModel(
            productId = productId ?: "",
            price = price ?: "",
            currencyCode = currencyCode ?: "",
            coin = coin ?: 0,
            premium = premium ?: 0
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException for null. All five keys are always written,
     * so an empty price appears as "price":"".
     */
    override fun toJson(writer: JsonWriter, value: RetainChargeInfoModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.endObject()
    }
}
