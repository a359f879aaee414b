/*
 * Bundles the ids and positions of one displayed book that are sent with its exposure report.
 */
package app.framework.common.ui.home

data class ItemSensorData(
    @JvmField val bookId: String,
    @JvmField val indexInGroup: Int,
    @JvmField val indexInPage: Int,
    val recommendIndex: Int? = null,
    @JvmField val recommendId: String? = null,
    @JvmField val rankingType: String? = null,
    @JvmField val rankId: String? = null,
    @JvmField val rankingScope: String? = null
)
