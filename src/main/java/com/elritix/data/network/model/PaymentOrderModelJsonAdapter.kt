/*
 * Reads and writes PaymentOrderModel as a JSON object of eleven keys. fromJson reads each known
 * key into a local through one of four shared adapters and clears that key's bit in mask0. If all
 * eleven keys arrived, it calls the primary constructor directly. Otherwise it calls Kotlin's
 * defaults constructor with the mask, so absent keys take the defaults declared on
 * PaymentOrderModel; this constructor is found once by reflection and cached in constructorRef.
 * toJson writes all eleven keys in the same order as options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

public class PaymentOrderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentOrderModel>() {
    /**
     * Index order drives the when branches and the bit positions: order_coin is index 0 and bit 0,
     * and paypal_url is index 10 and bit 10. Reordering or adding a key means changing the
     * matching branch, mask constant and constructor argument together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "order_coin",
        "order_premium",
        "order_fee",
        "order_create",
        "order_id",
        "order_status",
        "order_status_desc",
        "expiry_time",
        "product_id",
        "channel_code",
        "paypal_url",
    )

    /**
     * Each adapter serves every field of its type, and the name passed is only the first of those
     * fields; this Int adapter also reads premium and status.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "coin",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "price",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "createTime",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    @Volatile
    private var constructorRef: Constructor<PaymentOrderModel>? = null

    override fun fromJson(reader: JsonReader): PaymentOrderModel {
        // The numeric locals start with non-null placeholders because the defaults constructor
        // declares primitive int, double and long parameters, and reflection cannot pass null to
        // these. A placeholder is discarded whenever its field's bit is still set.
        var coin: Int? = 0
        var premium: Int? = 0
        var price: Double? = 0.0
        var createTime: Long? = 0L
        var id: String? = null
        var status: Int? = 0
        var statusDesc: String? = null
        var expiryTime: Long? = 0L
        var skuId: String? = null
        var channel: String? = null
        var paypalUrl: String? = null
        // Starting at -1 marks every parameter as "use default". Each successful read clears one
        // bit, so after the loop the set bits among 0–10 are exactly the keys that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values, including nested objects, are skipped so
                    // extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    coin = intAdapter.fromJson(reader)
                    // Here a null value throws instead of falling back to 0, so an explicit null
                    // behaves differently from an absent key.
                    if (coin == null) {
                        throw JsonUtil.missingProperty("coin", "order_coin", reader)
                    }
                    mask0 = mask0 and 0xffff_fffe.toInt()
                }

                1 -> {
                    premium = intAdapter.fromJson(reader)
                    if (premium == null) {
                        throw JsonUtil.missingProperty("premium", "order_premium", reader)
                    }
                    mask0 = mask0 and 0xffff_fffd.toInt()
                }

                2 -> {
                    price = doubleAdapter.fromJson(reader)
                    if (price == null) {
                        throw JsonUtil.missingProperty("price", "order_fee", reader)
                    }
                    mask0 = mask0 and 0xffff_fffb.toInt()
                }

                3 -> {
                    createTime = longAdapter.fromJson(reader)
                    if (createTime == null) {
                        throw JsonUtil.missingProperty("createTime", "order_create", reader)
                    }
                    mask0 = mask0 and 0xffff_fff7.toInt()
                }

                4 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonUtil.missingProperty("id", "order_id", reader)
                    }
                    mask0 = mask0 and 0xffff_ffef.toInt()
                }

                5 -> {
                    status = intAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonUtil.missingProperty("status", "order_status", reader)
                    }
                    mask0 = mask0 and 0xffff_ffdf.toInt()
                }

                6 -> {
                    statusDesc = stringAdapter.fromJson(reader)
                    if (statusDesc == null) {
                        throw JsonUtil.missingProperty("statusDesc", "order_status_desc", reader)
                    }
                    mask0 = mask0 and 0xffff_ffbf.toInt()
                }

                7 -> {
                    expiryTime = longAdapter.fromJson(reader)
                    if (expiryTime == null) {
                        throw JsonUtil.missingProperty("expiryTime", "expiry_time", reader)
                    }
                    mask0 = mask0 and 0xffff_ff7f.toInt()
                }

                8 -> {
                    skuId = stringAdapter.fromJson(reader)
                    if (skuId == null) {
                        throw JsonUtil.missingProperty("skuId", "product_id", reader)
                    }
                    mask0 = mask0 and 0xffff_feff.toInt()
                }

                9 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw JsonUtil.missingProperty("channel", "channel_code", reader)
                    }
                    mask0 = mask0 and 0xffff_fdff.toInt()
                }

                10 -> {
                    paypalUrl = stringAdapter.fromJson(reader)
                    if (paypalUrl == null) {
                        throw JsonUtil.missingProperty("paypalUrl", "paypal_url", reader)
                    }
                    mask0 = mask0 and 0xffff_fbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0–10 clear and all higher bits set. For example, an object with only
        // order_id and order_status clears bits 4 and 5, giving 0xffffffcf, which goes to the
        // reflective branch.
        if (mask0 == 0xffff_f800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentOrderModel(
                coin = coin!!,
                premium = premium!!,
                price = price!!,
                createTime = createTime!!,
                id = id as String,
                status = status!!,
                statusDesc = statusDesc as String,
                expiryTime = expiryTime!!,
                skuId = skuId as String,
                channel = channel as String,
                paypalUrl = paypalUrl as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentOrderModel> = this.constructorRef ?:
                PaymentOrderModel::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
                    Double::class.java, Long::class.java, String::class.java, Int::class.java,
                    String::class.java, Long::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.java, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // With the mask 0xffffffcf, the constructor keeps id and status from the JSON and
            // replaces the other nine fields with their defaults, such as 0, 0.0 and an empty
            // string. The placeholders passed for those slots are ignored, and the final null
            // fills the DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                coin,
                premium,
                price,
                createTime,
                id,
                status,
                statusDesc,
                expiryTime,
                skuId,
                channel,
                paypalUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentOrderModel?) {
        // A null model throws here instead of writing a JSON null; wrap this adapter with
        // nullSafe() wherever null must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it equals its default, so reading this output back with
        // this adapter always takes the direct constructor path.
        writer.beginObject()
        writer.name("order_coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("order_premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("order_fee")
        doubleAdapter.toJson(writer, value.price)
        writer.name("order_create")
        longAdapter.toJson(writer, value.createTime)
        writer.name("order_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("order_status")
        intAdapter.toJson(writer, value.status)
        writer.name("order_status_desc")
        stringAdapter.toJson(writer, value.statusDesc)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("product_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channel)
        writer.name("paypal_url")
        stringAdapter.toJson(writer, value.paypalUrl)
        writer.endObject()
    }

    /**
     * This gives the adapter a readable name; the number is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PaymentOrderModel").append(')')
    }
}
