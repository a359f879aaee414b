/*
 * Turns one JSON object into a PurchaseProductModel and back. At construction it takes four shared
 * adapters from the Moshi instance, one each for String, Int, Boolean and Long. fromJson walks the
 * object key by key, matches each key against options, keeps the value in a nullable local, and
 * builds the model at the end with a fallback for every local still null. toJson writes all
 * twenty-one keys in the same order as options, whatever their values. Both methods read or write
 * the stream in place, so the reader or writer must already be positioned at this object.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PurchaseProductModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class PurchaseProductModelJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseProductModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product_id", "name", "premium", "price_value", "is_first", "currency_code", "type", "badge_text", "badge_color", "is_open_vip", "vip_premium", "prize", "coin_num", "premium_num", "is_activity", "expiry_time", "current_time", "is_new_user_event", "default_selected", "prize_premium", "prize_premium_num")

    /**
     * One String adapter serves all twelve String properties, from productId to prizePremium; the
     * third argument names only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * The Int adapter for the primitive type is shared by priceValue and prizePremiumNum. A JSON
     * number with a fraction, such as 9.99, fails instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "priceValue")

    /**
     * Shared by the five Boolean properties. Only JSON true or false is read; 0 or 1 fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFirst")

    /**
     * Shared by expiryTime and currentTime.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiryTime")

    override fun toString(): String = "GeneratedJsonAdapter(PurchaseProductModel)"

    /**
     * Each local starts as null, meaning its key has not been seen. A repeated key overwrites the
     * earlier value, so {"name":"a","name":"b"} leaves name as "b". beginObject fails if the next
     * value is not an object, for example an array.
     */
    override fun fromJson(reader: JsonReader): PurchaseProductModel {
        var productId: String? = null
        var name: String? = null
        var premium: String? = null
        var priceValue: Int? = null
        var isFirst: Boolean? = null
        var currencyCode: String? = null
        var type: String? = null
        var badgeText: String? = null
        var badgeColor: String? = null
        var isOpenVip: Boolean? = null
        var vipPremium: String? = null
        var prize: String? = null
        var coinNum: String? = null
        var premiumNum: String? = null
        var isActivity: Boolean? = null
        var expiryTime: Long? = null
        var currentTime: Long? = null
        var isNewUserEvent: Boolean? = null
        var defaultSelected: Boolean? = null
        var prizePremium: String? = null
        var prizePremiumNum: Int? = null
        reader.beginObject()
        // hasNext is false at the closing brace, so an empty object {} skips the loop and every
        // property takes its fallback.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A non-null result is assigned. A null result throws an exception that names both
                // productId and product_id along with the reader's path, and every branch below
                // works the same way.
                0 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "product_id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> premium = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                3 -> priceValue = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceValue", "price_value", reader)
                4 -> isFirst = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFirst", "is_first", reader)
                5 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currencyCode", "currency_code", reader)
                6 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> badgeText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeText", "badge_text", reader)
                8 -> badgeColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("badgeColor", "badge_color", reader)
                9 -> isOpenVip = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOpenVip", "is_open_vip", reader)
                10 -> vipPremium = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipPremium", "vip_premium", reader)
                11 -> prize = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prize", "prize", reader)
                12 -> coinNum = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coinNum", "coin_num", reader)
                13 -> premiumNum = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premiumNum", "premium_num", reader)
                14 -> isActivity = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isActivity", "is_activity", reader)
                15 -> expiryTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                16 -> currentTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentTime", "current_time", reader)
                17 -> isNewUserEvent = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isNewUserEvent", "is_new_user_event", reader)
                18 -> defaultSelected = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("defaultSelected", "default_selected", reader)
                19 -> prizePremium = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizePremium", "prize_premium", reader)
                20 -> prizePremiumNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizePremiumNum", "prize_premium_num", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipName has to run first because selectName leaves an unmatched name
                    // unread. skipValue then drops the whole value, nested arrays and objects
                    // included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object, which a caller reading
        // a list of products needs before it reads the next element.
        reader.endObject()
        // For {"product_id":"p1","price_value":499} the result has name "", isFirst false, type
        // "", expiryTime 0 and prizePremiumNum 0.
        return PurchaseProductModel(
            productId = productId ?: "",
            name = name ?: "",
            premium = premium ?: "",
            priceValue = priceValue ?: 0,
            isFirst = isFirst ?: false,
            currencyCode = currencyCode ?: "",
            type = type ?: "",
            badgeText = badgeText ?: "",
            badgeColor = badgeColor ?: "",
            isOpenVip = isOpenVip ?: false,
            vipPremium = vipPremium ?: "",
            prize = prize ?: "",
            coinNum = coinNum ?: "",
            premiumNum = premiumNum ?: "",
            isActivity = isActivity ?: false,
            expiryTime = expiryTime ?: 0L,
            currentTime = currentTime ?: 0L,
            isNewUserEvent = isNewUserEvent ?: false,
            defaultSelected = defaultSelected ?: false,
            prizePremium = prizePremium ?: "",
            prizePremiumNum = prizePremiumNum ?: 0
        )
    }

    /**
     * requireNotNull throws IllegalArgumentException for a null value. Every property is written,
     * defaults included, so reading {"product_id":"p1"} and writing it back produces all
     * twenty-one keys, with "", 0 or false in place of the missing ones.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseProductModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("product_id")
        stringAdapter.toJson(writer, value.productId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("premium")
        stringAdapter.toJson(writer, value.premium)
        writer.name("price_value")
        intAdapter.toJson(writer, value.priceValue)
        writer.name("is_first")
        booleanAdapter.toJson(writer, value.isFirst)
        writer.name("currency_code")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("badge_text")
        stringAdapter.toJson(writer, value.badgeText)
        writer.name("badge_color")
        stringAdapter.toJson(writer, value.badgeColor)
        writer.name("is_open_vip")
        booleanAdapter.toJson(writer, value.isOpenVip)
        writer.name("vip_premium")
        stringAdapter.toJson(writer, value.vipPremium)
        writer.name("prize")
        stringAdapter.toJson(writer, value.prize)
        writer.name("coin_num")
        stringAdapter.toJson(writer, value.coinNum)
        writer.name("premium_num")
        stringAdapter.toJson(writer, value.premiumNum)
        writer.name("is_activity")
        booleanAdapter.toJson(writer, value.isActivity)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("current_time")
        longAdapter.toJson(writer, value.currentTime)
        writer.name("is_new_user_event")
        booleanAdapter.toJson(writer, value.isNewUserEvent)
        writer.name("default_selected")
        booleanAdapter.toJson(writer, value.defaultSelected)
        writer.name("prize_premium")
        stringAdapter.toJson(writer, value.prizePremium)
        writer.name("prize_premium_num")
        intAdapter.toJson(writer, value.prizePremiumNum)
        writer.endObject()
    }
}
