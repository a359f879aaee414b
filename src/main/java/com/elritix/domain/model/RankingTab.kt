/*
 * One ranking category with inactive and active icon URLs and its selectable ranking options.
 */
package com.elritix.domain.model

import java.io.Serializable

data class RankingTab(
    val iconUrl: String,
    val iconUrlActive: String,
    val rankingSelectList: List<RankingSelect>,
    val rankTypeId: Int,
    val rankTypeTitle: String
) : Serializable
