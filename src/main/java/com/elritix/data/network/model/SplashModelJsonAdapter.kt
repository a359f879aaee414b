/*
 * Converts SplashModel to and from a JSON object with eight keys, using shared Moshi adapters for
 * String, Int and Long values. fromJson stores each value it reads in a local and records which
 * properties were seen in a bit mask. If all eight arrived, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic defaults constructor through reflection, caching it in
 * constructorRef after the first lookup. toJson writes every property back under the same JSON
 * names in a fixed order, and a JSON null for any property or a null model throws.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("ClassName")
internal class SplashModelJsonAdapter(moshi: Moshi) : JsonAdapter<SplashModel>() {

    /**
     * Filled on first use by the defaults path; volatile so other threads see the stored
     * constructor, and if two threads race, each looks up an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SplashModel>? = null

    /**
     * The position of each name is the index selectName returns, and that index also picks the
     * mask bit in fromJson, so reordering here must be matched there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "type", "book_id", "url", "desc", "start_time", "end_time", "image")

    /**
     * One adapter serves all five String properties and the Long adapter serves both times; the
     * last argument only names a property for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startTime")

    override fun fromJson(reader: JsonReader): SplashModel {
        var title: String? = null
        var type: String? = null
        // Primitive slots start at zero rather than null so the reflective call can unbox them
        // when the key is absent; the defaults constructor ignores a slot whose mask bit is set.
        var bookId: Int? = 0
        var url: String? = null
        var desc: String? = null
        var startTime: Long? = 0L
        var endTime: Long? = startTime
        var image: String? = null
        // Each property read clears its bit; bits left set mark properties that fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bookId", "book_id", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    url = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("url", "url", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("desc", "desc", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    image = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("image", "image", reader)
                    mask = mask and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all eight bits leaves exactly 0xffffff00. For example, if only title and url
        // are present, bits 0 and 3 are cleared, giving 0xfffffff6, so the defaults constructor
        // fills type, bookId, desc, startTime, endTime and image.
        return if (mask == 0xffffff00.toInt()) {
            SplashModel(
                title = title as String,
                type = type as String,
                bookId = bookId as Int,
                url = url as String,
                desc = desc as String,
                startTime = startTime as Long,
                endTime = endTime as Long,
                image = image as String
            )
        } else {
            val localConstructor = this.constructorRef
                ?: SplashModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                title,
                type,
                bookId,
                url,
                desc,
                startTime,
                endTime,
                image,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: SplashModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, model.title)
        writer.name("type")
        stringAdapter.toJson(writer, model.type)
        writer.name("book_id")
        intAdapter.toJson(writer, model.bookId)
        writer.name("url")
        stringAdapter.toJson(writer, model.url)
        writer.name("desc")
        stringAdapter.toJson(writer, model.desc)
        writer.name("start_time")
        longAdapter.toJson(writer, model.startTime)
        writer.name("end_time")
        longAdapter.toJson(writer, model.endTime)
        writer.name("image")
        stringAdapter.toJson(writer, model.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SplashModel)"
    }
}
