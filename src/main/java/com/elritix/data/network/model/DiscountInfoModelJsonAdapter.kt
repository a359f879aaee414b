/*
 * Converts a DiscountInfoModel to and from a JSON object with five keys. fromJson gathers values
 * into nullable locals as matching names appear, then builds the model. toJson writes the same
 * five keys back in the order of the options list. One Int adapter serves discount, bought and
 * expiry, so those three share the same parsing rules.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes DiscountInfoModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class DiscountInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountInfoModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "bought", "expiry", "desc", "expiry_time")

    /**
     * Reads whole numbers only, so a fractional discount such as 7.5 fails rather than being
     * truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "discount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * expiry_time is the only Long; a value like 3000000000 fits here but would be rejected by the
     * Int adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiryTime")

    override fun toString(): String = "GeneratedJsonAdapter(DiscountInfoModel)"

    /**
     * Int fields are copied as received, with no range check. For example,
     * {"discount":80,"expiry":1} gives discount 80, expiry 1, bought 0, desc "" and expiryTime 0.
     */
    override fun fromJson(reader: JsonReader): DiscountInfoModel {
        var discount: Int? = null
        var bought: Int? = null
        var expiry: Int? = null
        var desc: String? = null
        var expiryTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("discount", "discount", reader)
                1 -> bought = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bought", "bought", reader)
                2 -> expiry = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiry", "expiry", reader)
                3 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                4 -> expiryTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These fallbacks must stay equal to the defaults on DiscountInfoModel.
        return DiscountInfoModel(
            discount = discount ?: 0,
            bought = bought ?: 0,
            expiry = expiry ?: 0,
            desc = desc ?: "",
            expiryTime = expiryTime ?: 0L
        )
    }

    /**
     * Always writes all five keys, even when they hold the defaults.
     */
    override fun toJson(writer: JsonWriter, value: DiscountInfoModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("bought")
        intAdapter.toJson(writer, value.bought)
        writer.name("expiry")
        intAdapter.toJson(writer, value.expiry)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }
}
