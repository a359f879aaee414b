/*
 * Converts between JSON and CommentPostModel, whose target and content are required and whose
 * other three properties are optional. fromJson reads keys by their options index and tracks only
 * the optional ones, in mask bits 2 to 4. It checks the two required values after the object
 * closes. toJson writes all five keys back, and the reflected defaults constructor is looked up
 * once and kept in constructorRef.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CommentPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPostModel>() {

    @Volatile
    private var constructorRef: Constructor<CommentPostModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "comment_target", "comment_content", "comment_type", "chapter_id", "what_paragraph"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "target")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CommentPostModel {
        reader.beginObject()
        // One bit per optional parameter; a cleared bit marks a value that was read
        var mask = -1
        // Required values start null so that a missing key can be told apart; missingProperty
        // checks them only after endObject.
        var target: Int? = null
        var content: String? = null
        var type: Int? = null
        var chapterId: Int? = null
        var whatParagraph: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Target and content get no mask bits because the model gives them no defaults; a
                // JSON null for either is rejected at once by unexpectedNull.
                0 -> target = intAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "target", "comment_target", reader
                    )
                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "content", "comment_content", reader
                    )
                2 -> {
                    // A JSON null is accepted and still clears bit 2. Every optional default in
                    // CommentPostModel is null, so an explicit null and an absent key give the
                    // same result.
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    chapterId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    whatParagraph = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, meaning all optional keys were present.
        // Example: {"comment_target":5,"comment_content":"hi","chapter_id":12} clears only bit 3,
        // leaving 0xfffffff7. The else branch then sets type and whatParagraph to their null
        // defaults.
        if (mask == 0xffffffe3.toInt()) {
            return CommentPostModel(
                target = target
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "target", "comment_target", reader
                    ),
                content = content
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "content", "comment_content", reader
                    ),
                type = type,
                chapterId = chapterId,
                whatParagraph = whatParagraph
            )
        } else {
            // Missing optional properties take their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<CommentPostModel> = this.constructorRef
                ?: CommentPostModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The optional parameters are looked up as java.lang.Integer and passed boxed, while
            // target is unboxed into its primitive slot. A missing target or content throws before
            // the constructor is invoked.
            return localConstructor.newInstance(
                target
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "target", "comment_target", reader
                    ),
                content
                    ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "content", "comment_content", reader
                    ),
                type,
                chapterId,
                whatParagraph,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CommentPostModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment_target"); intAdapter.toJson(writer, value.target)
        writer.name("comment_content"); stringAdapter.toJson(writer, value.content)
        writer.name("comment_type"); nullableIntAdapter.toJson(writer, value.type)
        writer.name("chapter_id"); nullableIntAdapter.toJson(writer, value.chapterId)
        writer.name("what_paragraph"); nullableIntAdapter.toJson(writer, value.whatParagraph)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentPostModel)"
}
