/*
 * Reads and writes LinkBannerModel as a JSON object with the keys url, image and float_image.
 * fromJson walks the object once, stores each known string and clears one bit of a mask for each
 * key it reads. When all three keys were seen it calls the primary constructor. Otherwise a
 * reflectively found constructor, cached in constructorRef, gets the values plus the mask, and the
 * mask picks default values for the missing ones. toJson always writes all three keys in a fixed
 * order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class LinkBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkBannerModel>() {
    /**
     * The index of each name here is what selectName returns, so the 0, 1 and 2 branches in
     * fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "image", "float_image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Filled the first time an object arrives with a key missing, and reused after that; volatile
     * so other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LinkBannerModel>? = null

    override fun fromJson(reader: JsonReader): LinkBannerModel {
        reader.beginObject()
        // Each cleared bit marks a property that was read from the JSON
        var i = -1
        var url: String? = null
        var image: String? = null
        var floatImage: String? = null

        // Unknown keys are skipped; a repeated key overwrites the earlier value and leaves its bit
        // cleared.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        // An explicit JSON null fails here instead of falling back to a default;
                        // only an absent key gets the default.
                        throw JsonUtil.unexpectedNull(
                            "url",
                            "url",
                            reader
                        )
                    }
                    i = i and 0x1.inv()
                }
                1 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw JsonUtil.unexpectedNull("image", "image", reader)
                    }
                    i = i and 0x2.inv()
                }
                2 -> {
                    floatImage = stringAdapter.fromJson(reader)
                    if (floatImage == null) {
                        throw JsonUtil.unexpectedNull(
                            "floatImage",
                            "float_image",
                            reader
                        )
                    }
                    i = i and 0x4.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 from -1 leaves -8, which means every key was present; with
        // image missing the mask ends at -6 and the reflective path runs.
        if (i == -8) {
            return LinkBannerModel(url as String, image as String, floatImage as String)
        }
        var localConstructor: Constructor<LinkBannerModel>? = this.constructorRef
        if (localConstructor == null) {
            localConstructor = LinkBannerModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor!!
        }
        // The mask follows the values; its set bits tell the constructor which arguments to
        // replace with defaults, so the nulls held for missing keys are ignored.
        val localObject: Any = localConstructor!!.newInstance(
            url,
            image,
            floatImage,
            i,
            null
        )
        return localObject as LinkBannerModel
    }

    override fun toJson(writer: JsonWriter, value: LinkBannerModel?) {
        if (value != null) {
            writer.beginObject()
            writer.name("url")
            stringAdapter.toJson(writer, value.url)
            writer.name("image")
            stringAdapter.toJson(writer, value.image)
            writer.name("float_image")
            stringAdapter.toJson(writer, value.floatImage)
            writer.endObject()
            return
        }
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LinkBannerModel)"
    }
}
