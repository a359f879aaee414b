/*
 * Badge state record; show, message and unreadNum are exposed to Java as public fields.
 */
package app.model

data class BadgeItem(
    @JvmField val show: Boolean, // 是否显示
    @JvmField val message: String,
    val multiparty: Boolean,
    @JvmField val unreadNum: Int) {
}
