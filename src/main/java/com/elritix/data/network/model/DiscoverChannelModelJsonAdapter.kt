/*
 * Converts JSON objects to and from DiscoverChannelModel through Moshi. fromJson matches
 * "channel_id" and "name", reads both with one shared String adapter, skips other keys, and clears
 * one mask bit per key found. If both keys appeared, it calls the plain constructor. Otherwise it
 * reflects the default-argument constructor once, caches it in a volatile field, and passes the
 * mask so that missing fields become empty strings. toJson writes both keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DiscoverChannelModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscoverChannelModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "name")

    /**
     * One adapter serves both string fields; "channelId" only names it in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    @Volatile
    private var constructorRef: Constructor<DiscoverChannelModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DiscoverChannelModel)"

    override fun fromJson(reader: JsonReader): DiscoverChannelModel {
        var channelIdValue: String? = null
        var nameValue: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    channelIdValue = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("channelId", "channel_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared; for example, only "name" present gives -1 and ~2
        // = -3, which takes the else branch.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            DiscoverChannelModel(channelIdValue!!, nameValue!!)
        } else {
            val localConstructor: Constructor<DiscoverChannelModel> =
                constructorRef ?: DiscoverChannelModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Fields still flagged in the mask get their defaults, so the null channelIdValue in
            // that example becomes "".
            localConstructor.newInstance(
                channelIdValue,
                nameValue,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiscoverChannelModel?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
