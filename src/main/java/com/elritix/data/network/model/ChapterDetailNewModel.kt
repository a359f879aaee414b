package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a chapter request: its status (1 when the chapter is open) and error code and
 * message, how it was unlocked, the chapter, its price, the balance after paying, whether it was
 * bought automatically, and the discount.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "status")
    val status: Int = 0,
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "msg")
    val message: String = "",
    @Json(name = "unlock_type")
    val unlockType: Int = 0,
    @Json(name = "data")
    val chapter: ChapterDetailModel? = null,
    @Json(name = "price")
    val price: Int = 0,
    @Json(name = "message")
    val balance: BalanceModel? = null,
    @Json(name = "auto_subscribe")
    val autoSubscribe: Int = 0,
    @Json(name = "discount")
    val discount: Float = 0f
)
