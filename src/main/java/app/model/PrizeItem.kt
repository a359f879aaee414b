/*
 * Holds a prize's icon, number, type and validDay values.
 */
package app.model

data class PrizeItem(val icon: String, val number: Int, val type: String, val validDay: Int)
