/*
 * Holds a score flag, target value, time and nested ScoreInfo ratings.
 */
package app.model

/**
 * time is a var in the constructor, so changing it changes equals and hashCode.
 */
data class Score(
  @JvmField val isScore: Boolean,

  val target: Int,

  var time: Long,

  @JvmField val scoreInfo: ScoreInfo,

)
