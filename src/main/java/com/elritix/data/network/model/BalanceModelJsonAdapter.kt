/*
 * Maps JSON objects to BalanceModel and back with Moshi, reading all seven integer keys through
 * one Int adapter. fromJson clears one bit of a mask for each key it reads. It then calls the
 * plain constructor if every key arrived; otherwise it calls the Kotlin defaults constructor,
 * which is looked up by reflection once and cached in constructorRef. toJson writes all seven keys
 * in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {

    /**
     * A key's position in this list is the index selectName returns, so the branch for index n
     * must read this key and clear bit 1 shl n.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("coin", "premium", "dedicated_premium", "gold_total",
                    "gold_remain", "cash_total", "cash_remain")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "coin")

    override fun toString(): String = "GeneratedJsonAdapter(BalanceModel)"

    @Volatile
    private var constructorRef: Constructor<BalanceModel>? = null

    override fun fromJson(reader: JsonReader): BalanceModel {
        reader.beginObject()
        // Starts with all bits set. Each key read clears its own bit, so any of the low seven bits
        // still set after the loop marks a missing field.
        var mask = -1
        // These 0 values are placeholders only: a missing field gets its declared default from the
        // constructor, not this 0.
        var coinValue: Int? = 0
        var premiumValue: Int? = 0
        var dedicatedPremiumValue: Int? = 0
        var goldTotalValue: Int? = 0
        var goldRemainValue: Int? = 0
        var cashTotalValue: Int? = 0
        var cashRemainValue: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to a default. A
                    // repeated key just overwrites the earlier value, and its bit is already
                    // cleared.
                    coinValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("coin", "coin", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    premiumValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("premium", "premium", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    dedicatedPremiumValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    goldTotalValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goldTotal", "gold_total", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    goldRemainValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("goldRemain", "gold_remain", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    cashTotalValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cashTotal", "cash_total", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    cashRemainValue = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cashRemain", "cash_remain", reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning every key was read. Example: a
        // body with only coin and premium leaves 0xfffffffc, with bits 2 to 6 still set, so the
        // else branch runs.
        return if (mask == 0xffffff80.toInt()) {
            BalanceModel(coin = coinValue!!, premium = premiumValue!!,
                    dedicatedPremium = dedicatedPremiumValue!!, goldTotal = goldTotalValue!!,
                    goldRemain = goldRemainValue!!, cashTotal = cashTotalValue!!,
                    cashRemain = cashRemainValue!!)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = BalanceModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Passing the mask tells the defaults constructor that every field whose bit is still
            // set takes its default instead of the placeholder. The marker slot gets null.
            localConstructor.newInstance(coinValue, premiumValue, dedicatedPremiumValue, goldTotalValue, goldRemainValue, cashTotalValue, cashRemainValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BalanceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names and order match options, so the output reads back through fromJson with every
        // bit cleared.
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("gold_total")
        intAdapter.toJson(writer, value.goldTotal)
        writer.name("gold_remain")
        intAdapter.toJson(writer, value.goldRemain)
        writer.name("cash_total")
        intAdapter.toJson(writer, value.cashTotal)
        writer.name("cash_remain")
        intAdapter.toJson(writer, value.cashRemain)
        writer.endObject()
    }
}
