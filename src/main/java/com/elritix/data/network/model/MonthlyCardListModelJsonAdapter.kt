/*
 * Converts between JSON objects and MonthlyCardListModel for Moshi. Each JSON key is paired with
 * one property through the options list, and the properties share one String adapter and one Int
 * adapter. fromJson walks the object in whatever key order it arrives and gathers the values in
 * nullable locals. It builds the model only after the object is closed. toJson writes all six keys
 * back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes MonthlyCardListModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class MonthlyCardListModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyCardListModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "name", "price", "currency_code", "days", "premium")

    /**
     * One String adapter serves all four string properties. The name passed in only labels this
     * lookup in Moshi's error messages, so naming productId does not limit where the adapter is
     * used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * javaPrimitiveType gives int, so Moshi's int reading applies: a quoted "30" is accepted,
     * while 1.5 or a number beyond the Int range throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "days")

    override fun toString(): String = "GeneratedJsonAdapter(MonthlyCardListModel)"

    override fun fromJson(reader: JsonReader): MonthlyCardListModel {
        // A local stays null until its key is read, which is how a missing key is told apart from
        // a present one. If a key repeats, the last value wins, so {"days":30,"days":7} yields
        // days 7.
        var productId: String? = null
        var name: String? = null
        var price: String? = null
        var currencyCode: String? = null
        var days: Int? = null
        var premium: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                3 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                4 -> days = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("days", "days", reader)
                5 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fall back here: {"product_id":"m1"} becomes a card with name, price and
        // currencyCode as "" and with days and premium as 0.
        return MonthlyCardListModel(
            productId = productId ?: "",
            name = name ?: "",
            price = price ?: "",
            currencyCode = currencyCode ?: "",
            days = days ?: 0,
            premium = premium ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: MonthlyCardListModel?) {
        // A null model throws IllegalArgumentException instead of being written as JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Default values are written too, so the output always carries all six keys and reads back
        // to an equal model.
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("days")
        intAdapter.toJson(writer, value.days)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.endObject()
    }
}
