/*
 * Reads and writes StoreCategoryNewModel as a JSON object with the keys name, group_id, image_url
 * and app_link. fromJson reads the object once and matches each key to an options index. It parses
 * the value through the shared String or Int adapter and clears one bit of mask0 for each key
 * seen. With all four keys present it calls the constructor directly; otherwise a reflectively
 * found constructor takes the mask so that absent fields keep their defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class StoreCategoryNewModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoreCategoryNewModel>() {
    /**
     * selectName returns an index in this order, so the order must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "group_id", "image_url", "app_link"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType, emptySet(),
        "groupId"
    )

    /**
     * Caches the reflective constructor lookup across calls; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StoreCategoryNewModel>? = null
    override fun fromJson(reader: JsonReader): StoreCategoryNewModel {
        var name: String? = null
        var groupId: Int = 0
        var cover: String? = null
        var appLink: String? = null

        // All bits start set; bits 1, 2, 4 and 8 are cleared as name, group_id, image_url and
        // app_link are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so unknown
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws, naming both the property and the JSON key.
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    groupId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "groupId", "group_id", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    cover = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "cover", "image_url", reader
                    )


                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "appLink", "app_link", reader
                    )
                    mask0 = mask0 and 8.inv()
                }
            }
        }

        reader.endObject()
        // This value means the four low bits are cleared and every key was present; JSON with only
        // name and group_id leaves 0xfffffffc and takes the else branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            return StoreCategoryNewModel(name!!, groupId!!, cover!!, appLink!!)
        } else {
            val localConstructor: Constructor<StoreCategoryNewModel> =
                this.constructorRef ?: StoreCategoryNewModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The set bits in mask0 mark the parameters the constructor fills from defaults.
            localConstructor.newInstance(name, groupId, cover, appLink, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreCategoryNewModel?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("group_id")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("app_link")
        stringAdapter.toJson(writer, value_.appLink)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StoreCategoryNewModel)"
    }
}
