/*
 * One sign entry: day number, base and final premium, status string, icon, activity flag and date.
 */
package app.model

data class WelfareSignItem(
  val signedDay: Int,
  val premium: Int,
  val finalPremium: Int, // 最终奖励
  @JvmField val status: String,
  val iconUrl: String,
  val inActivity: Boolean,
  val date: String,
)
