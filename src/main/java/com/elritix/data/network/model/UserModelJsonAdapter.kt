/*
 * Maps a JSON object to UserModel and back across nineteen keys, using four shared Moshi adapters
 * for Int, String, Boolean and Long that are found once when this adapter is built. fromJson
 * stores each recognised key into a nullable local, throws as soon as a value is JSON null and
 * skips names outside options. After the closing brace it fills anything unseen with the data
 * class's defaults: 0, 0L, an empty string or false. toJson writes every key in the same order and
 * spelling as options, so the two lists must change together.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserModel. A missing key takes the model's default; an explicit JSON null
 * fails for a non-null property.
 */
class UserModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nick", "avatar", "mobile", "email", "email_verify", "reg_time", "vip_level", "vip_time", "vip_expiry", "coin", "premium", "dedicated_premium", "check_in", "vip_state", "last_login_type", "follow_author_number", "user_identity", "token")

    /**
     * This adapter is used by the nine Int fields; the "id" argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * This adapter is used by the five String fields, token included.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nick")

    /**
     * This adapter is used by check_in and vip_state. The reader accepts only a literal true or
     * false, so check_in sent as 1 fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkIn")

    /**
     * This adapter is used by reg_time, vip_time and vip_expiry, which are read as 64-bit numbers.
     * A value past Int.MAX_VALUE, 2147483647, still fits here, though it would fail through
     * intAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "regTime")

    override fun toString(): String = "GeneratedJsonAdapter(UserModel)"

    /**
     * For example, {"id": 12, "vip_state": true, "token": "t"} gives id 12, vipState true and
     * token "t", with every other field at its default, such as vipExpiry 0L.
     */
    override fun fromJson(reader: JsonReader): UserModel {
        var id: Int? = null
        var nick: String? = null
        var avatar: String? = null
        var mobile: String? = null
        var email: String? = null
        var emailVerify: Int? = null
        var regTime: Long? = null
        var vipLevel: Int? = null
        var vipTime: Long? = null
        var vipExpiry: Long? = null
        var coin: Int? = null
        var premium: Int? = null
        var dedicatedPremium: Int? = null
        var checkIn: Boolean? = null
        var vipState: Boolean? = null
        var lastLoginType: Int? = null
        var followAuthorNumber: Int? = null
        var userIdentity: Int? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Int fields go through the reader's int parsing, so a value such as 2147483648 or
                // 1.5 throws instead of being cut down.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nick = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nick", "nick", reader)
                2 -> avatar = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                3 -> mobile = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                4 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                // email_verify is read as an Int, not a Boolean, so a JSON true for it fails.
                5 -> emailVerify = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailVerify", "email_verify", reader)
                6 -> regTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("regTime", "reg_time", reader)
                7 -> vipLevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipLevel", "vip_level", reader)
                8 -> vipTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipTime", "vip_time", reader)
                9 -> vipExpiry = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipExpiry", "vip_expiry", reader)
                10 -> coin = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coin", "coin", reader)
                11 -> premium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("premium", "premium", reader)
                12 -> dedicatedPremium = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dedicatedPremium", "dedicated_premium", reader)
                // A JSON null for check_in is rejected by the reader, so checkIn is either the
                // value sent or false when the key is absent.
                13 -> checkIn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkIn", "check_in", reader)
                14 -> vipState = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipState", "vip_state", reader)
                15 -> lastLoginType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastLoginType", "last_login_type", reader)
                16 -> followAuthorNumber = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followAuthorNumber", "follow_author_number", reader)
                17 -> userIdentity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userIdentity", "user_identity", reader)
                // A JSON null for token becomes a JsonDataException naming token, its key and the
                // reader path, so the model never holds a null token.
                18 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fallbacks apply only to keys never seen. A key present twice keeps its last value,
        // because each match overwrites the local.
        return UserModel(
            id = id ?: 0,
            nick = nick ?: "",
            avatar = avatar ?: "",
            mobile = mobile ?: "",
            email = email ?: "",
            emailVerify = emailVerify ?: 0,
            regTime = regTime ?: 0L,
            vipLevel = vipLevel ?: 0,
            vipTime = vipTime ?: 0L,
            vipExpiry = vipExpiry ?: 0L,
            coin = coin ?: 0,
            premium = premium ?: 0,
            dedicatedPremium = dedicatedPremium ?: 0,
            checkIn = checkIn ?: false,
            vipState = vipState ?: false,
            lastLoginType = lastLoginType ?: 0,
            followAuthorNumber = followAuthorNumber ?: 0,
            userIdentity = userIdentity ?: 0,
            token = token ?: ""
        )
    }

    /**
     * A null model fails requireNotNull with an IllegalArgumentException. All nineteen keys, token
     * included, are written whatever their values.
     */
    override fun toJson(writer: JsonWriter, value: UserModel?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("nick")
        stringAdapter.toJson(writer, value.nick)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("mobile")
        stringAdapter.toJson(writer, value.mobile)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("email_verify")
        intAdapter.toJson(writer, value.emailVerify)
        writer.name("reg_time")
        longAdapter.toJson(writer, value.regTime)
        writer.name("vip_level")
        intAdapter.toJson(writer, value.vipLevel)
        writer.name("vip_time")
        longAdapter.toJson(writer, value.vipTime)
        writer.name("vip_expiry")
        longAdapter.toJson(writer, value.vipExpiry)
        writer.name("coin")
        intAdapter.toJson(writer, value.coin)
        writer.name("premium")
        intAdapter.toJson(writer, value.premium)
        writer.name("dedicated_premium")
        intAdapter.toJson(writer, value.dedicatedPremium)
        writer.name("check_in")
        booleanAdapter.toJson(writer, value.checkIn)
        writer.name("vip_state")
        booleanAdapter.toJson(writer, value.vipState)
        writer.name("last_login_type")
        intAdapter.toJson(writer, value.lastLoginType)
        writer.name("follow_author_number")
        intAdapter.toJson(writer, value.followAuthorNumber)
        writer.name("user_identity")
        intAdapter.toJson(writer, value.userIdentity)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
