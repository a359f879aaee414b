/*
 * Converts JSON objects to and from WelfareSignListModel using Moshi, mapping the seven keys in
 * options to the constructor parameters in that order. fromJson accepts keys in any order, skips
 * unknown ones and rejects explicit JSON nulls. It also records each key it read in a bit mask,
 * which decides between the plain constructor and a cached reflective default-argument
 * constructor. toJson writes all seven keys back in a fixed order, using the same Int, String and
 * Boolean adapters that are obtained once from Moshi.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WelfareSignListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelfareSignListModel>() {
    /**
     * Volatile, so a constructor stored by one thread is visible to others. Threads that race here
     * each look up an equivalent constructor and store it.
     */
    @Volatile private var constructorRef: Constructor<WelfareSignListModel>? = null

    /**
     * The position of each key fixes the index that selectName returns, so the when branches 0 to
     * 6 in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signed_day", "premium",
            "final_premium", "status", "icon_url", "isActivity", "date")

    /**
     * One Int adapter serves signed_day, premium and final_premium, and the last argument names
     * the field in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "signedDay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "inActivity")

    override fun fromJson(reader: JsonReader): WelfareSignListModel {
        // These starting values matter only in the all-present path. When a key is absent, its
        // mask bit stays set, so the constructor uses its own default and ignores the value
        // passed.
        var signedDay: Int? = 0
        var premium: Int? = 0
        var finalPremium: Int? = 0
        var status: String? = null
        var iconUrl: String? = null
        var inActivity: Boolean? = false
        var date: String? = null
        // A cleared bit marks a field read from the JSON; set bits fall back to constructor defaults.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key or -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    signedDay = intAdapter.fromJson(reader)
                    // An explicit JSON null throws an error naming both the property and the JSON
                    // key, whereas a missing key is allowed.
                    if (signedDay == null) {
                        throw JsonUtil.unexpectedNull("signedDay", "signed_day", reader)
                    }
                    // Clears bit 0, and branches 1 to 6 clear bits 1 to 6 the same way. A repeated
                    // key just overwrites the earlier value.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    premium = intAdapter.fromJson(reader)
                    if (premium == null) {
                        throw JsonUtil.unexpectedNull("premium", "premium", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    finalPremium = intAdapter.fromJson(reader)
                    if (finalPremium == null) {
                        throw JsonUtil.unexpectedNull("finalPremium", "final_premium", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonUtil.unexpectedNull("status", "status", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                    if (iconUrl == null) {
                        throw JsonUtil.unexpectedNull("iconUrl", "icon_url", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    inActivity = booleanAdapter.fromJson(reader)
                    if (inActivity == null) {
                        throw JsonUtil.unexpectedNull("inActivity", "isActivity", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    date = stringAdapter.fromJson(reader)
                    if (date == null) {
                        throw JsonUtil.unexpectedNull("date", "date", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 means all seven low bits are cleared, so every key was read and no reflection
        // is needed. For example, if only signed_day and status arrive, the mask is 0xfffffff6 and
        // the else branch runs.
        return if (mask == 0xffffff80.toInt()) {
            WelfareSignListModel(
                    signedDay!!,
                    premium!!,
                    finalPremium!!,
                    status!!,
                    iconUrl!!,
                    inActivity!!,
                    date!!
            )
        } else {
            // The volatile field is read once, so the null check and the call use the same
            // reference.
            val localConstructor: Constructor<WelfareSignListModel>? = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the seven values, then the mask as an Int, then
                // the marker type. If these types stop matching the model's constructor, the
                // lookup throws NoSuchMethodException.
                val constructorRef =
                    WelfareSignListModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructor
            }.newInstance(
                    signedDay,
                    premium,
                    finalPremium,
                    status,
                    iconUrl,
                    inActivity,
                    date,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignListModel?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written, even when it equals a default.
        writer.beginObject()
        writer.name("signed_day")
        intAdapter.toJson(writer, value.signedDay)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("final_premium")
        intAdapter.toJson(writer, value.finalPremium)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("icon_url")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("isActivity")
        // The property isActivity is written under the key isActivity, matching option 5.
        booleanAdapter.toJson(writer, value.isActivity)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignListModel)"
}
