/*
 * Converts TopTagModel to and from a JSON object with keys app_link and tag_name, using one string
 * adapter for both. fromJson skips unknown keys, throws on an explicit null and clears one bit per
 * key found in a two-bit mask. Complete input goes through the primary constructor. Partial input
 * goes through the reflective default-arguments constructor, cached in constructorRef, so missing
 * values become empty strings. The class is visible only within its module.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class TopTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopTagModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("app_link", "tag_name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLink")

    @Volatile
    private var constructorRef: Constructor<TopTagModel>? = null

    override fun fromJson(reader: JsonReader): TopTagModel {
        var appLink: String? = null
        var tagName: String? = null
        // Bit 0 stands for app_link and bit 1 for tag_name; a set bit means the key was not read.
        var localInt0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appLink = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "appLink",
                        "app_link",
                        reader
                    )
                    localInt0 = localInt0 and 1.inv()
                }

                1 -> {
                    tagName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "tagName",
                        "tag_name",
                        reader
                    )
                    localInt0 = localInt0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -1 with both low bits cleared is -4. With only tag_name present the mask is -3, so bit 0
        // stays set and appLink takes its default "".
        return if (localInt0 == -4) {
            TopTagModel(
                appLink!!,
                tagName!!
            )
        } else {
            val localConstructor: Constructor<TopTagModel> =
                this.constructorRef
                    ?: TopTagModel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            localConstructor.newInstance(
                appLink,
                tagName,
                localInt0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TopTagModel?) {
        // Null models must be handled by a nullSafe() wrapper before they reach this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_link")
        stringAdapter.toJson(writer, value.appLink)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TopTagModel" + ')'
}
