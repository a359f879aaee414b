/*
 * Holds left and right title text and a menu flag, defaulting to empty strings and false.
 */
package app.model

data class RankingTitle(
    val leftTitle: String = "",
    val rightTitle: String = "",
    val selectMenu: Boolean = false
)
