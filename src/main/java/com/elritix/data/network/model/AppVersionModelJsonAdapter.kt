/*
 * Converts AppVersionModel to and from a JSON object with keys content, version_code, version and
 * title. One String adapter serves the three text fields and an Int adapter serves the version
 * code, both from the supplied Moshi. Reading clears one mask bit per key found. When all four
 * keys appear the constructor is called directly; otherwise a cached reflective constructor
 * receives the mask and applies the class defaults for the missing ones. Writing always emits all
 * four keys in that fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class AppVersionModelJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionModel>() {

    @Volatile
    private var constructorRef: Constructor<AppVersionModel>? = null

    /**
     * Positions 0 to 3 line up with the when branches and with mask bits 1, 2, 4 and 8.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "version_code", "version", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "content"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "versionCode"
    )

    override fun fromJson(reader: JsonReader): AppVersionModel? {
        var content: String? = null
        // This 0 is a placeholder; when version_code is absent its mask bit stays set and the
        // constructor applies the declared default of 1 instead.
        var versionCode: Int? = 0
        var versionName: String? = null
        var title: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("content", "content", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    versionCode = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "versionCode",
                            "version_code",
                            reader
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    versionName = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("versionName", "version", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing bits 0 through 3 of -1 gives -16, so only a complete object lands here; with
        // just version_code and title present the mask is -1 - 2 - 8 = -11, leaving content and
        // versionName to default to empty strings.
        if (mask == -16) {
            return AppVersionModel(
                content = content as String,
                versionCode = versionCode as Int,
                versionName = versionName as String,
                title = title as String
            )
        }

        // Missing fields are filled with their defaults by the synthetic constructor
        val localConstructor: Constructor<AppVersionModel> = this.constructorRef
            ?: AppVersionModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the parameter order content, versionCode, versionName, title, then the
        // mask and a null marker.
        return localConstructor.newInstance(content, versionCode, versionName, title, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AppVersionModel?) {
        // A null value throws; wrapping with nullSafe writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("content")
        stringAdapter.toJson(writer, value.content)

        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)

        writer.name("version")
        stringAdapter.toJson(writer, value.versionName)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppVersionModel)"
    }
}
