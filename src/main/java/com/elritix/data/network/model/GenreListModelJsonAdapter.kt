/*
 * Converts GenreListModel to and from a JSON object with the keys name, target_class_id,
 * class_type and image_url. fromJson takes the keys in any order and clears one mask bit for each
 * key it reads. When all four keys are present it calls the primary constructor; otherwise it
 * calls a reflective constructor that receives the mask and fills in the missing values. toJson
 * writes the four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenreListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenreListModel>() {
    /**
     * selectName returns the index of a key in this list, so this order must match the when
     * branches 0 to 3 and the bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "target_class_id", "class_type", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "targetClassId")

    /**
     * Filled in on the first object that lacks a key, then reused; if two threads race, each looks
     * up the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GenreListModel>? = null

    override fun fromJson(reader: JsonReader): GenreListModel? {
        var name: String? = null
        // The ints start at 0 because the reflective call passes them to primitive parameters,
        // which can't take null; while a value's bit is still set, the constructor ignores it.
        var targetClassId: Int? = 0
        var classType: Int? = targetClassId
        var imageUrl: String? = null
        // Every bit is set; bits 0 to 3 stand for name, targetClassId, classType and imageUrl.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws rather than using a default, and a repeated key
                    // overwrites the earlier value.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    targetClassId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetClassId", "target_class_id", reader)

                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    classType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classType",
                        "class_type", reader)

                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                        "image_url", reader)

                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means bits 0 to 3 were all cleared; for example
        // {"name":"Rock","class_type":3} leaves 0xfffffffa, with bits 1 and 3 still set, so the
        // else branch runs.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the primary constructor directly
            GenreListModel(
                name = name as String,
                targetClassId = targetClassId!!,
                classType = classType!!,
                imageUrl = imageUrl as String
            )
        } else {
            val localConstructor: Constructor<GenreListModel> = this.constructorRef ?:
            GenreListModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null fills the marker slot, and each set bit in mask makes the constructor
            // replace that argument with its default.
            localConstructor.newInstance(name, targetClassId, classType, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GenreListModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("target_class_id")
        intAdapter.toJson(writer, value.targetClassId)

        writer.name("class_type")
        intAdapter.toJson(writer, value.classType)

        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GenreListModel").append(')')
    }
}
