/*
 * Moshi adapter for GenreModel over the keys name, target_class_id, class_type and image_url;
 * unlike the int fields, target_class_id stays a string. Keys that are missing show up as mask
 * bits that are still set. When any remain, fromJson builds the object through a cached reflective
 * constructor, so GenreModel's declared defaults (empty strings and 0) fill the gaps. toJson emits
 * every key, defaults included.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenreModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GenreModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "target_class_id", "class_type", "image_url"
    )

    /**
     * Shared by name, target_class_id and image_url.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "classType")

    @Volatile
    private var constructorRef: Constructor<GenreModel>? = null

    override fun fromJson(reader: JsonReader): GenreModel? {
        var name: String? = null
        var targetClassId: String? = null
        // classType needs a non-null start value for the primitive int parameter of the reflective
        // call; the strings may stay null because their bits stay set.
        var classType: Int? = 0
        var imageUrl: String? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their whole values, including
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null throws via Util.unexpectedNull, which names both the
                    // property and the JSON key.
                    targetClassId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // Example: {"target_class_id":"12"} clears only bit 1, giving 0xfffffffd, so name,
        // classType and imageUrl take their defaults in the else branch.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters present, invoke the primary constructor directly
            GenreModel(
                name = name as String,
                targetClassId = targetClassId as String,
                classType = classType!!,
                imageUrl = imageUrl as String
            )
        } else {
            // The argument order is name, targetClassId, classType, imageUrl, mask, marker; if a
            // property type or the property order of GenreModel changes, this list must change
            // too.
            val localConstructor: Constructor<GenreModel> = this.constructorRef ?:
            GenreModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(name, targetClassId, classType, imageUrl, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: GenreModel?): Unit {
        // Rejects null; callers that need null support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("target_class_id")
        stringAdapter.toJson(writer, value.targetClassId)

        writer.name("class_type")
        intAdapter.toJson(writer, value.classType)

        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GenreModel")
            .append(')')
    }
}
