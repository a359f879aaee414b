/*
 * Holds a gift pack entry: day, icon, id, num and prizeId values.
 */
package app.model

data class GiftPackItem(val day: Int, val icon: String, val id: Int, val num: Int, val prizeId: Int)
