/*
 * Converts ProofreadPostModel to and from a JSON object with five keys: three are read through an
 * Int adapter and two through a String adapter. fromJson skips unknown keys, rejects explicit
 * nulls, and clears one mask bit per property read, bits 0 to 4 in the order of options. If all
 * five were read, the public constructor is called. Otherwise the Kotlin defaults constructor,
 * found by reflection on first use and kept in constructorRef, puts in defaults for every property
 * whose bit is still set. toJson always writes all five keys in the same order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProofreadPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadPostModel>() {
    private val options = JsonReader.Options.of(
        "book_id", "chapter_id", "what_paragraph", "chapter_error_content", "chapter_content"
    )

    private val intAdapter = moshi.adapter<Int>(
        Int::class.java, emptySet(), "bookId"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "content")

    @Volatile
    private var constructorRef: Constructor<ProofreadPostModel>? = null

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("ProofreadPostModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProofreadPostModel {
        // The Int locals start at 0 rather than null because the defaults constructor takes
        // primitive int parameters, and newInstance cannot pass null into one. An unread Int still
        // has its mask bit set, so its 0 is replaced by the default.
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var indexOfParagraph: Int? = 0
        var content: String? = null
        var proofreadContent: String? = null
        // Reading all five keys leaves 0xffffffe0. Example: reading only book_id and
        // chapter_content clears bits 0 and 4, giving 0xffffffee, so chapterId, indexOfParagraph
        // and content take their defaults.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterId", "chapter_id", reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    indexOfParagraph = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("indexOfParagraph", "what_paragraph", reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "chapter_error_content", reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    proofreadContent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("proofreadContent", "chapter_content", reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Every property was read: call the constructor directly, otherwise let the defaults constructor fill the gaps
        if (_mask == 0xffffffe0.toInt()) {
            return ProofreadPostModel(
                bookId!!,
                chapterId!!,
                indexOfParagraph!!,
                content as String,
                proofreadContent as String
            )
        } else {
            // The parameter list is the five property types followed by the Int mask and the
            // marker type. It must match the signature of ProofreadPostModel's defaults
            // constructor, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<ProofreadPostModel> = this.constructorRef ?:
            ProofreadPostModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            return localConstructor.newInstance(
                bookId,
                chapterId,
                indexOfParagraph,
                content,
                proofreadContent,
                _mask,
                null
            )
        }
    }

    /**
     * Only a non-null model can be written; a caller that wants null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProofreadPostModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("what_paragraph")
        intAdapter.toJson(writer, value.indexOfParagraph)
        writer.name("chapter_error_content")
        stringAdapter.toJson(writer, value.content)
        writer.name("chapter_content")
        stringAdapter.toJson(writer, value.proofreadContent)
        writer.endObject()
    }
}
