/*
 * Moshi model of the resolver's JSON reply, where any missing key keeps its default. DnsCache
 * reads only answer; question entries are parsed as AnswerModel, so any fields they lack take
 * defaults.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
    @Json(name = "Status")
    val status: Int = 0,
    @Json(name = "TC")
    val tc: Boolean = false,
    @Json(name = "RD")
    val rd: Boolean = false,
    @Json(name = "RA")
    val ra: Boolean = false,
    @Json(name = "AD")
    val ad: Boolean = false,
    @Json(name = "CD")
    val cd: Boolean = false,
    @Json(name = "Question")
    val question: List<AnswerModel> = listOf(),
    @Json(name = "Answer")
    val answer: List<AnswerModel> = listOf(),
    @Json(name = "Comment")
    val comment: String = ""
)
