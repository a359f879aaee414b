/*
 * Converts between CommentDataModel and a JSON object whose comment_id string is read and written
 * through a string adapter taken from the Moshi instance. Reading matches keys against a prebuilt
 * options table and skips any key it does not know. It fails when comment_id is null or absent.
 * Writing emits only that one key.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "commentId"
    )

    override fun fromJson(reader: JsonReader): CommentDataModel {
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is comment_id's position in options, so an explicit JSON null fails here
                // instead of at construction.
                0 -> commentId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commentId", "comment_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object had no comment_id key, commentId is still null here and the
        // missing-property error is thrown.
        return CommentDataModel(
            commentId = commentId ?: throw Util.missingProperty(
                "commentId",
                "comment_id",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, value.commentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CommentDataModel").append(')')
    }
}
