/*
 * Reads and writes BookLabelModel as a JSON object with an "item" array of ItemModel and a "title"
 * string. fromJson collects whichever of these keys appear and skips all others. It builds the
 * model only after the object closes, and it throws if either key is absent or null. toJson writes
 * both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.elritix.data.preference.network.model.ItemModel

class BookLabelModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookLabelModel>() {

    private val options = JsonReader.Options.of(
        "item",
        "title"
    )

    /**
     * Builds the parameterized List<ItemModel> type so that Moshi resolves the element adapter for
     * ItemModel.
     */
    private val listOfItemModelAdapter = moshi.adapter<List<ItemModel>>(
        newParameterizedType(
            List::class.java,
            ItemModel::class.java
        ), emptySet(), "item")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): BookLabelModel {
        var items: List<ItemModel>? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A later duplicate key replaces the earlier list, and an explicit null throws
                // unexpectedNull before the missing-property check is reached.
                0 -> items = listOfItemModelAdapter.fromJson(reader) ?: throw unexpectedNull("item", "item", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        // Both properties lack defaults, so no mask is kept; an absent key throws missingProperty
        // here, with item checked before title.
        return BookLabelModel(
                item = items ?: throw missingProperty("item", "item", reader),
                title = title ?: throw missingProperty("title", "title", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: BookLabelModel?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("item")
        listOfItemModelAdapter.toJson(writer, value.item)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookLabelModel)"
}
