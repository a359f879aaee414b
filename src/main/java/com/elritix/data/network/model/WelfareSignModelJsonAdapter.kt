/*
 * Converts JSON objects to and from WelfareSignModel using Moshi. fromJson reads the five keys in
 * options in any order, skips unknown keys and throws on explicit JSON nulls. It clears one mask
 * bit per key read. If all five bits are cleared, it calls the plain constructor; otherwise it
 * passes the mask to a cached reflective constructor so that missing fields take the model's
 * defaults. toJson writes all five keys back through the same list and string adapters.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class WelfareSignModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WelfareSignModel>() {
    /**
     * This field is filled by the first fromJson call that finds a key missing, and later calls
     * reuse it.
     */
    @Volatile private var constructorRef: Constructor<WelfareSignModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list", "background_url",
            "today_premium", "tomorrow_premium", "today_date")

    /**
     * The type is built as a parameterized List, so each element is parsed by whichever adapter
     * this Moshi instance resolves for WelfareSignListModel.
     */
    private val listOfWelfareSignListModelAdapter: JsonAdapter<List<WelfareSignListModel>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, WelfareSignListModel::class.java),
              emptySet(), "welfareSignList")

    /**
     * One adapter is shared by background_url, today_premium, tomorrow_premium and today_date.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bgCover")

    override fun fromJson(reader: JsonReader): WelfareSignModel {
        // Absent keys leave these values null. The set mask bit tells the constructor to ignore
        // the null and use its own default.
        var welfareSignList: List<WelfareSignListModel>? = null
        var bgCover: String? = null
        var todayPremium: String? = null
        var tomorrowPremium: String? = null
        var todayDate: String? = null
        // A cleared bit marks a field read from the JSON; set bits fall back to constructor defaults.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    welfareSignList = listOfWelfareSignListModelAdapter.fromJson(reader)
                    // An explicit JSON null throws, whereas an empty JSON array is accepted and
                    // gives an empty list.
                    if (welfareSignList == null) {
                        throw JsonUtil.unexpectedNull("welfareSignList", "list", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    bgCover = stringAdapter.fromJson(reader)
                    if (bgCover == null) {
                        throw JsonUtil.unexpectedNull("bgCover", "background_url", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    todayPremium = stringAdapter.fromJson(reader)
                    if (todayPremium == null) {
                        throw JsonUtil.unexpectedNull("todayPremium", "today_premium", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    tomorrowPremium = stringAdapter.fromJson(reader)
                    if (tomorrowPremium == null) {
                        throw JsonUtil.unexpectedNull("tomorrowPremium", "tomorrow_premium", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    todayDate = stringAdapter.fromJson(reader)
                    if (todayDate == null) {
                        throw JsonUtil.unexpectedNull("todayDate", "today_date", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are cleared, so all five keys were read. With only list and
        // today_date present, the mask is 0xffffffee, so bgCover, todayPremium and tomorrowPremium
        // become empty strings through the reflective path.
        return if (mask == 0xffffffe0.toInt()) {
            WelfareSignModel(welfareSignList!!, bgCover!!, todayPremium!!, tomorrowPremium!!,
                    todayDate!!)
        } else {
            val localConstructor: Constructor<WelfareSignModel>? = constructorRef
            if (localConstructor == null) {
                // The parameter types are the five constructor types followed by the Int mask and
                // the marker type, and null is passed for the marker.
                val constructorRef =
                    WelfareSignModel::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructor
            }.newInstance(
                welfareSignList,
                bgCover,
                todayPremium,
                tomorrowPremium,
                todayDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WelfareSignModel?) {
        // Writing a null value is refused here, so wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        // Each list element is written by the element adapter that Moshi resolved when this
        // adapter was built.
        listOfWelfareSignListModelAdapter.toJson(writer, value.welfareSignList)
        writer.name("background_url")
        stringAdapter.toJson(writer, value.bgCover)
        writer.name("today_premium")
        stringAdapter.toJson(writer, value.todayPremium)
        writer.name("tomorrow_premium")
        stringAdapter.toJson(writer, value.tomorrowPremium)
        writer.name("today_date")
        stringAdapter.toJson(writer, value.todayDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WelfareSignModel)"
}
