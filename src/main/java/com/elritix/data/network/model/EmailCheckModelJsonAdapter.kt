/*
 * Converts JSON objects to and from EmailCheckModel through Moshi. fromJson reads the "exists" key
 * with a primitive boolean adapter, skips any other key, and clears bit 0 of a mask when "exists"
 * appears. A mask of -2 leads to the plain constructor. Otherwise a cached, reflected
 * default-argument constructor builds the object so that "exists" takes its default. toJson writes
 * the one key back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EmailCheckModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmailCheckModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("exists")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "exists",
    )

    @Volatile
    private var constructorRef: Constructor<EmailCheckModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmailCheckModel)"

    override fun fromJson(reader: JsonReader): EmailCheckModel {
        // Starts as false rather than null so the reflected call can unbox it into the primitive
        // parameter even when the key is absent; the constructor ignores it while bit 0 is set.
        var existsValue: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    existsValue = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("exists", "exists", reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -2) {
            val existsKotlin = existsValue!!
            EmailCheckModel(existsKotlin)
        } else {
            // The lookup uses primitive boolean and int to match the default-argument
            // constructor's signature.
            val localConstructor: Constructor<EmailCheckModel> = constructorRef
                ?: EmailCheckModel::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(
                existsValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EmailCheckModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("exists")
        booleanAdapter.toJson(writer, value_.exists)
        writer.endObject()
    }
}
