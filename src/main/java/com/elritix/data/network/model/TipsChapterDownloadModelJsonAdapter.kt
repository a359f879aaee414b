/*
 * Converts TipsChapterDownloadModel to and from a JSON object with the keys discount,
 * discount_relief and whole_subscribe. fromJson reads keys in any order and skips unknown ones. It
 * records in a bit mask which of the three keys it found. When all three are present it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic default-arguments constructor through
 * reflection, so the model's own defaults fill the gaps. toJson writes all three keys in a fixed
 * order and rejects a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class TipsChapterDownloadModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TipsChapterDownloadModel>() {

    /**
     * Order matters: selectName returns the index of the matched key in this list, so the cases 0,
     * 1 and 2 in fromJson refer to these names in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discount", "discount_relief", "whole_subscribe")
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "discount")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "discountRelief")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

    /**
     * Filled on the first read that lacks a key; concurrent first calls may each look it up, which
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TipsChapterDownloadModel>? = null

    override fun fromJson(reader: JsonReader): TipsChapterDownloadModel {
        var discount: Float? = 0f
        var discountRelief: String? = null
        var wholeSubscribe: Int? = 0
        // Bit mask of absent fields: bit 0 is discount, bit 1 is discount_relief, bit 2 is
        // whole_subscribe. It starts as all ones and each key clears its bit, so a repeated key
        // leaves the mask unchanged and its later value wins.
        var localInt0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws rather than falling back to a default.
                    discount = floatAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "discount",
                        "discount",
                        reader
                    )
                    localInt0 = localInt0 and 1.inv()
                }

                1 -> {
                    discountRelief = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "discountRelief",
                        "discount_relief",
                        reader
                    )
                    localInt0 = localInt0 and 2.inv()
                }

                2 -> {
                    wholeSubscribe = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "wholeSubscribe",
                        "whole_subscribe",
                        reader
                    )
                    localInt0 = localInt0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0, 1 and 2 cleared is -8, meaning every key was seen. With only discount
        // present the mask is -2, so bits 1 and 2 stay set and the synthetic constructor ignores
        // the passed discountRelief and wholeSubscribe in favour of the class defaults.
        return if (localInt0 == -8) {
            TipsChapterDownloadModel(
                discount!!,
                discountRelief!!,
                wholeSubscribe!!
            )
        } else {
            val localConstructor: Constructor<TipsChapterDownloadModel> =
                this.constructorRef
                    ?: TipsChapterDownloadModel::class.java.getDeclaredConstructor(
                        Float::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                discount,
                discountRelief,
                wholeSubscribe,
                localInt0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TipsChapterDownloadModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        floatAdapter.toJson(writer, value.discount)
        writer.name("discount_relief")
        stringAdapter.toJson(writer, value.discountRelief)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TipsChapterDownloadModel" + ')'
}
