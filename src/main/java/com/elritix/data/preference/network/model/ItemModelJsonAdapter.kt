/*
 * Converts ItemModel to and from a JSON object with the keys is_select, section_id, tag_title,
 * tag_type and tag_value. fromJson reads the keys in any order into locals and clears one mask bit
 * for each key it sees. If all five keys were read, it calls the normal constructor; otherwise it
 * calls the Kotlin defaults constructor, which fills in the unread properties. toJson always
 * writes all five keys in a fixed order.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

internal class ItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ItemModel>() {

    /**
     * Caches the defaults constructor after its first lookup. Two threads may each look it up and
     * store an equal Constructor, and either one works.
     */
    @Volatile
    private var constructorRef: Constructor<ItemModel>? = null

    /**
     * The option order fixes which when branch and which mask bit each key maps to, so key k
     * clears bit k.
     */
    private val options = JsonReader.Options.of(
        "is_select",
        "section_id",
        "tag_title",
        "tag_type",
        "tag_value")

    /**
     * This one Int adapter serves is_select, section_id and tag_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "isSelect")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagTitle")

    override fun fromJson(reader: JsonReader): ItemModel {
        // These zeros are only placeholders: when a key is absent its bit stays set, and the
        // defaults constructor ignores the value passed in.
        var isSelect: Int = 0
        var sectionId: Int = 0
        var tagTitle: String? = null
        var tagType: Int = 0
        var tagValue: String? = null
        // Each bit still set marks a parameter that was not read and takes its default value
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value wins; its bit is already cleared,
            // so the mask does not change. A JSON null for any known key throws instead of falling
            // back to the default.
            when (reader.selectName(options)) {
                0 -> {
                    isSelect = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isSelect", "is_select", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "sectionId", "section_id", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    tagTitle = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "tagTitle", "tag_title", reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    tagType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "tagType", "tag_type", reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    tagValue = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "tagValue", "tag_value", reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 4 of -1 leaves exactly -32. If tag_type is missing, bit 3 stays set
        // and the mask is -24, which sends control to the reflective branch.
        if (mask == -32) {
            // All parameters were read, call the constructor directly
            return ItemModel(
                    isSelect = isSelect,
                    sectionId = sectionId,
                    tagTitle = tagTitle as String,
                    tagType = tagType,
                    tagValue = tagValue as String
            )
        } else {
            // Call the synthetic defaults constructor reflectively
            val localConstructor: Constructor<ItemModel> = this.constructorRef
                    ?: ItemModel::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments are the five values, then the mask, then null for the marker
            // parameter. The mask tells the constructor which of the five to replace with
            // defaults.
            return localConstructor.newInstance(
                    isSelect,
                    sectionId,
                    tagTitle,
                    tagType,
                    tagValue,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ItemModel?) {
        // Writing a null ItemModel is rejected here; nullable values need the adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_select")
        intAdapter.toJson(writer, value.isSelect)
        writer.name("section_id")
        intAdapter.toJson(writer, value.sectionId)
        writer.name("tag_title")
        stringAdapter.toJson(writer, value.tagTitle)
        writer.name("tag_type")
        intAdapter.toJson(writer, value.tagType)
        writer.name("tag_value")
        stringAdapter.toJson(writer, value.tagValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ItemModel)"
    }
}
