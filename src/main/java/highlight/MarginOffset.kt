package highlight

/**
 * Pixels that move a tip view away from the place its constraints give it: start and top push
 * it towards the end and the bottom, end and bottom towards the start and the top.
 */
data class MarginOffset(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
