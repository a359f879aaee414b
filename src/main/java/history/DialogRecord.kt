package history

/**
 * When the popup [id] was last shown, in seconds; 0 means it was never shown.
 */
class DialogRecord(@JvmField val id: Int, @JvmField val shownAt: Int)
