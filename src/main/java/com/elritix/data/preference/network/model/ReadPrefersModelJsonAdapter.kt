/*
 * Reads and writes ReadPrefersModel as a JSON object whose only key, class_ids, holds an int
 * array. While reading, a bit mask records which defaulted constructor parameters were seen. When
 * class_ids is missing, the adapter calls the class's synthetic default-argument constructor
 * through reflection, so Kotlin supplies the empty-array default. The constructor handle is cached
 * in a volatile field shared by all calls on this adapter.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ReadPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadPrefersModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("class_ids")

    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(),
        "classIds")

    @Volatile
    private var constructorRef: Constructor<ReadPrefersModel>? = null

    override fun fromJson(reader: JsonReader): ReadPrefersModel {
        var classIds: IntArray? = null
        // The mask starts with every bit set, meaning each parameter still needs its default.
        // Reading class_ids clears bit 0, so -1 becomes -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default.
                    classIds = intArrayAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("classIds", "class_ids", reader)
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
            return ReadPrefersModel(
                classIds = classIds as IntArray
            )
        }
        // Otherwise go through the synthetic constructor that fills in the defaults
        val localConstructor: Constructor<ReadPrefersModel>? = constructorRef
        return if (localConstructor == null) {
            // The Int parameter carries the mask and the marker type picks out this constructor.
            // With mask -1, bit 0 is set and Kotlin uses IntArray(0).
            val constructor = ReadPrefersModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(classIds, mask0, null)
        } else {
            localConstructor.newInstance(classIds, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReadPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("class_ids")
        intArrayAdapter.toJson(writer, value.classIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ReadPrefersModel").append(')')
  }
}
