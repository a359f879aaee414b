/*
 * Reads and writes CloudBookDataModel as a JSON object with is_first_pull and list keys. The
 * boolean goes through Moshi's boolean adapter and the list through an adapter built for
 * List<CloudBookModel>, so each element uses whatever adapter Moshi has for CloudBookModel.
 * fromJson tracks the keys it has seen in mask0. If both were seen, it calls the constructor
 * directly; otherwise it passes the mask to the reflective default-argument constructor cached in
 * constructorRef.
 */
package com.elritix.data.network.model

import com.elritix.data.network.model.CloudBookModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CloudBookDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CloudBookDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_first_pull", "list")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFirstPull")
    private val listOfCloudBookModelAdapter =
        moshi.adapter<List<CloudBookModel>>(Types.newParameterizedType(List::class.java,
            CloudBookModel::class.java), emptySet(), "books")

    @Volatile
    private var constructorRef: Constructor<CloudBookDataModel>? = null
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CloudBookDataModel {
        var mask0 = -1
        // Starts as false, not null, because the reflective call passes it to a primitive boolean
        // parameter that cannot take null. books can start null because its parameter is an object
        // type.
        var isFirstPull: Boolean? = false
        var books: List<CloudBookModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isFirstPull = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirstPull",
                        "is_first_pull", reader)

                    // A repeated key just overwrites the value, and clearing the same bit again
                    // changes nothing.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for list throws rather than producing a null list.
                    books = listOfCloudBookModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("books",
                        "list", reader)

                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read, so the primary constructor can be called directly.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return CloudBookDataModel(
                isFirstPull = isFirstPull!!,
                books = books as List<CloudBookModel>
            )
        }
        // Example: {"list": []} clears only bit 0x2, giving 0xFFFFFFFD. Bit 0x1 is still set, so
        // the constructor below substitutes the default false for isFirstPull and ignores the
        // placeholder passed for it.
        @Suppress("UNCHECKED_CAST")
        var localConstructor: Constructor<CloudBookDataModel>? = constructorRef
        if (localConstructor == null) {
            // The parameter types must match the synthetic constructor exactly: the two property
            // types, then the int mask, then the marker class.
            localConstructor = CloudBookDataModel::class.java.getDeclaredConstructor(Boolean::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(
            isFirstPull,
            books,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CloudBookDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_first_pull")
        booleanAdapter.toJson(writer, value_.isFirstPull)
        // Both keys are written on every call, even when books is empty.
        writer.name("list")
        listOfCloudBookModelAdapter.toJson(writer, value_.books)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CloudBookDataModel").append(')')
        }
}
