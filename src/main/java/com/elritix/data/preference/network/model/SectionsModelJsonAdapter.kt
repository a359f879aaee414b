/*
 * Reads and writes SectionsModel as a JSON object whose single key, section_ids, carries an int
 * array that maps to the sections property. Reading skips unrelated keys, rejects a null array and
 * uses a bit mask to track whether section_ids was present. When it was, the primary constructor
 * runs directly. When it was not, a reflected synthetic constructor receives the mask and leaves
 * Kotlin to supply the empty-array default.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("section_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(),
        "sections")

    @Volatile
    private var constructorRef: Constructor<SectionsModel>? = null

    override fun fromJson(reader: JsonReader): SectionsModel {
        var sections: IntArray? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sections = intArrayAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("sections", "section_ids", reader)
                    // Clearing bit 0 records that sections was read, turning -1 into -2, which is
                    // the value checked after the loop.
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            // Every defaulted parameter was read, so the primary constructor is enough
            return SectionsModel(
                sections = sections as IntArray
            )
        }
        // Otherwise go through the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<SectionsModel>? = constructorRef
        return if (localConstructor == null) {
            // The lookup uses the array type, an Int mask and the default-constructor marker type,
            // and the trailing null is passed for that marker argument.
            val constructor = SectionsModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(sections, mask0, null)
        } else {
            localConstructor.newInstance(sections, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SectionsModel?) {
        // A null model can only be written through the nullSafe wrapper, because this method
        // otherwise writes an object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_ids")
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("SectionsModel").append(')')
  }
}
