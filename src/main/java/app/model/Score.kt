package app.model

/**
 * copy() is shallow, so copies share one ScoreInfo and its mutable storyDevelopment.
 */
data class Score(
  val isScore: Boolean,

  val target: Int,

  var time: Long,

  val scoreInfo: ScoreInfo,

)
