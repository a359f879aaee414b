/*
 * Converts between JSON objects and FeedDetailModel with Moshi. fromJson reads reply and user_feed
 * through nullable delegate adapters, skips any other key, and clears one mask bit per key seen.
 * When both keys were seen, it calls the constructor directly. Otherwise the mask goes to a
 * reflected defaults constructor, which is looked up once and kept in constructorRef. toJson
 * always emits both names in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
class FeedDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedDetailModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("reply", "user_feed")

    /**
     * Nullable adapters let an explicit JSON null through, and that key still counts as present in
     * the mask.
     */
    private val nullableFeedDetailReplyModelAdapter: JsonAdapter<FeedDetailReplyModel?> =
        moshi.adapter(FeedDetailReplyModel::class.java, emptySet(), "reply")


    private val nullableUserFeedModelAdapter: JsonAdapter<UserFeedModel?> =
        moshi.adapter(UserFeedModel::class.java, emptySet(), "userFeed")


    @Volatile
    private var constructorRef: Constructor<FeedDetailModel>? = null

    override fun fromJson(reader: JsonReader): FeedDetailModel {
        var reply: FeedDetailReplyModel? = null
        var userFeed: UserFeedModel? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reply = nullableFeedDetailReplyModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    userFeed = nullableUserFeedModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys clear bits 0 and 1, giving 0xfffffffc. With only reply present, the mask is
        // 0xfffffffe, and the synthetic constructor gives userFeed its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            // Optimal path if both parameters are present

            FeedDetailModel(
                reply = reply,
                userFeed = userFeed)
        } else {
            // Missing values take their defaults through the synthetic constructor
            val localConstructor: Constructor<FeedDetailModel>? = this.constructorRef
            // Looked up on first need and then reused. Two threads may both look it up, and each
            // stores the same constructor.
            val constructor = localConstructor ?: FeedDetailModel::class.java.getDeclaredConstructor(
                FeedDetailReplyModel::class.java,
                UserFeedModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructor.newInstance(
                reply,
                userFeed,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeedDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written for null fields too. Whether a null pair reaches the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("reply")
        nullableFeedDetailReplyModelAdapter.toJson(writer, value_.reply)
        writer.name("user_feed")
        nullableUserFeedModelAdapter.toJson(writer, value_.userFeed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedDetailModel)"
}
