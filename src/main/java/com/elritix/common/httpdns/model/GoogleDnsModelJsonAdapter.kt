/*
 * Reads a JSON object with the keys Status, TC, RD, RA, AD, CD, Question, Answer and Comment into
 * a GoogleDnsModel, and writes one back out as JSON. The child adapters for Int, Boolean,
 * List<AnswerModel> and String are fetched from Moshi once, at construction, and both directions
 * reuse them. While reading, a bit mask records which keys were seen. If all nine were seen, the
 * primary constructor is called directly. Otherwise a reflected defaults constructor is looked up
 * once, cached in constructorRef, and passed the mask so that absent properties keep their
 * declared defaults.
 */
package com.elritix.common.httpdns.model

import androidx.appcompat.widget.i_2
import androidx.appcompat.widget.r_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class GoogleDnsModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GoogleDnsModel>() {
    /**
     * Filled on first use by the defaults path of fromJson. If two threads race, the lookup runs
     * twice, and each run yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    /**
     * selectName returns a key's position in this list, so this order fixes the when branches in
     * fromJson: Status is 0 and Comment is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Status", "TC", "RD", "RA", "AD", "CD", "Question", "Answer", "Comment"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "status"
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "tc")
    /**
     * The Question and Answer lists share this one adapter.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnswerModel::class.java),
            emptySet(), "question")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null
     * for any known key throws rather than falling back to a default.
     */
    override fun fromJson(reader: JsonReader): GoogleDnsModel {
        var status = 0
        var tc = false
        var rd = false
        var ra = false
        var ad = false
        var cd = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // One bit per property, cleared once that property has been read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch covers names outside the nine options; the value is skipped along with
            // the name, so unknown keys never fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "Status", reader)
                    // Bit n stands for option index n, so Status clears bit 0 (0x1) and Comment
                    // clears bit 8 (0x100).
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    tc = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("tc", "TC", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    rd = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("rd", "RD", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    ra = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("ra", "RA", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    ad = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("ad", "AD", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    cd = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("cd", "CD", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    question = listOfAnswerModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("question", "Question", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    answer = listOfAnswerModelAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("answer", "Answer", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("comment", "Comment", reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with exactly the low nine bits cleared (0xFFFFFE00), so this test holds only
        // when every key was read. For example, a body lacking Comment leaves mask at -256 with
        // bit 8 still set, and takes the else branch. Each list and string bit is cleared only
        // after a non-null read, so the casts below never meet null.
        if (mask == -512) {
            // All nine properties were present.
            return GoogleDnsModel(
                status,
                tc,
                rd,
                ra,
                ad,
                cd,
                question as List<AnswerModel>,
                answer as List<AnswerModel>,
                comment as String
            )
        } else {
            // Missing properties take the constructor's default values.
            val localConstructor: Constructor<GoogleDnsModel> = this.constructorRef
                ?: GoogleDnsModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask fills the Int parameter after the nine values: a set bit tells the defaults
            // constructor to use the declared default for that parameter, so the placeholder 0,
            // false or null held for an absent key is ignored. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                status, tc, rd, ra, ad, cd, question, answer, comment, mask, null
            )
        }
    }

    /**
     * Null is rejected here rather than written as JSON null; callers with nullable values need
     * the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Status")
        r_2.e(value.status, intAdapter, writer,
            "TC"
        )
        i_2.k(value.tc, booleanAdapter, writer,
            "RD"
        )
        i_2.k(value.rd, booleanAdapter, writer,
            "RA"
        )
        i_2.k(value.ra, booleanAdapter, writer,
            "AD"
        )
        i_2.k(value.ad, booleanAdapter, writer,
            "CD"
        )
        i_2.k(value.cd, booleanAdapter, writer,
            "Question"
        )
        listOfAnswerModelAdapter.toJson(writer, value.question)
        writer.name("Answer")
        listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleDnsModel)"
}
