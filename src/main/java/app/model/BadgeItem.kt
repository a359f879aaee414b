package app.model

/**
 * show is its own flag; nothing here derives it from unreadNum.
 */
data class BadgeItem(
    val show: Boolean, // 是否显示
    val message: String,
    val multiparty: Boolean,
    val unreadNum: Int) {
}
