/*
 * Maps ComplaintChapterModel to and from a JSON object with code, desc and data keys, handing the
 * nested data object to the ComplaintChapterDataModel adapter that Moshi provides. code and desc
 * have defaults and are tracked in mask, while data has no default and is checked for presence
 * separately. The plain constructor is used when both defaulted keys were read; otherwise the
 * reflective defaults constructor is looked up once and cached.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class ComplaintChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ComplaintChapterModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * Obtained through Moshi, so data is parsed by whatever adapter Moshi has registered for
     * ComplaintChapterDataModel.
     */
    private val complaintChapterDataModelAdapter: JsonAdapter<ComplaintChapterDataModel> =
        moshi.adapter(ComplaintChapterDataModel::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<ComplaintChapterModel>? = null

    override fun fromJson(reader: JsonReader): ComplaintChapterModel {
        reader.beginObject()
        var code: Int? = 0
        var mask = -1
        var desc: String? = null
        // Starts null and has no mask bit; if it is still null after the loop, the key was
        // missing.
        var data_: ComplaintChapterDataModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "code", "code", reader
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "desc", "desc", reader
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    // An explicit JSON null throws unexpectedNull here, while a missing key is
                    // reported later by missingProperty.
                    data_ = complaintChapterDataModelAdapter.fromJson(
                        reader
                    )
                        ?: throw JsonUtil.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ComplaintChapterModel>?
        return if (mask == 0xfffffffc.toInt()) {
            ComplaintChapterModel(
                code as Int, desc as String,
                data_ ?: throw JsonUtil.missingProperty("data_", "data", reader)
            )
        } else {
            localConstructor = this.constructorRef
                ?: ComplaintChapterModel::class.java.getDeclaredConstructor(

                    Int::class.javaPrimitiveType, String::class.java,
                    ComplaintChapterDataModel::class.java, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // data_ is checked again before the call because the defaults mask has no bit for it
            // and the constructor cannot substitute a value.
            localConstructor.newInstance(
                code, desc,
                data_
                    ?: throw JsonUtil.missingProperty("data_", "data", reader),
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ComplaintChapterModel?) {
        val model = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, model.code)
        writer.name("desc")
        stringAdapter.toJson(writer, model.desc)
        // The nested model is written by the same delegated adapter, producing an object under the
        // data key.
        writer.name("data")
        complaintChapterDataModelAdapter.toJson(writer, model.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ComplaintChapterModel)"
}
