/*
 * Groups privilege data decoded by Moshi: three lists, an Int status and three strings, each
 * defaulting to empty or zero when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each premium_book element is decoded as a PremiumBookModel, so that class's nullable cover and
 * per-field defaults apply to every item.
 */
@JsonClass(generateAdapter = true)
data class PrivilegeInfoModel(
    @Json(name = "first_buy")
    val firstBuy: List<FirstBuyModel> = listOf(),
    @Json(name = "first_buy_status")
    val firstBuyStatus: Int = 0,
    @Json(name = "member_privilege")
    val memberPrivilege: List<MemberPrivilegeModel> = listOf(),
    @Json(name = "premium_book")
    val premiumBook: List<PremiumBookModel> = listOf(),
    @Json(name = "premium_book_h5")
    val premiumBookH5: String = "",
    @Json(name = "dedicated_premium")
    val dedicatedPremium: String = "",
    @Json(name = "month_dedicated_premium")
    val monthDedicatedPremium: String = ""
)
