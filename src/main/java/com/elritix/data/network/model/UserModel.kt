package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The signed-in user's account: profile, contact, VIP state, wallet and check-in.
 */
@JsonClass(generateAdapter = true)
data class UserModel(
    @Json(name = "id")
    @JvmField val id: Int = 0,
    @Json(name = "nick")
    @JvmField val nick: String = "",
    @Json(name = "avatar")
    @JvmField val avatar: String = "",
    @Json(name = "mobile")
    @JvmField val mobile: String = "",
    @Json(name = "email")
    @JvmField val email: String = "",
    @Json(name = "email_verify")
    @JvmField val emailVerify: Int = 0,
    @Json(name = "reg_time")
    @JvmField val regTime: Long = 0L,
    @Json(name = "vip_level")
    @JvmField val vipLevel: Int = 0,
    @Json(name = "vip_time")
    @JvmField val vipTime: Long = 0L,
    @Json(name = "vip_expiry")
    @JvmField val vipExpiry: Long = 0L,
    @Json(name = "coin")
    @JvmField val coin: Int = 0,
    @Json(name = "premium")
    @JvmField val premium: Int = 0,
    @Json(name = "dedicated_premium")
    @JvmField val dedicatedPremium: Int = 0,
    @Json(name = "check_in")
    @JvmField val checkIn: Boolean = false,
    @Json(name = "vip_state")
    @JvmField val vipState: Boolean = false,
    @Json(name = "last_login_type")
    @JvmField val lastLoginType: Int = 0,
    @Json(name = "follow_author_number")
    @JvmField val followAuthorNumber: Int = 0,
    @Json(name = "user_identity")
    @JvmField val userIdentity: Int = 0,
    @Json(name = "token")
    @JvmField val token: String = ""
)
