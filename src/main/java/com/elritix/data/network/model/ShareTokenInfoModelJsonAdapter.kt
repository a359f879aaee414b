/*
 * Converts ShareTokenInfoModel to and from a JSON object with one string key, url. fromJson
 * ignores unknown keys, rejects an explicit null url, and uses bit 0 of mask to record whether url
 * was read. toJson always writes url.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class ShareTokenInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareTokenInfoModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<ShareTokenInfoModel>? = null
    override fun fromJson(reader: JsonReader): ShareTokenInfoModel {
        var url: String? = null
        // Bit 0 set means url has not been read yet.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw JsonUtil.unexpectedNull("url", "url", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only 0xfffffffe, with bit 0 cleared, means url was present; for {} the mask stays
        // 0xffffffff and the reflective branch runs.
        return if (mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ShareTokenInfoModel(
                url as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShareTokenInfoModel> = this.constructorRef ?:
                ShareTokenInfoModel::class.java.getDeclaredConstructor(kotlin.String::class.java,
                Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With bit 0 set, the defaults constructor ignores the null url and uses the declared
            // default; the constructor found on first use is cached in constructorRef for later
            // reads.
            localConstructor.newInstance(
                url,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareTokenInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ShareTokenInfoModel")
                .append(')')
    }
}
