/*
 * Describes a user's VIP state: whether membership was ever opened, a description, an expiry time,
 * and H5 page links for the member center and privileges, each with a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VIPInfoModel(
    @Json(name = "is_open")
    val isOpen: Boolean = false,//是否开通过
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "expiry_time")
    val expiryTime: Long = 0,//到期时间
    @Json(name = "member_h5")
    val memberH5: String = "",//会员中心
    @Json(name = "member_privilege_h5")
    val memberPrivilegeH5: String = "",//会员特权
    @Json(name = "member_desc")
    val memberDesc: String = ""
)
