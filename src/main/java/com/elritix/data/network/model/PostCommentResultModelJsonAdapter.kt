/*
 * Converts between JSON and PostCommentResultModel using Moshi. fromJson decodes each known key
 * with a per-type delegate adapter and clears that key's bit in mask0. The mask then decides how
 * the object is built: the constructor is called directly when all keys were present, and
 * otherwise Kotlin's defaults constructor keeps the declared defaults for missing keys. toJson
 * writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class PostCommentResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostCommentResultModel>() {

    /**
     * The order here fixes the indexes selectName returns: 0 for code, 1 for desc and 2 for data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "desc"
    )

    private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
        moshi.adapter<CommentDataModel?>(
            CommentDataModel::class.java,
            emptySet(),
            "data"
        )

    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(PostCommentResultModel)"

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        // Starts at 0, not null, because the reflective path unboxes this into an int parameter
        // even when the default replaces it.
        var code: Int? = 0
        var desc: String? = null
        var data: CommentDataModel? = null

        // All bits start set; a bit still set at construction tells the defaults constructor to
        // use that field's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws; a repeated key just overwrites the earlier
                    // value.
                    code = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "code",
                        "code",
                        reader
                    )
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "desc",
                        "desc",
                        reader
                    )
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = nullableCommentDataModelAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with bits 1, 2 and 4 cleared, so every key was present.
        return if (mask0 == -8) {
            PostCommentResultModel(
                code!!,
                desc as String,
                data
            )
        } else {
            // Example: {"code":200} leaves mask0 at -2, so desc and data get "" and null instead
            // of the null locals passed below.
            val localConstructor = constructorRef
                ?: PostCommentResultModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    CommentDataModel::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                code,
                desc,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws; data is written even when it is null, and whether the null then appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PostCommentResultModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)

        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)

        writer.name("data")
        nullableCommentDataModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
