/*
 * Describes a book's new-book flag, limit time and vote, reward and monthly-ticket figures; the
 * fuzzy_ counts and book_month_ticket arrive as strings defaulting to "0".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckNewBookModel(
        @Json(name = "is_new_book") @JvmField val isNewBook: Boolean = false,
        @Json(name = "new_book_limit_time") val time: Long = 0L,
        @Json(name = "vote_number") @JvmField val voteNumber: Int = 0,
        @Json(name = "fuzzy_vote_number") @JvmField val fuzzyVoteNumber: String = "0",
        @Json(name = "reward_num") @JvmField val rewardNum: Int = 0,
        @Json(name = "fuzzy_reward_num") @JvmField val fuzzyRewardNum: String = "0",
        @Json(name = "book_month_ticket") @JvmField val bookMonthTicket: String = "0"
)
