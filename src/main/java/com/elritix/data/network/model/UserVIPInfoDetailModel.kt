package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The membership page: the plans on sale, the privileges, whether the user is a member and until
 * when.
 */
@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    @Json(name = "recharge_list")
    val rechargeList: List<UserVipRechargeModel> = listOf(),
    @Json(name = "privilege_info")
    val privilegeInfo: PrivilegeInfoModel = PrivilegeInfoModel(),
    @Json(name = "is_open")
    val isOpen: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L
)
