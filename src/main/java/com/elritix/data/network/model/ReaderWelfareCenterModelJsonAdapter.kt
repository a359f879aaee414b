/*
 * Reads and writes ReaderWelfareCenterModel as a JSON object with three keys, and one
 * ReaderWelfareModel adapter taken from the Moshi instance handles every nested value. fromJson
 * collects the three values into locals while it scans the keys in any order, then builds the
 * model only after the object is closed. toJson writes the keys back in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName")
class ReaderWelfareCenterModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReaderWelfareCenterModel>() {
    /**
     * The position of each key here is the index that fromJson matches: 0 is welfare_center, 1 is
     * similar_book_pupop and 2 is ads_tips_popup.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("welfare_center", "similar_book_pupop", "ads_tips_popup")

    /**
     * All three properties share this adapter because they have the same type.
     */
    private val readerWelfareModelAdapter: JsonAdapter<ReaderWelfareModel> =
        moshi.adapter(ReaderWelfareModel::class.java, emptySet(), "welfareCenter")

    override fun toString(): String = "GeneratedJsonAdapter(ReaderWelfareCenterModel)"

    override fun fromJson(reader: JsonReader): ReaderWelfareCenterModel {
        var welfareCenter: ReaderWelfareModel? = null
        var similarBookPupop: ReaderWelfareModel? = null
        var adsTipsPopup: ReaderWelfareModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null fails at once
            // through unexpectedNull.
            when (reader.selectName(options)) {
                0 ->
                    welfareCenter = readerWelfareModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("welfareCenter", "welfare_center", reader)
                1 ->
                    similarBookPupop = readerWelfareModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "similarBookPupop", "similar_book_pupop", reader
                        )
                2 ->
                    adsTipsPopup = readerWelfareModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adsTipsPopup", "ads_tips_popup", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any check, so a missing-property error comes only
        // after the whole object has been read.
        reader.endObject()
        // A key that never appeared leaves its local null, so building the model throws
        // missingProperty for the first such property in declaration order.
        return ReaderWelfareCenterModel(
            welfareCenter = welfareCenter
                ?: throw Util.missingProperty("welfareCenter", "welfare_center", reader),
            similarBookPupop = similarBookPupop
                ?: throw Util.missingProperty("similarBookPupop", "similar_book_pupop", reader),
            adsTipsPopup = adsTipsPopup
                ?: throw Util.missingProperty("adsTipsPopup", "ads_tips_popup", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareCenterModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("welfare_center")
        readerWelfareModelAdapter.toJson(writer, value.welfareCenter)
        writer.name("similar_book_pupop")
        readerWelfareModelAdapter.toJson(writer, value.similarBookPupop)
        writer.name("ads_tips_popup")
        readerWelfareModelAdapter.toJson(writer, value.adsTipsPopup)
        writer.endObject()
    }
}
