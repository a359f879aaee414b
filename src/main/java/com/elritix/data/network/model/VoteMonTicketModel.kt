/*
 * Month ticket vote payload holding the book's ticket value as a string and the user's count, both
 * defaulted.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteMonTicketModel(
    @Json(name = "book_month_ticket") val bookMonthTicket: String = "",
    @Json(name = "user_month_ticket") val userMonthTicket: Int = 0
)
