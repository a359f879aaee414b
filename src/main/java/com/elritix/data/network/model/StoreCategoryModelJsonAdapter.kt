/*
 * Reads and writes StoreCategoryModel as a JSON object with four keys. fromJson stores each value
 * it finds and clears that property's bit in a mask. When all four arrive, it calls the
 * constructor directly; otherwise it calls Kotlin's synthetic defaults constructor, looked up by
 * reflection once and kept in constructorRef. toJson writes all four properties under their JSON
 * names in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@Suppress("ClassName")
internal class StoreCategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<StoreCategoryModel>() {

    /**
     * Volatile so a constructor cached by one thread is seen by the others; if two threads race,
     * each looks up an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryModel>? = null

    /**
     * The index order here matches the when branches and mask bits 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "target_class_id", "image_url", "class_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StoreCategoryModel {
        var name: String? = null
        var id: String? = null
        var cover: String? = null
        // Starts at zero rather than null so the primitive parameter can be unboxed when
        // class_type is absent.
        var type: Int? = 0
        // Each property read clears its bit; bits left set mark properties that fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, explicit nulls throw via unexpectedNull, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name", "name", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "target_class_id", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cover", "image_url", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "class_type", reader)
                    mask = mask and 0x00000008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"A","class_type":2} clears bits 0 and 3, leaving 0xfffffff6 instead of
        // 0xfffffff0, so the defaults path runs and id and cover become empty strings.
        return if (mask == 0xfffffff0.toInt()) {
            StoreCategoryModel(
                name = name as String,
                id = id as String,
                cover = cover as String,
                type = type as Int
            )
        } else {
            // Parameter types mirror the four properties, then the Int mask, then Kotlin's
            // constructor marker.
            val localConstructor = this.constructorRef
                ?: StoreCategoryModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                name,
                id,
                cover,
                type,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: StoreCategoryModel?) {
        // A null model throws; callers need nullSafe() to write null.
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, model.name)
        writer.name("target_class_id")
        stringAdapter.toJson(writer, model.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, model.cover)
        writer.name("class_type")
        intAdapter.toJson(writer, model.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreCategoryModel)"
    }
}
