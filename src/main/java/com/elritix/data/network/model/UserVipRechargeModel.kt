package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One membership plan on sale: its id, texts, first-month offer, badge, price and currency, saving
 * and length in days.
 */
@JsonClass(generateAdapter = true)
data class UserVipRechargeModel(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "title")
    val title: String = "",
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "price_desc")
    val priceDesc: String = "",
    @Json(name = "first_month_price")
    val firstMonthPrice: String = "",
    @Json(name = "is_first_month")
    val isFirstMonth: Boolean = false,
    @Json(name = "is_open")
    val isOpen: Boolean = false,
    @Json(name = "badge_text")
    val badgeText: String = "",
    @Json(name = "badge_color")
    val badgeColor: String = "",
    @Json(name = "price")
    val price: String = "",
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "save_money")
    val saveMoney: Int = 0,
    @Json(name = "effective_days")
    val effectiveDays: Int = 0,
    @Json(name = "origin_price")
    val originPrice: String = ""
)
