/*
 * Converts ImageModel to and from a JSON object with the single key "vert". fromJson clears a mask
 * bit when the key is read. If the key was read, it calls the constructor directly. Otherwise it
 * calls the synthetic defaults constructor through reflection, which is looked up once and cached.
 * toJson always writes the key.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ImageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageModel>() {
    /**
     * selectName returns index 0 for "vert" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vert")

    /**
     * Cached reflective constructor; concurrent first calls may each look it up and store the same
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<ImageModel>? = null

    override fun fromJson(reader: JsonReader): ImageModel? {
        var result: ImageModel? = null
        // Every bit starts set, meaning "use the default"; reading a key clears its bit, and bit 0
        // belongs to vert.
        var mask0 = -1
        reader.beginObject()
        var vert: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, and a
                    // repeated key overwrites the earlier value.
                    vert = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "vert", "vert", reader
                    )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is used, so 0xfffffffe means vert was read. An absent key leaves mask0 at -1,
        // and the empty-string default applies.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = ImageModel(
                vert = vert as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@ImageModelJsonAdapter.constructorRef ?:
                ImageModel::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also{
                this@ImageModelJsonAdapter.constructorRef = it }
            result = localConstructor.newInstance(
                    /* vert = */ vert,
                    /* mask0 = */ mask0,
                    /* DefaultConstructorMarker = */ null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ImageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value_.vert)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageModel)"
}
