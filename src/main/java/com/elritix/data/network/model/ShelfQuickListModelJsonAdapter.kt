/*
 * Converts ShelfQuickListModel to and from a JSON object with the keys data and total, where data
 * is a list of PopupActModel. fromJson records which of the two keys were read in bits 0 and 1 of
 * mask. It picks the plain constructor only when both keys were read; otherwise it goes through
 * the reflective defaults constructor cached in constructorRef. toJson writes both keys every
 * time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class ShelfQuickListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShelfQuickListModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    /**
     * Built from a parameterized List type, so Moshi supplies an adapter that reads each element
     * as PopupActModel.
     */
    private val listOfPopupActModelAdapter: JsonAdapter<List<PopupActModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PopupActModel::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "total")

    @Volatile
    private var constructorRef: Constructor<ShelfQuickListModel>? = null
    override fun fromJson(reader: JsonReader): ShelfQuickListModel {
        var data_: List<PopupActModel>? = null
        // Starts at 0 rather than null so that a non-null value can be passed for the primitive
        // int parameter of the reflective constructor; when the key is absent this 0 is passed,
        // but bit 1 stays set, so the declared default is used.
        var total: Int? = 0
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = listOfPopupActModelAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw JsonUtil.unexpectedNull("data_", "data", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw JsonUtil.unexpectedNull("total", "total", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"data": []} clears only bit 0, giving 0xfffffffe instead of 0xfffffffc, so the
        // reflective branch builds the model with the declared default total.
        return if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ShelfQuickListModel(
                data_ as List<PopupActModel>,
                total as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShelfQuickListModel> = this.constructorRef ?:
                ShelfQuickListModel::class.java.getDeclaredConstructor(List::class.java,
                Integer.TYPE, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Argument order follows the constructor lookup: data, total, mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                data_,
                total,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShelfQuickListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfPopupActModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("ShelfQuickListModel")
                .append(')')
    }
}
