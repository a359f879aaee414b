package app.ads

/**
 * Every field has a default, so no-argument construction works; only lastShowTime is mutable.
 */
data class AdsConfigEntity(
    val id: String = "",
    val userId: Int=0,
    val platform: String = "",
    val page: String = "",
    val pageTitle: String = "",
    val desc: String = "",
    val reward: Int=0,
    val showNum: Int=0,
    val interval: Int=0,
    var lastShowTime: Long=0,
    val totalNum: Int=0,
    val versionId: Int=0,
    val pageId: Int=0,
    val advertisType: Int=0,
    val nextAdIntervalTime: Int=0
)
