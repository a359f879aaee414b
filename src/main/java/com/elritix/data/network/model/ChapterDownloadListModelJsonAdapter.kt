/*
 * Turns a book's download list object into a ChapterDownloadListModel and back. fromJson reads the
 * data array through a list adapter, which reads each element with the adapter Moshi returns for
 * ChapterDownloadItemModel. It reads the two Int flags through one shared Int adapter. toJson
 * writes the three keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ChapterDownloadListModel. A missing key takes the model's default; an explicit
 * JSON null fails for a non-null property.
 */
class ChapterDownloadListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterDownloadListModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "whole_subscribe", "dedicated_premium")

    /**
     * Built from List and ChapterDownloadItemModel, so Moshi returns an adapter that knows the
     * element type.
     */
    private val listOfChapterDownloadItemModelAdapter: JsonAdapter<List<ChapterDownloadItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChapterDownloadItemModel::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "wholeSubscribe")

    override fun toString(): String = "GeneratedJsonAdapter(ChapterDownloadListModel)"

    override fun fromJson(reader: JsonReader): ChapterDownloadListModel {
        // Null locals mark keys not yet seen. A repeated key overwrites the earlier value.
        var data: List<ChapterDownloadItemModel>? = null
        var wholeSubscribe: Int? = null
        var dedicatedPremium: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing data key yields an empty list below, but an explicit JSON null here
                // throws JsonDataException.
                0 -> data = listOfChapterDownloadItemModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> wholeSubscribe = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wholeSubscribe", "whole_subscribe", reader)
                2 -> dedicatedPremium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipValue drops the whole value of the unknown key, arrays and objects
                    // included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"whole_subscribe": 1} gives an empty data list, wholeSubscribe 1 and
        // dedicatedPremium 0.
        return ChapterDownloadListModel(
            data = data ?: listOf(),
            wholeSubscribe = wholeSubscribe ?: 0,
            dedicatedPremium = dedicatedPremium ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterDownloadListModel?) {
        // A null value throws IllegalArgumentException. Use nullSafe() to write a JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("data")
        listOfChapterDownloadItemModelAdapter.toJson(writer, value.data)
        writer.name("whole_subscribe")
        intAdapter.toJson(writer, value.wholeSubscribe)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.endObject()
    }
}
