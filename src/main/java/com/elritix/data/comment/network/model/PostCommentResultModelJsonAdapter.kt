/*
 * Reads and writes PostCommentResultModel as a JSON object with keys code, desc and data, passing
 * each value to a Moshi adapter fetched once at construction. fromJson loops over the object's
 * names, keeps each known value in a local, clears one mask bit per key read and skips unknown
 * keys. The final mask then picks either the primary constructor or a reflected defaults
 * constructor, which is cached in a field shared by all calls. toJson writes the three keys in
 * that fixed order.
 */
package com.elritix.data.comment.network.model

import app.framework.common.ui.activitycenter.ErrorPrinter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PostCommentResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentResultModel>() {
    /**
     * Positions here are the indices selectName returns, so reordering these names would no longer
     * match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
    private val nullableCommentDataModelAdapter: JsonAdapter<CommentDataModel?> =
        moshi.adapter(CommentDataModel::class.java, emptySet(), "data")
    /**
     * Volatile so that a constructor found on one thread is seen by the others; concurrent first
     * calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<PostCommentResultModel>? = null

    override fun fromJson(reader: JsonReader): PostCommentResultModel {
        var code = ErrorPrinter.boxAfterRead(reader, "reader", 0)
        var description: String? = null
        var data: CommentDataModel? = null
        // Starts with all bits set; code, desc and data clear bits 0, 1 and 2. Reading only code
        // and desc leaves -4, with bit 2 still marking data as absent.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
                    mask = mask and -2
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and -3
                }
                2 -> {
                    // A JSON null is accepted here and still clears the data bit.
                    data = nullableCommentDataModelAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be used.
        if (mask == -8) {
            return PostCommentResultModel(code as Int, description as String, data)
        }
        // Otherwise the defaults constructor fills in the missing fields.
        val localConstructor = constructorRef ?: PostCommentResultModel::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            CommentDataModel::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // The trailing mask tells the constructor which arguments to replace with defaults, and
        // the final null fills the marker parameter.
        return localConstructor.newInstance(code, description, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: PostCommentResultModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("data")
        nullableCommentDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PostCommentResultModel)"
    }
}
