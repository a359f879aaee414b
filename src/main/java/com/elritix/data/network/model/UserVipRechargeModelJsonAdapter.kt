/*
 * Turns one plan object into a UserVipRechargeModel and back, across fourteen keys. fromJson
 * matches keys in any order against options, reads each value through one of three delegates
 * chosen by type, and holds it in a nullable local. Missing keys then fall back to the model's
 * defaults. toJson writes every key back in a fixed order, so output always has all fourteen keys.
 * Keeping options, the when indexes and the locals in step is what routes each value to its own
 * property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserVipRechargeModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class UserVipRechargeModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipRechargeModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "desc", "price_desc", "first_month_price", "is_first_month", "is_open", "badge_text", "badge_color", "price", "currency", "save_money", "effective_days", "origin_price")

    /**
     * One String delegate reads ten properties, including every price-like field. Prices stay text
     * and are never parsed into numbers here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by isFirstMonth and isOpen.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFirstMonth")

    /**
     * Shared by saveMoney and effectiveDays. Both remain plain Ints, and a missing key leaves them
     * at 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "saveMoney")

    override fun toString(): String = "GeneratedJsonAdapter(UserVipRechargeModel)"

    /**
     * Locals start as null to record which keys actually arrived. A duplicate key overwrites the
     * earlier value. Example: {"id":"m1","effective_days":30} gives id "m1" and effectiveDays 30,
     * with price, currency and every other property at its default.
     */
    override fun fromJson(reader: JsonReader): UserVipRechargeModel {
        var id: String? = null
        var title: String? = null
        var desc: String? = null
        var priceDesc: String? = null
        var firstMonthPrice: String? = null
        var isFirstMonth: Boolean? = null
        var isOpen: Boolean? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var price: String? = null
        var currency: String? = null
        var saveMoney: Int? = null
        var effectiveDays: Int? = null
        var originPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The index comes from the position of "id" in options. Inserting a name anywhere
                // but the end of options shifts every later branch onto the wrong property.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                3 -> priceDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceDesc", "price_desc", reader)
                4 -> firstMonthPrice = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstMonthPrice", "first_month_price", reader)
                5 -> isFirstMonth = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFirstMonth", "is_first_month", reader)
                6 -> isOpen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                7 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                8 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                // Because price is read as a String, a JSON number such as 9.99 arrives as the
                // text "9.99", since Moshi's JsonReader.nextString returns a number's string form.
                9 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                10 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                // Must be a JSON integer to fit the Int delegate. A missing key gives a saving of
                // 0.
                11 -> saveMoney = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("saveMoney", "save_money", reader)
                12 -> effectiveDays = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("effectiveDays", "effective_days", reader)
                13 -> originPrice = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originPrice", "origin_price", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // Skipping the whole value, including any nested object or array, lets unknown
                    // keys pass without disturbing the reader.
                    reader.skipValue()
                }
            }
        }
        // Reading the closing brace finishes this plan, so a list adapter iterating over plans can
        // move on to the next element.
        reader.endObject()
        // The fallbacks match UserVipRechargeModel's declared defaults and must be kept in step
        // with them, so that a missing key and an omitted constructor argument give the same
        // value.
        return UserVipRechargeModel(
            id = id ?: "",
            title = title ?: "",
            desc = desc ?: "",
            priceDesc = priceDesc ?: "",
            firstMonthPrice = firstMonthPrice ?: "",
            isFirstMonth = isFirstMonth ?: false,
            isOpen = isOpen ?: false,
            badgeText = badgeText ?: "",
            badgeColor = badgeColor ?: "",
            price = price ?: "",
            currency = currency ?: "",
            saveMoney = saveMoney ?: 0,
            effectiveDays = effectiveDays ?: 0,
            originPrice = originPrice ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVipRechargeModel?) {
        // A null plan is refused with IllegalArgumentException before any output is produced.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Every key is written, including ones whose value is only a default. A plan read from
        // {"id":"m1"} is written back with all fourteen keys.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("price_desc")
        stringAdapter.toJson(writer, value.priceDesc)
        writer.name("first_month_price")
        stringAdapter.toJson(writer, value.firstMonthPrice)
        writer.name("is_first_month")
        booleanAdapter.toJson(writer, value.isFirstMonth)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("save_money")
        intAdapter.toJson(writer, value.saveMoney)
        writer.name("effective_days")
        intAdapter.toJson(writer, value.effectiveDays)
        writer.name("origin_price")
        stringAdapter.toJson(writer, value.originPrice)
        writer.endObject()
    }
}
