/*
 * One menu entry with icon, title, deep link, position and display style values.
 */
package app.model

data class MotionMenu(
    @JvmField val deepLink: String,
    val icon: String,
    val id: Int,
    val title: String,
    @JvmField val position: String,
    val showType: Int,
    val showValue: String,
    val showColor: String
)
