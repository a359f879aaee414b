/*
 * Maps ComplaintChapterDataModel to and from a JSON object whose keys are number, is_shield and
 * status, with is_shield landing in the shield property. Each key that is read clears one mask
 * bit. When all three were read the plain constructor runs; otherwise the reflective defaults
 * constructor, cached in constructorRef, fills in the model's own defaults for the missing ones.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ComplaintChapterDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterDataModel>() {

    /**
     * Branch numbers in fromJson are positions in this list, so branch 1 handles is_shield.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number", "is_shield", "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterDataModel>? = null

    override fun fromJson(reader: JsonReader): ComplaintChapterDataModel {
        reader.beginObject()
        // Zero and false are placeholders required because the reflective constructor takes
        // primitive parameters; they are replaced by defaults whenever the matching bit is still
        // set.
        var number: Int? = 0
        var shield: Int? = 0
        var status: Boolean? = false
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    number = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "number", "number", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    shield = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "shield",
                        "is_shield",
                        reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    status = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "status", "status", reader
                    )
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()
        val localConstructor: Constructor<ComplaintChapterDataModel>?
        return if (mask == 0xfffffff8.toInt()) {
            ComplaintChapterDataModel(
                number as Int, shield as Int, status as Boolean
            )
        } else {
            // Looked up only when the cache is empty; later calls reuse the stored constructor.
            // The Int parameter before the marker carries the mask.
            localConstructor = this.constructorRef ?: ComplaintChapterDataModel::class.java.getDeclaredConstructor(

                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                number, shield, status, mask,
                null
            )
        }
    }

    /**
     * All three keys are always written, with status as a JSON boolean, so the output parses back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ComplaintChapterDataModel?) {
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, model.number)
        writer.name("is_shield")
        intAdapter.toJson(writer, model.shield)
        writer.name("status")
        booleanAdapter.toJson(writer, model.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterDataModel)"
}
