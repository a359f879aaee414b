package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One product of the recharge list: its id, name, price and what it gives, its badge, and the
 * event it belongs to. type is "recommend", "activity" or empty.
 */
@JsonClass(generateAdapter = true)
data class PurchaseProductModel(
    @Json(name = "product_id")
    val productId: String = "",
    @Json(name = "name")
    val name: String = "",
    @Json(name = "premium")
    val premium: String = "",
    @Json(name = "price_value")
    val priceValue: Int = 0,
    @Json(name = "is_first")
    val isFirst: Boolean = false,
    @Json(name = "currency_code")
    val currencyCode: String = "",
    @Json(name = "type")
    val type: String = "",
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "is_open_vip")
    val isOpenVip: Boolean = false,
    @Json(name = "vip_premium")
    val vipPremium: String = "",
    @Json(name = "prize")
    val prize: String = "",
    @Json(name = "coin_num")
    val coinNum: String = "",
    @Json(name = "premium_num")
    val premiumNum: String = "",
    @Json(name = "is_activity")
    val isActivity: Boolean = false,
    @Json(name = "expiry_time")
    val expiryTime: Long = 0L,
    @Json(name = "current_time")
    val currentTime: Long = 0L,
    @Json(name = "is_new_user_event")
    val isNewUserEvent: Boolean = false,
    @Json(name = "default_selected")
    val defaultSelected: Boolean = false,
    @Json(name = "prize_premium")
    val prizePremium: String = "",
    @Json(name = "prize_premium_num")
    val prizePremiumNum: Int = 0
)
