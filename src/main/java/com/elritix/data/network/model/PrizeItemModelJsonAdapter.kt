/*
 * Moshi adapter for PrizeItemModel that reads icon, number, type and valid_day into nullable
 * locals and passes them to the constructor. The model declares no defaults, and this adapter uses
 * no bit mask or reflective constructor. An absent key raises a missing-property error after the
 * object ends, and an explicit null raises an unexpected-null error while reading. toJson handles
 * the same four keys.
 */
package com.elritix.data.network.model

import androidx.appcompat.widget.i_2
import androidx.appcompat.widget.r_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class PrizeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon",
        "number",
        "type",
        "valid_day",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "icon",
    )

    /**
     * Shared by number and valid_day.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "number",
    )

    override fun fromJson(reader: JsonReader): PrizeItemModel {
        reader.beginObject()
        var icon: String? = null
        // These are boxed and nullable so that a key that was never seen can be told apart from a
        // real 0.
        var number: Int? = null
        var type: String? = null
        var validDay: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unrecognised keys are skipped along with their values.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for icon fails at once instead of being reported later as
                    // missing.
                    icon = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "icon",
                            "icon",
                            reader
                        )
                }

                1 -> {
                    number = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "number",
                            "number",
                            reader
                        )
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                }

                3 -> {
                    validDay = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "validDay",
                            "valid_day",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so the first missing key is the one reported. For
        // example, {"icon":"a","number":3} fails on type even though valid_day is also missing.
        return PrizeItemModel(
            icon = icon ?: throw JsonUtil.missingProperty("icon", "icon", reader),
            number = number ?: throw JsonUtil.missingProperty("number", "number", reader),
            type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
            validDay = validDay ?: throw JsonUtil.missingProperty("validDay", "valid_day", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrizeItemModel?) {
        // Null models are refused; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("number")
        r_2.e(value.number, intAdapter, writer, "type")
        stringAdapter.toJson(writer, value.type)
        writer.name("valid_day")
        i_2.h(value.validDay, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrizeItemModel)"
}
