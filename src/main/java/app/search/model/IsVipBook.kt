/*
 * Pairs a numeric VIP value with the name shown for it.
 */
package app.search.model

data class IsVipBook(
    val vipBook: Int,
    val valueName: String
)
