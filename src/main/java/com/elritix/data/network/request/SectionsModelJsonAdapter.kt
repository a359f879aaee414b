/*
 * Converts JSON objects to and from SectionsModel, whose one property is an int array under the
 * key section_ids. fromJson builds the model directly when that key was present. Otherwise it goes
 * through a cached reflective constructor, so the default empty array applies.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class SectionsModelJsonAdapter(moshi: Moshi) : JsonAdapter<SectionsModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("section_ids")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, setOf(),
        "sections")
    @Volatile
    private var constructorRef: Constructor<SectionsModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SectionsModel)"

    override fun fromJson(reader: JsonReader): SectionsModel {
        var sections: IntArray? = null
        // One field means one bit: reading section_ids turns -1 into -2, the value tested below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null array is rejected rather than stored, since sections is
                    // non-null.
                    sections = intArrayAdapter.fromJson(reader) ?: throw unexpectedNull("sections",
                        "section_ids", reader)
                    mask = mask and 1.inv() }
                -1 -> {
                    reader.skipName()
                    reader.skipValue() }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            // All parameters present, we can use the direct constructor.
            SectionsModel(
                sections as IntArray
            )
        } else {
            // Reflectively invoke the synthetic constructor when some parameters are absent.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                SectionsModel::class.java.getDeclaredConstructor(IntArray::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // Example: {} leaves the mask at -1 and sections null. Bit 0 is set, so the
            // constructor ignores that null and uses intArrayOf() from SectionsModel.
            localConstructor.newInstance(sections, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SectionsModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section_ids")
        // sections has a non-null type, so the key always carries an array, possibly an empty one.
        intArrayAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
