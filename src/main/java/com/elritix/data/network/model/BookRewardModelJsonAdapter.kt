/*
 * Converts BookRewardModel, one fan entry of a book's reward ranking, to and from JSON with
 * Moshi's streaming API. fromJson reads the object's keys in any order, matches them by position
 * in options and keeps each value in a nullable local until the object closes. It then builds the
 * model with zero or empty-string defaults for anything unseen. Three keys are renamed on the way:
 * avatar becomes avatarUrl, nick becomes name and cost_time becomes costTime. toJson writes the
 * nine keys back under the same names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BookRewardModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class BookRewardModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookRewardModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "num", "cost_time", "avatar", "prize_desc", "nick", "ranking", "user_vip_level", "user_vip_type")

    /**
     * This single Int adapter handles userId, num, ranking, userVipLevel and userVipType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "costTime")

    /**
     * It is shared by avatarUrl, prizeDesc and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    override fun toString(): String = "GeneratedJsonAdapter(BookRewardModel)"

    override fun fromJson(reader: JsonReader): BookRewardModel {
        // Locals start null so the constructor call below can tell a missing key from a sent one.
        // A repeated key overwrites, leaving the last value.
        var userId: Int? = null
        var num: Int? = null
        var costTime: Long? = null
        var avatarUrl: String? = null
        var prizeDesc: String? = null
        var name: String? = null
        var ranking: Int? = null
        var userVipLevel: Int? = null
        var userVipType: Int? = null
        // The reader must be at an object's opening brace, or beginObject throws before any field
        // is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> num = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("num", "num", reader)
                // cost_time is read as a Long, so values past Int range still parse.
                2 -> costTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costTime", "cost_time", reader)
                // The JSON key avatar fills avatarUrl.
                3 -> avatarUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatarUrl", "avatar", reader)
                4 -> prizeDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeDesc", "prize_desc", reader)
                // The JSON key nick fills the property name.
                5 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "nick", reader)
                6 -> ranking = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ranking", "ranking", reader)
                7 -> userVipLevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userVipLevel", "user_vip_level", reader)
                8 -> userVipType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userVipType", "user_vip_type", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipName is needed because selectName leaves an unmatched name unread;
                    // skipValue then discards the value and anything nested in it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked case: {"user_id": 5, "nick": "a", "ranking": 1} gives userId 5, name "a" and
        // ranking 1. num, costTime and both vip fields are 0, and avatarUrl and prizeDesc are "".
        return BookRewardModel(
            userId = userId ?: 0,
            num = num ?: 0,
            costTime = costTime ?: 0L,
            avatarUrl = avatarUrl ?: "",
            prizeDesc = prizeDesc ?: "",
            name = name ?: "",
            ranking = ranking ?: 0,
            userVipLevel = userVipLevel ?: 0,
            userVipType = userVipType ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: BookRewardModel?) {
        // A null model is not written; requireNotNull throws IllegalArgumentException instead.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("num")
        intAdapter.toJson(writer, value.num)
        writer.name("cost_time")
        longAdapter.toJson(writer, value.costTime)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatarUrl)
        writer.name("prize_desc")
        stringAdapter.toJson(writer, value.prizeDesc)
        writer.name("nick")
        stringAdapter.toJson(writer, value.name)
        writer.name("ranking")
        intAdapter.toJson(writer, value.ranking)
        writer.name("user_vip_level")
        intAdapter.toJson(writer, value.userVipLevel)
        writer.name("user_vip_type")
        intAdapter.toJson(writer, value.userVipType)
        writer.endObject()
    }
}
