/*
 * Reads and writes the list of payment channels together with the is_review flag for Moshi.
 * fromJson hands the channels array to a list adapter that parses each element as a
 * PaymentChannelModel, and reads is_review as a strict boolean. Absent keys give an empty list and
 * false, and toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PaymentChannelsModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class PaymentChannelsModelJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentChannelsModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channels", "is_review")

    /**
     * Built for List<PaymentChannelModel>, so an exception while reading any single element aborts
     * the whole parse rather than dropping that element.
     */
    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java), emptySet(), "channels")

    /**
     * nextBoolean accepts only the literals true or false, so "is_review": 1 or "is_review":
     * "true" throws.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isReview")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentChannelsModel)"

    override fun fromJson(reader: JsonReader): PaymentChannelsModel {
        var channels: List<PaymentChannelModel>? = null
        var isReview: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channels = listOfPaymentChannelModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channels", "channels", reader)
                1 -> isReview = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isReview", "is_review", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object of {} or {"is_review":true} alone yields an empty channel list, so callers see
        // no channels rather than null.
        return PaymentChannelsModel(
            channels = channels ?: listOf(),
            isReview = isReview ?: false
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentChannelsModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("channels")
        listOfPaymentChannelModelAdapter.toJson(writer, value.channels)
        writer.name("is_review")
        booleanAdapter.toJson(writer, value.isReview)
        writer.endObject()
    }
}
