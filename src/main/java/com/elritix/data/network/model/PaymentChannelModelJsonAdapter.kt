/*
 * Reads and writes one payment channel for Moshi, pairing eleven JSON keys with eleven properties
 * by the index that selectName returns. Only two value adapters serve all the properties, one for
 * strings and one for ints, and each is looked up once when this adapter is built. fromJson fills
 * nullable locals, skips unknown keys and builds the model after the object closes. toJson emits
 * the same eleven keys in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentChannelModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class PaymentChannelModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("badge_color", "badge_text", "channel_code", "channel_id", "channel_name", "channel_scale", "currency_code", "payment_type", "payment_logo", "country_code", "opc_id")

    /**
     * This adapter is shared by the eight string properties. The "badgeColor" argument only names
     * this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "badgeColor")

    /**
     * Shared by channel_id, channel_scale and opc_id. These must be JSON integers, or numeric
     * strings, within the Int range, so "channel_scale": 2.5 throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "channelId")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentChannelModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelModel {
        // Null here means the key has not been read yet. Keys that never appear keep null until
        // the defaults are applied after the loop.
        var badgeColor: String? = null
        var badgeText: String? = null
        var channelCode: String? = null
        var channelId: Int? = null
        var channelName: String? = null
        var channelScale: Int? = null
        var currencyCode: String? = null
        var paymentType: String? = null
        var paymentLogo: String? = null
        var countryCode: String? = null
        var opcId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. Each match overwrites its local, so a repeated
            // channel_id keeps its last value.
            when (reader.selectName(options)) {
                0 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                1 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                2 -> channelCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelCode", "channel_code", reader)
                3 -> channelId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelId", "channel_id", reader)
                4 -> channelName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelName", "channel_name", reader)
                5 -> channelScale = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channelScale", "channel_scale", reader)
                6 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                7 -> paymentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentType", "payment_type", reader)
                8 -> paymentLogo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentLogo", "payment_logo", reader)
                9 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "country_code", reader)
                // Index 10 is opc_id, the last entry in options. A new key therefore needs both an
                // options entry and a branch with its index; an index with no branch would leave
                // its value unread in the reader.
                10 -> opcId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("opcId", "opc_id", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"channel_id":3,"channel_name":"Card"} gives channelId 3 and channelName
        // "Card", with channelScale and opcId as 0 and every other string as "".
        return PaymentChannelModel(
            badgeColor = badgeColor ?: "",
            badgeText = badgeText ?: "",
            channelCode = channelCode ?: "",
            channelId = channelId ?: 0,
            channelName = channelName ?: "",
            channelScale = channelScale ?: 0,
            currencyCode = currencyCode ?: "",
            paymentType = paymentType ?: "",
            paymentLogo = paymentLogo ?: "",
            countryCode = countryCode ?: "",
            opcId = opcId ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelModel?) {
        // A null channel throws IllegalArgumentException here instead of producing JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // All eleven keys are written, defaults included, so an empty channelCode appears as ""
        // rather than being left out.
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("channel_id")
        intAdapter.toJson(writer, value.channelId)
        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)
        writer.name("channel_scale")
        intAdapter.toJson(writer, value.channelScale)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("payment_logo")
        stringAdapter.toJson(writer, value.paymentLogo)
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("opc_id")
        intAdapter.toJson(writer, value.opcId)
        writer.endObject()
    }
}
