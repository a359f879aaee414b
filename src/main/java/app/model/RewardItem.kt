/*
 * Describes one reward prize; desc may be omitted when constructing it.
 */
package app.model

data class RewardItem(
    val prize_id: Int,
    @JvmField val value: Int,
    val coin_name: String,
    val img: Int,
    val desc: String = ""
)
