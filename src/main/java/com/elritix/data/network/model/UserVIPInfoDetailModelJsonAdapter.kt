/*
 * Turns a JSON object into a UserVIPInfoDetailModel and back again. fromJson walks the object once
 * and matches each key against options. It passes the value to the delegate held for that
 * property's type and keeps the result in a nullable local. Only after the closing brace are
 * locals that are still null replaced by the model's defaults. toJson always writes all four keys
 * in one fixed order, so a key missing on input comes back out carrying its default value.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes UserVIPInfoDetailModel. A missing key takes the model's default; an explicit
 * JSON null fails for a non-null property.
 */
class UserVIPInfoDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserVIPInfoDetailModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recharge_list", "privilege_info", "is_open", "expiry_time")

    /**
     * Delegate for the whole plan list. Each element is read and written by whatever adapter this
     * Moshi instance returns for UserVipRechargeModel, so a failure inside any one plan aborts the
     * read of the entire page.
     */
    private val listOfUserVipRechargeModelAdapter: JsonAdapter<List<UserVipRechargeModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, UserVipRechargeModel::class.java), emptySet(), "rechargeList")

    private val privilegeInfoModelAdapter: JsonAdapter<PrivilegeInfoModel> = moshi.adapter(PrivilegeInfoModel::class.java, emptySet(), "privilegeInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOpen")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "expiryTime")

    override fun toString(): String = "GeneratedJsonAdapter(UserVIPInfoDetailModel)"

    /**
     * If a key appears twice, its local is overwritten and the last value wins. Example:
     * {"is_open":true,"extra":[1]} gives isOpen true and skips extra entirely. It leaves
     * rechargeList empty, privilegeInfo a fresh PrivilegeInfoModel and expiryTime 0.
     */
    override fun fromJson(reader: JsonReader): UserVIPInfoDetailModel {
        var rechargeList: List<UserVipRechargeModel>? = null
        var privilegeInfo: PrivilegeInfoModel? = null
        var isOpen: Boolean? = null
        var expiryTime: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rechargeList = listOfUserVipRechargeModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rechargeList", "recharge_list", reader)
                1 -> privilegeInfo = privilegeInfoModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privilegeInfo", "privilege_info", reader)
                2 -> isOpen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                3 -> expiryTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader is positioned just past this object for any
        // enclosing value still being read.
        reader.endObject()
        return UserVIPInfoDetailModel(
            rechargeList = rechargeList ?: listOf(),
            privilegeInfo = privilegeInfo ?: PrivilegeInfoModel(),
            isOpen = isOpen ?: false,
            expiryTime = expiryTime ?: 0L
        )
    }

    override fun toJson(writer: JsonWriter, value: UserVIPInfoDetailModel?) {
        // A null model is rejected with IllegalArgumentException before anything is written, so
        // the writer is left untouched.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("recharge_list")
        listOfUserVipRechargeModelAdapter.toJson(writer, value.rechargeList)
        writer.name("privilege_info")
        privilegeInfoModelAdapter.toJson(writer, value.privilegeInfo)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value.expiryTime)
        writer.endObject()
    }
}
