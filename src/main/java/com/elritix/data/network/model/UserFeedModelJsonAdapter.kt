/*
 * Converts between a JSON object and UserFeedModel. It uses one Moshi adapter per value type (Int,
 * String, Long, list of String and Boolean), each looked up once in the constructor and shared by
 * all fields of that type. fromJson reads keys in any order into nullable locals, fails on a JSON
 * null for any of them and skips unknown keys. It then builds the model with the same defaults the
 * data class declares: 0, 0L, empty string, empty list and false. toJson writes all eleven keys in
 * the order of options.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserFeedModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class UserFeedModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeedModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("feed_id", "user_nick", "user_avatar", "feed_content", "feed_pubtime", "feed_timestamp", "feed_type", "feed_type_content", "feed_images", "feed_likes", "liked")

    /**
     * This adapter serves feedId, feedType and feedLikes; "feedId" only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "feedId")

    /**
     * This adapter serves all five String fields, from user_nick through feed_type_content.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userNick")

    /**
     * Reads feed_timestamp as a 64-bit number, so a value beyond the Int range, such as
     * 3000000000, still fits.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "feedTimestamp")

    /**
     * It is built from a parameterized List<String> type, so Moshi resolves a collection adapter
     * that decodes a JSON array element by element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "feedImages")

    /**
     * The reader accepts only a literal true or false here, so liked sent as 1 or "true" fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "liked")

    override fun toString(): String = "GeneratedJsonAdapter(UserFeedModel)"

    /**
     * Each local stays null until its key is read, and that is how a missing key is told apart
     * from a present one.
     */
    override fun fromJson(reader: JsonReader): UserFeedModel {
        var feedId: Int? = null
        var userNick: String? = null
        var userAvatar: String? = null
        var feedContent: String? = null
        var feedPubtime: String? = null
        var feedTimestamp: Long? = null
        var feedType: Int? = null
        var feedTypeContent: String? = null
        var feedImages: List<String>? = null
        var feedLikes: Int? = null
        var liked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> feedId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedId", "feed_id", reader)
                1 -> userNick = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                2 -> userAvatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                3 -> feedContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedContent", "feed_content", reader)
                4 -> feedPubtime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedPubtime", "feed_pubtime", reader)
                5 -> feedTimestamp = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedTimestamp", "feed_timestamp", reader)
                6 -> feedType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedType", "feed_type", reader)
                7 -> feedTypeContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedTypeContent", "feed_type_content", reader)
                // An empty array [] gives an empty list. A JSON null in place of the whole array
                // comes back as null and is rejected here.
                8 -> feedImages = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedImages", "feed_images", reader)
                9 -> feedLikes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedLikes", "feed_likes", reader)
                10 -> liked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liked", "liked", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"feed_id": 7, "liked": true} gives feedId 7 and liked true, with
        // feedTimestamp 0L, feedImages empty and every String empty.
        return UserFeedModel(
            feedId = feedId ?: 0,
            userNick = userNick ?: "",
            userAvatar = userAvatar ?: "",
            feedContent = feedContent ?: "",
            feedPubtime = feedPubtime ?: "",
            feedTimestamp = feedTimestamp ?: 0L,
            feedType = feedType ?: 0,
            feedTypeContent = feedTypeContent ?: "",
            feedImages = feedImages ?: listOf(),
            feedLikes = feedLikes ?: 0,
            liked = liked ?: false
        )
    }

    /**
     * A null model is refused. Every field is written, and an empty feedImages comes out as [].
     */
    override fun toJson(writer: JsonWriter, value: UserFeedModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("feed_id")
        intAdapter.toJson(writer, value.feedId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("feed_content")
        stringAdapter.toJson(writer, value.feedContent)
        writer.name("feed_pubtime")
        stringAdapter.toJson(writer, value.feedPubtime)
        writer.name("feed_timestamp")
        longAdapter.toJson(writer, value.feedTimestamp)
        writer.name("feed_type")
        intAdapter.toJson(writer, value.feedType)
        writer.name("feed_type_content")
        stringAdapter.toJson(writer, value.feedTypeContent)
        writer.name("feed_images")
        listOfStringAdapter.toJson(writer, value.feedImages)
        writer.name("feed_likes")
        intAdapter.toJson(writer, value.feedLikes)
        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)
        writer.endObject()
    }
}
