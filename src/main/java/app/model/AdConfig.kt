/*
 * Immutable record in which only state, timer and type are var and can change in place; the
 * @JvmField fields are read from Java as plain fields, without getters.
 */
package app.model

/**
 * Kotlin callers may omit the fields that have defaults, and Java callers must pass every
 * argument.
 */
data class AdConfig(
    val id: String,
    val platform: String,
    @JvmField val page: String,
    val pageTitle: String,
    val desc: String,
    val reward: Int,
    @JvmField val showNum: Int,
    @JvmField val interval: Int,
    @JvmField val lastShowTime: Long,
    val totalNum: Int = 0,
    val versionId: Int,
    val pageId: Int,
    var state: Int = 0,
    var timer: Long = 0,
    var type: Int = 0,
    val showBookNum: Int = 0,
    val bookId: Int = 0,
    val dedicatedPremium: Int = 0,
    val advertisType: Int,
    val nextAdIntervalTime: Int
)
