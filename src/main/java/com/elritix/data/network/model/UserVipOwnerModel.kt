package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's membership: its description, whether it is open and until when, its renewal and
 * purchase, the member pages, its type and badge.
 */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "opening")
    val opening: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "auto_renewing")
    val autoRenewing: Boolean = false,
    @Json(name = "sku_id")
    val skuId: String = "",
    @Json(name = "purchase_token")
    val purchaseToken: String = "",
    @Json(name = "platform")
    val platform: String = "",
    @Json(name = "member_h5")
    val memberH5: String = "",
    @Json(name = "member_privilege_h5")
    val memberPrivilegeH5: String = "",
    @Json(name = "member_desc")
    val memberDesc: String = "",
    @Json(name = "vip_type")
    val vipType: Int = 0,
    @Json(name = "is_has_active")
    val isHasActive: Boolean = false,
    @Json(name = "subscript")
    val subscript: String = ""
)
