/*
 * Reads and writes PreferenceModel with Moshi. Because its one field has no default, fromJson
 * needs no mask or reflective constructor: it reads list, skips other keys, and fails if list
 * never appeared.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PreferenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfBookLabelModelAdapter: JsonAdapter<List<BookLabelModel>> =
        moshi.adapter<List<BookLabelModel>>(
            Types.newParameterizedType(
                List::class.java,
                BookLabelModel::class.java
            ),
            emptySet(),
            "list"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(PreferenceModel)"

    override fun fromJson(reader: JsonReader): PreferenceModel {
        // Stays null until the list key is read, which is how absence is detected after the loop.
        var list: List<BookLabelModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here; a duplicate key replaces the earlier list.
                0 -> list = listOfBookLabelModelAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "list",
                    "list",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} or {"other":1} ends with list still null, so missingProperty throws a
        // JsonDataException naming both list and its JSON key.
        return PreferenceModel(
            list ?: throw missingProperty("list", "list", reader)
        )
    }

    /**
     * Writes the single list key; a null model throws instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value_: PreferenceModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("list")
        listOfBookLabelModelAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}
