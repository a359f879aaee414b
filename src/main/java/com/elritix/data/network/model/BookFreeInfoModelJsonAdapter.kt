/*
 * Reads and writes BookFreeInfoModel as a JSON object with the keys free_status, end_time,
 * remain_time and prompt, using Moshi's int, long and string adapters for the values. fromJson
 * clears one bit of a mask for each key it finds. When all four keys arrived, it calls the
 * constructor directly. Otherwise it passes the mask to the cached synthetic defaults constructor,
 * so absent fields take the class defaults. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BookFreeInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookFreeInfoModel>() {

    /**
     * Option indexes 0 to 3 match the when branches in fromJson and the mask bits 0x01 to 0x08, so
     * reordering these names shifts both.
     */
    private val options = JsonReader.Options.of(
        "free_status",
        "end_time",
        "remain_time",
        "prompt"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "freeStatus")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "endTime")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "prompt")

    @Volatile
    private var constructorRef: Constructor<BookFreeInfoModel>? = null

    override fun fromJson(reader: JsonReader): BookFreeInfoModel {
        var freeStatus: Int? = 0
        var endTime: Long? = 0L
        var remainTime: Long? = 0L
        var prompt: String? = null

        // All bits start set, and a set low bit means the matching parameter is absent. For
        // example, reading only free_status and prompt gives -1 & ~0x01 & ~0x08 = 0xfffffff6, so
        // bits 1 and 2 make endTime and remainTime take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default.
                    freeStatus = intAdapter.fromJson(reader) ?: throw unexpectedNull("freeStatus", "free_status", reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "end_time", reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    remainTime = longAdapter.fromJson(reader) ?: throw unexpectedNull("remainTime", "remain_time", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    prompt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("prompt", "prompt", reader)
                    mask = mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff0 is the mask with bits 0 to 3 cleared, which means every key was
        // read.
        @Suppress("UNCHECKED_CAST")
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BookFreeInfoModel(
                freeStatus = freeStatus!!,
                endTime = endTime!!,
                remainTime = remainTime!!,
                prompt = prompt as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<BookFreeInfoModel> = this.constructorRef ?:
                BookFreeInfoModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                freeStatus, endTime, remainTime, prompt,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookFreeInfoModel?) {
        // A null value throws IllegalArgumentException, so nullable callers must wrap the adapter
        // with nullSafe().
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("free_status")
        intAdapter.toJson(writer, value.freeStatus)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("remain_time")
        longAdapter.toJson(writer, value.remainTime)
        writer.name("prompt")
        stringAdapter.toJson(writer, value.prompt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookFreeInfoModel)"
}
