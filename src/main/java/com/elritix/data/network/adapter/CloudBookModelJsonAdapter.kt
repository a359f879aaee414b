package com.elritix.data.network.adapter

import com.elritix.data.network.model.CloudBookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudShelfModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes one entry of the server's shelf list. An object with an "items" key is a
 * folder (CloudBookShelfFolderModel); any other object is a single book (CloudShelfModel).
 */
class CloudBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val bookAdapter: JsonAdapter<CloudShelfModel> = moshi.adapter(CloudShelfModel::class.java)

    private val folderAdapter: JsonAdapter<CloudBookShelfFolderModel> =
        moshi.adapter(CloudBookShelfFolderModel::class.java)

    override fun fromJson(reader: JsonReader): CloudBookModel? {
        // Looks ahead on a copy of the reader, so the chosen adapter still reads the whole object.
        var isFolder = false
        reader.peekJson().use { peek ->
            peek.beginObject()
            while (peek.hasNext()) {
                if (peek.selectName(options) == 0) {
                    isFolder = true
                    break
                }
                peek.skipName()
                peek.skipValue()
            }
        }
        return if (isFolder) folderAdapter.fromJson(reader) else bookAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: CloudBookModel?) {
        when (value) {
            is CloudBookShelfFolderModel -> folderAdapter.toJson(writer, value)
            is CloudShelfModel -> bookAdapter.toJson(writer, value)
            else -> throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(CloudBookModel)"
}
