/*
 * Converts PaymentMessageModel to and from a JSON object with seven keys, using one shared Int
 * adapter and one shared String adapter from the given Moshi. fromJson walks the object once,
 * keeping each recognised value in a local and clearing that key's bit in mask0. Afterwards the
 * mask decides between the primary constructor and a cached reflective defaults constructor that
 * fills any absent keys. toJson writes all seven keys in a fixed order, with orderPrice written
 * under order_fee.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class PaymentMessageModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMessageModel>() {
    /**
     * The position of each key here is the index selectName returns, and it must match the branch
     * and the mask bit in fromJson; inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "desc",
        "message",
        "coin",
        "premium",
        "order_type",
        "order_fee",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "code",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "desc",
    )

    @Volatile
    private var constructorRef: Constructor<PaymentMessageModel>? = null

    override fun fromJson(reader: JsonReader): PaymentMessageModel {
        // The Int locals start at 0, not null, because the reflective constructor takes primitive
        // ints and cannot receive null. For an absent key the placeholder is ignored, since that
        // key's bit stays set.
        var code_: Int? = 0
        var desc: String? = null
        var message: String? = null
        var coin: Int? = 0
        var premium: Int? = 0
        var orderType: Int? = 0
        var orderFee: String? = null
        // With all bits set, every parameter still uses its default. Each branch clears one bit,
        // from code at bit 0 to orderFee at bit 6, and a repeated key just overwrites the local.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code_ = intAdapter.fromJson(reader)
                    // A key that is present with a null value fails the read instead of counting
                    // as absent, so a default applies only when the key is missing entirely.
                    if (code_ == null) {
                        throw JsonUtil.missingProperty("code", "code", reader)
                    }
                    mask0 = mask0 and 0xffff_fffe.toInt()
                }

                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw JsonUtil.missingProperty("desc", "desc", reader)
                    }
                    mask0 = mask0 and 0xffff_fffd.toInt()
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw JsonUtil.missingProperty("message", "message", reader)
                    }
                    mask0 = mask0 and 0xffff_fffb.toInt()
                }

                3 -> {
                    coin = intAdapter.fromJson(reader)
                    if (coin == null) {
                        throw JsonUtil.missingProperty("coin", "coin", reader)
                    }
                    mask0 = mask0 and 0xffff_fff7.toInt()
                }

                4 -> {
                    premium = intAdapter.fromJson(reader)
                    if (premium == null) {
                        throw JsonUtil.missingProperty("premium", "premium", reader)
                    }
                    mask0 = mask0 and 0xffff_ffef.toInt()
                }

                5 -> {
                    orderType = intAdapter.fromJson(reader)
                    if (orderType == null) {
                        throw JsonUtil.missingProperty("orderType", "order_type", reader)
                    }
                    mask0 = mask0 and 0xffff_ffdf.toInt()
                }

                6 -> {
                    orderFee = stringAdapter.fromJson(reader)
                    if (orderFee == null) {
                        // The error names the Kotlin property orderPrice, which this key fills,
                        // rather than the local orderFee.
                        throw JsonUtil.missingProperty("orderPrice", "order_fee", reader)
                    }
                    mask0 = mask0 and 0xffff_ffbf.toInt()
                }
            }
        }
        reader.endObject()
        // This matches only when bits 0–6 are all clear, meaning all seven keys were read. For
        // example, reading only code and desc leaves 0xfffffffc, which takes the reflective path.
        if (mask0 == 0xffff_ff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentMessageModel(
                code = code_!!,
                desc = desc as String,
                message = message as String,
                coin = coin!!,
                premium = premium!!,
                orderType = orderType!!,
                orderPrice = orderFee as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentMessageModel> = this.constructorRef ?:
                PaymentMessageModel::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, Int::class.java, Int::class.java,
                    Int::class.java, String::class.java, Int::class.java,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The set bits in mask0 tell the defaults constructor which arguments to replace with
            // declared defaults. The trailing null fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                code_,
                desc,
                message,
                coin,
                premium,
                orderType,
                orderFee,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMessageModel?) {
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
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("order_type")
        intAdapter.toJson(writer, value.orderType)
        writer.name("order_fee")
        stringAdapter.toJson(writer, value.orderPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PaymentMessageModel").append(')')
    }
}
