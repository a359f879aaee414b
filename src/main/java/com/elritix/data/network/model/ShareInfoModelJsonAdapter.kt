/*
 * Converts ShareInfoModel to and from a JSON object with the string keys content, img, link and
 * title. fromJson reads keys in any order, skips unknown ones, rejects an explicit null, and
 * clears one bit of mask for each key it reads. When all four were read it calls the plain
 * constructor; otherwise it calls the defaults constructor, found by reflection and cached in
 * constructorRef, passing that mask. toJson writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class ShareInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ShareInfoModel>() {

    /**
     * selectName returns the position of a name in this list, so the branches 0 to 3 in fromJson
     * must stay aligned with this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "img", "link", "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    /**
     * Filled on the first read that lacks a key; Volatile makes the stored constructor visible to
     * other threads, and concurrent first reads may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ShareInfoModel>? = null
    override fun fromJson(reader: JsonReader): ShareInfoModel {
        var content: String? = null
        var img: String? = null
        var link: String? = null
        var title: String? = null
        // Bits 0 to 3 stand for content, img, link and title; a set bit means that key has not
        // been read.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonUtil.unexpectedNull("content", "content", reader)
                    }
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw JsonUtil.unexpectedNull("img", "img", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw JsonUtil.unexpectedNull("link", "link", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only content and title clears bits 0 and 3, leaving 0xfffffff6
        // instead of 0xfffffff0, so the reflective branch runs with img and link still null.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ShareInfoModel(
                content as String,
                img as String,
                link as String,
                title as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ShareInfoModel> = this.constructorRef ?:
                ShareInfoModel::class.java.getDeclaredConstructor(kotlin.String::class.java,
                kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The defaults constructor takes the declared default for each parameter whose mask
            // bit is still set, so a null passed for such a parameter is not used; the trailing
            // null fills the marker parameter.
            localConstructor.newInstance(
                content,
                img,
                link,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ShareInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ShareInfoModel").append(')')
    }
}
