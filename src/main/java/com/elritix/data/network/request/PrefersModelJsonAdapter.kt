/*
 * Reads and writes PrefersModel as a JSON object with select_type, section and select.
 * PrefersModel has no default values, so fromJson needs no mask and no reflective constructor. It
 * collects the three values and skips unknown keys. After endObject it throws missingProperty for
 * any key it never saw. An explicit null for any key fails earlier with unexpectedNull, and toJson
 * writes the same three keys in order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrefersModel>() {
    private val options = JsonReader.Options.of("select_type", "section", "select")

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "selectType"
    )

    /**
     * Built from the parameterized type List<PrefersItemModel>, so each array element is handled
     * by the adapter Moshi resolves for PrefersItemModel.
     */
    private val listOfPrefersItemModelAdapter = moshi.adapter<List<PrefersItemModel>>(
        Types.newParameterizedType(List::class.java, PrefersItemModel::class.java), emptySet(), "select"
    )

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("PrefersModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PrefersModel {
        var selectType: Int? = null
        var section: Int? = null
        var select: List<PrefersItemModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    selectType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectType", "select_type", reader)
                }
                1 -> {
                    section = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("section", "section", reader)
                }
                2 -> {
                    select = listOfPrefersItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("select", "select", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right. Example: {"select_type":1,"section":2} arrives here
        // with select still null, so the third argument throws missingProperty naming select.
        return PrefersModel(
            selectType ?: throw Util.missingProperty("selectType", "select_type", reader),
            section ?: throw Util.missingProperty("section", "section", reader),
            select ?: throw Util.missingProperty("select", "select", reader)
        )
    }

    /**
     * Only a non-null model can be written; a caller that needs a JSON null for the whole object
     * must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("select_type")
        intAdapter.toJson(writer, value.selectType)
        writer.name("section")
        intAdapter.toJson(writer, value.section)
        writer.name("select")
        listOfPrefersItemModelAdapter.toJson(writer, value.select)
        writer.endObject()
    }
}
