/*
 * Converts between JSON objects and CheckerModel, reading and writing one boolean under the key
 * exists. fromJson walks the object's keys and records in a bit mask which fields appeared. It
 * then calls either the primary constructor or, when a field is absent, the Kotlin
 * default-argument constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the same key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CheckerModelJsonAdapter(moshi: Moshi) : JsonAdapter<CheckerModel>() {
    /**
     * selectName returns an index into these names: exists matches 0, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exists")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "exists")
    @Volatile
    private var constructorRef: Constructor<CheckerModel>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CheckerModel {
        // All bits start set, and reading a field clears its bit, so a bit still set marks a field
        // the constructor must fill from its default.
        var mask0 = -1
        var exists_: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws instead of being stored, so exists_ is never null
                    // after this branch.
                    exists_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exists",
                        "exists", reader)

                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be called directly.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            return CheckerModel(
                exists = exists_!!
            )
        }
        // When exists is missing, mask0 stays -1 and is passed to the synthetic constructor, which
        // takes the arguments, then the mask, then a marker. The lookup runs once, and the
        // @Volatile field makes the stored reference visible to other threads.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<CheckerModel>? = constructorRef
        if (localConstructor == null) {
            localConstructor = CheckerModel::class.java.getDeclaredConstructor(Boolean::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(
            exists_,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CheckerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("CheckerModel").append(')')
        }
}
