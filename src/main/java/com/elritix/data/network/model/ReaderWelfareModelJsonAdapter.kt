/*
 * Reads and writes ReaderWelfareModel JSON and tracks in a bitmask which of the two keys appeared,
 * so that absent ones take the Kotlin defaults. When both keys appear, the public constructor is
 * called directly. Otherwise a reflected synthetic constructor receives the mask and applies the
 * default for every bit that is still set.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ClassName")
class ReaderWelfareModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReaderWelfareModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("deep_link", "is_open")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOpen")

    /**
     * Caches the reflected default-argument constructor after its first lookup, and concurrent
     * first calls may each look it up before one write becomes visible.
     */
    @Volatile
    private var constructorRef: Constructor<ReaderWelfareModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReaderWelfareModel)"

    override fun fromJson(reader: JsonReader): ReaderWelfareModel? {
        var deepLink: String? = null
        var isOpen: Boolean? = false
        // Starts with every bit set; bit 0 stands for deep_link and bit 1 for is_open, and each
        // bit is cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deepLink = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deepLink", "deep_link", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was present only when both mask bits are cleared.
        return if (mask0 == -4) {
            // This branch runs only when both bits are cleared: -1 and not 1 and not 2 gives -4,
            // so deepLink was assigned and the cast does not see null.
            ReaderWelfareModel(
                deepLink = deepLink as String,
                isOpen = isOpen ?: false
            )
        } else {
            // Some properties were absent; use the synthetic constructor that applies the defaults.
            val localConstructor = constructorRef ?: ReaderWelfareModel::class.java
                .getDeclaredConstructor(String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            // There are four slots: deepLink, isOpen, the mask and a marker left null; if only
            // deep_link was read the mask is -2, so bit 1 tells the constructor to use the default
            // for isOpen.
            val arguments = arrayOfNulls<Any>(4)
            arguments[0] = deepLink
            arguments[1] = isOpen ?: false
            arguments[2] = mask0
            // The last argument is the DefaultConstructorMarker, always null.
            localConstructor.newInstance(*arguments)
        }
    }

    override fun toJson(writer: JsonWriter, value: ReaderWelfareModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deep_link")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.endObject()
    }
}
