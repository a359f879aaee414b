/*
 * Reads and writes DialogRecommendBannerModel as a JSON object with the keys url, title and
 * image_url. fromJson clears one mask bit per key found. It builds the model directly when all
 * three keys appeared; otherwise it goes through the cached default-argument constructor, so
 * missing properties take their empty-string defaults. toJson always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class DialogRecommendBannerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DialogRecommendBannerModel>() {

    /**
     * Order here fixes both the when index and the mask bit: url is bit 0, title is bit 1 and
     * image_url is bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url", "title", "image_url"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "url"
    )

    @Volatile
    private var constructorRef: Constructor<DialogRecommendBannerModel>? = null

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(")
            append("DialogRecommendBannerModel")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DialogRecommendBannerModel? {

        var url: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the three keys throws rather than becoming an empty
                    // string.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                "url",
            reader
        )
        mask = mask and (1).inv()
    }
    1 -> {
        title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "title",
            "title",
        reader
        )
        mask = mask and (2).inv()
    }
    2 -> {
        imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "imageUrl",
            "image_url",
        reader
        )
        mask = mask and (4).inv()
    }
    -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
    }
    }
}
reader.endObject()
// -8 means bits 0 to 2 are all cleared. For example, a body with only title leaves mask at -1 & ~2
// = -3, so the reflective path runs and url and imageUrl get "".
return if (mask == -8) {
DialogRecommendBannerModel(
url = url as String,
title = title as String,
imageUrl = imageUrl as String
)
} else {
// Looked up by reflection the first time it is needed, then kept in the volatile field for later
// partial objects.
val localConstructorRef = this.constructorRef
?: DialogRecommendBannerModel::class.java.getDeclaredConstructor(
String::class.java,
String::class.java,
String::class.java,
Int::class.javaPrimitiveType,
Util.DEFAULT_CONSTRUCTOR_MARKER
)
.also { this.constructorRef = it }
localConstructorRef.newInstance(
url,
title,
imageUrl,
mask,
null
        )
        }
        }

/**
 * Keys are written in the same order as the options list.
 */
override fun toJson(writer: JsonWriter, value_: DialogRecommendBannerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
