/*
 * Holds a WelfareSignItem list and four required strings, with todayPremium exposed as a Java
 * field.
 */
package app.model

data class WelfareSign(
    val welfareList: List<WelfareSignItem>,
    val bgCover: String,
    @JvmField val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String,
)
