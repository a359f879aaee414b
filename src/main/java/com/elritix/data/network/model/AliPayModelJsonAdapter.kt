/*
 * Maps AliPayModel to a JSON object whose payload key carries the order text, using a String
 * adapter taken from the supplied Moshi. On reading, a present payload goes straight to the
 * constructor. An absent one routes through a cached reflective constructor, so order becomes its
 * default empty string, and unrecognized keys are skipped.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AliPayModelJsonAdapter(moshi: Moshi) : JsonAdapter<AliPayModel>() {

    @Volatile
    private var constructorRef: Constructor<AliPayModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "order"
    )

    override fun fromJson(reader: JsonReader): AliPayModel {
        // Starts as null and stays so when payload is absent; the mask bit left set then tells the
        // constructor to ignore it.
        var payload: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payload = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("order", "payload", reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -1 with bit 0 cleared is -2, so this branch is taken only when payload was read.
        if (mask == -2) {
            return AliPayModel(order = payload as String)
        }

        // Missing fields are filled with their defaults by the synthetic constructor
        val localConstructor: Constructor<AliPayModel> = this.constructorRef
            ?: AliPayModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(payload, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AliPayModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The order property is always written back under the name payload, the same key reading
        // expects.
        writer.name("payload")
        stringAdapter.toJson(writer, value.order)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AliPayModel)"
    }
}
