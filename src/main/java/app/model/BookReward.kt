/*
 * Immutable record of one user's reward entry: count, time, prize text, ranking and VIP values.
 */
package app.model

data class BookReward(
  val userId: Int,
  val num: Int, // 次数
  val costTime: Long, // 时间
  val avatarUrl: String,
  val prizeDesc: String, // 打赏
  val name: String,
  val ranking: Int, // 排名
  val userVipLevel: Int,
  val userVipType: Int,
)
