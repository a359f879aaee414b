/*
 * Groups the badge entries for pay, feedback, daily task, message center, event center and prize
 * center. Each is read from its own JSON key and left null when absent. Only message lacks
 * @JvmField, so Java reads it through a getter rather than a field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    @param:Json(name = "pay")
    @JvmField val pay: BadgeItemModel? = null,

    @param:Json(name = "feedback")
    @JvmField val feedback: BadgeItemModel? = null,

    @param:Json(name = "task_daily")
    @JvmField val taskDaily: BadgeItemModel? = null, // 每日任务

    @param:Json(name = "message_center")
    val message: BadgeItemModel? = null, // 消息中心

    @param:Json(name = "event_center")
    @JvmField val eventCenter: BadgeItemModel? = null, // 活动中心

    @param:Json(name = "prize_center")
    @JvmField val prizeCenter: BadgeItemModel? = null // 抽奖中心
)
