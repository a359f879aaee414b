/*
 * Turns a JSON object into a UserVipOwnerModel and back, covering all thirteen keys. fromJson
 * accepts the keys in any order and sends each value to one of four delegates chosen by type. It
 * parks the result in a nullable local, and after the closing brace every local still null becomes
 * that property's default. toJson mirrors this and writes every key in a fixed order, defaults
 * included. The options list, the when indexes and the locals must stay aligned, or a value lands
 * in the wrong property.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserVipOwnerModel. A missing key takes the model's default; an explicit JSON
 * null fails for a non-null property.
 */
class UserVipOwnerModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipOwnerModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("desc", "opening", "expiry_time", "auto_renewing", "sku_id", "purchase_token", "platform", "member_h5", "member_privilege_h5", "member_desc", "vip_type", "is_has_active", "subscript")

    /**
     * One String delegate serves all eight string properties. The trailing "desc" names only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * Shared by opening, autoRenewing and isHasActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "opening")

    /**
     * Used only for expiryTime, which is copied as a raw number with no unit conversion.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiryTime")

    /**
     * Used only for vipType. The value is passed through as an Int without being checked against
     * any set of known types.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "vipType")

    override fun toString(): String = "GeneratedJsonAdapter(UserVipOwnerModel)"

    /**
     * Each local starts as null so that "never seen" can be told apart from a real false, 0 or
     * empty string. A repeated key overwrites its local, so the last occurrence wins. Example:
     * {"opening":true,"vip_type":2} yields opening true, vipType 2, and every other property at
     * its default.
     */
    override fun fromJson(reader: JsonReader): UserVipOwnerModel {
        var desc: String? = null
        var opening: Boolean? = null
        var expiryTime: Long? = null
        var autoRenewing: Boolean? = null
        var skuId: String? = null
        var purchaseToken: String? = null
        var platform: String? = null
        var memberH5: String? = null
        var memberPrivilegeH5: String? = null
        var memberDesc: String? = null
        var vipType: Int? = null
        var isHasActive: Boolean? = null
        var subscript: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 corresponds to "desc" because that is the first name in options. Adding
                // a key means appending it to options, adding a branch with the next index, adding
                // a local, and writing it in toJson.
                0 -> desc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("desc", "desc", reader)
                1 -> opening = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("opening", "opening", reader)
                2 -> expiryTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                3 -> autoRenewing = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("autoRenewing", "auto_renewing", reader)
                4 -> skuId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("skuId", "sku_id", reader)
                5 -> purchaseToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseToken", "purchase_token", reader)
                6 -> platform = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("platform", "platform", reader)
                7 -> memberH5 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberH5", "member_h5", reader)
                8 -> memberPrivilegeH5 = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberPrivilegeH5", "member_privilege_h5", reader)
                9 -> memberDesc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberDesc", "member_desc", reader)
                10 -> vipType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipType", "vip_type", reader)
                11 -> isHasActive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isHasActive", "is_has_active", reader)
                12 -> subscript = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscript", "subscript", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so an unknown key with a
                    // complex value cannot leave the reader mid-structure.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Without it, the reader would stay inside this object and the
        // enclosing value could not continue.
        reader.endObject()
        // These fallbacks repeat the defaults declared on UserVipOwnerModel. If one default
        // changes there but not here, a missing key would give a different value than a
        // constructor call without arguments.
        return UserVipOwnerModel(
            desc = desc ?: "",
            opening = opening ?: false,
            expiryTime = expiryTime ?: 0L,
            autoRenewing = autoRenewing ?: false,
            skuId = skuId ?: "",
            purchaseToken = purchaseToken ?: "",
            platform = platform ?: "",
            memberH5 = memberH5 ?: "",
            memberPrivilegeH5 = memberPrivilegeH5 ?: "",
            memberDesc = memberDesc ?: "",
            vipType = vipType ?: 0,
            isHasActive = isHasActive ?: false,
            subscript = subscript ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVipOwnerModel?) {
        // A null model fails here with IllegalArgumentException before the writer receives
        // anything.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        // Keys are written in the same order as options. A model read from a sparse object is
        // written back with all thirteen keys present.
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("opening")
        booleanAdapter.toJson(writer, value.opening)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.name("auto_renewing")
        booleanAdapter.toJson(writer, value.autoRenewing)
        writer.name("sku_id")
        stringAdapter.toJson(writer, value.skuId)
        writer.name("purchase_token")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)
        writer.name("member_h5")
        stringAdapter.toJson(writer, value.memberH5)
        writer.name("member_privilege_h5")
        stringAdapter.toJson(writer, value.memberPrivilegeH5)
        writer.name("member_desc")
        stringAdapter.toJson(writer, value.memberDesc)
        writer.name("vip_type")
        intAdapter.toJson(writer, value.vipType)
        writer.name("is_has_active")
        booleanAdapter.toJson(writer, value.isHasActive)
        writer.name("subscript")
        stringAdapter.toJson(writer, value.subscript)
        writer.endObject()
    }
}
