package popup

/**
 * Pixels a popup moves from the place its constraints give it: [start] and [top] push it towards
 * the end and the bottom, [x] and [y] shift it along each axis; [mode] is the caller's placement
 * kind, kept with the offset.
 */
data class PopupOffset(
    val start: Int = 0,
    val top: Int = 0,
    val x: Int = 0,
    val y: Int = 0,
    val mode: Int = 0
)
