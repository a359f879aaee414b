package app.framework.common.ui.home

/**
 * Passed whole to the book exposure report; fields left unset stay null.
 */
data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null
)
