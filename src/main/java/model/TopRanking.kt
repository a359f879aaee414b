package model

import app.model.RankBook

/**
 * One ranking shown on a store page: its type, its name and its books (TopRankingModel's
 * "type", "name" and "list").
 */
data class TopRanking(
    val type: String,
    val name: String,
    val data: List<RankBook>
)
