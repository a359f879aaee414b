/*
 * Immutable titled list of RankBook entries, equal when both parts match.
 */
package app.model

data class RankingBookList(
    val list: List<RankBook>,
    val title: String
)
