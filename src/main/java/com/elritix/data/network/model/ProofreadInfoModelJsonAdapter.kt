/*
 * Converts between proofread-entry JSON and ProofreadInfoModel for Moshi, using Long, Int and
 * String adapters obtained once per adapter instance. fromJson reads keys in any order into
 * nullable locals and skips any key not in options. After the object closes, it builds the model
 * with 0, 0L or "" for every absent key. toJson writes all nine keys back in the options order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ProofreadInfoModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class ProofreadInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProofreadInfoModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("create_time", "id", "is_vote", "proofread_content", "status", "user_avatar", "user_id", "user_nick", "vote_num")

    /**
     * create_time is the only Long property. Every other number goes through intAdapter and so
     * must fit in an Int.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "createTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "proofreadContent")

    override fun toString(): String = "GeneratedJsonAdapter(ProofreadInfoModel)"

    override fun fromJson(reader: JsonReader): ProofreadInfoModel {
        var createTime: Long? = null
        var id: Int? = null
        // is_vote is carried as an Int, not a Boolean, so a JSON true or false here throws, while
        // 0 or 1 is read as it is.
        var isVote: Int? = null
        var proofreadContent: String? = null
        var status: Int? = null
        var userAvatar: String? = null
        var userId: Int? = null
        var userNick: String? = null
        var voteNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null under any known key throws through Util.unexpectedNull. Its
            // JsonDataException names the Kotlin property, the JSON key and the reader path; for
            // example, a null vote_num reports voteNum and vote_num.
            when (reader.selectName(options)) {
                0 -> createTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createTime", "create_time", reader)
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> isVote = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVote", "is_vote", reader)
                3 -> proofreadContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("proofreadContent", "proofread_content", reader)
                4 -> status = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> userAvatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAvatar", "user_avatar", reader)
                6 -> userId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                7 -> userNick = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userNick", "user_nick", reader)
                8 -> voteNum = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("voteNum", "vote_num", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":12,"vote_num":4,"extra":[1,2]} skips extra and yields id 12 and voteNum
        // 4, with createTime 0L, isVote 0, status and userId 0, and empty strings.
        return ProofreadInfoModel(
            createTime = createTime ?: 0L,
            id = id ?: 0,
            isVote = isVote ?: 0,
            proofreadContent = proofreadContent ?: "",
            status = status ?: 0,
            userAvatar = userAvatar ?: "",
            userId = userId ?: 0,
            userNick = userNick ?: "",
            voteNum = voteNum ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value: ProofreadInfoModel?) {
        // A null entry throws IllegalArgumentException, so JSON null is never written.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Output order follows the options list, and each value is written even when it equals its
        // default.
        writer.name("create_time")
        longAdapter.toJson(writer, value.createTime)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("is_vote")
        intAdapter.toJson(writer, value.isVote)
        writer.name("proofread_content")
        stringAdapter.toJson(writer, value.proofreadContent)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("vote_num")
        intAdapter.toJson(writer, value.voteNum)
        writer.endObject()
    }
}
