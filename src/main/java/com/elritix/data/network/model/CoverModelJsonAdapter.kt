/*
 * Converts CoverModel to and from a JSON object with a single vert key. fromJson clears bit 0 of
 * the mask when vert is read. It uses the plain constructor when vert was present and the cached,
 * reflectively found default-argument constructor when it was not. toJson always writes vert.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class CoverModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoverModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "vert"
    )

    @Volatile
    private var constructorRef: Constructor<CoverModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CoverModel)"

    override fun fromJson(reader: JsonReader): CoverModel {
        var mask = -1
        var vert: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    vert = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("vert", "vert", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so vert was read and is not null.
        if (mask == -2) {
            return CoverModel(vert = vert as String)
        }
        val constructor = constructorRef ?: (CoverModel::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // For an empty object {}, the mask stays -1, so vert takes its default "" and the null
        // argument is ignored; a JSON null for vert would already have thrown above.
        return constructor.newInstance(vert, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CoverModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }
}
