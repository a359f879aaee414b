/*
 * Reads and writes CommentDataModel as a JSON object with the single key comment_id. fromJson
 * clears bit 0 of mask when the key is read. With that bit cleared the plain constructor is used;
 * otherwise the reflective defaults constructor, cached in constructorRef, supplies the model's
 * empty-string default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CommentDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("comment_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentId")

    @Volatile
    private var constructorRef: Constructor<CommentDataModel>? = null

    override fun fromJson(reader: JsonReader): CommentDataModel {
        reader.beginObject()
        var commentId: String? = null
        // -1 marks comment_id as not yet seen; reading it turns mask into 0xfffffffe, the value
        // tested after the loop.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws rather than yielding the empty-string default, which
                    // applies only when the key is absent.
                    commentId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "commentId", "comment_id", reader
                    )
                    mask = mask and 1.inv()
                }
            }
        }

        reader.endObject()
        val localConstructor: Constructor<CommentDataModel>?
        return if (mask == 0xfffffffe.toInt()) {
            CommentDataModel(
                commentId as String
            )
        } else {
            localConstructor = this.constructorRef ?: CommentDataModel::class.java.getDeclaredConstructor(

                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For input {} the mask stays -1 and commentId is still null; the set bit makes the
            // constructor ignore that null and use the declared empty-string default.
            localConstructor.newInstance(

                commentId,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentDataModel?) {
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment_id")
        stringAdapter.toJson(writer, model.commentId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentDataModel)"
}
