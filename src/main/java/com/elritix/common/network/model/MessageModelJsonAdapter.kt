/*
 * Converts MessageModel to and from a JSON object with keys "code", "desc" and "message", and one
 * String adapter serves both string fields. fromJson clears one mask bit per key read. If all
 * three keys were read, it calls the constructor directly. Otherwise it passes the mask to the
 * synthetic defaults constructor, which is found by reflection and cached in constructorRef.
 * toJson writes all three keys in a fixed order.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageModel>() {
    /**
     * selectName returns 0, 1 or 2 in this order, and that index also picks the mask bit each key
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    @Volatile
    private var constructorRef: Constructor<MessageModel>? = null

    override fun fromJson(reader: JsonReader): MessageModel? {
        var result: MessageModel? = null
        var mask0 = -1
        reader.beginObject()
        // Starts at 0 rather than null because the reflective call unboxes it into a primitive int
        // parameter, where null would fail even though the default then replaces it.
        var code: Int? = 0
        var desc: String? = null
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws instead of using the default.
                    code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                      reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader) ?: throw unexpectedNull("desc", "desc",
                      reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
                      reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 has bits 0 to 2 clear, so every key was read. For example, a body with only
        // "code" leaves mask0 at 0xfffffffe, and the constructor fills desc and message with empty
        // strings.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            result = MessageModel(
                code = code!!,
                desc = desc as String,
                message = message as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this@MessageModelJsonAdapter.constructorRef ?:
                MessageModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER)
                .also{ this@MessageModelJsonAdapter.constructorRef = it }
            // Set bits in mask0 mark the parameters whose passed value is ignored in favour of the
            // default.
            result = localConstructor.newInstance(
                    /* code = */ code,
                    /* desc = */ desc,
                    /* message = */ message,
                    /* mask0 = */ mask0,
                    /* DefaultConstructorMarker = */ null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageModel)"
}
