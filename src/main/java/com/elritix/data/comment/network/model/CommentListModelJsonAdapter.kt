/*
 * Converts between CommentListModel and a JSON object that carries two nullable lists of
 * CommentModel under jx_list and zx_list, both handled by one shared list adapter. While reading,
 * it records which keys appeared as cleared bits in a mask. It then builds the model directly when
 * both keys appeared, or otherwise through the Kotlin default-argument constructor, which it looks
 * up once and caches. Writing always emits both keys, null lists included.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CommentListModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jx_list", "zx_list")

    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CommentModel::class.java
        ), emptySet(), "recommendComment"
    )

    @Volatile
    private var constructorRef: Constructor<CommentListModel>? = null

    override fun fromJson(reader: JsonReader): CommentListModel {
        var recommendComment: List<CommentModel>? = null
        var comment: List<CommentModel>? = null
        // All bits start set: bit 0 stands for recommendComment and bit 1 for comment. A bit still
        // set tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    recommendComment = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    comment = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys were seen, -1 has bits 0 and 1 cleared, giving 0xfffffffc, so no defaults
        // are needed.
        return if (mask0 == 0xfffffffc.toInt()) {
            CommentListModel(
                recommendComment = recommendComment,
                comment = comment
            )
        } else {
            // If only jx_list came in, mask0 is 0xfffffffe and bit 1 stays set, so comment takes
            // its declared default. The reflective lookup is cached in the volatile field, and a
            // race between threads only repeats it.
            val localConstructor: Constructor<CommentListModel> = this.constructorRef ?: CommentListModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                recommendComment,
                comment,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.recommendComment)
        writer.name("zx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CommentListModel").append(')')
    }
}
