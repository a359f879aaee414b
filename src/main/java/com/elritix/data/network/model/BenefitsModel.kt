/*
 * Holds two lists of BenefitsListModel and an optional banner; a missing list key yields an empty
 * list, and a missing banner yields null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BenefitsModel(
    @Json(name = "welfare_list")
    val welfareList: List<BenefitsListModel> = emptyList(),
    @Json(name = "once_welfare_list")
    val onceList: List<BenefitsListModel> = emptyList(),
    @Json(name = "banner")
    val banner: LinkBannerModel? = null,
)
