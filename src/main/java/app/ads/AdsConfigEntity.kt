/*
 * Holds one ad placement's settings as a data class; every property has a default, so it can be
 * built with no arguments.
 */
package app.ads

/**
 * lastShowTime is the only var, and changing it also changes equals and hashCode.
 */
data class AdsConfigEntity(
    @JvmField val id: String = "",
    val userId: Int=0,
    @JvmField val platform: String = "",
    @JvmField val page: String = "",
    @JvmField val pageTitle: String = "",
    @JvmField val desc: String = "",
    @JvmField val reward: Int=0,
    @JvmField val showNum: Int=0,
    @JvmField val interval: Int=0,
    @JvmField var lastShowTime: Long=0,
    @JvmField val totalNum: Int=0,
    @JvmField val versionId: Int=0,
    @JvmField val pageId: Int=0,
    @JvmField val advertisType: Int=0,
    @JvmField val nextAdIntervalTime: Int=0
)
