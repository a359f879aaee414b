/*
 * Converts JSON objects to and from BookSubscriptionModel using Moshi. fromJson matches each key
 * against a fixed option table and reads its value through one of five shared type adapters. It
 * records in a bitmask which of the fourteen constructor parameters appeared. When all of them
 * appeared, the primary constructor is called directly. Otherwise a cached reflective constructor
 * lets the model's own defaults fill the gaps, and toJson writes all fourteen keys back in the
 * same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class BookSubscriptionModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookSubscriptionModel>() {

    @Volatile
    private var constructorRef: Constructor<BookSubscriptionModel>? = null

    /**
     * A key's position in this table is the index selectName returns and the when branch in
     * fromJson that handles it, so the keys must stay in the same order as those branches:
     * chapter_ids is 0 and dedicated_premium is 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_ids", "free_limit_time", "discount_time", "discount_relief",
        "whole_subscribe", "book_vip", "discount", "whole_original_price", "whole_price",
        "vip_whole_price", "user_vip_expiry", "coin", "premium", "dedicated_premium"
    )

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(
        IntArray::class.java, emptySet(), "chapterIds"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "freeLimitTime"
    )

    /**
     * There is one adapter per value type, shared by every property of that type, so stringAdapter
     * reads discount_relief, discount and the three price keys even though it was requested under
     * a single property name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "discountRelief"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "wholeSubscrpition"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "bookVip"
    )

    /**
     * Values are held in locals until the object closes, because the model can only be built once
     * every key has been seen.
     */
    override fun fromJson(reader: JsonReader): BookSubscriptionModel {
        var chapterIds: IntArray? = null
        // Primitive-typed locals start at zero or false rather than null because the reflective
        // constructor is passed them even when they were not read, and null cannot be passed for a
        // primitive parameter; the mask bit, not this value, tells the model to use its own
        // default.
        var freeLimitTime: Long? = 0L
        var discountTime: Long? = 0L
        var discountRelief: String? = null
        var wholeSubscrpition: Boolean? = false
        var bookVip: Int? = 0
        var discount: String? = null
        var wholePrice: String? = null
        var realPrice: String? = null
        var vipPrice: String? = null
        var userVipExpiry: Int? = 0
        var coin: Int? = 0
        var premium: Int? = 0
        var dedicatedPremium: Int? = 0
        reader.beginObject()
        // A set bit marks a parameter that was not read and takes its default value
        var mask = 0x0.inv()

        // Keys may arrive in any order; a repeated key overwrites the earlier value and clears the
        // same bit again, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once with an error naming both the Kotlin property and
                    // the JSON key; only an absent key falls back to the default.
                    chapterIds = intArrayAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "chapterIds",
                                "chapter_ids", reader
                            )
                    // Bit n is cleared for option index n, so chapter_ids clears bit 0 (0x1) and
                    // dedicated_premium clears bit 13 (0x2000).
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    freeLimitTime = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "freeLimitTime",
                                "free_limit_time", reader
                            )
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    discountTime = longAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "discountTime",
                                "discount_time", reader
                            )
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    discountRelief = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "discountRelief",
                                "discount_relief", reader
                            )
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    wholeSubscrpition = booleanAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "wholeSubscrpition",
                                "whole_subscribe", reader
                            )
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    bookVip = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "bookVip", "book_vip",
                                reader
                            )
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    discount = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "discount", "discount",
                                reader
                            )
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    // The local is named wholePrice, but the error reports originalPrice, which is
                    // the property toJson reads for whole_original_price; likewise userVipExpiry
                    // reports vipExpiry below.
                    wholePrice = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "originalPrice",
                                "whole_original_price", reader
                            )
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    realPrice = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "realPrice",
                                "whole_price", reader
                            )
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    vipPrice = stringAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "vipPrice",
                                "vip_whole_price", reader
                            )
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    userVipExpiry = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "vipExpiry",
                                "user_vip_expiry", reader
                            )
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    coin = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "coin",
                        "coin", reader
                    )
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    premium = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "premium",
                        "premium", reader
                    )
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    dedicatedPremium = intAdapter.fromJson(reader) ?: throw
                            com.squareup.moshi.internal.Util.unexpectedNull(
                                "dedicatedPremium",
                                "dedicated_premium", reader
                            )
                    mask = mask and 0x2000.inv()
                }

                -1 -> {
                    // Index -1 means the key is not in the table, so both its name and its value
                    // are skipped and extra fields are ignored without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fourteen parameters were read, so the primary constructor can be used
        return if (mask == 0xffffc000.toInt()) {
            // Reaching this branch means every key was read with a non-null value, so each cast
            // and !! below holds.
            BookSubscriptionModel(
                chapterIds as IntArray, freeLimitTime!!, discountTime!!, discountRelief as String,
                wholeSubscrpition!!, bookVip!!, discount as String, wholePrice as String, realPrice as String,
                vipPrice as String, userVipExpiry!!, coin!!, premium!!, dedicatedPremium!!
            )
        } else {
            // Reflectively invokes the synthesized defaults constructor for Kotlin types
            val localConstructor: Constructor<BookSubscriptionModel> = this.constructorRef
                ?: BookSubscriptionModel::class.java.getDeclaredConstructor(
                    IntArray::class.java,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The lookup above lists the fourteen parameter types, then an Int for the mask and
            // then the marker type, matching the model's parameter order. For an object holding
            // only coin, mask is 0xFFFFF7FF: bit 11 is clear, so the coin value is used. The
            // thirteen other low bits are set, so the constructor substitutes each of those
            // properties' declared defaults and ignores the zero or null placeholder passed for
            // it.
            localConstructor.newInstance(
                chapterIds, freeLimitTime, discountTime, discountRelief,
                wholeSubscrpition, bookVip, discount, wholePrice, realPrice,
                vipPrice, userVipExpiry, coin, premium,
                dedicatedPremium, mask, null
            )
        }!!
    }

    /**
     * A null value throws instead of writing JSON null, so callers who want null output must wrap
     * the adapter with nullSafe(). Every key is written each time, in option-table order, even
     * when it holds a default.
     */
    override fun toJson(writer: JsonWriter, value: BookSubscriptionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_ids")
        intArrayAdapter.toJson(writer, value.chapterIds)
        writer.name("free_limit_time")
        longAdapter.toJson(writer, value.freeLimitTime)
        writer.name("discount_time")
        longAdapter.toJson(writer, value.discountTime)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("whole_subscribe")
        booleanAdapter.toJson(writer, value.wholeSubscrpition)
        writer.name("book_vip")
        intAdapter.toJson(writer, value.bookVip)
        writer.name("discount")
        stringAdapter.toJson(writer, value.discount)
        writer.name("whole_original_price")
        stringAdapter.toJson(writer, value.originalPrice)
        writer.name("whole_price")
        stringAdapter.toJson(writer, value.realPrice)
        writer.name("vip_whole_price")
        stringAdapter.toJson(writer, value.vipPrice)
        writer.name("user_vip_expiry")
        intAdapter.toJson(writer, value.vipExpiry)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the model type this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookSubscriptionModel)"
}
