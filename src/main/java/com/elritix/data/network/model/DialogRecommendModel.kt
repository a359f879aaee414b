/*
 * Holds the payload of a dialog: optional nested result, banner, recommendation and event objects,
 * several tip strings, a first-open flag and a prize list. Every property has a default, so any
 * JSON key may be absent, and names such as tj and first_open differ from the property names.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DialogRecommendModel(
    @Json(name = "result")
    val result: PaymentMessageModel? = null,
    @Json(name = "banner")
    val banner: DialogRecommendBannerModel? = null,
    @Json(name = "tj")
    val recommends: StoreRecommendModel? = null,
    @Json(name = "event")
    val event: DialogEventListModel? = null,
    @Json(name = "first_open")
    val firstOpenTips: String = "",
    @Json(name = "open")
    val openTips: String = "",
    @Json(name = "upgrade_success")
    val upgradeSuccessTips: String = "",
    @Json(name = "is_first")
    val isFirstOpen: Boolean = false,
    @Json(name = "sign_tips")
    val signTips: String = "",
    @Json(name = "prize_list")
    val prizeList: List<PrizeItemModel> = emptyList()
)
