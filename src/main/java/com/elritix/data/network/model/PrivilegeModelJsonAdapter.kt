/*
 * Moshi adapter for PrivilegeModel that maps image_url, name and intro to its three string
 * properties through one shared string adapter. fromJson tracks the keys it saw in a bit mask.
 * When all three appear it builds the model directly; otherwise it goes through Kotlin's defaults
 * constructor, which fills each missing property with an empty string. toJson writes all three
 * keys back.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PrivilegeModelJsonAdapter(moshi: Moshi) : JsonAdapter<PrivilegeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image_url",
        "name",
        "intro",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl",
    )

    @Volatile
    private var constructorRef: Constructor<PrivilegeModel>? = null

    override fun fromJson(reader: JsonReader): PrivilegeModel {
        // All bits start set, and reading image_url, name and intro clears 0x1, 0x2 and 0x4
        // respectively.
        var mask = -1
        var imageUrl: String? = null
        reader.beginObject()
        var name: String? = null
        var intro: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null fails with an error naming the property and key, while a
                    // missing key falls back to the default.
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "imageUrl",
                            "image_url",
                            reader
                        )

                    mask = mask and 0x1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )

                    mask = mask and 0x2.inv()
                }

                2 -> {
                    intro = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "intro",
                            "intro",
                            reader
                        )

                    mask = mask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0x1, 0x2 and 0x4 are all cleared, so every local was assigned and
        // the non-null assertions hold.
        return if (mask == 0xfffffff8.toInt()) {
            PrivilegeModel(
                imageUrl = imageUrl!!,
                name = name!!,
                intro = intro!!
            )
        } else {
            // The signature is three Strings, the int mask and the marker; it is resolved once and
            // kept in constructorRef.
            val localConstructor: Constructor<PrivilegeModel> = this.constructorRef ?: PrivilegeModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Example: input {"name":"VIP"} leaves mask at 0xFFFFFFFD, so imageUrl and intro
            // become empty strings and the null arguments passed for them are ignored.
            localConstructor.newInstance(
                imageUrl,
                name,
                intro,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivilegeModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("intro")
        stringAdapter.toJson(writer, value.intro)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivilegeModel)"
}
